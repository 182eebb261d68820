// Stand-in for iText 5's com.itextpdf.text.pdf.GrayColor: a grey BaseColor (0 black .. 1 white).
package com.itextpdf.text.pdf;

import com.itextpdf.text.BaseColor;

public class GrayColor extends BaseColor {

    public GrayColor(float gray) {
        super(gray, gray, gray);
    }
}
