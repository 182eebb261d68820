package com.belrirex.app.ajkerdealseller.apiclient.models;

/**
 * The seller's account-active flag as kept in Firebase Realtime Database (not REST): "1" or "0"
 * in the property active. Firebase needs the public no-argument constructor and the getter.
 */
public class SellerAccountActiveModel {

    private String active;

    public SellerAccountActiveModel() {
    }

    public SellerAccountActiveModel(String active) {
        this.active = active;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
