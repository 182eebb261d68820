/*
 * Describes one action button: its name and logo, notes, a delivery condition message, an action
 * URL with its method type, a status and an already-printed marker. Each field has a plain getter
 * and setter, and toString prints all eight.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class ButtonInfo{

    /**
     * Status and IsAlreadyPrint are ints, not booleans, so any integer received is kept as is and
     * callers decide what each value means.
     */
    private int Status;
    private String ButtonLogo;
    private String Notes;
    private String DeliveryConditionMessage;
    /**
     * A free string kept alongside ActionUrl; nothing here limits it to particular values.
     */
    private String MethodType;
    private String ActionUrl;
    private String ButtonName;
    private int IsAlreadyPrint;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getDeliveryConditionMessage() {
        return DeliveryConditionMessage;
    }

    public void setDeliveryConditionMessage(String deliveryConditionMessage) {
        DeliveryConditionMessage = deliveryConditionMessage;
    }

    public String getActionUrl() {
        return ActionUrl;
    }

    public void setActionUrl(String actionUrl) {
        ActionUrl = actionUrl;
    }

    public String getButtonName() {
        return ButtonName;
    }

    public void setButtonName(String buttonName) {
        ButtonName = buttonName;
    }

    public String getButtonLogo() {
        return ButtonLogo;
    }

    public void setButtonLogo(String buttonLogo) {
        ButtonLogo = buttonLogo;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getMethodType() {
        return MethodType;
    }

    public void setMethodType(String methodType) {
        MethodType = methodType;
    }

    public int getIsAlreadyPrint() {
        return IsAlreadyPrint;
    }

    public void setIsAlreadyPrint(int isAlreadyPrint) {
        IsAlreadyPrint = isAlreadyPrint;
    }

    /**
     * Prints IsAlreadyPrint first, ahead of the declared field order.
     */
    @Override
    public String toString() {
        return "ButtonInfo{" +
                "IsAlreadyPrint=" + IsAlreadyPrint +
                ", Status=" + Status +
                ", ButtonLogo='" + ButtonLogo + '\'' +
                ", Notes='" + Notes + '\'' +
                ", DeliveryConditionMessage='" + DeliveryConditionMessage + '\'' +
                ", MethodType='" + MethodType + '\'' +
                ", ActionUrl='" + ActionUrl + '\'' +
                ", ButtonName='" + ButtonName + '\'' +
                '}';
    }
}
