/*
 * Integer constants for where to open a scanned deal; the source-only IntDef lets lint flag other
 * values.
 */
package com.belrirex.app.ajkerdealseller.qrcode_scanner;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({OpenWithFlag.FLAG_APP, OpenWithFlag.FLAG_WEB})
public @interface OpenWithFlag {
    int FLAG_APP = 1;
    int FLAG_WEB = 2;
}
