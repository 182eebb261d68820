// Stand-in for iText 5's com.itextpdf.text.pdf.PdfPCell over OpenPDF's
// com.lowagie.text.pdf.PdfPCell (alignment, spans, border, colours come from there); addElement
// hands facade images on as OpenPDF images and ignores null, as iText 5 does.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;

public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {

    public PdfPCell() {
        super();
    }

    public PdfPCell(Phrase phrase) {
        super(phrase);
    }

    public void addElement(Element element) {
        super.addElement(element instanceof Image ? ((Image) element).unwrap() : element);
    }
}
