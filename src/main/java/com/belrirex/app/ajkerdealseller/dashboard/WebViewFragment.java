/*
 * Shows one web page inside the home activity, under a toolbar with the caller's title.
 * newInstance stores the address and title in the arguments Bundle, onCreateView reads them back
 * and sets up the toolbar, and onViewCreated configures the WebView and starts the load. A
 * WebViewClient keeps navigation inside this view and shows the progress bar from page start to
 * page finish. When an error is reported, the client hides the bar and shows a toast.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;

import timber.log.Timber;

public class WebViewFragment extends Fragment {

    private WebView custom_event_web_view;
    private ProgressBar custome_event_progress_bar;
    private String url;
    private String toolbarTitle = "";

    public static WebViewFragment newInstance(String url, String toolbarTitle) {
        WebViewFragment instance = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("toolbarTitle", toolbarTitle);
        // The system restores arguments when it recreates the fragment, unlike plain fields, so
        // url and title survive recreation.
        instance.setArguments(args);
        Timber.d("WebViewFragment: load url: %s", url);
        return instance;
    }

    public static String getFragmentTag() {
        return WebViewFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, url stays null and the toolbar keeps the empty default title.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            toolbarTitle = getArguments().getString("toolbarTitle");
        }
        View view = inflater.inflate(R.layout.fragment_payment_return, container, false);
        Toolbar toolbar = view.findViewById(R.id.main_content_toolbar);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(toolbarTitle);
        custom_event_web_view = view.findViewById(R.id.custom_event_web_view);
        custome_event_progress_bar = view.findViewById(R.id.custome_event_progress_bar);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebSettings webSettings = custom_event_web_view.getSettings();
        // JavaScript and DOM storage are enabled before loadUrl, so the first page already runs
        // with them.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        custom_event_web_view.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) { //show progressbar before loading page content on view
                super.onPageStarted(view, url, favicon);
                custome_event_progress_bar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                custome_event_progress_bar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Toast.makeText(getContext(), "Cannot load page", Toast.LENGTH_SHORT).show();
                custome_event_progress_bar.setVisibility(View.GONE);
            }
        });
        // The load starts only after the client is attached, so onPageStarted for this first page
        // shows the progress bar.
        custom_event_web_view.loadUrl(url);
    }
}
