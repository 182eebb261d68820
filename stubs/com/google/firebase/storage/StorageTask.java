// Stand-in for com.google.firebase.storage.StorageTask (Firebase Storage): a Task whose listener
// methods return the StorageTask (so the calls chain), with progress listeners. Success, failure
// and progress are delivered on the main looper.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Unlike the real StorageTask, which reports progress during the transfer and can be paused or
 * cancelled, this one has no pause or cancel, so isCanceled stays false. Progress listeners hear
 * of the transfer once, only after it has succeeded, and only if they were added before finish
 * runs on the main looper.
 */
public abstract class StorageTask<ResultT> extends Task<ResultT> {

    private final TaskCompletionSource<ResultT> mSource = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super ResultT>> mProgressListeners = new ArrayList<>();
    private boolean mFinished;

    abstract ResultT snapshot();

    /**
     * Ends the task: on the main looper, the progress listeners added by then hear of the whole
     * transfer, then the task completes with the snapshot or fails with {@code failure}.
     */
    void finish(final Exception failure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<OnProgressListener<? super ResultT>> listeners;
                synchronized (StorageTask.this) {
                    mFinished = true;
                    listeners = new ArrayList<>(mProgressListeners);
                    mProgressListeners.clear();
                }
                if (failure == null) {
                    for (OnProgressListener<? super ResultT> listener : listeners) {
                        listener.onProgress(snapshot());
                    }
                    mSource.setResult(snapshot());
                } else {
                    mSource.setException(failure);
                }
            }
        });
    }

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        synchronized (this) {
            if (!mFinished) {
                mProgressListeners.add(listener);
            }
        }
        return this;
    }

    private Task<ResultT> task() {
        return mSource.getTask();
    }

    @Override
    public boolean isComplete() {
        return task().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task().isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return task().isCanceled();
    }

    @Override
    public ResultT getResult() {
        return task().getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X {
        return task().getResult(exceptionType);
    }

    @Override
    public Exception getException() {
        return task().getException();
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        task().addOnFailureListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task().addOnFailureListener(activity, listener);
        return this;
    }
}
