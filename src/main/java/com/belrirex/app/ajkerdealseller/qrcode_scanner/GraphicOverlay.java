package com.belrirex.app.ajkerdealseller.qrcode_scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view laid over the camera preview, for graphics drawn on top of the camera's picture.
 */
public class GraphicOverlay extends View {

    /**
     * One item drawn on the overlay. postInvalidate asks the overlay to draw again.
     */
    public abstract static class Graphic {

        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
