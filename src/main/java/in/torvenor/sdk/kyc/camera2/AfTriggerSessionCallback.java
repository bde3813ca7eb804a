package in.torvenor.sdk.kyc.camera2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.NonNull;

/**
 * The session the capture button opens over the preview and the photo reader: once it is ready
 * it takes one shot with the autofocus trigger the button set; the photo arrives at the helper's
 * image reader.
 */
public class AfTriggerSessionCallback extends CameraCaptureSession.StateCallback {
    private final TorvenorCamera2Helper helper;

    public AfTriggerSessionCallback(TorvenorCamera2Helper helper) {
        this.helper = helper;
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession session) {
        if (helper.mCameraDevice == null) return;
        helper.mCaptureSession = session;
        try {
            session.capture(helper.mPreviewRequestBuilder.build(), null, helper.mBackgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            helper.reportError(e);
        }
    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession session) {
        helper.reportError(new Exception("Capture session could not be configured"));
    }
}
