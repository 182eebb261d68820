// Stand-in for iText 5's com.itextpdf.text.Paragraph over OpenPDF's com.lowagie.text.Paragraph
// (add, setAlignment and setFont come from there).
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph implements Element {

    public Paragraph() {
        super();
    }

    public Paragraph(String string) {
        super(string);
    }

    public Paragraph(String string, Font font) {
        super(string, font);
    }

    public Paragraph(Chunk chunk) {
        super(chunk);
    }
}
