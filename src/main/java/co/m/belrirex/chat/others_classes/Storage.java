package co.m.belrirex.chat.others_classes;

import android.graphics.Bitmap;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

import co.m.belrirex.chat.fragment_class.MessageFragment;

/**
 * The current chat session: who the merchant is and whose conversation is open, plus the picture
 * and voice helpers of the chat screens.
 */
public class Storage {

    private static int currentMerchantId = 0;
    private static String currentMerchantName;
    private static String currentMerchantImageUrl;
    private static String currentChatPartnetImageUrl;
    private static MediaRecorder recorder;

    public static int getCurrentMerchantId() {
        return currentMerchantId;
    }

    public static void setCurrentMerchantId(int merchantId) {
        currentMerchantId = merchantId;
    }

    public static String getCurrentMerchantName() {
        return currentMerchantName;
    }

    public static void setCurrentMerchantName(String merchantName) {
        currentMerchantName = merchantName;
    }

    public static String getCurrentMerchantImageUrl() {
        return currentMerchantImageUrl;
    }

    public static void setCurrentMerchantImageUrl(String imageUrl) {
        currentMerchantImageUrl = imageUrl;
    }

    public static String getCurrentChatPartnetImageUrl() {
        return currentChatPartnetImageUrl;
    }

    public static void setCurrentChatPartnetImageUrl(String imageUrl) {
        currentChatPartnetImageUrl = imageUrl;
    }

    /** The merchant's e-mail, the same one the other message kinds carry. */
    public static String getCurrentUserEmail() {
        return MessageFragment.currentMerchantEmail;
    }

    /** The letters of the round avatar: the first letter of the first two words, e.g. "RK" for "rahim khan". */
    public static String getNameForCustomer(String name) {
        if (name == null || name.trim().isEmpty() || name.equals("null")) {
            return "";
        }
        String[] words = name.trim().split("\\s+");
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < words.length && i < 2; i++) {
            letters.append(words[i].charAt(0));
        }
        return letters.toString().toUpperCase();
    }

    /** Scales the picture down to fit width x height, keeping its proportions. */
    public static Bitmap imageResize(Bitmap image, int maxWidth, int maxHeight) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return image;
        }
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        return Bitmap.createScaledBitmap(image, Math.round(width * scale), Math.round(height * scale), true);
    }

    /** Starts recording the microphone to a new file and returns its path. */
    public static String startRecording() throws IOException {
        File file = File.createTempFile("voice_" + System.currentTimeMillis(), ".3gp");
        stopRecording();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            throw e;
        }
        return file.getAbsolutePath();
    }

    public static void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }
}
