/*
 * Holds one question-and-answer record for a deal: who asked, the question text, the merchant's
 * answer and its date, and the deal's title, price and image links. Instances are plain mutable
 * beans. Each field is read and written through its own getter and setter, and nothing checks or
 * derives values. It implements java.io.Serializable, so a whole instance can be passed around in
 * serialized form. QuestionAnsMainResponse carries a list of these records.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class QANotificationResponseModel implements java.io.Serializable {
    private String InsertedDate;
    /**
     * IsAnswer is kept apart from the Answer text and the code never links them, so a record can
     * have the flag set while Answer is null, or the reverse.
     */
    private boolean IsAnswer;
    private int ProfileId;
    private int DealId;
    private int Id;
    private String ImageLink;
    private String DealTitle;
    private String CName;
    private String Question;
    private String ImageUrlLink;
    private String Answer;
    private String AnswerDate;

    /**
     * The price is a whole int, so callers do their own formatting; toString prints it inside
     * quotes like the string fields.
     */
    private int DealPrice;

    private String MerchantAnswerUrlQuestionWise;

    public int getDealPrice() {
        return DealPrice;
    }

    public void setDealPrice(int dealPrice) {
        DealPrice = dealPrice;
    }

    public String getInsertedDate() {
        return InsertedDate;
    }

    public void setInsertedDate(String insertedDate) {
        InsertedDate = insertedDate;
    }

    public boolean isAnswer() {
        return IsAnswer;
    }

    /**
     * This boolean setAnswer writes IsAnswer, while the String overload below writes Answer;
     * overload resolution picks by argument type, so setAnswer(true) and setAnswer("text") change
     * different fields.
     */
    public void setAnswer(boolean answer) {
        IsAnswer = answer;
    }

    public int getProfileId() {
        return ProfileId;
    }

    public void setProfileId(int profileId) {
        ProfileId = profileId;
    }

    public int getDealId() {
        return DealId;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getImageLink() {
        return ImageLink;
    }

    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public String getCName() {
        return CName;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getImageUrlLink() {
        return ImageUrlLink;
    }

    public void setImageUrlLink(String imageUrlLink) {
        ImageUrlLink = imageUrlLink;
    }

    public String getAnswer() {
        return Answer;
    }

    /**
     * The String overload sets only the answer text and leaves IsAnswer as it was.
     */
    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getAnswerDate() {
        return AnswerDate;
    }

    public void setAnswerDate(String answerDate) {
        AnswerDate = answerDate;
    }

    public String getMerchantAnswerUrlQuestionWise() {
        return MerchantAnswerUrlQuestionWise;
    }

    public void setMerchantAnswerUrlQuestionWise(String merchantAnswerUrlQuestionWise) {
        MerchantAnswerUrlQuestionWise = merchantAnswerUrlQuestionWise;
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes, and an unset field prints as 'null' because
        // string concatenation turns a null reference into the text null.
        return "QANotificationResponseModel{" +
                "InsertedDate='" + InsertedDate + '\'' +
                ", IsAnswer=" + IsAnswer +
                ", ProfileId=" + ProfileId +
                ", DealId=" + DealId +
                ", Id=" + Id +
                ", ImageLink='" + ImageLink + '\'' +
                ", DealTitle='" + DealTitle + '\'' +
                ", CName='" + CName + '\'' +
                ", Question='" + Question + '\'' +
                ", ImageUrlLink='" + ImageUrlLink + '\'' +
                ", Answer='" + Answer + '\'' +
                ", AnswerDate='" + AnswerDate + '\'' +
                ", DealPrice='" + DealPrice + '\'' +
                ", MerchantAnswerUrlQuestionWise='" + MerchantAnswerUrlQuestionWise + '\'' +
                '}';
    }
}
