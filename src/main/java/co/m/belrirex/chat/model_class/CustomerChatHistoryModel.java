/*
 * Mutable holder for one history entry: seven string fields, each with a getter and a setter.
 * ChatFragment2 fills it through the full constructor with seenStatus "done" and the freshly
 * pushed key, then writes it with setValue. The Firebase library maps each getter to a child of
 * the same name, so the "seenStatus" child that ChatFragment2 updates on its own is the one this
 * class reads back.
 */
package co.m.belrirex.chat.model_class;

/**
 * A conversation's entry in myCustomerHistoryListWithLastChat/&lt;merchantId&gt;: the customer, the
 * last message and its time ("HH:mm:ss - dd/Mon/yyyy"), and seenStatus: "notDone" (not read by
 * the merchant), "done" (read) or "wow" (the merchant's reply seen). key is the entry's own key.
 */
public class CustomerChatHistoryModel {
    private String customerId;
    private String customerName;
    private String customerImgUrl;
    private String lastMsg;
    private String time;
    private String seenStatus;
    private String key;

    /**
     * Firebase needs a public no-argument constructor to read an entry back into this class; the
     * fields are filled afterwards through the setters.
     */
    public CustomerChatHistoryModel() {
    }

    /**
     * Arguments follow the field order; ChatFragment2 passes the customer's id and name, the
     * partner's picture, the preview text, the message date, "done" and the entry key.
     */
    public CustomerChatHistoryModel(String customerId, String customerName, String customerImgUrl, String lastMsg,
                                    String time, String seenStatus, String key) {
        this.customerId = customerId;
        this.customerName = customerName;
        this.customerImgUrl = customerImgUrl;
        this.lastMsg = lastMsg;
        this.time = time;
        this.seenStatus = seenStatus;
        // Copy of the entry's own database key, so a reader holding only this object can still
        // remove or update the entry.
        this.key = key;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerImgUrl() {
        return customerImgUrl;
    }

    public void setCustomerImgUrl(String customerImgUrl) {
        this.customerImgUrl = customerImgUrl;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSeenStatus() {
        return seenStatus;
    }

    public void setSeenStatus(String seenStatus) {
        this.seenStatus = seenStatus;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
