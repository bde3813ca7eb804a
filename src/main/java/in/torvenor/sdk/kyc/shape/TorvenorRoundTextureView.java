/*
 * TextureView for camera preview that clips to its outline and turns taps into focus requests. The
 * constructor reads styled attributes, using the second boolean to set opacity, and converts a 20
 * dp focus area to pixels. Once a listener is set, each touch sends its coordinates and that size
 * to the listener's camera helper before normal touch handling.
 */
package in.torvenor.sdk.kyc.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.camera2.CameraAccessException;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

import in.torvenor.sdk.kyc.R;
import in.torvenor.sdk.kyc.camera2.TorvenorCamera2Helper;
import in.torvenor.sdk.kyc.nativeflow.TorvenorCameraFragment;

public class TorvenorRoundTextureView extends TextureView {
  public int radius = 20;
  public int focusAreaSize;

  public TorvenorTextureListener torvenorTextureListener = null;

  public interface TorvenorTextureListener {
  }

  public TorvenorRoundTextureView(Context context, AttributeSet attr) {
    super(context, attr);
    // 20 dp converted to pixels, for example 60 on a screen with density 3.0.
    focusAreaSize = Math.round(20 * context.getResources().getDisplayMetrics().density);
    if (attr != null) {
      TypedArray typedArray = null;

      try {
        typedArray = context.getTheme().obtainStyledAttributes(attr,
            R.styleable.TorvenorRoundTextureView, 0, 0);
        typedArray.getBoolean(0, false);
        boolean openGl = typedArray.getBoolean(1, false);
        this.setOpaque(openGl);
      } catch (Exception ignored) {
      } finally {
        if (typedArray != null) {
          typedArray.recycle();
        }
      }

    }

    // Clips drawing to the outline supplied by the view's outline provider.
    this.setClipToOutline(true);
  }

  public int getRadius() {
    return this.radius;
  }

  public void setRadius(int radius) {
    this.radius = radius;
  }

  public void setTextureListener(TorvenorTextureListener textureListener) {
    this.torvenorTextureListener = textureListener;
  }

  public void setDrawRectangle(boolean isPanCard) {
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (this.torvenorTextureListener != null) {
      int focusArea = focusAreaSize;
      // The listener must be a TorvenorCameraFragment, or this cast throws ClassCastException.
      TorvenorCamera2Helper camera2Helper = ((TorvenorCameraFragment) torvenorTextureListener).camera2Helper;
      // If there is no helper yet, the tap does no focusing but is still handled below.
      if (camera2Helper != null) {
        try {
          camera2Helper.setFocusArea((int) event.getX(),
              (int) event.getY(), focusArea);
        } catch (CameraAccessException e) {
          e.printStackTrace();
        }
      }
    }

    // The tap always goes on to TextureView's own handling, so focusing does not consume it.
    return super.onTouchEvent(event);
  }
}
