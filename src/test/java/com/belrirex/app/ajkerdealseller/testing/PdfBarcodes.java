package com.belrirex.app.ajkerdealseller.testing;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the barcodes a printed PDF carries: each image of the first page (as the app's PNGs are
 * embedded: Flate-compressed 8-bit grey or RGB pixels) is decoded with ZXing; images that hold no
 * barcode (a stamp) give nothing.
 */
public final class PdfBarcodes {

    private PdfBarcodes() {
    }

    /** The texts of the barcodes among the first page's images. */
    public static List<String> read(File pdf) throws IOException {
        List<String> texts = new ArrayList<>();
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        try {
            PdfDictionary objects = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
            if (objects == null) {
                return texts;
            }
            for (PdfName name : objects.getKeys()) {
                PRStream image = (PRStream) PdfReader.getPdfObject(objects.get(name));
                if (!PdfName.IMAGE.equals(image.getAsName(PdfName.SUBTYPE))
                        || !PdfName.FLATEDECODE.equals(image.getAsName(PdfName.FILTER))) {
                    continue;
                }
                int width = image.getAsNumber(PdfName.WIDTH).intValue();
                int height = image.getAsNumber(PdfName.HEIGHT).intValue();
                byte[] bytes = PdfReader.getStreamBytes(image);
                int components = bytes.length / (width * height);
                int[] pixels = new int[width * height];
                for (int i = 0; i < pixels.length; i++) {
                    int at = i * components;
                    int r = bytes[at] & 0xFF;
                    int g = bytes[at + (components == 1 ? 0 : 1)] & 0xFF;
                    int b = bytes[at + (components == 1 ? 0 : 2)] & 0xFF;
                    pixels[i] = 0xFF000000 | r << 16 | g << 8 | b;
                }
                try {
                    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
                    texts.add(new MultiFormatReader().decode(bitmap).getText());
                } catch (ReaderException noBarcode) {
                    // a picture, not a code
                }
            }
        } finally {
            reader.close();
        }
        return texts;
    }
}
