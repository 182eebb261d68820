/*
 * Carries one tracking-history entry made of a confirmation date and a status text, both plain
 * strings that nothing here parses.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class HistoryPayLoadModel {

    private String ConfirmationDate;
    private String TrackStatusBng;

    public HistoryPayLoadModel(String confirmationDate, String trackStatusBng) {
        ConfirmationDate = confirmationDate;
        TrackStatusBng = trackStatusBng;
    }

    public String getConfirmationDate() {
        return ConfirmationDate;
    }

    public void setConfirmationDate(String confirmationDate) {
        ConfirmationDate = confirmationDate;
    }

    public String getTrackStatusBng() {
        return TrackStatusBng;
    }

    public void setTrackStatusBng(String trackStatusBng) {
        TrackStatusBng = trackStatusBng;
    }

    @Override
    public String toString() {
        return "HistoryPayLoadModel{" +
                "ConfirmationDate='" + ConfirmationDate + '\'' +
                ", TrackStatusBng='" + TrackStatusBng + '\'' +
                '}';
    }
}
