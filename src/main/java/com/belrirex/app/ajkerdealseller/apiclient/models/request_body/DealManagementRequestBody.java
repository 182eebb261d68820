/*
 * Holds the filter and paging values for a deal-management query and maps each one to a
 * capitalised JSON key through Gson's @SerializedName. A caller sets every value through the
 * constructor or the setters. Gson reads the private fields directly by reflection when it
 * serialises the object, so the getters and setters serve Java code only. toString prints every
 * field for logging.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class DealManagementRequestBody {

    @SerializedName("ProfileId")
    private int ProfileId;
    @SerializedName("LiveSoldout")
    private String LiveSoldout;
    @SerializedName("Dealtitle")
    private String Dealtitle;
    /**
     * The Java name Dealid differs in case from the JSON key DealId. The annotation, not the field
     * name, decides the key sent, so renaming the field changes nothing on the wire, but editing
     * the annotation string changes the request.
     */
    @SerializedName("DealId")
    private String Dealid;
    @SerializedName("FromDate")
    private String FromDate;
    @SerializedName("ToDate")
    private String ToDate;
    @SerializedName("OrderBy")
    private String OrderBy;
    /**
     * The two paging values are sent exactly as passed. Nothing here checks that the lower value
     * is not above the upper one, or that either is non-negative.
     */
    @SerializedName("PagingLowerVal")
    private int PagingLowerVal;
    @SerializedName("PagingUpperVal")
    private int PagingUpperVal;

    public DealManagementRequestBody(int profileId, String liveSoldout, String dealtitle, String dealid, String fromDate, String toDate, String orderBy, int pagingLowerVal, int pagingUpperVal) {
        // The arguments are stored in order with no validation. Null Strings stay null, and under
        // Gson's default settings a null field is left out of the JSON. The int fields always
        // appear, as 0 when 0 is passed.
        ProfileId = profileId;
        LiveSoldout = liveSoldout;
        Dealtitle = dealtitle;
        Dealid = dealid;
        FromDate = fromDate;
        ToDate = toDate;
        OrderBy = orderBy;
        PagingLowerVal = pagingLowerVal;
        PagingUpperVal = pagingUpperVal;
    }

    public int getProfileId() {
        return ProfileId;
    }

    public void setProfileId(int profileId) {
        ProfileId = profileId;
    }

    public String getLiveSoldout() {
        return LiveSoldout;
    }

    public void setLiveSoldout(String liveSoldout) {
        LiveSoldout = liveSoldout;
    }

    public String getDealtitle() {
        return Dealtitle;
    }

    public void setDealtitle(String dealtitle) {
        Dealtitle = dealtitle;
    }

    public String getDealid() {
        return Dealid;
    }

    public void setDealid(String dealid) {
        Dealid = dealid;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    public int getPagingLowerVal() {
        return PagingLowerVal;
    }

    public void setPagingLowerVal(int pagingLowerVal) {
        PagingLowerVal = pagingLowerVal;
    }

    public int getPagingUpperVal() {
        return PagingUpperVal;
    }

    public void setPagingUpperVal(int pagingUpperVal) {
        PagingUpperVal = pagingUpperVal;
    }

    /**
     * Lists all nine fields by their Java names, not their JSON keys, so the log shows Dealid
     * where the request carries DealId.
     */
    @Override
    public String toString() {
        return "DealManagementRequestBody{" +
                "ProfileId=" + ProfileId +
                ", LiveSoldout='" + LiveSoldout + '\'' +
                ", Dealtitle='" + Dealtitle + '\'' +
                ", Dealid='" + Dealid + '\'' +
                ", FromDate='" + FromDate + '\'' +
                ", ToDate='" + ToDate + '\'' +
                ", OrderBy='" + OrderBy + '\'' +
                ", PagingLowerVal=" + PagingLowerVal +
                ", PagingUpperVal=" + PagingUpperVal +
                '}';
    }
}
