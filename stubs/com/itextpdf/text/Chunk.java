// Stand-in for iText 5's com.itextpdf.text.Chunk over OpenPDF's com.lowagie.text.Chunk.
package com.itextpdf.text;

public class Chunk extends com.lowagie.text.Chunk implements Element {

    public Chunk(String content, Font font) {
        super(content, font);
    }
}
