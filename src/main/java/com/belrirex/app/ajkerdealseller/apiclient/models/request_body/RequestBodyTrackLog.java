/*
 * Describes one tracking-log entry: a merchant id, a page name, a URL and an action code, plus a
 * LogFrom code that the constructor does not take. The fields have no access modifier, so other
 * classes in this package can read and write them directly as well as through the accessors.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class RequestBodyTrackLog {
    int MerchantId;
    String PageName;
    /**
     * Every new instance starts with LogFrom set to 4, and only setLogFrom or direct package
     * access changes it.
     */
    int LogFrom = 4;
    String Url;
    int Action;

    public RequestBodyTrackLog(int merchantId, String pageName, String url, int action) {
        MerchantId = merchantId;
        PageName = pageName;
        Url = url;
        Action = action;
    }

    public int getMerchantId() {
        return MerchantId;
    }

    public String getPageName() {
        return PageName;
    }

    public int getLogFrom() {
        return LogFrom;
    }

    public String getUrl() {
        return Url;
    }

    public int getAction() {
        return Action;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }

    public void setPageName(String pageName) {
        PageName = pageName;
    }

    public void setLogFrom(int logFrom) {
        LogFrom = logFrom;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setAction(int action) {
        Action = action;
    }

    @Override
    public String toString() {
        return "RequestBodyTrackLog{" +
                "MerchantId=" + MerchantId +
                ", PageName='" + PageName + '\'' +
                ", LogFrom=" + LogFrom +
                ", Url='" + Url + '\'' +
                ", Action=" + Action +
                '}';
    }
}
