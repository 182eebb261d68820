// Stand-in for iText 5's com.itextpdf.text.Element: the facade's element type, handed on to
// OpenPDF's com.lowagie.text.Element (ALIGN_* constants come from there, same values as iText 5).
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
