/*
 * Gathers the order, customer, courier and merchant details for one delivery request into a single
 * object. The constructor sets all twenty fields at once, and the setters change individual ones
 * afterwards. No field has @SerializedName, so under Gson's default naming each JSON key is the
 * field name exactly as written, mixed capitals included (MerchentPickUpFlag, courierName,
 * orderids). Renaming a field therefore renames its key. toString prints every field as
 * name=value.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class CreateDelivaryInfoRequestBody {
	/**
	 * Upper- and lower-case field names become different keys: ThanaId and thana, and DistrictId
	 * and district, are four separate keys, each pair carrying an int and a String.
	 */
	private int MerchentPickUpFlag;
	private String courierName;
	private int CourierId;
	private int orderids;
	private String customerBillingAddress;
	private String customerName;
	private String customerMobileNo;
	/**
	 * cashToCollect and totalAmount are ints, so only whole numbers fit; a fractional amount must
	 * be converted before construction, e.g. an (int) cast of 499.75 gives 499.
	 */
	private int cashToCollect;
	private int totalAmount;
	private int ThanaId;
	private int DistrictId;
	private String thana;
	private String district;
	/**
	 * deviceID and fireBaseId are plain Strings; a null left in either is omitted from Gson's
	 * default output rather than sent as null.
	 */
	private String deviceID;
	private String fireBaseId;
	/**
	 * customerId is an int but MerchentId is a String, so on the wire one is a JSON number and the
	 * other a quoted string; changing either type changes what the server receives.
	 */
	private int customerId;
	private String MerchantName;
	private String MerchantPhoneNo;
	private String MerchentId;
	private String PickUpLocation;

	/**
	 * The twenty parameters are positional, with several Strings side by side, e.g. customerName
	 * and customerMobileNo; swapping two of them compiles and sends each value under the wrong
	 * key.
	 */
	public CreateDelivaryInfoRequestBody(int merchentPickUpFlag, String courierName, int courierId, int orderids, String customerBillingAddress, String customerName, String customerMobileNo, int cashToCollect, int totalAmount, int thanaId, int districtId, String thana, String district, String deviceID, String fireBaseId, int customerId, String merchantName, String merchantPhoneNo, String merchentId, String pickUpLocation) {
		// Parameters start lower-case while these fields start upper-case, so the bare name on the
		// left is the field. If a parameter were renamed to match its field, this line would
		// assign the parameter to itself and the field would stay 0 or null.
		MerchentPickUpFlag = merchentPickUpFlag;
		// Where parameter and field share a name, as with courierName, the this. prefix is
		// required for the same reason.
		this.courierName = courierName;
		CourierId = courierId;
		this.orderids = orderids;
		this.customerBillingAddress = customerBillingAddress;
		this.customerName = customerName;
		this.customerMobileNo = customerMobileNo;
		this.cashToCollect = cashToCollect;
		this.totalAmount = totalAmount;
		ThanaId = thanaId;
		DistrictId = districtId;
		this.thana = thana;
		this.district = district;
		this.deviceID = deviceID;
		this.fireBaseId = fireBaseId;
		this.customerId = customerId;
		MerchantName = merchantName;
		MerchantPhoneNo = merchantPhoneNo;
		MerchentId = merchentId;
		PickUpLocation = pickUpLocation;
	}


	public int getMerchentPickUpFlag() {
		return MerchentPickUpFlag;
	}

	public void setMerchentPickUpFlag(int merchentPickUpFlag) {
		MerchentPickUpFlag = merchentPickUpFlag;
	}

	public String getCourierName() {
		return courierName;
	}

	public void setCourierName(String courierName) {
		this.courierName = courierName;
	}

	public int getCourierId() {
		return CourierId;
	}

	public void setCourierId(int courierId) {
		CourierId = courierId;
	}

	public int getOrderids() {
		return orderids;
	}

	public void setOrderids(int orderids) {
		this.orderids = orderids;
	}

	public String getCustomerBillingAddress() {
		return customerBillingAddress;
	}

	public void setCustomerBillingAddress(String customerBillingAddress) {
		this.customerBillingAddress = customerBillingAddress;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerMobileNo() {
		return customerMobileNo;
	}

	public void setCustomerMobileNo(String customerMobileNo) {
		this.customerMobileNo = customerMobileNo;
	}

	public int getCashToCollect() {
		return cashToCollect;
	}

	public void setCashToCollect(int cashToCollect) {
		this.cashToCollect = cashToCollect;
	}

	public int getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(int totalAmount) {
		this.totalAmount = totalAmount;
	}

	public int getThanaId() {
		return ThanaId;
	}

	public void setThanaId(int thanaId) {
		ThanaId = thanaId;
	}

	public int getDistrictId() {
		return DistrictId;
	}

	public void setDistrictId(int districtId) {
		DistrictId = districtId;
	}

	public String getThana() {
		return thana;
	}

	public void setThana(String thana) {
		this.thana = thana;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public String getFireBaseId() {
		return fireBaseId;
	}

	public void setFireBaseId(String fireBaseId) {
		this.fireBaseId = fireBaseId;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getMerchantName() {
		return MerchantName;
	}

	public void setMerchantName(String merchantName) {
		MerchantName = merchantName;
	}

	public String getMerchantPhoneNo() {
		return MerchantPhoneNo;
	}

	public void setMerchantPhoneNo(String merchantPhoneNo) {
		MerchantPhoneNo = merchantPhoneNo;
	}

	public String getMerchentId() {
		return MerchentId;
	}

	public void setMerchentId(String merchentId) {
		MerchentId = merchentId;
	}

	public String getPickUpLocation() {
		return PickUpLocation;
	}

	public void setPickUpLocation(String pickUpLocation) {
		PickUpLocation = pickUpLocation;
	}

	@Override
	public String toString() {
		return "CreateDelivaryInfoRequestBody{" +
				"MerchentPickUpFlag=" + MerchentPickUpFlag +
				", courierName='" + courierName + '\'' +
				", CourierId=" + CourierId +
				", orderids=" + orderids +
				", customerBillingAddress='" + customerBillingAddress + '\'' +
				", customerName='" + customerName + '\'' +
				", customerMobileNo='" + customerMobileNo + '\'' +
				", cashToCollect=" + cashToCollect +
				", totalAmount=" + totalAmount +
				", ThanaId=" + ThanaId +
				", DistrictId=" + DistrictId +
				", thana='" + thana + '\'' +
				", district='" + district + '\'' +
				", deviceID='" + deviceID + '\'' +
				", fireBaseId='" + fireBaseId + '\'' +
				", customerId=" + customerId +
				", MerchantName='" + MerchantName + '\'' +
				", MerchantPhoneNo='" + MerchantPhoneNo + '\'' +
				", MerchentId='" + MerchentId + '\'' +
				", PickUpLocation='" + PickUpLocation + '\'' +
				'}';
	}
}
