/*
 * Carries the filter and paging values for one deal-count request: a profile id, a LiveSoldout
 * value, title and id filters, a from/to date range, and lower and upper paging bounds. The
 * constructor sets all eight, and the setters change single values. Under Gson's default naming
 * each key is the field name as spelled, e.g. PagingLowerVal.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class DealManagementCountRequestBody {
	private int ProfileId;
	private String LiveSoldout;
	private String Dealtitle;
	/**
	 * Dealid is a String, not an int, so it goes out as a quoted JSON string, and a null is
	 * dropped from Gson's default output.
	 */
	private String Dealid;
	private String FromDate;
	private String ToDate;
	/**
	 * The paging bounds are passed through unchanged; nothing here checks that PagingLowerVal is
	 * not above PagingUpperVal.
	 */
	private int PagingLowerVal;
	private int PagingUpperVal;

	public DealManagementCountRequestBody(int profileId, String liveSoldout, String dealtitle, String dealid, String fromDate, String toDate, int pagingLowerVal, int pagingUpperVal) {
		ProfileId = profileId;
		LiveSoldout = liveSoldout;
		Dealtitle = dealtitle;
		Dealid = dealid;
		FromDate = fromDate;
		ToDate = toDate;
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

	@Override
	public String toString() {
		return "DealManagementCountRequestBody{" +
				"ProfileId=" + ProfileId +
				", LiveSoldout='" + LiveSoldout + '\'' +
				", Dealtitle='" + Dealtitle + '\'' +
				", Dealid='" + Dealid + '\'' +
				", FromDate='" + FromDate + '\'' +
				", ToDate='" + ToDate + '\'' +
				", PagingLowerVal=" + PagingLowerVal +
				", PagingUpperVal=" + PagingUpperVal +
				'}';
	}
}
