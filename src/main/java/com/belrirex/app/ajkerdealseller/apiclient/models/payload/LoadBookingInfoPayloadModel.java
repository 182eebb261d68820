/*
 * Holds one booking record as a mutable bean: customer contact details, the deal and coupon
 * bought, size and colour choices, comments, dates, and payment and delivery amounts. The
 * 26-argument constructor fills every field, each field can then be changed through its own
 * setter, and each getter returns the stored value unchanged. No method validates, converts or
 * computes anything, so dates stay as strings and amounts stay as whole ints. The class has no
 * serialization annotations, so any reflection-based JSON mapping has to match the capitalised
 * field names exactly as written.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class LoadBookingInfoPayloadModel {

    /**
     * CustomerId, DealId and the price, quantity and amount fields are primitive int, so they read
     * 0 when never set and cannot be told apart from a real 0; the String fields read null
     * instead.
     */
    private int CustomerId;
    private String CName;
    private String CEmail;
    private String CMobile;
    private String CAddress;
    private String District;
    private int DealId;
    private String DealTitle;
    private String AccountsTitle;
    /**
     * CouponPrice and CouponQtn are stored separately and never multiplied here; a price of 250
     * with a quantity of 3 becomes a total of 750 only if a caller computes it.
     */
    private int CouponPrice;
    private int CouponQtn;
    private String Sizes;
    private String Colors;
    private String CustomerAlternateMobile;
    private String Comments;
    private String CommentedOn;
    private String DeliveryDate;
    /**
     * IsDone and IsAdvPaymentConfirmByCrm are boxed Boolean, so they can hold null as a third
     * state besides true and false.
     */
    private Boolean IsDone;
    private String CustomerMobile;
    private String CustomerBillingAddress;
    private Boolean IsAdvPaymentConfirmByCrm;
    /**
     * AdvPaymentAmount, DeliveryCharge and PaymentAmount are independent ints, and nothing here
     * enforces any sum between them; for example, an advance of 100 with a charge of 60 is simply
     * kept as 100 and 60.
     */
    private int AdvPaymentAmount;
    private int DeliveryCharge;
    private String CardType;
    private int PaymentAmount;
    private String CrmConfirmationDate;

    /**
     * Each argument is stored in the field in the same position. Long runs share a type, such as
     * couponPrice and couponQtn or the many Strings from sizes to commentedOn, so two swapped
     * arguments still compile and silently fill the wrong fields.
     */
    public LoadBookingInfoPayloadModel(int customerId, String CName, String CEmail, String CMobile, String CAddress, String district, int dealId, String dealTitle, String accountsTitle, int couponPrice, int couponQtn, String sizes, String colors, String customerAlternateMobile, String comments, String commentedOn, String deliveryDate, Boolean isDone, String customerMobile, String customerBillingAddress, Boolean isAdvPaymentConfirmByCrm, int advPaymentAmount, int deliveryCharge, String cardType, int paymentAmount, String crmConfirmationDate) {
        this.CustomerId = customerId;
        // this. is required here because the parameter CName has exactly the field's name and
        // would otherwise assign to itself. Lines without this., such as District = district, work
        // only because their parameter differs in case.
        this.CName = CName;
        this.CEmail = CEmail;
        this.CMobile = CMobile;
        this.CAddress = CAddress;
        District = district;
        this.DealId = dealId;
        this.DealTitle = dealTitle;
        this.AccountsTitle = accountsTitle;
        this.CouponPrice = couponPrice;
        this.CouponQtn = couponQtn;
        Sizes = sizes;
        Colors = colors;
        this.CustomerAlternateMobile = customerAlternateMobile;
        Comments = comments;
        CommentedOn = commentedOn;
        DeliveryDate = deliveryDate;
        IsDone = isDone;
        this.CustomerMobile = customerMobile;
        this.CustomerBillingAddress = customerBillingAddress;
        IsAdvPaymentConfirmByCrm = isAdvPaymentConfirmByCrm;
        AdvPaymentAmount = advPaymentAmount;
        DeliveryCharge = deliveryCharge;
        CardType = cardType;
        PaymentAmount = paymentAmount;
        CrmConfirmationDate = crmConfirmationDate;
    }

    public void setCustomerId(int customerId) {
        this.CustomerId = customerId;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public void setCEmail(String CEmail) {
        this.CEmail = CEmail;
    }

    public void setCMobile(String CMobile) {
        this.CMobile = CMobile;
    }

    public void setCAddress(String CAddress) {
        this.CAddress = CAddress;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setDealId(int dealId) {
        this.DealId = dealId;
    }

    public void setDealTitle(String dealTitle) {
        this.DealTitle = dealTitle;
    }

    public void setAccountsTitle(String accountsTitle) {
        this.AccountsTitle = accountsTitle;
    }

    public void setCouponPrice(int couponPrice) {
        this.CouponPrice = couponPrice;
    }

    public void setCouponQtn(int couponQtn) {
        this.CouponQtn = couponQtn;
    }

    public void setSizes(String sizes) {
        this.Sizes = sizes;
    }

    public void setColors(String colors) {
        this.Colors = colors;
    }

    public void setCustomerAlternateMobile(String customerAlternateMobile) {
        this.CustomerAlternateMobile = customerAlternateMobile;
    }

    public void setComments(String comments) {
        this.Comments = comments;
    }

    public void setCommentedOn(String commentedOn) {
        this.CommentedOn = commentedOn;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.DeliveryDate = deliveryDate;
    }

    /**
     * setDone/getDone and setAdvPaymentConfirmByCrm/getAdvPaymentConfirmByCrm drop the Is prefix
     * of their fields, so a search for the field name will not find these accessors.
     */
    public void setDone(Boolean done) {
        IsDone = done;
    }

    public void setCustomerMobile(String customerMobile) {
        this.CustomerMobile = customerMobile;
    }

    public void setCustomerBillingAddress(String customerBillingAddress) {
        this.CustomerBillingAddress = customerBillingAddress;
    }

    public void setAdvPaymentConfirmByCrm(Boolean advPaymentConfirmByCrm) {
        IsAdvPaymentConfirmByCrm = advPaymentConfirmByCrm;
    }

    public void setAdvPaymentAmount(int advPaymentAmount) {
        this.AdvPaymentAmount = advPaymentAmount;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.DeliveryCharge = deliveryCharge;
    }

    public void setCardType(String cardType) {
        this.CardType = cardType;
    }

    public void setPaymentAmount(int paymentAmount) {
        this.PaymentAmount = paymentAmount;
    }

    public void setCrmConfirmationDate(String crmConfirmationDate) {
        this.CrmConfirmationDate = crmConfirmationDate;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public String getCName() {
        return CName;
    }

    public String getCEmail() {
        return CEmail;
    }

    public String getCMobile() {
        return CMobile;
    }

    public String getCAddress() {
        return CAddress;
    }

    public String getDistrict() {
        return District;
    }

    public int getDealId() {
        return DealId;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public String getAccountsTitle() {
        return AccountsTitle;
    }

    public int getCouponPrice() {
        return CouponPrice;
    }

    public int getCouponQtn() {
        return CouponQtn;
    }

    public String getSizes() {
        return Sizes;
    }

    public String getColors() {
        return Colors;
    }

    public String getCustomerAlternateMobile() {
        return CustomerAlternateMobile;
    }

    public String getComments() {
        return Comments;
    }

    public String getCommentedOn() {
        return CommentedOn;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    /**
     * Returns the stored Boolean as is, possibly null; a caller that unboxes it into a boolean
     * throws NullPointerException in that case.
     */
    public Boolean getDone() {
        return IsDone;
    }

    public String getCustomerMobile() {
        return CustomerMobile;
    }

    public String getCustomerBillingAddress() {
        return CustomerBillingAddress;
    }

    public Boolean getAdvPaymentConfirmByCrm() {
        return IsAdvPaymentConfirmByCrm;
    }

    public int getAdvPaymentAmount() {
        return AdvPaymentAmount;
    }

    public int getDeliveryCharge() {
        return DeliveryCharge;
    }

    public String getCardType() {
        return CardType;
    }

    public int getPaymentAmount() {
        return PaymentAmount;
    }

    public String getCrmConfirmationDate() {
        return CrmConfirmationDate;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null and wraps String values in
        // single quotes. CrmConfirmationDate is not part of the output, so logs built from this
        // method do not show it.
        return "LoadBookingInfoPayloadModel{" +
                "CustomerId=" + CustomerId +
                ", CName='" + CName + '\'' +
                ", CEmail='" + CEmail + '\'' +
                ", CMobile='" + CMobile + '\'' +
                ", CAddress='" + CAddress + '\'' +
                ", District='" + District + '\'' +
                ", DealId=" + DealId +
                ", DealTitle='" + DealTitle + '\'' +
                ", AccountsTitle='" + AccountsTitle + '\'' +
                ", CouponPrice=" + CouponPrice +
                ", CouponQtn=" + CouponQtn +
                ", Sizes='" + Sizes + '\'' +
                ", Colors='" + Colors + '\'' +
                ", CustomerAlternateMobile='" + CustomerAlternateMobile + '\'' +
                ", Comments='" + Comments + '\'' +
                ", CommentedOn='" + CommentedOn + '\'' +
                ", DeliveryDate='" + DeliveryDate + '\'' +
                ", IsDone=" + IsDone +
                ", CustomerMobile='" + CustomerMobile + '\'' +
                ", CustomerBillingAddress='" + CustomerBillingAddress + '\'' +
                ", IsAdvPaymentConfirmByCrm=" + IsAdvPaymentConfirmByCrm +
                ", AdvPaymentAmount=" + AdvPaymentAmount +
                ", DeliveryCharge=" + DeliveryCharge +
                ", CardType='" + CardType + '\'' +
                ", PaymentAmount=" + PaymentAmount +
                '}';
    }
}
