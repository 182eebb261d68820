// Stand-in for iText 5's com.itextpdf.text.pdf.PdfWriter: getInstance attaches an OpenPDF
// com.lowagie.text.pdf.PdfWriter to the document, which then writes the PDF to the stream.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

public class PdfWriter {

    private final com.lowagie.text.pdf.PdfWriter mWriter;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
        mWriter = writer;
    }

    public static PdfWriter getInstance(Document document, OutputStream os) throws DocumentException {
        try {
            return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, os));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
