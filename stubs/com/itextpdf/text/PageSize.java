// Stand-in for iText 5's com.itextpdf.text.PageSize: the page sizes of OpenPDF's com.lowagie.text.PageSize.
package com.itextpdf.text;

public final class PageSize {

    public static final Rectangle A4 = new Rectangle(com.lowagie.text.PageSize.A4);

    private PageSize() {
    }
}
