/*
 * Both public methods take the same target box and scaling logic. decodeFile reduces the image
 * only by powers of two while decoding, so it can come out larger than the box. createScaledBitmap
 * then draws the bitmap into a new ARGB_8888 bitmap whose size is worked out by calculateDstRect,
 * using the source region chosen by calculateSrcRect.
 */
package com.belrirex.app.ajkerdealseller.deal_upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Decodes and scales bitmaps for upload. FIT keeps the whole image inside the target box,
 * keeping its aspect ratio; CROP fills the box and cuts off what lies outside it.
 */
public class ScalingUtilities {

    public enum ScalingLogic {
        CROP, FIT
    }

    /**
     * Decodes the file with the largest power-of-two sample size that still leaves the image at
     * least as large as the box (in the sense of the scaling logic).
     */
    public static Bitmap decodeFile(String path, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight and allocates no
        // pixels; the flag is reset before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, dstWidth, dstHeight,
                scalingLogic);
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight,
                                            ScalingLogic scalingLogic) {
        // srcRect is the part of the source that is kept (a centred strip for CROP, the whole
        // image for FIT), and dstRect is the size of the new bitmap (shrunk on one side for FIT,
        // the full box for CROP).
        Rect srcRect = calculateSrcRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(),
                dstWidth, dstHeight, scalingLogic);
        Rect dstRect = calculateDstRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(),
                dstWidth, dstHeight, scalingLogic);
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        // FILTER_BITMAP_FLAG turns on bilinear filtering while the source is scaled onto the
        // canvas.
        canvas.drawBitmap(unscaledBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    private static int calculateSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                           ScalingLogic scalingLogic) {
        float srcAspect = (float) srcWidth / (float) srcHeight;
        float dstAspect = (float) dstWidth / (float) dstHeight;
        // FIT measures along the side that limits the fit, CROP along the side that limits the
        // fill. Example: 4000x3000 into 800x800 with FIT goes by width; 4000/2 and 4000/4 are
        // still at least 800 but 4000/8 is not, so the result is 4 (1000x750). CROP goes by
        // height; 3000/2 is at least 800 but 3000/4 is not, so the result is 2 (2000x1500).
        boolean byWidth = scalingLogic == ScalingLogic.FIT ? srcAspect > dstAspect : srcAspect <= dstAspect;
        int sampleSize = 1;
        if (byWidth) {
            while (srcWidth / (sampleSize * 2) >= dstWidth) {
                sampleSize *= 2;
            }
        } else {
            while (srcHeight / (sampleSize * 2) >= dstHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    private static Rect calculateSrcRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                         ScalingLogic scalingLogic) {
        if (scalingLogic == ScalingLogic.CROP) {
            float srcAspect = (float) srcWidth / (float) srcHeight;
            float dstAspect = (float) dstWidth / (float) dstHeight;
            if (srcAspect > dstAspect) {
                // Example: 2000x1500 cropped to 800x800 keeps a strip 1500 wide, from x=250 to
                // 1750, at full height.
                int srcRectWidth = (int) (srcHeight * dstAspect);
                int srcRectLeft = (srcWidth - srcRectWidth) / 2;
                return new Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, srcHeight);
            } else {
                int srcRectHeight = (int) (srcWidth / dstAspect);
                int srcRectTop = (srcHeight - srcRectHeight) / 2;
                return new Rect(0, srcRectTop, srcWidth, srcRectTop + srcRectHeight);
            }
        }
        // FIT keeps the whole source; only the destination is shrunk.
        return new Rect(0, 0, srcWidth, srcHeight);
    }

    private static Rect calculateDstRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                         ScalingLogic scalingLogic) {
        if (scalingLogic == ScalingLogic.FIT) {
            float srcAspect = (float) srcWidth / (float) srcHeight;
            float dstAspect = (float) dstWidth / (float) dstHeight;
            if (srcAspect > dstAspect) {
                // Example: 1000x750 fitted to 800x800 gives 800x600. Math.max keeps each side at
                // least 1, because Bitmap.createBitmap rejects a zero width or height.
                return new Rect(0, 0, dstWidth, Math.max(1, (int) (dstWidth / srcAspect)));
            } else {
                return new Rect(0, 0, Math.max(1, (int) (dstHeight * srcAspect)), dstHeight);
            }
        }
        return new Rect(0, 0, dstWidth, dstHeight);
    }
}
