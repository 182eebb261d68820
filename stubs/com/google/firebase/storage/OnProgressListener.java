// Stand-in for com.google.firebase.storage.OnProgressListener (Firebase Storage): told of an
// upload's progress before it completes.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {

    void onProgress(ProgressT snapshot);
}
