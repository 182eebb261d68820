/*
 * Builds the body for posting an answer: the text is supplied at construction, while ProfileId and
 * QuestionId stay 0 until their setters are called, so a body sent without those calls carries 0
 * for both.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class QuestionAnswerReqBody {

    private int ProfileId;
    private String Answer;
    private int QuestionId;

    public QuestionAnswerReqBody(String answer) {
        Answer = answer;
    }

    public void setProfileId(int profileId) {
        ProfileId = profileId;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    @Override
    public String toString() {
        return "QuestionAnswerReqBody{" +
                "ProfileId=" + ProfileId +
                ", Answer='" + Answer + '\'' +
                ", QuestionId=" + QuestionId +
                '}';
    }
}
