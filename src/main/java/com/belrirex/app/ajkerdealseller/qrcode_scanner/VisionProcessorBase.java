package com.belrirex.app.ajkerdealseller.qrcode_scanner;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for processors that yield results of type T. shouldThrottle starts false and is atomic so
 * other threads see changes. While it is true, each process overload returns at once.
 */
public abstract class VisionProcessorBase<T> implements VisionImageProcessor {

    private final AtomicBoolean shouldThrottle = new AtomicBoolean(false);

    @Override
    public void process(ByteBuffer data, final FrameMetadata frameMetadata, final GraphicOverlay graphicOverlay) {
        if (shouldThrottle.get()) {
            return;
        }
    }

    @Override
    public void process(Bitmap bitmap, final GraphicOverlay graphicOverlay) {
        if (shouldThrottle.get()) {
            return;
        }
    }

    @Override
    public void process(Image image, int rotation, GraphicOverlay graphicOverlay) {
        if (shouldThrottle.get()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

        }
    }

    @Override
    public void stop() {

    }

    /**
     * Subclasses receive results, which may be null, together with the frame's metadata and
     * overlay. onFailure receives the exception.
     */
    protected abstract void onSuccess(@Nullable T results, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay);

    protected abstract void onFailure(Exception e);
}
