package in.torvenor.sdk.kyc.mlkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view over the camera preview on which graphics are drawn in the coordinates of the analysed
 * image: setImageSourceInfo gives the image's size, and the transformation matrix maps it onto
 * this view the way the preview fills it (scaled to cover, centred, mirrored for the front lens).
 */
public class GraphicOverlay extends View {

    private final Matrix transformationMatrix = new Matrix();
    private int imageWidth;
    private int imageHeight;
    private boolean isImageFlipped;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A drawing in image coordinates. */
    public abstract static class Graphic {
        protected final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);
    }

    public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.isImageFlipped = isFlipped;
        postInvalidate();
    }

    public Matrix getTransformationMatrix() {
        transformationMatrix.reset();
        if (imageWidth > 0 && imageHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.max((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
            transformationMatrix.setScale(scale, scale);
            transformationMatrix.postTranslate((getWidth() - imageWidth * scale) / 2f, (getHeight() - imageHeight * scale) / 2f);
            if (isImageFlipped) transformationMatrix.postScale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        return transformationMatrix;
    }
}
