// Stand-in for iText 5's com.itextpdf.text.Font over OpenPDF's com.lowagie.text.Font. A null
// BaseFont (font file not loaded) gives OpenPDF's default, Helvetica, as in iText 5.
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {

    public Font(BaseFont baseFont, float size, int style) {
        super(baseFont == null ? null : baseFont.unwrap(), size, style);
    }

    public Font(BaseFont baseFont, float size, int style, BaseColor color) {
        super(baseFont == null ? null : baseFont.unwrap(), size, style, color);
    }
}
