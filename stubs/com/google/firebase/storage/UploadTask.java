// Stand-in for com.google.firebase.storage.UploadTask (Firebase Storage): the task of a
// putStream/putFile upload; its result is a TaskSnapshot.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask() {
    }

    @Override
    TaskSnapshot snapshot() {
        return new TaskSnapshot();
    }

    /** The state of an upload, handed to the success and progress listeners. */
    public class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
