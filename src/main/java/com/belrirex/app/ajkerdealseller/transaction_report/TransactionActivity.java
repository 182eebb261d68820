/*
 * Shows the merchant's transaction report as a web page inside the app. At creation it reads the
 * stored merchant data from SessionManager, parses the profile ID as an int and puts it into the
 * report URL's query string. A WebViewClient shows a progress bar while a page loads and hides the
 * loading views when it finishes or errors. The toolbar's up arrow acts as back.
 */
package com.belrirex.app.ajkerdealseller.transaction_report;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import java.util.HashMap;

public class TransactionActivity extends AppCompatActivity {
    private WebView myWebView;
    private ProgressBar webViewProgress;
    private LinearLayout webViewProgressLinear, customEventLinear;
    private Toolbar toolbar;
    private SessionManager mSessionManager;
    private HashMap<String, String> mUserInformation;
    private int mProfileID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        myWebView = findViewById(R.id.webview);
        webViewProgress = findViewById(R.id.webViewProgress);
        webViewProgressLinear = findViewById(R.id.webViewProgressLinear);
        customEventLinear = findViewById(R.id.customEventLinear);
        toolbar = findViewById(R.id.toolbarCustomEvent);

        mSessionManager = new SessionManager(getApplicationContext());
        mUserInformation = new HashMap<>();
        mUserInformation = mSessionManager.getMerchantInformation();
        // If the stored userProfileId is absent or not an integer, parseInt throws
        // NumberFormatException and onCreate fails before any page loads.
        mProfileID = Integer.parseInt(mUserInformation.get("userProfileId"));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Checks for null because the up-arrow setup needs an action bar to be present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Lets scripts in the loaded report page run. WebView turns them off by default.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webViewProgress.setVisibility(View.GONE);
                webViewProgressLinear.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // This overload also fires for failed subresources, so the loading views can be
                // hidden before the main page has finished.
                super.onReceivedError(view, request, error);
                webViewProgress.setVisibility(View.GONE);
                webViewProgressLinear.setVisibility(View.GONE);
            }

        });
        // With a profile ID of 42, for example, the query string ends in profileid=42.
        myWebView.loadUrl("https://corporate.shop.example/merchanttransactionreport.html?profileid=" + mProfileID);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        int id = menu.getItemId();
        // The up arrow goes through back handling, which ends this activity. The method then still
        // returns the superclass result.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(menu);
    }

}
