/*
 * Puts the fragment in review mode by hiding the capture button and showing the retake layout;
 * disableRetakeUI reverses it.
 */
package in.torvenor.sdk.kyc.nativeflow;

import android.view.View;

public class ShowRetakeRunnable implements Runnable {
    private final TorvenorCameraFragment fragment;

    public ShowRetakeRunnable(TorvenorCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.capture_button.hide();
        fragment.lnr_retake_layout.setVisibility(View.VISIBLE);
    }

}
