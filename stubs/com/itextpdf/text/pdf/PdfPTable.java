// Stand-in for iText 5's com.itextpdf.text.pdf.PdfPTable over OpenPDF's
// com.lowagie.text.pdf.PdfPTable (setWidthPercentage, getDefaultCell and addCell come from there).
package com.itextpdf.text.pdf;

import com.itextpdf.text.Element;

public class PdfPTable extends com.lowagie.text.pdf.PdfPTable implements Element {

    public PdfPTable(float[] relativeWidths) {
        super(relativeWidths);
    }

    public PdfPTable(int numColumns) {
        super(numColumns);
    }
}
