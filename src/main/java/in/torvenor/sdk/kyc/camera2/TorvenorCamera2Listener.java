package in.torvenor.sdk.kyc.camera2;

/** Told when the camera cannot be opened or used. */
public interface TorvenorCamera2Listener {
    void onCameraError(Exception e);
}
