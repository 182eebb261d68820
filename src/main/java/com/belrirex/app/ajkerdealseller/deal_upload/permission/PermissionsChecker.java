/*
 * Checks at runtime whether any of a set of Android permissions is still denied for the Context
 * passed to the constructor.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsChecker {
    private final Context context;

    public PermissionsChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns true at the first denied permission without checking the rest. Called with no
     * arguments, the loop never runs and the result is false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
