// Stand-in for CameraX (androidx.camera, the 1.0-era API; no registry here serves it). A camera is a
// device: this build has none. Use cases bind and unbind, no frame ever reaches an analyzer, and a
// picture or video reports an error through its callback.
package androidx.camera.core;

import androidx.camera.core.impl.LensFacingCameraFilter;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private final Set<CameraFilter> filters;

    public CameraSelector(Set<CameraFilter> filters) {
        this.filters = filters;
    }

    public static final class Builder {
        private final Set<CameraFilter> filters = new LinkedHashSet<>();

        public Builder requireLensFacing(int lensFacing) {
            filters.add(new LensFacingCameraFilter(lensFacing));
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(filters);
        }
    }
}
