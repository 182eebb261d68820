// Stand-in for the marketplace backend: the in-memory store behind the stand-in server, seeded
// from seed.json next to this file, with the seed's dates moved to the moment the store starts.
package com.belrirex.app.ajkerdealseller.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The backend's tables as JSON arrays of objects under one root object (sellers, deals, orders,
 * questions, ...), read from the seed file. Handlers look rows up by id, change them in place and
 * add new ones; the server serialises every request's work on this object.
 */
public class BackendStore {

    /** Overrides where the seed file is read from. */
    public static final String SEED_PROPERTY = "belrirex.backend.seed";
    static final String SEED_PATH = "stubs/com/belrirex/app/ajkerdealseller/backend/seed.json";
    /** The seed's key naming the moment its dates were written for. */
    static final String SEED_MOMENT = "_datesWrittenFor";
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private final JsonObject mRoot;

    public BackendStore(JsonObject root) {
        mRoot = root;
    }

    /**
     * A fresh store with the seed file's contents. Every date the seed holds is moved by the time
     * between the moment the seed names and now, so the data keeps its distance from "now" on any day.
     */
    public static BackendStore fromSeed() {
        File file = seedFile();
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JsonObject root = JsonParser.parseString(text).getAsJsonObject();
            long offset = System.currentTimeMillis() - iso().parse(str(root, SEED_MOMENT)).getTime();
            shiftDates(root, offset);
            return new BackendStore(root);
        } catch (IOException | java.text.ParseException e) {
            throw new IllegalStateException("Cannot read the backend seed " + file, e);
        }
    }

    /**
     * The element with every "yyyy-MM-ddTHH:mm:ssZ" string under it moved by offset milliseconds:
     * a date comes back as a new string, arrays and objects are changed in place.
     */
    private static JsonElement shiftDates(JsonElement element, long offset) throws java.text.ParseException {
        if (isDate(element)) {
            return new com.google.gson.JsonPrimitive(shift(element.getAsString(), offset));
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, shiftDates(array.get(i), offset));
            }
        } else if (element.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (!SEED_MOMENT.equals(entry.getKey())) {
                    entry.setValue(shiftDates(entry.getValue(), offset));
                }
            }
        }
        return element;
    }

    private static boolean isDate(JsonElement element) {
        return element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z");
    }

    private static String shift(String date, long offset) throws java.text.ParseException {
        SimpleDateFormat format = iso();
        return format.format(new Date(format.parse(date).getTime() + offset));
    }

    private static SimpleDateFormat iso() {
        SimpleDateFormat format = new SimpleDateFormat(ISO, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    static File seedFile() {
        String setting = System.getProperty(SEED_PROPERTY);
        if (setting != null && !setting.isEmpty()) {
            return new File(setting);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File candidate = new File(dir, SEED_PATH);
            if (candidate.isFile()) {
                return candidate;
            }
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("No " + SEED_PATH + " above " + System.getProperty("user.dir"));
    }

    public JsonObject root() {
        return mRoot;
    }

    /** A table; created empty when the seed has none. */
    public JsonArray table(String name) {
        if (!mRoot.has(name)) {
            mRoot.add(name, new JsonArray());
        }
        return mRoot.getAsJsonArray(name);
    }

    /** A single object of the seed (e.g. "helpLine"). */
    public JsonObject object(String name) {
        if (!mRoot.has(name)) {
            mRoot.add(name, new JsonObject());
        }
        return mRoot.getAsJsonObject(name);
    }

    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** Rows whose key holds the given number. */
    public List<JsonObject> rowsWhere(String table, String key, int value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsInt() == value) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The row with this id, or null. */
    public JsonObject find(String table, String idKey, int id) {
        List<JsonObject> rows = rowsWhere(table, idKey, id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The row with this id; an unknown id is refused with 404 as the real server does. */
    public JsonObject require(String table, String idKey, int id) {
        JsonObject row = find(table, idKey, id);
        if (row == null) {
            throw new BackendServer.Refusal(404, "Unknown " + idKey + " " + id);
        }
        return row;
    }

    /** The seller with this profile id; refused with 404 when unknown. */
    public JsonObject seller(int profileId) {
        return require("sellers", "ProfileId", profileId);
    }

    /** One more than the highest id in the table. */
    public int nextId(String table, String idKey) {
        int max = 0;
        for (JsonObject row : rows(table)) {
            if (row.has(idKey)) {
                max = Math.max(max, row.get(idKey).getAsInt());
            }
        }
        return max + 1;
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Now as the backend writes dates, "yyyy-MM-dd'T'HH:mm:ss'Z'" in UTC. */
    public static String now() {
        return iso().format(new Date());
    }

    public static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public static int num(JsonObject row, String key) {
        JsonElement value = row.get(key);
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        try {
            return value.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean bool(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** A copy of the row with only the given keys (absent keys are left out). */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                out.add(key, row.get(key).deepCopy());
            }
        }
        return out;
    }

    /** A JSON array of the given objects. */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** Rows from offset index, at most count of them. */
    public static <T> List<T> page(List<T> rows, int index, int count) {
        int from = Math.max(0, Math.min(index, rows.size()));
        int to = count <= 0 ? rows.size() : Math.min(rows.size(), from + count);
        return new ArrayList<>(rows.subList(from, to));
    }

    /** The usual envelope {MessageCode, MessageText, DatabseTracking, Data}. */
    public static JsonObject envelope(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("MessageCode", 200);
        out.addProperty("MessageText", "Success");
        out.addProperty("DatabseTracking", true);
        out.add("Data", data);
        return out;
    }

    public static JsonObject count(int n) {
        JsonObject out = new JsonObject();
        out.addProperty("Count", n);
        return out;
    }
}
