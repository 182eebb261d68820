package com.belrirex.app.ajkerdealseller.utilities;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Input checks shared by the sign-in and sign-up forms.
 */
public final class Validator {

    private Validator() {
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
