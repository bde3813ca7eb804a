// Stand-in for ML Kit face detection (com.google.mlkit; no registry here serves it). Face detection
// is an on-device model that this build does not carry: the detector runs and finds no face.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int CONTOUR_MODE_NONE = 1;
    public static final int CONTOUR_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_FAST = 1;

    final int classificationMode;
    final int performanceMode;

    FaceDetectorOptions(int classificationMode, int performanceMode) {
        this.classificationMode = classificationMode;
        this.performanceMode = performanceMode;
    }

    public static class Builder {
        private int classificationMode = CLASSIFICATION_MODE_NONE;
        private int performanceMode = PERFORMANCE_MODE_FAST;

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(classificationMode, performanceMode);
        }
    }
}
