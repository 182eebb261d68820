/*
 * Turns NV21 byte buffers, YUV Images and Bitmaps into one grey array of width x height bytes,
 * hands it to the subclass's detectInImage, and reports the result on the main thread. Each
 * process overload returns at once while shouldThrottle is set; otherwise it builds the array and
 * calls detect. detect sets the flag, runs detection on the calling thread and posts the callback
 * that clears it. Exceptions from detectInImage go to onFailure instead of onSuccess. stop has an
 * empty body.
 */
package com.belrirex.app.ajkerdealseller.qrcode_scanner;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VisionProcessorBase<T> implements VisionImageProcessor {

    /**
     * Set when detection starts and cleared on the main thread just before the result is
     * delivered.
     */
    private final AtomicBoolean shouldThrottle = new AtomicBoolean(false);

    /**
     * Bound to the main looper, so onSuccess and onFailure run on the UI thread, where views may
     * be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * data is an NV21 frame: its first width x height bytes are the luminance plane.
     */
    @Override
    public void process(ByteBuffer data, final FrameMetadata frameMetadata, final GraphicOverlay graphicOverlay) {
        if (shouldThrottle.get()) {
            return;
        }
        int width = frameMetadata.getWidth();
        int height = frameMetadata.getHeight();
        byte[] luminance = new byte[width * height];
        // rewind makes the copy start at index 0 whatever position earlier reads left.
        data.rewind();
        // For 640x480, this copies the first 307200 of the 460800 NV21 bytes; the min stops a
        // shorter buffer from throwing BufferUnderflowException.
        data.get(luminance, 0, Math.min(luminance.length, data.remaining()));
        detect(luminance, width, height, frameMetadata, graphicOverlay);
    }

    @Override
    public void process(Bitmap bitmap, final GraphicOverlay graphicOverlay) {
        if (shouldThrottle.get()) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // getPixels fills the array row by row with a stride of width, so pixel (x,y) lands at
        // y*width+x, the same index the grey array uses.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // The weights sum to 1000, so the result stays in 0..255. White gives 255, stored as
            // byte -1, whose bits ZXing reads back as 255.
            luminance[i] = (byte) ((Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000);
        }
        FrameMetadata frameMetadata = new FrameMetadata.Builder().setWidth(width).setHeight(height).build();
        detect(luminance, width, height, frameMetadata, graphicOverlay);
    }

    @Override
    public void process(Image image, int rotation, GraphicOverlay graphicOverlay) {
        if (shouldThrottle.get()) {
            return;
        }
        // Image.getPlanes needs API 21, so earlier versions drop the frame.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The first plane of a YUV image is the luminance, row by row with rowStride bytes a row.
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rows may be padded: with rowStride 1088, width 1080 and pixelStride 1, pixel
                // (2,1) is read from 1090 and written to 1082.
                luminance[y * width + x] = buffer.get(y * rowStride + x * pixelStride);
            }
        }
        FrameMetadata frameMetadata = new FrameMetadata.Builder()
                .setWidth(width).setHeight(height).setRotation(rotation).build();
        detect(luminance, width, height, frameMetadata, graphicOverlay);
    }

    /**
     * Runs the detector on one frame and reports on the main thread. Frames that arrive before the
     * report has been delivered are dropped.
     */
    private void detect(byte[] luminance, int width, int height,
                        final FrameMetadata frameMetadata, final GraphicOverlay graphicOverlay) {
        // The flag is set before detection starts, so frames arriving during detection are
        // dropped.
        shouldThrottle.set(true);
        T detected = null;
        Exception error = null;
        try {
            detected = detectInImage(luminance, width, height);
        } catch (Exception e) {
            error = e;
        }
        final T results = detected;
        final Exception failure = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cleared before the callback runs, so the next frame can be taken as soon as this
                // report is delivered.
                shouldThrottle.set(false);
                if (failure == null) {
                    onSuccess(results, frameMetadata, graphicOverlay);
                } else {
                    onFailure(failure);
                }
            }
        });
    }

    @Override
    public void stop() {

    }

    /**
     * Finds what the subclass looks for in a grey image (one byte of luminance a pixel, row by
     * row).
     */
    protected abstract T detectInImage(byte[] luminance, int width, int height) throws Exception;

    /**
     * Called on the main thread with the detector's output, which may be null.
     */
    protected abstract void onSuccess(@Nullable T results, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay);

    /**
     * Called on the main thread with whatever detectInImage threw.
     */
    protected abstract void onFailure(Exception e);
}
