/*
 * Scales a bitmap in one drawing pass: a source rectangle (the whole picture, or for CROP a
 * centred part with the target's shape) is drawn into a destination rectangle (the full target, or
 * for FIT a part with the source's shape). createScaledBitmap asks the two rectangle helpers for
 * these and makes a new ARGB_8888 bitmap the size of the destination rectangle. Bitmap filtering
 * smooths the scaled pixels.
 */
package in.torvenor.sdk.kyc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Scales a picture to a target size. FIT keeps the whole picture inside the target (the result
 * can be smaller on one side); CROP fills the target and cuts the overflow from the middle.
 */
public final class ScalingUtilities {

    private ScalingUtilities() {
    }

    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight,
            ScalingLogic scalingLogic) {
        // Under FIT this is the whole picture; under CROP it is the centred part whose shape
        // matches the target.
        Rect srcRect = calculateSrcRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
        Rect dstRect = calculateDstRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
        // The result takes the destination rectangle's size, so under FIT it can be smaller than
        // dstWidth x dstHeight on one side.
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        new Canvas(scaledBitmap).drawBitmap(unscaledBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    private static Rect calculateSrcRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
            ScalingLogic scalingLogic) {
        if (scalingLogic == ScalingLogic.CROP) {
            float srcAspect = (float) srcWidth / srcHeight;
            float dstAspect = (float) dstWidth / dstHeight;
            // A wider source keeps its full height and loses width. For example, 4000x3000 into
            // 1000x1000 gives a width of 3000 and a left edge of 500, so the rectangle is (500, 0,
            // 3500, 3000).
            if (srcAspect > dstAspect) {
                int srcRectWidth = (int) (srcHeight * dstAspect);
                int srcRectLeft = (srcWidth - srcRectWidth) / 2;
                return new Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, srcHeight);
            } else {
                // A taller or equal source keeps its full width; the height that matches the
                // target's shape is centred vertically.
                int srcRectHeight = (int) (srcWidth / dstAspect);
                int srcRectTop = (srcHeight - srcRectHeight) / 2;
                return new Rect(0, srcRectTop, srcWidth, srcRectTop + srcRectHeight);
            }
        }
        return new Rect(0, 0, srcWidth, srcHeight);
    }

    private static Rect calculateDstRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
            ScalingLogic scalingLogic) {
        if (scalingLogic == ScalingLogic.FIT) {
            float srcAspect = (float) srcWidth / srcHeight;
            float dstAspect = (float) dstWidth / dstHeight;
            // For example, 4000x3000 into 1000x1000 (1.33 > 1.0) gives a width of 1000 and a
            // height of 1000 / 1.33 = 750, so the bitmap is 1000x750.
            if (srcAspect > dstAspect) {
                // Math.max keeps each side at least 1 px, because createBitmap needs positive
                // sizes even for a very thin picture.
                return new Rect(0, 0, dstWidth, Math.max(1, (int) (dstWidth / srcAspect)));
            } else {
                return new Rect(0, 0, Math.max(1, (int) (dstHeight * srcAspect)), dstHeight);
            }
        }
        return new Rect(0, 0, dstWidth, dstHeight);
    }

    /**
     * ordinal() depends on this order: CROP is 0 and FIT is 1.
     */
    public enum ScalingLogic {
        CROP, FIT;
    }
}
