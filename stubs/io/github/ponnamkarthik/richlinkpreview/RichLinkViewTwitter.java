// Stand-in for richlinkpreview's io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter: a card
// that previews a web link. setLink fetches the page off the main thread, reads its Open Graph /
// Twitter / HTML meta tags (title, description, image, url), shows them on the main thread (image
// through Glide) and tells the ViewListener; a tap opens the link.
package io.github.ponnamkarthik.richlinkpreview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichLinkViewTwitter extends RelativeLayout {

    private static final int MAX_PAGE_BYTES = 512 * 1024;
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile(
            "([a-zA-Z:_-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final ExecutorService FETCHER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "RichLinkPreview");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ImageView mImageView;
    private TextView mTitleView;
    private TextView mDescriptionView;
    private TextView mUrlView;
    private String mMainUrl;

    public RichLinkViewTwitter(Context context) {
        super(context);
        init();
    }

    public RichLinkViewTwitter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichLinkViewTwitter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        mImageView = new ImageView(getContext());
        mImageView.setAdjustViewBounds(true);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setVisibility(GONE);
        mTitleView = new TextView(getContext());
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setMaxLines(2);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mDescriptionView = new TextView(getContext());
        mDescriptionView.setMaxLines(3);
        mDescriptionView.setEllipsize(TextUtils.TruncateAt.END);
        mUrlView = new TextView(getContext());
        mUrlView.setMaxLines(1);
        card.addView(mImageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        card.addView(mTitleView);
        card.addView(mDescriptionView);
        card.addView(mUrlView);
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink();
            }
        });
    }

    public void setLink(final String url, final ViewListener viewListener) {
        mMainUrl = url;
        FETCHER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String[] meta = readMeta(url);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(mMainUrl)) {
                                show(url, meta);
                            }
                            viewListener.onSuccess(true);
                        }
                    });
                } catch (final Exception e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            viewListener.onError(e);
                        }
                    });
                }
            }
        });
    }

    /** title, description, image URL, canonical URL of the page (each may be empty). */
    private static String[] readMeta(String pageUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl).openConnection();
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestProperty("User-Agent", "Mozilla/5.0");
        try {
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + pageUrl);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while (out.size() < MAX_PAGE_BYTES && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            String html = new String(out.toByteArray(), StandardCharsets.UTF_8);
            String title = "";
            String description = "";
            String image = "";
            String canonical = "";
            Matcher tag = META.matcher(html);
            while (tag.find()) {
                String key = "";
                String content = "";
                Matcher attr = ATTR.matcher(tag.group());
                while (attr.find()) {
                    String name = attr.group(1).toLowerCase();
                    String value = attr.group(3) != null ? attr.group(3) : attr.group(4);
                    if (name.equals("property") || name.equals("name")) {
                        key = value.toLowerCase();
                    } else if (name.equals("content")) {
                        content = decode(value);
                    }
                }
                if (content.isEmpty()) {
                    continue;
                }
                if ((key.equals("og:title") || key.equals("twitter:title")) && title.isEmpty()) {
                    title = content;
                } else if ((key.equals("og:description") || key.equals("twitter:description")
                        || key.equals("description")) && description.isEmpty()) {
                    description = content;
                } else if ((key.equals("og:image") || key.equals("twitter:image")) && image.isEmpty()) {
                    image = content;
                } else if (key.equals("og:url") && canonical.isEmpty()) {
                    canonical = content;
                }
            }
            if (title.isEmpty()) {
                Matcher titleTag = TITLE.matcher(html);
                if (titleTag.find()) {
                    title = decode(titleTag.group(1).trim());
                }
            }
            if (!image.isEmpty()) {
                image = new URL(connection.getURL(), image).toString();
            }
            return new String[]{title, description, image, canonical.isEmpty() ? pageUrl : canonical};
        } finally {
            connection.disconnect();
        }
    }

    private static String decode(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    private void show(String url, String[] meta) {
        mTitleView.setText(meta[0]);
        mDescriptionView.setText(meta[1]);
        Uri uri = Uri.parse(meta[3]);
        mUrlView.setText(uri.getHost() != null ? uri.getHost() : url);
        if (meta[2].isEmpty()) {
            mImageView.setVisibility(GONE);
        } else {
            mImageView.setVisibility(VISIBLE);
            try {
                Glide.with(this).load(meta[2]).into(mImageView);
            } catch (IllegalArgumentException destroyedActivity) {
                mImageView.setVisibility(GONE);
            }
        }
    }

    private void openLink() {
        if (mMainUrl == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mMainUrl));
        if (!(getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }
}
