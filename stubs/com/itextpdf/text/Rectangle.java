// Stand-in for iText 5's com.itextpdf.text.Rectangle over OpenPDF's com.lowagie.text.Rectangle
// (NO_BORDER and the rest come from there).
package com.itextpdf.text;

public class Rectangle extends com.lowagie.text.Rectangle implements Element {

    public Rectangle(com.lowagie.text.Rectangle rectangle) {
        super(rectangle);
    }
}
