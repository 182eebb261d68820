/*
 * Prepares paints for marking a barcode on a GraphicOverlay: a white outline paint with a 3-unit
 * stroke and a white, centred text paint of size 26.
 */
package com.belrirex.app.ajkerdealseller.qrcode_scanner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class BarcodeGraphic extends GraphicOverlay.Graphic {

    private static final float STROKE_WIDTH = 3.0f;
    private static final float TEXT_SIZE = 26.0f;
    private static final int TEXT_COLOR = Color.WHITE;

    private final Paint rectPaint;
    private final Paint barcodePaint;

    BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);

        rectPaint = new Paint();
        rectPaint.setColor(TEXT_COLOR);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(STROKE_WIDTH);

        barcodePaint = new Paint();
        barcodePaint.setColor(TEXT_COLOR);
        barcodePaint.setTextSize(TEXT_SIZE);
        barcodePaint.setTextAlign(Paint.Align.CENTER);

        // Runs after both paints are built, so a redraw never sees them unset.
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {

    }


}
