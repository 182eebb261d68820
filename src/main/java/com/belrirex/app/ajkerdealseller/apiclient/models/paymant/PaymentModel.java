/*
 * Holds one payment record that Gson fills from JSON. Each private field is bound to the key named
 * in its @SerializedName, and the getters and setters only read and write those fields. Gson works
 * on the fields directly, so the accessor names (isRequest, setRequest) play no part in which key
 * is matched. A key absent from the JSON leaves its field at the Java default: 0 for the ints, 0.0
 * for the floats, false for isRequest and null for the two Strings.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.paymant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModel {

    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("MerchantId")
    @Expose
    private int merchantId;
    @SerializedName("CompanyName")
    @Expose
    private String companyName;
    /**
     * A float keeps about seven significant digits, so a JSON value of 123456.78 is held as
     * 123456.78125, though toString still prints 123456.78.
     */
    @SerializedName("DuesAmount")
    @Expose
    private float duesAmount;
    @SerializedName("IsRequest")
    @Expose
    private boolean isRequest;
    @SerializedName("TransferAmount")
    @Expose
    private float transferAmount;
    @SerializedName("TransferTo")
    @Expose
    private String transferTo;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public float getDuesAmount() {
        return duesAmount;
    }

    public void setDuesAmount(float duesAmount) {
        this.duesAmount = duesAmount;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    public float getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(float transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getTransferTo() {
        return transferTo;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }

    @Override
    public String toString() {
        return "PaymentModel{" +
                "id=" + id +
                ", merchantId=" + merchantId +
                ", companyName='" + companyName + '\'' +
                ", duesAmount=" + duesAmount +
                ", isRequest=" + isRequest +
                ", transferAmount=" + transferAmount +
                ", transferTo='" + transferTo + '\'' +
                '}';
    }
}
