package com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments;

/**
 * One entry of the colour picker: the Bangla name shown, the colour id sent with the deal and the
 * "#RRGGBB" code of its swatch.
 */
public class ColorModel {

    private String colorName;
    private int id;
    private String colorCode;

    public ColorModel(String colorName, int id, String colorCode) {
        this.colorName = colorName;
        this.id = id;
        this.colorCode = colorCode;
    }

    public String getColorName() {
        return colorName;
    }

    public int getId() {
        return id;
    }

    public String getColorCode() {
        return colorCode;
    }
}
