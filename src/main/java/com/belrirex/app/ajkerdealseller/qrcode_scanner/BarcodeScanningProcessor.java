/*
 * Plugs a ZXing QR reader into VisionProcessorBase. Each grey frame the base class extracts is
 * decoded as one QR code, and the decoded text goes to the registered OnScanResultListener on the
 * main thread. A frame with no code yields an empty list and reports nothing. Any other exception
 * thrown during detection reaches onScanFail through the base class.
 */
package com.belrirex.app.ajkerdealseller.qrcode_scanner;

import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanningProcessor extends VisionProcessorBase<List<String>> {

    private static final String TAG = "BarcodeScanProc";

    /**
     * May be null; both callbacks check it before use.
     */
    private OnScanResultListener mOnScanResultListener;

    /**
     * One reader and one hint map serve every frame; TRY_HARDER makes ZXing spend more time
     * searching each frame.
     */
    private final QRCodeReader mReader = new QRCodeReader();
    private final Map<DecodeHintType, Object> mHints = new EnumMap<>(DecodeHintType.class);

    public BarcodeScanningProcessor() {
        mHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public void setOnScanResultListener(OnScanResultListener onScanResultListener) {
        mOnScanResultListener = onScanResultListener;
    }

    /**
     * Decodes the QR code in the frame with ZXing. A frame without a readable code gives an empty
     * list: the camera sends another one.
     */
    @Override
    protected List<String> detectInImage(byte[] luminance, int width, int height) {
        List<String> codes = new ArrayList<>();
        // The crop rectangle covers the whole frame, from (0,0) to width x height, and the image
        // is not mirrored.
        LuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        try {
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)), mHints);
            codes.add(result.getText());
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // Clears the reader's state whether decoding succeeded or threw, ready for the next
            // frame.
            mReader.reset();
        }
        return codes;
    }

    @Override
    protected void onSuccess(@Nullable List<String> results, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay) {
        // detectInImage puts at most one text in the list, so get(0) is the only code; with no
        // listener set, the result is dropped.
        if (results != null && !results.isEmpty() && mOnScanResultListener != null) {
            mOnScanResultListener.onScanSuccess(results.get(0));
        }
    }

    @Override
    protected void onFailure(Exception e) {
        if (mOnScanResultListener != null) {
            mOnScanResultListener.onScanFail(e);
        }
    }

}
