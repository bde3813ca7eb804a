package in.torvenor.sdk.kyc.mlkit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Decodes captured photos at a reduced size before they are stored and uploaded. */
public class CaptureUtility {

    private static CaptureUtility instance;

    public static synchronized CaptureUtility getInstance() {
        if (instance == null) instance = new CaptureUtility();
        return instance;
    }

    /**
     * Decodes the file with the largest power-of-two sample size that keeps both sides at least
     * reqWidth by reqHeight (e.g. a 3000x4000 photo for 612x816 is read at 1/4: 750x1000).
     */
    public Bitmap decodeSampledBitmapFromFile(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
