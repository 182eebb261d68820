/*
 * Makes every Migration subclass compare equal to any other, all sharing hash code 37.
 */
package com.belrirex.app.ajkerdealseller.deal_upload;

import io.realm.RealmMigration;

public abstract class Migration implements RealmMigration {

    @Override
    public boolean equals(Object o) {
        return (o instanceof Migration);
    }

    @Override
    public int hashCode() {
        return 37;
    }
}
