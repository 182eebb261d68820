/*
 * Wraps one session id String, set by the constructor or setter and returned as it is by the
 * getter; toString shows it in single quotes, printing null as 'null'.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

public class MainApplicationLogsModel {

    private String SessionId;

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public MainApplicationLogsModel(String sessionId) {
        SessionId= sessionId;
    }




    @Override
    public String toString() {
        return "MainApplicationLogsModel{" +
                "SessionId='" + SessionId + '\'' +
                '}';
    }
}
