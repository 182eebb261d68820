/*
 * Maps SizeRealmlist objects onto a Realm table named class_SizeRealmlist with twelve columns: one
 * int, eight floats and three nullable strings. Static methods create and check the table and
 * schema entry. validateTable also yields the per-column indices held in the nested
 * SizeRealmlistColumnInfo. Other static methods build, copy or bulk-write rows from JSON,
 * unmanaged objects or iterators. Each instance is a proxy bound to one row: every field's getter
 * and setter reads or writes that row through ProxyState, loading the thread-local object context
 * on first use. copy, insert and createDetachedCopy share identity caches keyed by source object,
 * so an object met again reuses its earlier row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belrirex.app.ajkerdealseller.database.model.SizeRealmlist;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each proxy stands for one table row held in proxyState, and takes every column position from
 * columnInfo, so no accessor looks a column up by name at run time.
 */
public class SizeRealmlistRealmProxy extends SizeRealmlist implements RealmObjectProxy, SizeRealmlistRealmProxyInterface {

    /**
     * Holds the column index of each of the twelve fields of one table, resolved once by name and
     * then read by every accessor and by the insert methods for every row they touch.
     */
    static final class SizeRealmlistColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each index is a column position in the table; it is set by the constructor and replaced
         * only by copyColumnInfoFrom.
         */
        public long dealIdIndex;
        public long sizeIndex;
        public long chestIndex;
        public long lengthIndex;
        public long shoulderIndex;
        public long collerIndex;
        public long sleeveIndex;
        public long dcLengthIndex;
        public long dcWidthIndex;
        public long dcHeightIndex;
        public long measurementSCIndex;
        public long measurementDCIndex;

        /**
         * Resolves every field name against the table through getValidColumnIndex and records the
         * same name-to-index pairs in a map presized for twelve entries; the names and their order
         * match FIELD_NAMES.
         */
        SizeRealmlistColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.dealIdIndex = getValidColumnIndex(path, table, "SizeRealmlist", "dealId");
            indicesMap.put("dealId", this.dealIdIndex);
            this.sizeIndex = getValidColumnIndex(path, table, "SizeRealmlist", "size");
            indicesMap.put("size", this.sizeIndex);
            this.chestIndex = getValidColumnIndex(path, table, "SizeRealmlist", "chest");
            indicesMap.put("chest", this.chestIndex);
            this.lengthIndex = getValidColumnIndex(path, table, "SizeRealmlist", "length");
            indicesMap.put("length", this.lengthIndex);
            this.shoulderIndex = getValidColumnIndex(path, table, "SizeRealmlist", "shoulder");
            indicesMap.put("shoulder", this.shoulderIndex);
            this.collerIndex = getValidColumnIndex(path, table, "SizeRealmlist", "coller");
            indicesMap.put("coller", this.collerIndex);
            this.sleeveIndex = getValidColumnIndex(path, table, "SizeRealmlist", "sleeve");
            indicesMap.put("sleeve", this.sleeveIndex);
            this.dcLengthIndex = getValidColumnIndex(path, table, "SizeRealmlist", "dcLength");
            indicesMap.put("dcLength", this.dcLengthIndex);
            this.dcWidthIndex = getValidColumnIndex(path, table, "SizeRealmlist", "dcWidth");
            indicesMap.put("dcWidth", this.dcWidthIndex);
            this.dcHeightIndex = getValidColumnIndex(path, table, "SizeRealmlist", "dcHeight");
            indicesMap.put("dcHeight", this.dcHeightIndex);
            this.measurementSCIndex = getValidColumnIndex(path, table, "SizeRealmlist", "measurementSC");
            indicesMap.put("measurementSC", this.measurementSCIndex);
            this.measurementDCIndex = getValidColumnIndex(path, table, "SizeRealmlist", "measurementDC");
            indicesMap.put("measurementDC", this.measurementDCIndex);

