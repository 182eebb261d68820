// Part of the stand-in for Firebase Realtime Database (com.google.firebase.database): the
// in-memory tree of one FirebaseDatabase, its listener registrations and its push-key generator.
// Maps are the inner nodes; String, Long, Double and Boolean the leaves; empty nodes do not
// exist. Thread-safe; events are delivered on the main looper, each carrying the data as it was
// when raised, and a live listener is only told again when what its query sees has changed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

final class DatabaseStore {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private Object mRoot;
    private final List<Registration> mRegistrations = new ArrayList<>();

    private final Random mRandom = new Random();
    private long mLastPushTime;
    private final int[] mLastRandChars = new int[12];

    private static final class Registration {
        final List<String> path;
        final QueryParams params;
        final ValueEventListener listener;
        final boolean single;
        boolean active = true;
        Object lastValue;

        Registration(List<String> path, QueryParams params, ValueEventListener listener, boolean single) {
            this.path = path;
            this.params = params;
            this.listener = listener;
            this.single = single;
        }
    }

    /** Segments of {@code path} (split on '/', empty ones dropped) appended to {@code parent}. */
    static List<String> split(List<String> parent, String path) {
        List<String> segments = parent == null ? new ArrayList<String>() : new ArrayList<>(parent);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return Collections.unmodifiableList(segments);
    }

    static void validatePath(String path, boolean root) {
        String checked = path;
        if (root) {
            checked = checked.replaceFirst("^\\/*\\.info(\\/|$)", "/");
        }
        for (int i = 0; i < checked.length(); i++) {
            char c = checked.charAt(i);
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']') {
                throw new DatabaseException("Invalid Firebase Database path: " + path
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }

    synchronized String nextPushId() {
        long now = Math.max(System.currentTimeMillis(), mLastPushTime);
        boolean sameTime = now == mLastPushTime;
        mLastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                mLastRandChars[i] = mRandom.nextInt(64);
            }
        } else {
            int i = 11;
            for (; i >= 0 && mLastRandChars[i] == 63; i--) {
                mLastRandChars[i] = 0;
            }
            if (i >= 0) {
                mLastRandChars[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(mLastRandChars[i]);
        }
        return new String(id);
    }

    private Object nodeAt(List<String> path) {
        Object node = mRoot;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object setAt(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new HashMap<String, Object>();
        String key = path.get(index);
        Object child = setAt(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    private DataSnapshot snapshot(Registration r, Object value) {
        return new DataSnapshot(r.path.isEmpty() ? null : r.path.get(r.path.size() - 1), value);
    }

    /**
     * The tree is changed and the listeners are matched on the caller's thread, under this
     * object's lock, so the new data can be read as soon as this returns. The real SDK does this
     * work on its own background thread.
     */
    synchronized void write(List<String> path, Object node) {
        mRoot = setAt(mRoot, path, 0, node);
        for (Registration r : new ArrayList<>(mRegistrations)) {
            if (r.single || !related(r.path, path)) {
                continue;
            }
            Object value = r.params.apply(nodeAt(r.path));
            if (!Objects.equals(value, r.lastValue)) {
                r.lastValue = value;
                deliver(r, snapshot(r, value));
            }
        }
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    synchronized void addListener(List<String> path, QueryParams params, ValueEventListener listener, boolean single) {
        Registration r = new Registration(path, params, listener, single);
        r.lastValue = params.apply(nodeAt(path));
        if (!single) {
            mRegistrations.add(r);
        }
        deliver(r, snapshot(r, r.lastValue));
    }

    synchronized void removeListener(List<String> path, QueryParams params, ValueEventListener listener) {
        for (Iterator<Registration> it = mRegistrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && r.path.equals(path) && (params.isDefault() || params.equals(r.params))) {
                r.active = false;
                it.remove();
            }
        }
    }

    private void deliver(final Registration r, final DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (DatabaseStore.this) {
                    if (!r.active) {
                        return;
                    }
                    if (r.single) {
                        r.active = false;
                    }
                }
                r.listener.onDataChange(snapshot);
            }
        });
    }
}
