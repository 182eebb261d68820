/*
 * A Realm entity that wraps one image string, so a deal's images can be stored as a RealmList of
 * these objects.
 */
package com.belrirex.app.ajkerdealseller.database.model;

import io.realm.RealmObject;

public class RealmImageList extends RealmObject {

    private String mSingleImageInRealm;

    /**
     * Realm needs a public no-argument constructor to build instances when it reads from the
     * database.
     */
    public RealmImageList() {
    }

    public RealmImageList(String mSingleImageInRealm) {
        this.mSingleImageInRealm = mSingleImageInRealm;
    }

    public String getmSingleImageInRealm() {
        return mSingleImageInRealm;
    }

    public void setmSingleImageInRealm(String mSingleImageInRealm) {
        this.mSingleImageInRealm = mSingleImageInRealm;
    }

    @Override
    public String toString() {
        return "RealmImageList{" +
                "mSingleImageInRealm='" + mSingleImageInRealm + '\'' +
                '}';
    }
}
