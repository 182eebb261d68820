/*
 * Stores fifteen Strings in five topic groups: general, deals, payments, delivery, and refund or
 * replacement, each with a help text, a mobile entry and an email entry. An instance is filled
 * either all at once through the fifteen-argument constructor or field by field through the
 * setters. The getters hand the values back unchanged, and nothing is computed, checked or shared
 * between instances. Because a constructor is declared, Java supplies no no-argument constructor,
 * so every instance created with new must pass all fifteen values.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

public class HelpLineModel {

    /**
     * The general text's mobile and email fields are declared further down, after the refund
     * group, not next to it.
     */
    private String GeneralHelp;

    private String AboutDealsHelp;

    /**
     * From here the payments, delivery and refund groups each keep help text, mobile and email
     * side by side in that order, and the constructor takes them in the same order.
     */
    private String AboutPayemntsHelp;

    private String AboutPayemntsHelpMobile;

    private String AboutPayemntsHelpEmail;

    private String AboutDeliveryHelp;

    private String AboutDeliveryHelpMobile;

    private String AboutDeliveryHelpEmail;

    private String AboutRefundReplaceMentHelp;

    private String AboutRefundReplaceMentHelpMobile;

    private String AboutRefundReplaceMentEmail;

    /**
     * The general and deals mobile and email entries sit at the end of the list, apart from their
     * help text, and take the last four constructor slots.
     */
    private String GeneralHelpMobile;

    private String GeneralHelpEmail;

    private String AboutDealsHelpMobile;

    private String AboutDealsHelpEmail;

    /**
     * Getters return the stored value as it is, null included; no default replaces a field that
     * was given null.
     */
    public String getGeneralHelp() {
        return GeneralHelp;
    }

    /**
     * Setters overwrite with no checks, so null or an empty string is kept as given and returned
     * by the next get call.
     */
    public void setGeneralHelp(String generalHelp) {
        GeneralHelp = generalHelp;
    }

    public String getAboutDealsHelp() {
        return AboutDealsHelp;
    }

    public void setAboutDealsHelp(String aboutDealsHelp) {
        AboutDealsHelp = aboutDealsHelp;
    }

    public String getAboutPayemntsHelp() {
        return AboutPayemntsHelp;
    }

    public void setAboutPayemntsHelp(String aboutPayemntsHelp) {
        AboutPayemntsHelp = aboutPayemntsHelp;
    }

    public String getAboutPayemntsHelpMobile() {
        return AboutPayemntsHelpMobile;
    }

    public void setAboutPayemntsHelpMobile(String aboutPayemntsHelpMobile) { AboutPayemntsHelpMobile = aboutPayemntsHelpMobile; }

    public String getAboutPayemntsHelpEmail() {
        return AboutPayemntsHelpEmail;
    }

    public void setAboutPayemntsHelpEmail(String aboutPayemntsHelpEmail) { AboutPayemntsHelpEmail = aboutPayemntsHelpEmail; }

    public String getAboutDeliveryHelp() {
        return AboutDeliveryHelp;
    }

    public void setAboutDeliveryHelp(String aboutDeliveryHelp) { AboutDeliveryHelp = aboutDeliveryHelp; }

    public String getAboutDeliveryHelpMobile() {
        return AboutDeliveryHelpMobile;
    }

    public void setAboutDeliveryHelpMobile(String aboutDeliveryHelpMobile) {
        AboutDeliveryHelpMobile = aboutDeliveryHelpMobile;
    }

    public String getAboutDeliveryHelpEmail() {
        return AboutDeliveryHelpEmail;
    }

    public void setAboutDeliveryHelpEmail(String aboutDeliveryHelpEmail) {
        AboutDeliveryHelpEmail = aboutDeliveryHelpEmail;
    }

    public String getAboutRefundReplaceMentHelp() {
        return AboutRefundReplaceMentHelp;
    }

    public void setAboutRefundReplaceMentHelp(String aboutRefundReplaceMentHelp) {
        AboutRefundReplaceMentHelp = aboutRefundReplaceMentHelp;
    }

    public String getAboutRefundReplaceMentHelpMobile() {
        return AboutRefundReplaceMentHelpMobile;
    }

    public void setAboutRefundReplaceMentHelpMobile(String aboutRefundReplaceMentHelpMobile) {
        AboutRefundReplaceMentHelpMobile = aboutRefundReplaceMentHelpMobile;
    }

    public String getAboutRefundReplaceMentEmail() {
        return AboutRefundReplaceMentEmail;
    }

    public void setAboutRefundReplaceMentEmail(String aboutRefundReplaceMentEmail) {
        AboutRefundReplaceMentEmail = aboutRefundReplaceMentEmail;
    }

    public String getGeneralHelpMobile() {
        return GeneralHelpMobile;
    }

    public void setGeneralHelpMobile(String generalHelpMobile) {
        GeneralHelpMobile = generalHelpMobile;
    }

    public String getGeneralHelpEmail() {
        return GeneralHelpEmail;
    }

    public void setGeneralHelpEmail(String generalHelpEmail) {
        GeneralHelpEmail = generalHelpEmail;
    }

    public String getAboutDealsHelpMobile() {
        return AboutDealsHelpMobile;
    }

    public void setAboutDealsHelpMobile(String aboutDealsHelpMobile) { AboutDealsHelpMobile = aboutDealsHelpMobile; }

    public String getAboutDealsHelpEmail() {
        return AboutDealsHelpEmail;
    }

    public void setAboutDealsHelpEmail(String aboutDealsHelpEmail) { AboutDealsHelpEmail = aboutDealsHelpEmail; }

    /**
     * All fifteen parameters are Strings, so the compiler cannot catch an argument passed in the
     * wrong slot. The order is general help, deals help, then payments, delivery and refund as
     * help, mobile, email triples, and last general mobile, general email, deals mobile, deals
     * email. For example, the twelfth argument lands in GeneralHelpMobile, not in a slot next to
     * GeneralHelp.
     */
    public HelpLineModel(String generalHelp, String aboutDealsHelp,
                         String aboutPayemntsHelp, String aboutPayemntsHelpMobile, String aboutPayemntsHelpEmail,
                         String aboutDeliveryHelp, String aboutDeliveryHelpMobile, String aboutDeliveryHelpEmail,
                         String aboutRefundReplaceMentHelp, String aboutRefundReplaceMentHelpMobile, String aboutRefundReplaceMentEmail,
                         String generalHelpMobile, String generalHelpEmail, String aboutDealsHelpMobile, String aboutDealsHelpEmail) {
        // Each parameter is assigned once to the field spelled the same apart from the case of its
        // first letter, with no trimming or null checks.
        GeneralHelp = generalHelp;
        AboutDealsHelp = aboutDealsHelp;
        AboutPayemntsHelp = aboutPayemntsHelp;
        AboutPayemntsHelpMobile = aboutPayemntsHelpMobile;
        AboutPayemntsHelpEmail = aboutPayemntsHelpEmail;
        AboutDeliveryHelp = aboutDeliveryHelp;
        AboutDeliveryHelpMobile = aboutDeliveryHelpMobile;
        AboutDeliveryHelpEmail = aboutDeliveryHelpEmail;
        AboutRefundReplaceMentHelp = aboutRefundReplaceMentHelp;
        AboutRefundReplaceMentHelpMobile = aboutRefundReplaceMentHelpMobile;
        AboutRefundReplaceMentEmail=aboutRefundReplaceMentEmail;
        GeneralHelpMobile = generalHelpMobile;
        GeneralHelpEmail = generalHelpEmail;
        AboutDealsHelpMobile = aboutDealsHelpMobile;
        AboutDealsHelpEmail = aboutDealsHelpEmail;

    }


    @Override
    public String toString() {
        // Prints every field in declaration order, each wrapped in single quotes. Concatenation
        // turns null into the word null, so a field holding null prints as GeneralHelp='null', the
        // same as one holding the text null.
        return "HelpLineModel{" +
                "GeneralHelp='" + GeneralHelp + '\'' +
                ", AboutDealsHelp='" + AboutDealsHelp + '\'' +
                ", AboutPayemntsHelp='" + AboutPayemntsHelp + '\'' +
                ", AboutPayemntsHelpMobile='" + AboutPayemntsHelpMobile + '\'' +
                ", AboutPayemntsHelpEmail='" + AboutPayemntsHelpEmail + '\'' +
                ", AboutDeliveryHelp='" + AboutDeliveryHelp + '\'' +
                ", AboutDeliveryHelpMobile='" + AboutDeliveryHelpMobile + '\'' +
                ", AboutDeliveryHelpEmail='" + AboutDeliveryHelpEmail + '\'' +
                ", AboutRefundReplaceMentHelp='" + AboutRefundReplaceMentHelp + '\'' +
                ", AboutRefundReplaceMentHelpMobile='" + AboutRefundReplaceMentHelpMobile + '\'' +
                ", AboutRefundReplaceMentEmail='" + AboutRefundReplaceMentEmail + '\'' +
                ", GeneralHelpMobile='" + GeneralHelpMobile + '\'' +
                ", GeneralHelpEmail='" + GeneralHelpEmail + '\'' +
                ", AboutDealsHelpMobile='" + AboutDealsHelpMobile + '\'' +
                ", AboutDealsHelpEmail='" + AboutDealsHelpEmail + '\'' +
                '}';
    }
}
