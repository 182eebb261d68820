/*
 * Wraps a batch of QANotificationResponseModel records with a count and a display text of
 * remaining items; the two are stored side by side and nothing keeps the text in step with the
 * number.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.util.List;

public class QuestionAnsMainResponse {

    private String TotalRemainingAnswerText;
    private int TotalRemainingAnswer;
    /**
     * The getter returns this same list reference, so a caller that adds or removes items changes
     * what every other holder sees; it stays null until set.
     */
    private List<QANotificationResponseModel> MerchantNotificationModel;

    public String getTotalRemainingAnswerText() {
        return TotalRemainingAnswerText;
    }

    public void setTotalRemainingAnswerText(String totalRemainingAnswerText) {
        TotalRemainingAnswerText = totalRemainingAnswerText;
    }

    public int getTotalRemainingAnswer() {
        return TotalRemainingAnswer;
    }

    public void setTotalRemainingAnswer(int totalRemainingAnswer) {
        TotalRemainingAnswer = totalRemainingAnswer;
    }

    public List<QANotificationResponseModel> getMerchantNotificationModel() {
        return MerchantNotificationModel;
    }

    public void setMerchantNotificationModel(List<QANotificationResponseModel> merchantNotificationModels) {
        MerchantNotificationModel = merchantNotificationModels;
    }

    @Override
    public String toString() {
        return "QuestionAnsMainResponse{" +
                "TotalRemainingAnswerText='" + TotalRemainingAnswerText + '\'' +
                ", TotalRemainingAnswer=" + TotalRemainingAnswer +
                ", MerchantNotificationModel=" + MerchantNotificationModel +
                '}';
    }
}
