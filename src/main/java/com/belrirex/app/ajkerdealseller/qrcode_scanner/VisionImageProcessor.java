/*
 * Accepts frames as a byte buffer with metadata, a camera Image with rotation, or a Bitmap,
 * drawing onto a GraphicOverlay; plus stop.
 */
package com.belrirex.app.ajkerdealseller.qrcode_scanner;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public interface VisionImageProcessor {
    void process(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay);

    void process(Image image, int rotation, GraphicOverlay graphicOverlay);

    void process(Bitmap bitmap, GraphicOverlay graphicOverlay);

    void stop();
}
