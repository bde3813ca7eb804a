// Stand-in for CameraX (androidx.camera, the 1.0-era API; no registry here serves it). A camera is a
// device: this build has none. Use cases bind and unbind, no frame ever reaches an analyzer, and a
// picture or video reports an error through its callback.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Gives the preview its drawing surface (PreviewView.getSurfaceProvider()). */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public static final class Builder {
        private int rotation;

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Preview build() {
            Preview preview = new Preview();
            preview.targetRotation = rotation;
            return preview;
        }
    }
}
