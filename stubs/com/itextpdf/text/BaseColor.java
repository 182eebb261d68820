// Stand-in for iText 5's com.itextpdf.text.BaseColor: a java.awt.Color, the colour type of OpenPDF.
package com.itextpdf.text;

public class BaseColor extends java.awt.Color {

    public static final BaseColor RED = new BaseColor(255, 0, 0, 255);
    public static final BaseColor BLACK = new BaseColor(0, 0, 0, 255);

    public BaseColor(int red, int green, int blue, int alpha) {
        super(red, green, blue, alpha);
    }

    public BaseColor(float red, float green, float blue) {
        super(red, green, blue);
    }
}