            // Handing the map to setIndicesMap lets name-based lookups in ColumnInfo return the
            // same positions as the typed index fields above.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this object in place rather than replacing it, so holders of this instance
         * see the new indices.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast makes a copy from any other ColumnInfo subclass fail with
            // ClassCastException; after this method both objects resolve all twelve fields and the
            // name map identically.
            final SizeRealmlistColumnInfo src = (SizeRealmlistColumnInfo) other;
            this.dealIdIndex = src.dealIdIndex;
            this.sizeIndex = src.sizeIndex;
            this.chestIndex = src.chestIndex;
            this.lengthIndex = src.lengthIndex;
            this.shoulderIndex = src.shoulderIndex;
            this.collerIndex = src.collerIndex;
            this.sleeveIndex = src.sleeveIndex;
            this.dcLengthIndex = src.dcLengthIndex;
            this.dcWidthIndex = src.dcWidthIndex;
            this.dcHeightIndex = src.dcHeightIndex;
            this.measurementSCIndex = src.measurementSCIndex;
            this.measurementDCIndex = src.measurementDCIndex;

            setIndicesMap(src.getIndicesMap());
        }

        /**
         * Delegates to ColumnInfo.clone and narrows the result to this type; the index fields are
         * primitive longs, so their values travel with any field-by-field copy.
         */
        @Override
        public final SizeRealmlistColumnInfo clone() {
            return (SizeRealmlistColumnInfo) super.clone();
        }

    }
    /**
     * Set only by injectObjectContext from the thread-local context; every getter and setter reads
     * its column index from here.
     */
    private SizeRealmlistColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs; afterwards it holds the owning Realm, the row, the
     * construction flag and the default-value setting that the setters consult.
     */
    private ProxyState<SizeRealmlist> proxyState;
    /**
     * Shared by every caller of getFieldNames, so it is wrapped as unmodifiable; its order matches
     * the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("dealId");
        fieldNames.add("size");
        fieldNames.add("chest");
        fieldNames.add("length");
        fieldNames.add("shoulder");
        fieldNames.add("coller");
        fieldNames.add("sleeve");
        fieldNames.add("dcLength");
        fieldNames.add("dcWidth");
        fieldNames.add("dcHeight");
        fieldNames.add("measurementSC");
        fieldNames.add("measurementDC");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The superclass constructor runs before this body and can already reach an overridden
     * accessor, which injects the context itself, so the null check keeps the context from being
     * loaded twice. Finishing construction switches every setter from the construction-time path
     * to normal row writes.
     */
    SizeRealmlistRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Must run while BaseRealm.objectContext holds the settings meant for this object on the
     * current thread. The realm, row, column info, default-value flag and excluded fields are all
     * copied from that context, so reading it at any other time would bind the proxy to whatever
     * context the thread holds then.
     */
    @SuppressWarnings("generated")
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects the context to carry column info of this exact type; any other type
        // throws ClassCastException.
        this.columnInfo = (SizeRealmlistColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SizeRealmlist>(SizeRealmlist.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Injection here covers reads that happen before the constructor body. The stored value is a
     * long narrowed to int, so an out-of-range value wraps: 2147483648 reads back as -2147483648.
     */
    @SuppressWarnings("cast")
    public int realmGet$dealId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // checkIfValid on the owning Realm guards every read and every post-construction write, so
        // the row is only touched after the Realm instance has accepted the access.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealIdIndex);
    }

    /**
     * Writes take one of two paths. While the object is still under construction, the value is
     * dropped unless default values are accepted, so model field initialisers do not overwrite the
     * row. If they are accepted, it is written through the row's Table. After construction, the
     * write goes through the Row after a validity check.
     */
    public void realmSet$dealId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        // Construction stays true until the proxy constructor calls setConstructionFinished, so
        // only writes made during object creation take this branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes by table, column and row index with a trailing true argument, unlike the
            // Row.setLong call used once construction has finished.
            row.getTable().setLong(columnInfo.dealIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dealIdIndex, value);
    }

    /**
     * Returns null when the nullable column holds null; the cast to String has no run-time effect.
     */
    @SuppressWarnings("cast")
    public String realmGet$size() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sizeIndex);
    }

    /**
     * Same two-path write as realmSet$dealId, with a separate branch for null on each path.
     */
    public void realmSet$size(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value has to go through setNull, because setString needs the text itself; the
            // column is created nullable, so null is accepted here, unlike the int and float
            // fields.
            if (value == null) {
                row.getTable().setNull(columnInfo.sizeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sizeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // The validity check comes before either branch, so clearing to null is guarded exactly
        // like storing text.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sizeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sizeIndex, value);
        }
    }

    /**
     * The float is returned exactly as stored; NaN or infinities written earlier come back
     * unchanged.
     */
    @SuppressWarnings("cast")
    public float realmGet$chest() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.chestIndex);
    }

    /**
     * The int setter's rule applies here too: during construction without default-value
     * acceptance, the value never reaches the row.
     */
    public void realmSet$chest(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.chestIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.chestIndex, value);
    }

    /**
     * Reads the column resolved as length; the float value is not converted or rounded.
     */
    @SuppressWarnings("cast")
    public float realmGet$length() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.lengthIndex);
    }

    /**
     * The setter keeps the construction-time branch first, so the validity check and Row write
     * apply only after setConstructionFinished.
     */
    public void realmSet$length(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.lengthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.lengthIndex, value);
    }

    /**
     * Like the other float getters, this fails in checkIfValid rather than returning a value when
     * the Realm rejects access.
     */
    @SuppressWarnings("cast")
    public float realmGet$shoulder() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.shoulderIndex);
    }

    /**
     * Stores the argument as given; there is no range check, so negative or NaN values are written
     * as they are.
     */
    public void realmSet$shoulder(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.shoulderIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.shoulderIndex, value);
    }

    /**
     * Reads the column registered under the field name coller in SizeRealmlistColumnInfo.
     */
    @SuppressWarnings("cast")
    public float realmGet$coller() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.collerIndex);
    }

    /**
     * Follows the same construction-time rule as the other float setters: discarded unless default
     * values are accepted.
     */
    public void realmSet$coller(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.collerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.collerIndex, value);
    }

    /**
     * Returns the stored float without conversion, guarded by the Realm validity check.
     */
    @SuppressWarnings("cast")
    public float realmGet$sleeve() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.sleeveIndex);
    }

    /**
     * During construction the write goes through row.getTable() with the row's index; afterwards
     * it goes through the Row itself.
     */
    public void realmSet$sleeve(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.sleeveIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.sleeveIndex, value);
    }

    /**
     * Reads the dcLength column; like every getter, it first makes sure proxyState is injected.
     */
    @SuppressWarnings("cast")
    public float realmGet$dcLength() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.dcLengthIndex);
    }

    /**
     * Stores the float as given; the column is non-nullable, so there is no null branch as there
     * is for the strings.
     */
    public void realmSet$dcLength(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.dcLengthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.dcLengthIndex, value);
    }

    /**
     * Returns the stored float; the column index comes from columnInfo, not from a name lookup.
     */
    @SuppressWarnings("cast")
    public float realmGet$dcWidth() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.dcWidthIndex);
    }

    /**
     * Same two-path write as the other float setters; a dropped construction-time write leaves the
     * row's initial value.
     */
    public void realmSet$dcWidth(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.dcWidthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.dcWidthIndex, value);
    }

    /**
     * Last of the eight float getters, all of which read through the same validity-checked Row.
     */
    @SuppressWarnings("cast")
    public float realmGet$dcHeight() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.dcHeightIndex);
    }

    /**
     * A value passed while default values are not accepted during construction is silently ignored
     * rather than rejected.
     */
    public void realmSet$dcHeight(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.dcHeightIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.dcHeightIndex, value);
    }

    /**
     * Returns null when the column holds null, like the other two string getters.
     */
    public String realmGet$measurementSC() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.measurementSCIndex);
    }

    /**
     * Null is written with setNull on both the construction and normal paths, since the column
     * allows null.
     */
    public void realmSet$measurementSC(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.measurementSCIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.measurementSCIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.measurementSCIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.measurementSCIndex, value);
        }
    }

    /**
     * Reads the third nullable string column; a null stored by the setter comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$measurementDC() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.measurementDCIndex);
    }

    /**
     * Same null-aware two-path write as realmSet$size and realmSet$measurementSC.
     */
    public void realmSet$measurementDC(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.measurementDCIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.measurementDCIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.measurementDCIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.measurementDCIndex, value);
        }
    }

    /**
     * Returns the existing entry unchanged when the schema already holds SizeRealmlist, so these
     * definitions only apply to a schema that lacks it. The last Property flag is true for the int
     * and float fields and false for the three strings, the reverse of the nullable flags
     * initTable uses.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("SizeRealmlist")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("SizeRealmlist");
            realmObjectSchema.add(new Property("dealId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("size", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("chest", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("length", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("shoulder", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("coller", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("sleeve", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("dcLength", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("dcWidth", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("dcHeight", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("measurementSC", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("measurementDC", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("SizeRealmlist");
    }

    /**
     * Adds the columns only when the table does not exist yet, in the same order as FIELD_NAMES.
     * An existing table is returned without any check of its columns; validateTable does that.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_SizeRealmlist")) {
            Table table = sharedRealm.getTable("class_SizeRealmlist");
            table.addColumn(RealmFieldType.INTEGER, "dealId", false);
            // Strings are created nullable, and the int and float columns non-nullable;
            // validateTable later insists on exactly this split.
            table.addColumn(RealmFieldType.STRING, "size", true);
            table.addColumn(RealmFieldType.FLOAT, "chest", false);
            table.addColumn(RealmFieldType.FLOAT, "length", false);
            table.addColumn(RealmFieldType.FLOAT, "shoulder", false);
            table.addColumn(RealmFieldType.FLOAT, "coller", false);
            table.addColumn(RealmFieldType.FLOAT, "sleeve", false);
            table.addColumn(RealmFieldType.FLOAT, "dcLength", false);
            table.addColumn(RealmFieldType.FLOAT, "dcWidth", false);
            table.addColumn(RealmFieldType.FLOAT, "dcHeight", false);
            table.addColumn(RealmFieldType.STRING, "measurementSC", true);
            table.addColumn(RealmFieldType.STRING, "measurementDC", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_SizeRealmlist");
    }

    /**
     * Checks an existing table against this model and returns the resolved column indices. Each
     * mismatch throws RealmMigrationNeededException carrying the Realm path, so the Realm is not
     * opened against a differing layout.
     */
    public static SizeRealmlistColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_SizeRealmlist")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'SizeRealmlist' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_SizeRealmlist");
        final long columnCount = table.getColumnCount();
        // Example: a table with 11 columns always throws. With 13 columns, it logs at debug level
        // and continues when allowExtraColumns is true, and throws otherwise. Exactly 12 skips
        // this block.
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Maps each column name to its type so every expected field is checked by name wherever it
        // sits; extra columns are collected but never examined.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so the nullability tests below can address columns by
        // their resolved index.
        final SizeRealmlistColumnInfo columnInfo = new SizeRealmlistColumnInfo(sharedRealm.getPath(), table);

        // This model declares no primary key, so any primary key on the stored table is treated as
        // a mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field gets three checks in this order: the name exists, the type matches, and
        // nullability matches. The first failure ends validation.
        if (!columnTypes.containsKey("dealId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dealId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dealId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'dealId' in existing Realm file.");
        }
        // Int and float columns must not allow null, because their getters return primitives.
        if (table.isColumnNullable(columnInfo.dealIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dealId' does support null values in the existing Realm file. Use corresponding boxed type for field 'dealId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("size")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'size' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("size") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'size' in existing Realm file.");
        }
        // String columns must allow null, because the setters store null through setNull.
        if (!table.isColumnNullable(columnInfo.sizeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'size' is required. Either set @Required to field 'size' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("chest")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chest") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'chest' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.chestIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chest' does support null values in the existing Realm file. Use corresponding boxed type for field 'chest' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("length")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'length' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("length") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'length' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lengthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'length' does support null values in the existing Realm file. Use corresponding boxed type for field 'length' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("shoulder")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shoulder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shoulder") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'shoulder' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shoulderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shoulder' does support null values in the existing Realm file. Use corresponding boxed type for field 'shoulder' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("coller")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'coller' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coller") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'coller' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.collerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'coller' does support null values in the existing Realm file. Use corresponding boxed type for field 'coller' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("sleeve")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sleeve' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sleeve") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'sleeve' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sleeveIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sleeve' does support null values in the existing Realm file. Use corresponding boxed type for field 'sleeve' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("dcLength")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dcLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dcLength") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'dcLength' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dcLengthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dcLength' does support null values in the existing Realm file. Use corresponding boxed type for field 'dcLength' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("dcWidth")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dcWidth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dcWidth") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'dcWidth' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dcWidthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dcWidth' does support null values in the existing Realm file. Use corresponding boxed type for field 'dcWidth' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("dcHeight")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dcHeight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dcHeight") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'dcHeight' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dcHeightIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dcHeight' does support null values in the existing Realm file. Use corresponding boxed type for field 'dcHeight' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("measurementSC")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'measurementSC' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("measurementSC") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'measurementSC' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.measurementSCIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'measurementSC' is required. Either set @Required to field 'measurementSC' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("measurementDC")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'measurementDC' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("measurementDC") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'measurementDC' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.measurementDCIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'measurementDC' is required. Either set @Required to field 'measurementDC' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when the count, primary key and all twelve fields pass, so the returned
        // indices match the expected layout.
        return columnInfo;
    }

    /**
     * Returns the same name that initTable and validateTable use for the table.
     */
    public static String getTableName() {
        return "class_SizeRealmlist";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot add or remove names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed row before reading any key, then applies only the keys present in json.
     * Absent keys leave the row's initial values in place. A rejected null for a numeric field
     * throws after the row has already been created.
     */
    @SuppressWarnings("cast")
    public static SizeRealmlist createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        SizeRealmlist obj = realm.createObjectInternal(SizeRealmlist.class, true, excludeFields);
        final SizeRealmlistRealmProxyInterface objProxy = (SizeRealmlistRealmProxyInterface) obj;
        if (json.has("dealId")) {
            if (json.isNull("dealId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dealId' to null.");
            } else {
                // org.json getInt coerces: 5.9 becomes 5 and the string "7" becomes 7. A value
                // that cannot be read as a number throws JSONException.
                objProxy.realmSet$dealId((int) json.getInt("dealId"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                // An explicit JSON null clears the nullable string, whereas the numeric fields
                // reject null with IllegalArgumentException.
                objProxy.realmSet$size(null);
            } else {
                objProxy.realmSet$size((String) json.getString("size"));
            }
        }
        if (json.has("chest")) {
            if (json.isNull("chest")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chest' to null.");
            } else {
                // getDouble followed by a narrowing cast: 1e40 becomes Infinity as a float, and
                // 0.1 is stored as the nearest float value.
                objProxy.realmSet$chest((float) json.getDouble("chest"));
            }
        }
        if (json.has("length")) {
            if (json.isNull("length")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'length' to null.");
            } else {
                objProxy.realmSet$length((float) json.getDouble("length"));
            }
        }
        if (json.has("shoulder")) {
            if (json.isNull("shoulder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shoulder' to null.");
            } else {
                objProxy.realmSet$shoulder((float) json.getDouble("shoulder"));
            }
        }
        if (json.has("coller")) {
            if (json.isNull("coller")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coller' to null.");
            } else {
                objProxy.realmSet$coller((float) json.getDouble("coller"));
            }
        }
        if (json.has("sleeve")) {
            if (json.isNull("sleeve")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sleeve' to null.");
            } else {
                objProxy.realmSet$sleeve((float) json.getDouble("sleeve"));
            }
        }
        if (json.has("dcLength")) {
            if (json.isNull("dcLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dcLength' to null.");
            } else {
                objProxy.realmSet$dcLength((float) json.getDouble("dcLength"));
            }
        }
        if (json.has("dcWidth")) {
            if (json.isNull("dcWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dcWidth' to null.");
            } else {
                objProxy.realmSet$dcWidth((float) json.getDouble("dcWidth"));
            }
        }
        if (json.has("dcHeight")) {
            if (json.isNull("dcHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dcHeight' to null.");
            } else {
                objProxy.realmSet$dcHeight((float) json.getDouble("dcHeight"));
            }
        }
        if (json.has("measurementSC")) {
            if (json.isNull("measurementSC")) {
                objProxy.realmSet$measurementSC(null);
            } else {
                objProxy.realmSet$measurementSC((String) json.getString("measurementSC"));
            }
        }
        if (json.has("measurementDC")) {
            if (json.isNull("measurementDC")) {
                objProxy.realmSet$measurementDC(null);
            } else {
                objProxy.realmSet$measurementDC((String) json.getString("measurementDC"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged SizeRealmlist while reading, then hands it to copyToRealm, so no row is
     * created until the whole object has been read. Keys may come in any order, a repeated key
     * overwrites the earlier value, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static SizeRealmlist createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final SizeRealmlist obj = new SizeRealmlist();

        final SizeRealmlistRealmProxyInterface objProxy = (SizeRealmlistRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("dealId")) {
                // skipValue consumes the null token before throwing, so the reader is left just
                // after the offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dealId' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a number that is not a
                    // whole int, such as 5.5, instead of truncating it as getInt does above.
                    objProxy.realmSet$dealId((int) reader.nextInt());
                }
            } else if (name.equals("size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$size(null);
                } else {
                    objProxy.realmSet$size((String) reader.nextString());
                }
            } else if (name.equals("chest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chest' to null.");
                } else {
                    // nextDouble accepts whole and fractional numbers; the result is narrowed to
                    // float, so precision beyond float range is lost.
                    objProxy.realmSet$chest((float) reader.nextDouble());
                }
            } else if (name.equals("length")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'length' to null.");
                } else {
                    objProxy.realmSet$length((float) reader.nextDouble());
                }
            } else if (name.equals("shoulder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shoulder' to null.");
                } else {
                    objProxy.realmSet$shoulder((float) reader.nextDouble());
                }
            } else if (name.equals("coller")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'coller' to null.");
                } else {
                    objProxy.realmSet$coller((float) reader.nextDouble());
                }
            } else if (name.equals("sleeve")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sleeve' to null.");
                } else {
                    objProxy.realmSet$sleeve((float) reader.nextDouble());
                }
            } else if (name.equals("dcLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dcLength' to null.");
                } else {
                    objProxy.realmSet$dcLength((float) reader.nextDouble());
                }
            } else if (name.equals("dcWidth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dcWidth' to null.");
                } else {
                    objProxy.realmSet$dcWidth((float) reader.nextDouble());
                }
            } else if (name.equals("dcHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dcHeight' to null.");
                } else {
                    objProxy.realmSet$dcHeight((float) reader.nextDouble());
                }
            } else if (name.equals("measurementSC")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$measurementSC(null);
                } else {
                    objProxy.realmSet$measurementSC((String) reader.nextString());
                }
            } else if (name.equals("measurementDC")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$measurementDC(null);
                } else {
                    objProxy.realmSet$measurementDC((String) reader.nextString());
                }
            } else {
                // Skipping the whole value, including nested objects or arrays, keeps the reader
                // aligned for the next name.
                reader.skipValue();
            }
        }
        // endObject requires the reader to be at the end of the object opened by beginObject and
        // throws otherwise.
        reader.endObject();
        // Only this call creates the managed row; the object read above stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * A managed object from a Realm with the same path is returned as it is, and one held by a
     * Realm on another thread is refused. Anything else is looked up in cache, so an object
     * already copied in this operation yields the same copy. Otherwise copy creates a new row.
     */
    public static SizeRealmlist copyOrUpdate(Realm realm, SizeRealmlist object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so even an object from the same
                // file is refused when its Realm belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so the same unmanaged instance passed twice
        // maps to one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SizeRealmlist) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Puts the new managed object in cache before copying any field, so a later lookup of
     * newObject in the same operation returns this copy instead of creating a second row. Each
     * value is read through the source's interface getters and written through the new proxy's
     * setters.
     */
    public static SizeRealmlist copy(Realm realm, SizeRealmlist newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SizeRealmlist) cachedRealmObject;
        } else {
            SizeRealmlist realmObject = realm.createObjectInternal(SizeRealmlist.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final SizeRealmlistRealmProxyInterface realmObjectSource = (SizeRealmlistRealmProxyInterface) newObject;
            final SizeRealmlistRealmProxyInterface realmObjectCopy = (SizeRealmlistRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$dealId(realmObjectSource.realmGet$dealId());
            realmObjectCopy.realmSet$size(realmObjectSource.realmGet$size());
            realmObjectCopy.realmSet$chest(realmObjectSource.realmGet$chest());
            realmObjectCopy.realmSet$length(realmObjectSource.realmGet$length());
            realmObjectCopy.realmSet$shoulder(realmObjectSource.realmGet$shoulder());
            realmObjectCopy.realmSet$coller(realmObjectSource.realmGet$coller());
            realmObjectCopy.realmSet$sleeve(realmObjectSource.realmGet$sleeve());
            realmObjectCopy.realmSet$dcLength(realmObjectSource.realmGet$dcLength());
            realmObjectCopy.realmSet$dcWidth(realmObjectSource.realmGet$dcWidth());
            realmObjectCopy.realmSet$dcHeight(realmObjectSource.realmGet$dcHeight());
            realmObjectCopy.realmSet$measurementSC(realmObjectSource.realmGet$measurementSC());
            realmObjectCopy.realmSet$measurementDC(realmObjectSource.realmGet$measurementDC());
            return realmObject;
        }
    }

    /**
     * Writes directly through native Table calls instead of proxy setters. An object already
     * managed by a Realm at the same path is not copied; its existing row index is returned.
     * Otherwise one empty row is appended, and its index is cached before the fields are written.
     */
    public static long insert(Realm realm, SizeRealmlist object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(SizeRealmlist.class);
        long tableNativePtr = table.getNativeTablePointer();
        SizeRealmlistColumnInfo columnInfo = (SizeRealmlistColumnInfo) realm.schema.getColumnInfo(SizeRealmlist.class);
        // Appends exactly one row; the returned index is then used for every column write below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dealId(), false);
        String realmGet$size = ((SizeRealmlistRealmProxyInterface)object).realmGet$size();
        // A null string is not written, which leaves the new row's initial value for that column;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.chestIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$chest(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$length(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.shoulderIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$shoulder(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.collerIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$coller(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.sleeveIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$sleeve(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.dcLengthIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dcLength(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.dcWidthIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dcWidth(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.dcHeightIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dcHeight(), false);
        String realmGet$measurementSC = ((SizeRealmlistRealmProxyInterface)object).realmGet$measurementSC();
        if (realmGet$measurementSC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measurementSCIndex, rowIndex, realmGet$measurementSC, false);
        }
        String realmGet$measurementDC = ((SizeRealmlistRealmProxyInterface)object).realmGet$measurementDC();
        if (realmGet$measurementDC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measurementDCIndex, rowIndex, realmGet$measurementDC, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table pointer and column info once for the whole iterator. Objects already in
     * cache are skipped, so a duplicate in the iterator yields a single row. Managed objects from
     * the same Realm path are recorded with their existing row index and are not rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SizeRealmlist.class);
        long tableNativePtr = table.getNativeTablePointer();
        SizeRealmlistColumnInfo columnInfo = (SizeRealmlistColumnInfo) realm.schema.getColumnInfo(SizeRealmlist.class);
        SizeRealmlist object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another type.
            object = (SizeRealmlist) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // Each new object gets its own appended row, recorded in cache before its columns
                // are filled.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dealIdIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dealId(), false);
                String realmGet$size = ((SizeRealmlistRealmProxyInterface)object).realmGet$size();
                if (realmGet$size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.chestIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$chest(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$length(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.shoulderIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$shoulder(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.collerIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$coller(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.sleeveIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$sleeve(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.dcLengthIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dcLength(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.dcWidthIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dcWidth(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.dcHeightIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dcHeight(), false);
                String realmGet$measurementSC = ((SizeRealmlistRealmProxyInterface)object).realmGet$measurementSC();
                if (realmGet$measurementSC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.measurementSCIndex, rowIndex, realmGet$measurementSC, false);
                }
                String realmGet$measurementDC = ((SizeRealmlistRealmProxyInterface)object).realmGet$measurementDC();
                if (realmGet$measurementDC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.measurementDCIndex, rowIndex, realmGet$measurementDC, false);
                }
            }
        }
    }

    /**
     * Works step by step like the single-object insert, except that a null string is written as an
     * explicit null. Each call with an object not managed by this Realm appends a new row; no
     * existing row is searched for a match.
     */
    public static long insertOrUpdate(Realm realm, SizeRealmlist object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(SizeRealmlist.class);
        long tableNativePtr = table.getNativeTablePointer();
        SizeRealmlistColumnInfo columnInfo = (SizeRealmlistColumnInfo) realm.schema.getColumnInfo(SizeRealmlist.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dealId(), false);
        String realmGet$size = ((SizeRealmlistRealmProxyInterface)object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
        } else {
            // Writing null here means the column ends up null even if the new row starts with some
            // other initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.chestIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$chest(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$length(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.shoulderIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$shoulder(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.collerIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$coller(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.sleeveIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$sleeve(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.dcLengthIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dcLength(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.dcWidthIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dcWidth(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.dcHeightIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dcHeight(), false);
        String realmGet$measurementSC = ((SizeRealmlistRealmProxyInterface)object).realmGet$measurementSC();
        if (realmGet$measurementSC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measurementSCIndex, rowIndex, realmGet$measurementSC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measurementSCIndex, rowIndex, false);
        }
        String realmGet$measurementDC = ((SizeRealmlistRealmProxyInterface)object).realmGet$measurementDC();
        if (realmGet$measurementDC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measurementDCIndex, rowIndex, realmGet$measurementDC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measurementDCIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Runs the bulk insert loop with the same cache and same-Realm rules, but writes null
     * explicitly for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SizeRealmlist.class);
        long tableNativePtr = table.getNativeTablePointer();
        SizeRealmlistColumnInfo columnInfo = (SizeRealmlistColumnInfo) realm.schema.getColumnInfo(SizeRealmlist.class);
        SizeRealmlist object = null;
        while (objects.hasNext()) {
            object = (SizeRealmlist) objects.next();
            // Objects already cached, whether from this iterator or from earlier calls sharing the
            // map, are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dealIdIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dealId(), false);
                String realmGet$size = ((SizeRealmlistRealmProxyInterface)object).realmGet$size();
                if (realmGet$size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sizeIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.chestIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$chest(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$length(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.shoulderIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$shoulder(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.collerIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$coller(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.sleeveIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$sleeve(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.dcLengthIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dcLength(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.dcWidthIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dcWidth(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.dcHeightIndex, rowIndex, ((SizeRealmlistRealmProxyInterface)object).realmGet$dcHeight(), false);
                String realmGet$measurementSC = ((SizeRealmlistRealmProxyInterface)object).realmGet$measurementSC();
                if (realmGet$measurementSC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.measurementSCIndex, rowIndex, realmGet$measurementSC, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.measurementSCIndex, rowIndex, false);
                }
                String realmGet$measurementDC = ((SizeRealmlistRealmProxyInterface)object).realmGet$measurementDC();
                if (realmGet$measurementDC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.measurementDCIndex, rowIndex, realmGet$measurementDC, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.measurementDCIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, stopping at maxDepth. With maxDepth 2, a call
     * at depth 3 returns null. An object first copied at depth 2 and met again at depth 1 reuses
     * the same unmanaged instance, lowers minDepth to 1 and refills its fields. Meeting it at
     * depth 2 or deeper returns the cached copy untouched.
     */
    public static SizeRealmlist createDetachedCopy(SizeRealmlist realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SizeRealmlist unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SizeRealmlist)cachedObject.object;
            }
            unmanagedObject = (SizeRealmlist)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new SizeRealmlist();
            // The entry is cached before the fields are filled, so the recorded depth is the one
            // at which the copy was first made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // All twelve fields are copied by value through the interface, so later changes to the
        // managed row do not reach this copy.
        final SizeRealmlistRealmProxyInterface unmanagedCopy = (SizeRealmlistRealmProxyInterface) unmanagedObject;
        final SizeRealmlistRealmProxyInterface realmSource = (SizeRealmlistRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$dealId(realmSource.realmGet$dealId());
        unmanagedCopy.realmSet$size(realmSource.realmGet$size());
        unmanagedCopy.realmSet$chest(realmSource.realmGet$chest());
        unmanagedCopy.realmSet$length(realmSource.realmGet$length());
        unmanagedCopy.realmSet$shoulder(realmSource.realmGet$shoulder());
        unmanagedCopy.realmSet$coller(realmSource.realmGet$coller());
        unmanagedCopy.realmSet$sleeve(realmSource.realmGet$sleeve());
        unmanagedCopy.realmSet$dcLength(realmSource.realmGet$dcLength());
        unmanagedCopy.realmSet$dcWidth(realmSource.realmGet$dcWidth());
        unmanagedCopy.realmSet$dcHeight(realmSource.realmGet$dcHeight());
        unmanagedCopy.realmSet$measurementSC(realmSource.realmGet$measurementSC());
        unmanagedCopy.realmSet$measurementDC(realmSource.realmGet$measurementDC());

        return unmanagedObject;
    }

    /**
     * Returns the field without injecting, so its value depends on the constructor having already
     * loaded the context.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and row index with the 17/31 scheme. The long index is
     * folded as high bits XOR low bits, so row 5 contributes 5 and row 2^32 contributes 1. The
     * same three values feed equals, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm
     * with the same path, even as different Java objects. An object of a different class,
     * including the plain model class, is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof keeps the relation symmetric
        // between this proxy and any subclass.
        if (o == null || getClass() != o.getClass()) return false;

        SizeRealmlistRealmProxy aSizeRealmlist = (SizeRealmlistRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSizeRealmlist.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null path never matches a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSizeRealmlist.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table name have already matched.
        if (proxyState.getRow$realm().getIndex() != aSizeRealmlist.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
