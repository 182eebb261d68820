/*
 * Collects the details of one customer complaint: booking and deal numbers, customer and merchant
 * contact data, the complaint text, priority and date. An instance can be filled all at once
 * through the fifteen-argument constructor, or created empty and filled through setters. There is
 * no toString override, so printing an instance shows only the class name and hash. No field has
 * @SerializedName, so under Gson's default naming the JSON keys are the field names as written.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class CustomerComplainModel {
	/**
	 * bookingCode and dealID are ints, so a value above 2147483647 cannot be held; Gson throws on
	 * such a number in JSON rather than wrapping it.
	 */
	private int bookingCode;
	private String customerReason;
	private String customerForm;
	private String customerAltMobileNo;
	private String customerPhone;
	private String customerName;
	private String customerEmail;
	private String merchantName;
	private String complaintComment;
	private String merchantPhone;
	private int dealID;
	private String concernRelationManagement;
	private String dealTitle;
	private String priority;
	/**
	 * date is held as text; nothing here parses or checks its format, so the caller decides it.
	 */
	private String date;

	/**
	 * The empty constructor leaves the two ints at 0 and every String at null. Gson uses a
	 * no-argument constructor when one exists, so fields missing from incoming JSON keep those
	 * values.
	 */
	public CustomerComplainModel() {
	}



	/**
	 * Arguments bind by position: bookingCode first, dealID eleventh and date last. The thirteen
	 * Strings around them can be swapped without a compile error, and each value then lands in the
	 * wrong field.
	 */
	public CustomerComplainModel(int bookingCode, String customerReason, String customerForm, String customerAltMobileNo, String customerPhone, String customerName, String customerEmail, String merchantName, String complaintComment, String merchantPhone, int dealID, String concernRelationManagement, String dealTitle, String priority, String date) {
		this.bookingCode = bookingCode;
		this.customerReason = customerReason;
		this.customerForm = customerForm;
		this.customerAltMobileNo = customerAltMobileNo;
		this.customerPhone = customerPhone;
		this.customerName = customerName;
		this.customerEmail = customerEmail;
		this.merchantName = merchantName;
		this.complaintComment = complaintComment;
		this.merchantPhone = merchantPhone;
		this.dealID = dealID;
		this.concernRelationManagement = concernRelationManagement;
		this.dealTitle = dealTitle;
		this.priority = priority;
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getBookingCode() {
		return bookingCode;
	}

	public void setBookingCode(int bookingCode) {
		this.bookingCode = bookingCode;
	}

	public String getCustomerReason() {
		return customerReason;
	}

	public void setCustomerReason(String customerReason) {
		this.customerReason = customerReason;
	}

	public String getCustomerForm() {
		return customerForm;
	}

	public void setCustomerForm(String customerForm) {
		this.customerForm = customerForm;
	}

	public String getCustomerAltMobileNo() {
		return customerAltMobileNo;
	}

	public void setCustomerAltMobileNo(String customerAltMobileNo) {
		this.customerAltMobileNo = customerAltMobileNo;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerEmail() {
		return customerEmail;
	}

	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getComplaintComment() {
		return complaintComment;
	}

	public void setComplaintComment(String complaintComment) {
		this.complaintComment = complaintComment;
	}

	public String getMerchantPhone() {
		return merchantPhone;
	}

	public void setMerchantPhone(String merchantPhone) {
		this.merchantPhone = merchantPhone;
	}

	public int getDealID() {
		return dealID;
	}

	public void setDealID(int dealID) {
		this.dealID = dealID;
	}

	public String getConcernRelationManagement() {
		return concernRelationManagement;
	}

	public void setConcernRelationManagement(String concernRelationManagement) {
		this.concernRelationManagement = concernRelationManagement;
	}

	public String getDealTitle() {
		return dealTitle;
	}

	public void setDealTitle(String dealTitle) {
		this.dealTitle = dealTitle;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}
}
