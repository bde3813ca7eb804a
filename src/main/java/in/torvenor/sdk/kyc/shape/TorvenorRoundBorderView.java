/*
 * Custom view that draws a camera overlay: a translucent mask over the whole view with a cut-out
 * frame, plus a stroked outline of that frame. Each onDraw recomputes the frame from the current
 * view size and the isSelfie flag set by setDrawRectangle. Selfie mode draws a rounded rectangle
 * shaped by the width and height ratio fields; the other mode uses a 1.6 ratio rectangle outlined
 * only by corner brackets. invalidateMaskPath builds the mask, and the frame rectangle goes to the
 * optional ShapeListener on every draw. The color setters repaint only after layout.
 */
package in.torvenor.sdk.kyc.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class TorvenorRoundBorderView extends View {
  public Paint mMaskPaint;
  public Paint mFramePaint;
  public Path mFramePath;
  public Path mMaskPath;
  /**
   * Corner radius in pixels; used only for the selfie frame and its mask cut-out.
   */
  public int radius = 20;
  /**
   * Together with mFrameRatioHeight, gives the width-to-height ratio of the selfie frame; not used
   * in the non-selfie mode.
   */
  public float mFrameRatioWidth;
  public float mFrameRatioHeight;
  /**
   * Fraction of the limiting view dimension that the frame takes. It starts at 0.75 and is set to
   * 0.9 by any selfie draw, after which non-selfie draws also use 0.9.
   */
  public float mFrameSize;
  public boolean isSelfie;

  public ShapeListener shapeListener = null;

  public TorvenorRoundBorderView(Context context) {
    super(context);
    mFrameRatioWidth = 1.0f;
    mFrameRatioHeight = 1.0f;
    mFrameSize = 0.75f;

    mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Semi-transparent black used to dim everything outside the frame.
    mMaskPaint.setColor(0x77000000);

    mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint.Style style = Paint.Style.STROKE;
    mFramePaint.setStyle(style);

    mFramePath = new Path();
    mMaskPath = new Path();
  }

  public TorvenorRoundBorderView(Context context, ShapeListener frameListener) {
    super(context, null);
    mFrameRatioWidth = 1.0f;
    mFrameRatioHeight = 1.0f;
    mFrameSize = 0.75f;
    this.shapeListener = frameListener;

    mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mMaskPaint.setColor(0x77000000);

    mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint.Style style = Paint.Style.STROKE;
    mFramePaint.setStyle(style);

    mFramePath = new Path();
    mMaskPath = new Path();
  }

  public int getFrameColor() {
    return this.mFramePaint.getColor();
  }

  public int getMaskColor() {
    return this.mMaskPaint.getColor();
  }

  public final void invalidateFrameRect(Canvas canvas) {
    int width = this.getWidth();
    int height = this.getHeight();
    // Before layout both sizes are 0, so nothing is drawn and the listener is not called.
    if (width > 0 && height > 0) {
      float aspectRatio = (float) width / (float) height;
      float frameRatio;
      if (isSelfie) {
        frameRatio = mFrameRatioWidth / mFrameRatioHeight;
      } else {
        frameRatio = 1.60f;
      }

      if (isSelfie) {
        mFrameSize = 0.9f;
      }

      int frameWidth;
      int frameHeight;
      // The frame fits whichever dimension limits it. A non-selfie 1000x2000 view has aspect 0.5,
      // which is at most 1.6, so frameWidth = round(1000*0.75) = 750 and frameHeight =
      // round(750/1.6) = 469.
      if (aspectRatio <= frameRatio) {
        frameWidth = Math.round((float) width * mFrameSize);
        frameHeight = Math.round((float) frameWidth / frameRatio);
      } else {
        frameHeight = Math.round((float) height * mFrameSize);
        frameWidth = Math.round(frameRatio * (float) frameHeight);
      }

      mFramePath.reset();
      int left;
      int top;
      int right;
      int bottom;
      if (isSelfie) {
        // The selfie frame is centred horizontally but placed an eighth of the height from the
        // top, not centred vertically.
        left = (width - frameWidth) / 2;
        top = height / 8;
        mFramePaint.setStrokeWidth(17f);
        right = left + frameWidth;
        bottom = top + frameHeight;
        RectF rectF = new RectF(left, top, right, bottom);
        mFramePath.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        if (shapeListener != null) {
          shapeListener.onShapeCreated(rectF);
        }

        invalidateMaskPath(left, top, right, bottom, width, height, radius, radius);
        canvas.drawPath(this.mMaskPath, this.mMaskPaint);
        canvas.drawPath(this.mFramePath, this.mFramePaint);
      } else {
        // The left margin is a sixth of the leftover width and the right edge mirrors it, so the
        // box is wider than frameWidth. The top margin is added again below frameHeight. For
        // 1000x2000 this gives left 41, right 959, top 200, bottom 869.
        left = (width - frameWidth) / 6;
        top = height / 10;
        mFramePaint.setStrokeWidth(8f);
        right = width - left;
        bottom = top + frameHeight + top;
        RectF rectF = new RectF((float) left, (float) top, (float) right, (float) bottom);
        mFramePath.addRoundRect(rectF, 0f, 0f, Path.Direction.CW);
        if (shapeListener != null) {
          shapeListener.onShapeCreated(rectF);
        }

        // The mask cut-out uses the full square-cornered rectangle; it is built before the frame
        // path is replaced below.
        invalidateMaskPath(left, top, right, bottom, width, height, 0f, 0f);
        // Replace the full rectangle with corner brackets only
        int innerRadius = 50;
        mFramePath.reset();
        // Each corner is an L of two 50-pixel strokes: from a point on the vertical edge to the
        // corner, then along the horizontal edge.
        mFramePath.moveTo((float) left, (float) (top + innerRadius));
        mFramePath.lineTo((float) left, (float) top + 0f);
        mFramePath.rQuadTo(0f, -0f, 0f, -0f);
        mFramePath.lineTo((float) (left + innerRadius), (float) top);
        mFramePath.moveTo((float) right, (float) (top + innerRadius));
        mFramePath.lineTo((float) right, (float) top + 0f);
        mFramePath.rQuadTo(0f, -0f, -0f, -0f);
        mFramePath.lineTo((float) (right - innerRadius), (float) top);
        mFramePath.moveTo((float) right, (float) (bottom - innerRadius));
        mFramePath.lineTo((float) right, (float) bottom - 0f);
        mFramePath.rQuadTo(0f, 0f, -0f, 0f);
        mFramePath.lineTo((float) (right - innerRadius), (float) bottom);
        mFramePath.moveTo((float) left, (float) (bottom - innerRadius));
        mFramePath.lineTo((float) left, (float) bottom - 0f);
        mFramePath.rQuadTo(0f, 0f, 0f, 0f);
        mFramePath.lineTo((float) (left + innerRadius), (float) bottom);
        // The mask is drawn before the frame so the outline sits on top of the dimmed area.
        canvas.drawPath(this.mMaskPath, this.mMaskPaint);
        canvas.drawPath(this.mFramePath, this.mFramePaint);
      }
    }
  }

  public final void invalidateMaskPath(int left, int top, int right, int bottom, int width, int height,
      float cornerRadiusX, float cornerRadiusY) {
    // The frame contour starts on the left edge just below the top-left corner and runs round with
    // quadratic corners of the given radii; with zero radii it is a plain rectangle.
    mMaskPath.reset();
    mMaskPath.moveTo((float) left, top + cornerRadiusY);
    mMaskPath.rQuadTo(0f, -cornerRadiusY, cornerRadiusX, -cornerRadiusY);
    mMaskPath.lineTo((float) right - cornerRadiusX, (float) top);
    mMaskPath.rQuadTo(cornerRadiusX, 0f, cornerRadiusX, cornerRadiusY);
    mMaskPath.lineTo((float) right, (float) bottom - cornerRadiusY);
    mMaskPath.rQuadTo(0f, cornerRadiusY, -cornerRadiusX, cornerRadiusY);
    mMaskPath.lineTo((float) left + cornerRadiusX, (float) bottom);
    mMaskPath.rQuadTo(-cornerRadiusX, 0f, -cornerRadiusX, -cornerRadiusY);
    mMaskPath.lineTo((float) left, top + cornerRadiusY);
    // The second contour traces the whole view in the opposite direction, so under the default
    // winding fill the frame area stays a hole and only the surround is dimmed.
    mMaskPath.moveTo(0f, 0f);
    mMaskPath.rLineTo(0f, (float) height);
    mMaskPath.rLineTo((float) width, 0f);
    mMaskPath.rLineTo(0f, (float) (-height));
    mMaskPath.rLineTo((float) (-width), 0f);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    invalidateFrameRect(canvas);
  }

  public void setFrameColor(int color) {
    this.mFramePaint.setColor(color);
    // Before the first layout no invalidate is requested; the new color appears on the first draw.
    if (this.isLaidOut()) {
      this.invalidate();
    }

  }

  public void setMaskColor(int color) {
    mMaskPaint.setColor(color);
    if (this.isLaidOut()) {
      this.invalidate();
    }

  }

  public void setRadius(int radius) {
    // Neither this nor setDrawRectangle invalidates, so the change shows only on the next draw
    // triggered elsewhere.
    this.radius = radius;
  }

  public void setDrawRectangle(boolean isSelfie) {
    this.isSelfie = isSelfie;
  }

  /**
   * Receives the frame rectangle in view coordinates on each draw where the view has a nonzero
   * size.
   */
  public interface ShapeListener {

    void onShapeCreated(RectF rectF);
  }
}
