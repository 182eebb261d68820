// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database): a
// location in the in-memory tree, with child paths, push keys and writes. Writes change the tree
// at once, raise the listeners' events on the main looper and return a completed Task.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(DatabaseStore store, List<String> path) {
        super(store, path, new QueryParams());
    }

    /** The reference at a path below this one ("a/b" goes two levels down), as the real one. */
    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        DatabaseStore.validatePath(pathString, mPath.isEmpty());
        return new DatabaseReference(mStore, DatabaseStore.split(mPath, pathString));
    }

    /** A new child location whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(mStore.nextPushId());
    }

    /** The last segment of this location, null for the root. */
    public String getKey() {
        return mPath.isEmpty() ? null : mPath.get(mPath.size() - 1);
    }

    /**
     * Replaces the data here with {@code value}: a String, Boolean, number, List, Map or a class
     * read through its public getters and fields (see ValueMapper). null removes the data.
     */
    public Task<Void> setValue(Object value) {
        Object node = ValueMapper.toNode(value);
        mStore.write(mPath, node);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DatabaseReference /");
        for (int i = 0; i < mPath.size(); i++) {
            sb.append(i == 0 ? "" : "/").append(mPath.get(i));
        }
        return sb.toString();
    }
}
