package com.belrirex.app.ajkerdealseller.apiclient.models;

/**
 * A breaking-news entry read from Firebase Realtime Database (not REST): heading, body and footer.
 * Firebase needs the public no-argument constructor and the getters.
 */
public class BreakingNewsModel {

    private String heading;
    private String body;
    private String footer;

    public BreakingNewsModel() {
    }

    public BreakingNewsModel(String heading, String body, String footer) {
        this.heading = heading;
        this.body = body;
        this.footer = footer;
    }

    public String getHeading() {
        return heading;
    }

    public String getBody() {
        return body;
    }

    public String getFooter() {
        return footer;
    }
}
