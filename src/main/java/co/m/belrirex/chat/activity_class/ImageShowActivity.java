/*
 * Full-screen image viewer. It reads the "imgUrl" extra and loads it with Glide into
 * iv_image_show, showing user_gif while loading and the launcher icon if loading fails.
 * fileDownload hands a URL to the system DownloadManager, saving it to the public Downloads folder
 * under a time-based name.
 */
package co.m.belrirex.chat.activity_class;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.m.belrirex.chat.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageShowActivity extends AppCompatActivity {

    ImageView imageShow;
    String imageUrl;

    RequestOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        setTheme(R.style.ThemeOverlay_AppCompat_Dark_ActionBar);
        imageShow = findViewById(R.id.iv_image_show);

        // The intent must carry extras with "imgUrl". A null URL fails at the toString call below.
        imageUrl = getIntent().getExtras().getString("imgUrl");
        options =new RequestOptions()
                .placeholder(R.drawable.user_gif)
                .error(R.mipmap.ic_launcher);

        Glide.with(this)
                .load(imageUrl.toString())
                .apply(options)
                .into(imageShow);


        imageShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    //downloads the file
    private void fileDownload(String url) {
        Toast.makeText(ImageShowActivity.this, "Download started", Toast.LENGTH_SHORT).show();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription("Firebase image Download");
        request.setTitle("Downloading Image");

        // On SDKs below Honeycomb the request is still enqueued, but without media scanning or a
        // completion notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }

        // The name is the current epoch millis plus ".jpg", so two downloads started in different
        // milliseconds never collide. The extension is fixed whatever the actual image format is.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis() + ".jpg");
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The returned download id is not kept. The system service carries on with the download
        // even after this activity closes.
        dm.enqueue(request);

    }
}
