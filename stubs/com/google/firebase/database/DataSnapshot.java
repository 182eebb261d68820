// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database): an
// immutable copy of the data at a location or query, taken when the event was raised. Children
// come in the order of the query (key order when the query has no orderBy).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String mKey;
    // null (no data), a String/Long/Double/Boolean leaf, or a LinkedHashMap in child order
    private final Object mValue;

    DataSnapshot(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    public boolean exists() {
        return mValue != null;
    }

    /** The last segment of the location, null for the root. */
    public String getKey() {
        return mKey;
    }

    public long getChildrenCount() {
        return mValue instanceof Map ? ((Map<?, ?>) mValue).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (mValue instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) mValue).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /**
     * The data converted to {@code valueType}: null when nothing is there; numbers convert to the
     * numeric type asked for; a class is filled through its setters and fields (see ValueMapper).
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) ValueMapper.fromNode(mValue, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + mKey + ", value = " + mValue + " }";
    }
}
