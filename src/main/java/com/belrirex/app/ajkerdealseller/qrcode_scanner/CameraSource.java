package com.belrirex.app.ajkerdealseller.qrcode_scanner;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Drives the device camera (android.hardware.Camera): opens the camera facing the requested way,
 * shows its preview on the surface it is given and hands every preview frame (NV21) to the frame
 * processor together with the frame's size and rotation.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private static final String TAG = "CameraSource";

    private static final int IMAGE_FORMAT = ImageFormat.NV21;
    private static final int REQUESTED_PREVIEW_WIDTH = 640;
    private static final int REQUESTED_PREVIEW_HEIGHT = 480;

    private final Activity activity;
    private final GraphicOverlay graphicOverlay;

    private Camera camera;
    private int facing = CAMERA_FACING_BACK;
    /**
     * Rotation of the frames relative to the display, in quarter turns (0 to 3).
     */
    private int rotation;
    private int previewWidth;
    private int previewHeight;

    private final Object processorLock = new Object();
    private VisionImageProcessor frameProcessor;

    public CameraSource(Activity activity, GraphicOverlay overlay) {
        this.activity = activity;
        graphicOverlay = overlay;
    }

    /**
     * Stops the camera and the frame processor for good.
     */
    public void release() {
        synchronized (processorLock) {
            stop();
            if (frameProcessor != null) {
                frameProcessor.stop();
            }
        }
    }

    /**
     * Opens the camera and starts its preview on the given surface; frames then go to the frame
     * processor. Does nothing if the camera is already running.
     */
    public synchronized CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        if (camera != null) {
            return this;
        }

        camera = createCamera();
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            camera.release();
            camera = null;
            throw e;
        }
        return this;
    }

    /**
     * Stops the preview and frees the camera for other apps; start opens it again.
     */
    public synchronized void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
            try {
                camera.setPreviewDisplay(null);
            } catch (Exception e) {
                Log.e(TAG, "Failed to clear camera preview: " + e);
            }
            camera.release();
            camera = null;
        }
    }

    public synchronized void setFacing(int facing) {
        if ((facing != CAMERA_FACING_BACK) && (facing != CAMERA_FACING_FRONT)) {
            throw new IllegalArgumentException("Invalid camera: " + facing);
        }
        this.facing = facing;
    }

    /**
     * The processor every preview frame goes to; a processor set before replaces the old one,
     * which is stopped.
     */
    public void setMachineLearningFrameProcessor(VisionImageProcessor processor) {
        synchronized (processorLock) {
            if (frameProcessor != null) {
                frameProcessor.stop();
            }
            frameProcessor = processor;
        }
    }

    private Camera createCamera() throws IOException {
        int requestedCameraId = getIdForRequestedCamera(facing);
        if (requestedCameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera camera = Camera.open(requestedCameraId);

        Camera.Parameters parameters = camera.getParameters();
        selectPreviewSize(parameters);
        parameters.setPreviewSize(previewWidth, previewHeight);
        parameters.setPreviewFormat(IMAGE_FORMAT);
        setRotation(camera, parameters, requestedCameraId);
        camera.setParameters(parameters);

        // Two buffers: the camera fills one while the processor reads the other.
        camera.setPreviewCallbackWithBuffer(new CameraPreviewCallback());
        camera.addCallbackBuffer(createPreviewBuffer());
        camera.addCallbackBuffer(createPreviewBuffer());

        return camera;
    }

    private static int getIdForRequestedCamera(int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Picks the supported preview size closest to 640x480; a camera that lists no sizes gets
     * 640x480.
     */
    private void selectPreviewSize(Camera.Parameters parameters) {
        previewWidth = REQUESTED_PREVIEW_WIDTH;
        previewHeight = REQUESTED_PREVIEW_HEIGHT;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return;
        }
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - REQUESTED_PREVIEW_WIDTH)
                    + Math.abs(size.height - REQUESTED_PREVIEW_HEIGHT);
            if (diff < minDiff) {
                previewWidth = size.width;
                previewHeight = size.height;
                minDiff = diff;
            }
        }
    }

    /**
     * Turns the preview to match the display and records the frames' rotation for the processor.
     */
    private void setRotation(Camera camera, Camera.Parameters parameters, int cameraId) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        int angle;
        int displayAngle;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (cameraInfo.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360; // front camera preview is mirrored
        } else {
            angle = (cameraInfo.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }

        rotation = angle / 90;
        camera.setDisplayOrientation(displayAngle);
        parameters.setRotation(angle);
    }

    private byte[] createPreviewBuffer() {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(IMAGE_FORMAT);
        long sizeInBits = (long) previewHeight * previewWidth * bitsPerPixel;
        return new byte[(int) Math.ceil(sizeInBits / 8.0d) + 1];
    }

    /**
     * Each frame goes to the processor, then its buffer goes back to the camera for the next one.
     */
    private class CameraPreviewCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            synchronized (processorLock) {
                if (frameProcessor != null && data != null) {
                    FrameMetadata frameMetadata = new FrameMetadata.Builder()
                            .setWidth(previewWidth)
                            .setHeight(previewHeight)
                            .setRotation(rotation)
                            .setCameraFacing(facing)
                            .build();
                    frameProcessor.process(ByteBuffer.wrap(data), frameMetadata, graphicOverlay);
                }
            }
            if (camera != null) {
                camera.addCallbackBuffer(data);
            }
        }
    }
}
