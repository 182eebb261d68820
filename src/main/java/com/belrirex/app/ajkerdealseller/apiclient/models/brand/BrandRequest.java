/*
 * Request body for a brand lookup: a search string plus a row window from FromRow to ToRow, each
 * sent under its capitalised JSON key.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.brand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandRequest {

    @SerializedName("SearchString")
    @Expose
    private String searchString;
    @SerializedName("FromRow")
    @Expose
    private int fromRow;
    @SerializedName("ToRow")
    @Expose
    private int toRow;

    /**
     * Nothing checks that fromRow is below toRow or that searchString is non-null; the values go
     * out as given.
     */
    public BrandRequest(String searchString, int fromRow, int toRow) {
        this.searchString = searchString;
        this.fromRow = fromRow;
        this.toRow = toRow;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public int getFromRow() {
        return fromRow;
    }

    public void setFromRow(int fromRow) {
        this.fromRow = fromRow;
    }

    public int getToRow() {
        return toRow;
    }

    public void setToRow(int toRow) {
        this.toRow = toRow;
    }

    @Override
    public String toString() {
        return "BrandRequest{" +
                "searchString='" + searchString + '\'' +
                ", fromRow=" + fromRow +
                ", toRow=" + toRow +
                '}';
    }
}
