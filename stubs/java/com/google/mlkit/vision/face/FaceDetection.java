// Stand-in for ML Kit face detection (com.google.mlkit; no registry here serves it). Face detection
// is an on-device model that this build does not carry: the detector runs and finds no face.
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector();
    }
}
