/*
 * Request body holding seven strings, all set together by the constructor: a table name, two field
 * name and value pairs, and a where-field name and value pair. With no SerializedName annotations,
 * Gson's default naming uses each field name itself as the JSON key, so the capitalised names are
 * the keys that get written.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class StockUpdateRequestBody {

    /**
     * Renaming any of these fields changes its JSON key, since no annotation pins the key.
     */
    String TableName, FieldName, FieldValue, WhereFieldName, WhereFieldValue, FieldName1, FieldValue1;

    /**
     * Takes all seven values in the same order as the field declaration. There is no empty
     * constructor, so every instance starts with every field given, possibly as null.
     */
    public StockUpdateRequestBody(String tableName, String fieldName, String fieldValue, String whereFieldName, String whereFieldValue, String fieldName1, String fieldValue1) {
        TableName = tableName;
        FieldName = fieldName;
        FieldValue = fieldValue;
        WhereFieldName = whereFieldName;
        WhereFieldValue = whereFieldValue;
        FieldName1 = fieldName1;
        FieldValue1 = fieldValue1;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public String getFieldValue() {
        return FieldValue;
    }

    public void setFieldValue(String fieldValue) {
        FieldValue = fieldValue;
    }

    public String getWhereFieldName() {
        return WhereFieldName;
    }

    public void setWhereFieldName(String whereFieldName) {
        WhereFieldName = whereFieldName;
    }

    public String getWhereFieldValue() {
        return WhereFieldValue;
    }

    public void setWhereFieldValue(String whereFieldValue) {
        WhereFieldValue = whereFieldValue;
    }

    public String getFieldName1() {
        return FieldName1;
    }

    public void setFieldName1(String fieldName1) {
        FieldName1 = fieldName1;
    }

    public String getFieldValue1() {
        return FieldValue1;
    }

    public void setFieldValue1(String fieldValue1) {
        FieldValue1 = fieldValue1;
    }

    @Override
    public String toString() {
        // Lists all seven fields with their values, for logging.
        return "StockUpdateRequestBody{" +
                "TableName='" + TableName + '\'' +
                ", FieldName='" + FieldName + '\'' +
                ", FieldValue='" + FieldValue + '\'' +
                ", WhereFieldName='" + WhereFieldName + '\'' +
                ", WhereFieldValue='" + WhereFieldValue + '\'' +
                ", FieldName1='" + FieldName1 + '\'' +
                ", FieldValue1='" + FieldValue1 + '\'' +
                '}';
    }
}
