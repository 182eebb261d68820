/*
 * Describes one application log entry: a session id, a merchant id held as a String, an activity
 * type and an int flag. The class has no @SerializedName annotations, so Gson uses the field names
 * themselves as JSON keys, with the capital first letters included. Renaming any field therefore
 * changes the request.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class MainApplicationLogsModelRequestBody {
    private String SessionId;
    private String MerchantId;
    private String ActivityType;
    /**
     * Flag is a primitive, so it is always serialised, as 0 when 0 is passed. The String fields
     * drop out of the JSON when null under Gson's default settings.
     */
    private int Flag;

    /**
     * Copies the arguments without checks, and any field can be changed afterwards through its
     * setter.
     */
    public MainApplicationLogsModelRequestBody(String sessionId, String merchantId, String activityType, int flag) {
        SessionId = sessionId;
        MerchantId = merchantId;
        ActivityType = activityType;
        Flag = flag;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getActivityType() {
        return ActivityType;
    }

    public void setActivityType(String activityType) {
        ActivityType = activityType;
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    /**
     * Prints the four fields under the same names that Gson uses as keys.
     */
    @Override
    public String toString() {
        return "MainApplicationLogsModelRequestBody{" +
                "SessionId='" + SessionId + '\'' +
                ", MerchantId='" + MerchantId + '\'' +
                ", ActivityType='" + ActivityType + '\'' +
                ", Flag=" + Flag +
                '}';
    }
}
