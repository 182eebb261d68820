package com.belrirex.app.ajkerdealseller;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the fragment_main_content_new layout as a full activity screen and adds no behaviour of
 * its own.
 */
public class Design extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_main_content_new);
    }
}
