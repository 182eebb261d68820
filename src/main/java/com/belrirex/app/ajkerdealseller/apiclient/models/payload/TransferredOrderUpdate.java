/*
 * Body carrying a profile id, a coupon id and two int flags, serialised by Gson under the keys in
 * @SerializedName. Every field has a getter and a setter, and toString prints all four.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferredOrderUpdate {
    @SerializedName("ProfileId")
    @Expose
    private int profileId;
    @SerializedName("CouponId")
    @Expose
    private int couponId;
    /**
     * Accept and Reject are separate ints. Nothing here stops both, or neither, from being set, so
     * the caller decides the combination that is sent.
     */
    @SerializedName("Accept")
    @Expose
    private int accept;
    @SerializedName("Reject")
    @Expose
    private int reject;

    /**
     * Copies the arguments straight into the fields in the order profileId, couponId, accept,
     * reject.
     */
    public TransferredOrderUpdate(int profileId, int couponId, int accept, int reject) {
        this.profileId = profileId;
        this.couponId = couponId;
        this.accept = accept;
        this.reject = reject;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getAccept() {
        return accept;
    }

    public void setAccept(int accept) {
        this.accept = accept;
    }

    public int getReject() {
        return reject;
    }

    public void setReject(int reject) {
        this.reject = reject;
    }

    @Override
    public String toString() {
        return "TransferredOrderUpdate{" +
                "profileId=" + profileId +
                ", couponId=" + couponId +
                ", accept=" + accept +
                ", reject=" + reject +
                '}';
    }
}
