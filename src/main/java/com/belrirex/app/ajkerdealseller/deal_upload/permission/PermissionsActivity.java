/*
 * The static startActivityForResult packs the permissions into an extra and starts this activity
 * for the caller's own request code. onCreate finishes at once with PERMISSIONS_GRANTED when
 * PermissionsChecker reports none missing; otherwise it asks the system, and
 * onRequestPermissionsResult sets the result and finishes. The caller reads the outcome as the
 * result code in its onActivityResult.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Asks the user for the permissions passed in the extra and finishes with PERMISSIONS_GRANTED
 * when every one is granted, PERMISSIONS_DENIED otherwise.
 */
public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "com.belrirex.app.ajkerdealseller.permission.extra_permission";

    private PermissionsChecker checker;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checker = new PermissionsChecker(this);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra is treated as nothing to ask for, so the result is PERMISSIONS_GRANTED.
        if (permissions == null || !checker.lacksPermissions(permissions)) {
            setResult(PERMISSIONS_GRANTED);
            finish();
        } else {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as denied, and a
        // single refusal among several permissions denies them all.
        boolean granted = requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        setResult(granted ? PERMISSIONS_GRANTED : PERMISSIONS_DENIED);
        finish();
    }
}
