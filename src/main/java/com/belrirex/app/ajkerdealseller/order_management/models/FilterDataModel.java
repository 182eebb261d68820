/*
 * Holds one filter setting: a tag, a default string, a default integer and the active filter type,
 * with a getter and setter for each and a toString that prints all four.
 */
package com.belrirex.app.ajkerdealseller.order_management.models;

public class FilterDataModel {
    private String FilterTag;
    private String DefaultStringValue;
    private int DefaultIntValue;
    private int ActiveFilterType;

    /**
     * DefaultIntValue is not set here, so it stays 0 until setDefaultIntValue is called.
     */
    public FilterDataModel(String filterTag, String defaultStringValue, int filterType) {
        FilterTag = filterTag;
        DefaultStringValue = defaultStringValue;
        ActiveFilterType = filterType;
    }

    public String getFilterTag() {
        return FilterTag;
    }

    public void setFilterTag(String filterTag) {
        FilterTag = filterTag;
    }

    public String getDefaultStringValue() {
        return DefaultStringValue;
    }

    public void setDefaultStringValue(String defaultStringValue) {
        DefaultStringValue = defaultStringValue;
    }

    public int getDefaultIntValue() {
        return DefaultIntValue;
    }

    public void setDefaultIntValue(int defaultIntValue) {
        DefaultIntValue = defaultIntValue;
    }

    /**
     * getFilterType and setFilterType read and write ActiveFilterType, which toString prints under
     * the label FilterType.
     */
    public int getFilterType() {
        return ActiveFilterType;
    }

    public void setFilterType(int filterType) {
        ActiveFilterType = filterType;
    }

    @Override
    public String toString() {
        return "FilterDataModel{" +
                "FilterTag='" + FilterTag + '\'' +
                ", DefaultStringValue='" + DefaultStringValue + '\'' +
                ", DefaultIntValue=" + DefaultIntValue +
                ", FilterType=" + ActiveFilterType +
                '}';
    }
}
