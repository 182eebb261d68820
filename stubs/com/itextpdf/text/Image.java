// Stand-in for iText 5's com.itextpdf.text.Image: holds an OpenPDF com.lowagie.text.Image, which
// Document.add and PdfPCell.addElement hand on. Loading failures surface as iText 5's checked
// BadElementException and IOException.
package com.itextpdf.text;

import java.io.IOException;
import java.util.ArrayList;

public class Image implements Element {

    private final com.lowagie.text.Image mImage;

    private Image(com.lowagie.text.Image image) {
        mImage = image;
    }

    /** Image from encoded bytes (PNG, JPEG, GIF, BMP, ...). */
    public static Image getInstance(byte[] imgb) throws BadElementException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(imgb));
        } catch (com.lowagie.text.DocumentException e) {
            throw new BadElementException(e);
        }
    }

    /** Image from a URL or a file path. */
    public static Image getInstance(String filename) throws BadElementException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(filename));
        } catch (com.lowagie.text.DocumentException e) {
            throw new BadElementException(e);
        }
    }

    /** Scales the image to fit inside fitWidth x fitHeight, keeping its aspect ratio. */
    public void scaleToFit(float fitWidth, float fitHeight) {
        mImage.scaleToFit(fitWidth, fitHeight);
    }

    /** The OpenPDF image this stands for. */
    public com.lowagie.text.Image unwrap() {
        return mImage;
    }

    /** The OpenPDF element to hand on in place of the given facade element. */
    static com.lowagie.text.Element unwrap(com.lowagie.text.Element element) {
        return element instanceof Image ? ((Image) element).mImage : element;
    }

    @Override
    public boolean process(com.lowagie.text.ElementListener listener) {
        return mImage.process(listener);
    }

    @Override
    public int type() {
        return mImage.type();
    }

    @Override
    public boolean isContent() {
        return mImage.isContent();
    }

    @Override
    public boolean isNestable() {
        return mImage.isNestable();
    }

    @Override
    public ArrayList<com.lowagie.text.Element> getChunks() {
        return mImage.getChunks();
    }

    @Override
    public String toString() {
        return mImage.toString();
    }
}
