// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database): ordering
// (orderByKey, orderByChild), ranges (equalTo, endAt), limits (limitToFirst, limitToLast) and the
// value listeners, over the in-memory tree of DatabaseStore. Combinations the real SDK refuses
// throw the same IllegalArgumentException.
package com.google.firebase.database;

import java.util.List;

public class Query {

    final DatabaseStore mStore;
    final List<String> mPath;
    final QueryParams mParams;

    Query(DatabaseStore store, List<String> path, QueryParams params) {
        mStore = store;
        mPath = path;
        mParams = params;
    }

    public Query orderByKey() {
        checkNoOrderBy();
        QueryParams p = mParams.copy();
        p.orderBy = QueryParams.ORDER_BY_KEY;
        return new Query(mStore, mPath, p);
    }

    public Query orderByChild(String path) {
        if (path == null) {
            throw new NullPointerException("Key can't be null");
        }
        if (path.equals("$key") || path.equals(".key") || path.equals("$priority") || path.equals(".priority")
                || path.equals("$value") || path.equals(".value")) {
            throw new IllegalArgumentException("Can't use '" + path + "' as path, please use appropriate method instead!");
        }
        DatabaseStore.validatePath(path, false);
        checkNoOrderBy();
        QueryParams p = mParams.copy();
        p.orderBy = QueryParams.ORDER_BY_CHILD;
        p.orderByChildPath = DatabaseStore.split(null, path);
        return new Query(mStore, mPath, p);
    }

    public Query equalTo(String value) {
        if (mParams.hasStart) {
            throw new IllegalArgumentException("Can't call equalTo() and startAt() combined");
        }
        if (mParams.hasEnd) {
            throw new IllegalArgumentException("Can't call equalTo() and endAt() combined");
        }
        QueryParams p = mParams.copy();
        p.hasStart = true;
        p.startValue = value;
        p.hasEnd = true;
        p.endValue = value;
        return new Query(mStore, mPath, p);
    }

    public Query endAt(String value) {
        if (mParams.hasEnd) {
            throw new IllegalArgumentException("Can't call endAt() or equalTo() multiple times");
        }
        QueryParams p = mParams.copy();
        p.hasEnd = true;
        p.endValue = value;
        return new Query(mStore, mPath, p);
    }

    public Query limitToFirst(int limit) {
        return limit(limit, false);
    }

    public Query limitToLast(int limit) {
        return limit(limit, true);
    }

    private Query limit(int limit, boolean fromLast) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        if (mParams.limit > 0) {
            throw new IllegalArgumentException("Can't call " + (fromLast ? "limitToLast" : "limitToFirst")
                    + " on query with previously set limit!");
        }
        QueryParams p = mParams.copy();
        p.limit = limit;
        p.limitFromLast = fromLast;
        return new Query(mStore, mPath, p);
    }

    private void checkNoOrderBy() {
        if (mParams.orderBy != QueryParams.ORDER_NONE) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
    }

    /**
     * Delivers the current data on the main looper after this call returns, and again after every
     * write that changes what this query sees, until removed.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        mStore.addListener(mPath, mParams, listener, false);
        return listener;
    }

    /** Delivers the current data once, on the main looper after this call returns. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        mStore.addListener(mPath, mParams, listener, true);
    }

    /**
     * As the real SDK: on a plain reference, removes the listener's registrations at this same
     * location (whatever their query); on a query, those made with the same query. Registrations
     * at other locations stay.
     */
    public void removeEventListener(ValueEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        mStore.removeListener(mPath, mParams, listener);
    }
}
