// Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage): an object path in
// the bucket folder of FirebaseStorage. Uploads read the whole stream or file into the object's
// file, then tell the task's listeners on the main looper; the download URL is the file's
// file:// Uri, which Glide and MediaPlayer open as they would the real https one.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    private final FirebaseStorage mStorage;
    private final String mPath;

    StorageReference(FirebaseStorage storage, String path) {
        mStorage = storage;
        mPath = path;
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder path = new StringBuilder(mPath);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                path.append(path.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(mStorage, path.toString());
    }

    private File file() {
        return new File(mStorage.mRoot, mPath);
    }

    public UploadTask putStream(InputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("stream cannot be null");
        }
        return upload(stream, null);
    }

    public UploadTask putFile(Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri cannot be null");
        }
        InputStream in;
        try {
            in = mStorage.mApp.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new FileNotFoundException("could not open " + uri);
            }
        } catch (IOException e) {
            return upload(null, e);
        }
        return upload(in, null);
    }

    private UploadTask upload(InputStream in, Exception failure) {
        UploadTask task = new UploadTask();
        if (failure == null) {
            if (mPath.isEmpty()) {
                failure = new IllegalArgumentException("Cannot upload to the root of the bucket");
            } else {
                File target = file();
                target.getParentFile().mkdirs();
                try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = input.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    target.delete();
                    failure = e;
                }
            }
        }
        task.finish(failure);
        return task;
    }

    /** The file:// Uri of the uploaded object; fails when nothing was uploaded here. */
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (mPath.isEmpty() || !file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location."));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    @Override
    public String toString() {
        return "gs://bucket/" + mPath;
    }
}
