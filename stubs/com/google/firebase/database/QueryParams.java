// Part of the stand-in for Firebase Realtime Database (com.google.firebase.database): the
// ordering, range and limit of a Query, and how they pick and order a location's children the
// way the real SDK does (integer keys first in numeric order, then keys as strings; child values
// ordered missing < false < true < numbers < strings < objects, ties by key).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class QueryParams {

    static final int ORDER_NONE = 0;
    static final int ORDER_BY_KEY = 1;
    static final int ORDER_BY_CHILD = 2;

    int orderBy = ORDER_NONE;
    List<String> orderByChildPath;
    boolean hasStart;
    Object startValue;
    boolean hasEnd;
    Object endValue;
    int limit;
    boolean limitFromLast;

    QueryParams copy() {
        QueryParams p = new QueryParams();
        p.orderBy = orderBy;
        p.orderByChildPath = orderByChildPath;
        p.hasStart = hasStart;
        p.startValue = startValue;
        p.hasEnd = hasEnd;
        p.endValue = endValue;
        p.limit = limit;
        p.limitFromLast = limitFromLast;
        return p;
    }

    boolean isDefault() {
        return orderBy == ORDER_NONE && !hasStart && !hasEnd && limit == 0;
    }

    /** The node a listener with these params sees at a location holding {@code node}. */
    Object apply(Object node) {
        if (isDefault()) {
            return sortedCopy(node);
        }
        if (!(node instanceof Map)) {
            return null;
        }
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            Map.Entry<String, Object> entry = new java.util.AbstractMap.SimpleImmutableEntry<>(
                    (String) e.getKey(), e.getValue());
            if (hasStart && compareIndex(entry, startValue) < 0) {
                continue;
            }
            if (hasEnd && compareIndex(entry, endValue) > 0) {
                continue;
            }
            entries.add(entry);
        }
        Collections.sort(entries, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                if (orderBy == ORDER_BY_CHILD) {
                    int c = compareValues(childValue(a.getValue()), childValue(b.getValue()));
                    if (c != 0) {
                        return c;
                    }
                }
                return compareKeys(a.getKey(), b.getKey());
            }
        });
        if (limit > 0 && entries.size() > limit) {
            entries = limitFromLast
                    ? entries.subList(entries.size() - limit, entries.size())
                    : entries.subList(0, limit);
        }
        if (entries.isEmpty()) {
            return null;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : entries) {
            result.put(entry.getKey(), sortedCopy(entry.getValue()));
        }
        return result;
    }

    /** Where a child stands against a range bound, on the index of this query. */
    private int compareIndex(Map.Entry<String, Object> entry, Object bound) {
        // With no orderBy, the range bounds here are compared with the keys. The real SDK then
        // compares them with the children's priorities, because its default index is the priority
        // index.
        if (orderBy == ORDER_BY_CHILD) {
            return compareValues(childValue(entry.getValue()), bound);
        }
        return compareKeys(entry.getKey(), (String) bound);
    }

    private Object childValue(Object node) {
        for (String segment : orderByChildPath) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    /** A deep copy whose maps keep their children in key order. */
    static Object sortedCopy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        List<String> keys = new ArrayList<>();
        for (Object key : ((Map<?, ?>) node).keySet()) {
            keys.add((String) key);
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return compareKeys(a, b);
            }
        });
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String key : keys) {
            copy.put(key, sortedCopy(((Map<?, ?>) node).get(key)));
        }
        return copy;
    }

    static int compareKeys(String a, String b) {
        Integer ia = tryParseInt(a);
        Integer ib = tryParseInt(b);
        if (ia != null && ib != null) {
            int c = Integer.compare(ia, ib);
            return c != 0 ? c : Integer.compare(a.length(), b.length());
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    }

    private static Integer tryParseInt(String s) {
        if (s.isEmpty() || s.length() > 11) {
            return null;
        }
        int i = 0;
        boolean negative = false;
        if (s.charAt(0) == '-') {
            if (s.length() == 1) {
                return null;
            }
            negative = true;
            i = 1;
        }
        long number = 0;
        for (; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return null;
            }
            number = number * 10 + (c - '0');
        }
        number = negative ? -number : number;
        if (number < Integer.MIN_VALUE || number > Integer.MAX_VALUE) {
            return null;
        }
        return (int) number;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }

    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (ra == 3) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (ra == 4) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QueryParams)) {
            return false;
        }
        QueryParams p = (QueryParams) o;
        return orderBy == p.orderBy && Objects.equals(orderByChildPath, p.orderByChildPath)
                && hasStart == p.hasStart && Objects.equals(startValue, p.startValue)
                && hasEnd == p.hasEnd && Objects.equals(endValue, p.endValue)
                && limit == p.limit && limitFromLast == p.limitFromLast;
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderBy, orderByChildPath, startValue, endValue, limit, limitFromLast);
    }
}
