// Stand-in for iText 5's com.itextpdf.text.Document over OpenPDF's com.lowagie.text.Document
// (open, close, setPageSize and the add* metadata come from there); add throws iText 5's checked
// DocumentException.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {

    public Document() {
        super();
    }

    public boolean add(Element element) throws DocumentException {
        try {
            return super.add(Image.unwrap(element));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
