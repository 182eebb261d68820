/*
 * Holds a paid/unpaid text and an image link for a courier delivery. OrderManagementResponseModel
 * carries one and prints it through its own toString.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class PaymentInfoForCourierDelivery
{
    private String PaidImageLink;
    private String PaidUnpaidText;

    public String getPaidImageLink() {
        return PaidImageLink;
    }

    public void setPaidImageLink(String paidImageLink) {
        PaidImageLink = paidImageLink;
    }

    public String getPaidUnpaidText() {
        return PaidUnpaidText;
    }

    public void setPaidUnpaidText(String paidUnpaidText) {
        PaidUnpaidText = paidUnpaidText;
    }

    @Override
    public String toString() {
        // Both strings are single-quoted, so null values print as 'null'.
        return "PaymentInfoForCourierDelivery{" +
                "PaidImageLink='" + PaidImageLink + '\'' +
                ", PaidUnpaidText='" + PaidUnpaidText + '\'' +
                '}';
    }
}
