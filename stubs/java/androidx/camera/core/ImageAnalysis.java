// Stand-in for CameraX (androidx.camera, the 1.0-era API; no registry here serves it). A camera is a
// device: this build has none. Use cases bind and unbind, no frame ever reaches an analyzer, and a
// picture or video reports an error through its callback.
package androidx.camera.core;

import android.util.Size;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Analyzer analyzer;

    /** Kept; without a camera no frame is ever handed to it. */
    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    public static final class Builder {
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
