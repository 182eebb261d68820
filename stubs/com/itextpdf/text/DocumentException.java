// Stand-in for iText 5's com.itextpdf.text.DocumentException: checked, as in iText 5; the facade
// wraps OpenPDF's unchecked com.lowagie.text.DocumentException in it.
package com.itextpdf.text;

public class DocumentException extends Exception {

    public DocumentException() {
        super();
    }

    public DocumentException(String message) {
        super(message);
    }

    public DocumentException(Exception cause) {
        super(cause);
    }
}
