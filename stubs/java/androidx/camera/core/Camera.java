// Stand-in for CameraX (androidx.camera, the 1.0-era API; no registry here serves it). A camera is a
// device: this build has none. Use cases bind and unbind, no frame ever reaches an analyzer, and a
// picture or video reports an error through its callback.
package androidx.camera.core;

/** What ProcessCameraProvider.bindToLifecycle returns. */
public interface Camera {
}
