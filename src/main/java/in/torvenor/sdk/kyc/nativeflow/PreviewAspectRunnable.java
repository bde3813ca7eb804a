/*
 * Resizes the fragment's preview texture view to the camera preview's aspect ratio, keeping its
 * width and changing only its height; as a Runnable it can be posted to the UI thread, where view
 * layout params may be changed.
 */
package in.torvenor.sdk.kyc.nativeflow;

import android.util.Size;
import android.view.ViewGroup;

public class PreviewAspectRunnable implements Runnable {
    private final TorvenorCameraFragment fragment;
    private final int displayOrientation;
    private final Size previewSize;

    public PreviewAspectRunnable(TorvenorCameraFragment fragment, int displayOrientation, Size previewSize) {
        this.fragment = fragment;
        this.displayOrientation = displayOrientation;
        this.previewSize = previewSize;

    }

    @Override
    public void run() {
        ViewGroup.LayoutParams layoutParams = fragment.torvenor_texture_view.getLayoutParams();
        // The math is integer: with width 1080 and a 1920x1080 preview, orientation 0 gives
        // 1080*1080/1920 = 607 and orientation 90 gives 1080*1920/1080 = 1920.
        if (displayOrientation % 180 == 0) {
            layoutParams.height = layoutParams.width * previewSize.getHeight() / previewSize.getWidth();
        } else {
            layoutParams.height = layoutParams.width * previewSize.getWidth() / previewSize.getHeight();
        }
        fragment.torvenor_texture_view.setLayoutParams(layoutParams);
        fragment.torvenor_texture_view.invalidate();
    }

}
