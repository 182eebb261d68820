/*
 * Carries a login's email and password together with a Firebase token and a device id. Email and
 * password are fixed at construction. The token and device id can be replaced later through their
 * setters, for example once a token becomes available. Gson writes all four under capitalised keys
 * from @SerializedName.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequestBody {

    @Expose
    @SerializedName("Email")
    private String email;

    @Expose
    @SerializedName("Password")
    private String password;

    @SerializedName("FireBaseToken")
    private String fireBaseToken;

    @SerializedName("DeviceId")
    private String deviceId;

    /**
     * Stores the four arguments unchanged. A null token or device id stays null and, under Gson's
     * default settings, is left out of the JSON.
     */
    public LoginRequestBody(String email, String password, String fireBaseToken, String deviceId) {
        this.email = email;
        this.password = password;
        this.fireBaseToken = fireBaseToken;
        this.deviceId = deviceId;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

    public String getFireBaseToken() {
        return fireBaseToken;
    }

    public void setFireBaseToken(String fireBaseToken) {
        this.fireBaseToken = fireBaseToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Prints all four stored values exactly as held.
     */
    @Override
    public String toString() {
        return "LoginRequestBody{" +
                "email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", fireBaseToken='" + fireBaseToken + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
