/*
 * onCreate builds a three-column grid over mPhotoList, limits toggling to the selection limit and
 * makes the done button collect the selected paths. Photos load only once read-storage permission
 * is held, either straight away or from the permission callback. The adapter keeps its selection
 * by index into mPhotoList, so loadPhotos clears the selection every time it refills that list.
 */
package com.belrirex.app.ajkerdealseller.image_selection;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.category_selection.ItemDecorationAlbumColumns;
import com.belrirex.app.ajkerdealseller.deal_upload.permission.PermissionsChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Gallery multi-picker. Shows the device's photos in a grid, lets the seller select up to the
 * int extra "selectionLimit" of them and returns their file paths as the string list extra
 * "result".
 */
public class AlbumsActivity extends AppCompatActivity {

    private static final int READ_STORAGE_REQUEST = 179;
    private static final String[] PERMISSIONS_READ_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private RecyclerView mRecyclerView;
    private TextView mSelectedCount;
    private PhotoAdapter mPhotoAdapter;
    /**
     * Shared with PhotoAdapter by reference; the adapter's selection indices point into this list.
     */
    private ArrayList<String> mPhotoList;
    private int mSelectionLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums);
        // Defaults to 5 when the extra is absent.
        mSelectionLimit = getIntent().getIntExtra("selectionLimit", 5);
        mRecyclerView = findViewById(R.id.albums_recycler);
        mSelectedCount = findViewById(R.id.albums_selected_count);
        Button done = findViewById(R.id.albums_done);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(4, 3));
        mPhotoList = new ArrayList<>();
        mPhotoAdapter = new PhotoAdapter(this, mPhotoList);
        mRecyclerView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only adding a photo is blocked at the limit; deselecting one is always allowed,
                // so a tap can never push the count past the limit.
                if (!mPhotoAdapter.getSelectedIds().get(position)
                        && mPhotoAdapter.getSelectedCount() >= mSelectionLimit) {
                    Toast.makeText(AlbumsActivity.this, "সর্বোচ্চ " + mSelectionLimit + "টি ছবি নির্বাচন করতে পারবেন",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                mPhotoAdapter.toggleSelection(position);
                showSelectedCount();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> result = new ArrayList<>();
                // The result keeps grid order (newest first), not the order of the taps; with
                // nothing selected, an empty list is returned with RESULT_OK.
                for (int i = 0; i < mPhotoList.size(); i++) {
                    if (mPhotoAdapter.getSelectedIds().get(i)) {
                        result.add(mPhotoList.get(i));
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
                finish();
            }
        });
        showSelectedCount();

        // If the permission is refused, no photos load and the grid stays empty; the done button
        // then returns an empty list.
        if (new PermissionsChecker(this).lacksPermissions(PERMISSIONS_READ_STORAGE)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_READ_STORAGE, READ_STORAGE_REQUEST);
        } else {
            loadPhotos();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, since only a single permission is requested.
        if (requestCode == READ_STORAGE_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        }
    }

    private void showSelectedCount() {
        // Example: two photos selected with a limit of five shows "2/5".
        mSelectedCount.setText(mPhotoAdapter.getSelectedCount() + "/" + mSelectionLimit);
    }

    /**
     * Newest photos first: the media store's images, or, where it lists none, the image files of
     * the public Pictures and DCIM folders.
     */
    private void loadPhotos() {
        mPhotoList.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // A null path, or a file that no longer exists on disk, is skipped.
                if (path != null && new File(path).exists()) {
                    mPhotoList.add(path);
                }
            }
            cursor.close();
        }
        // The folder scan runs only when the media store yielded no usable path, so the two
        // sources are never mixed.
        if (mPhotoList.isEmpty()) {
            ArrayList<File> files = new ArrayList<>();
            addImageFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
            addImageFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
            File[] sorted = files.toArray(new File[0]);
            Arrays.sort(sorted, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    // The arguments are swapped so that the most recently modified file sorts
                    // first.
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });
            for (File file : sorted) {
                mPhotoList.add(file.getAbsolutePath());
            }
        }
        // Clears the selection after a reload, because old indices would now point at different
        // photos.
        mPhotoAdapter.removeSelection();
        showSelectedCount();
    }

    private void addImageFiles(File folder, ArrayList<File> files) {
        // listFiles returns null for a non-directory or an unreadable path, and that ends this
        // branch, as does a missing public folder.
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Lower-casing makes the extension match case-insensitive, so "IMG.JPG" is kept;
            // subfolders are walked recursively.
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                addImageFiles(child, files);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                files.add(child);
            }
        }
    }
}
