/*
 * Bundles four int values for a question-and-answer notification request: a merchant id, a
 * seen/unseen selector, an all-or-one-question selector and a question id. No @SerializedName is
 * used, so under Gson's default naming the JSON keys are the field names exactly as spelled,
 * including the capital first letters and the spelling RetriveDataAllOrQuestionId.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class QANotificationReqBody {

    private int MerchantId;
    private int LoadSeenOrUnseenData;
    /**
     * Renaming any of these fields, even just to change the spelling, changes the key that is
     * sent.
     */
    private int RetriveDataAllOrQuestionId;
    private int QuestionId;

    /**
     * The constructor sets all four values; the setters let a caller reuse one instance, for
     * example by changing only QuestionId between requests.
     */
    public QANotificationReqBody(int merchantId, int loadSeenOrUnseenData, int retriveDataAllOrQuestionId, int questionId) {
        MerchantId = merchantId;
        LoadSeenOrUnseenData = loadSeenOrUnseenData;
        RetriveDataAllOrQuestionId = retriveDataAllOrQuestionId;
        QuestionId = questionId;
    }

    public int getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }

    public int getLoadSeenOrUnseenData() {
        return LoadSeenOrUnseenData;
    }

    public void setLoadSeenOrUnseenData(int loadSeenOrUnseenData) {
        LoadSeenOrUnseenData = loadSeenOrUnseenData;
    }

    public int getRetriveDataAllOrQuestionId() {
        return RetriveDataAllOrQuestionId;
    }

    public void setRetriveDataAllOrQuestionId(int retriveDataAllOrQuestionId) {
        RetriveDataAllOrQuestionId = retriveDataAllOrQuestionId;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    @Override
    public String toString() {
        return "QANotificationReqBody{" +
                "MerchantId=" + MerchantId +
                ", LoadSeenOrUnseenData=" + LoadSeenOrUnseenData +
                ", RetriveDataAllOrQuestionId=" + RetriveDataAllOrQuestionId +
                ", QuestionId=" + QuestionId +
                '}';
    }
}
