// Stand-in for iText 5's com.itextpdf.text.pdf.draw.LineSeparator over OpenPDF's
// com.lowagie.text.pdf.draw.LineSeparator (setLineColor takes a BaseColor, a java.awt.Color).
package com.itextpdf.text.pdf.draw;

public class LineSeparator extends com.lowagie.text.pdf.draw.LineSeparator {

    public LineSeparator() {
        super();
    }
}
