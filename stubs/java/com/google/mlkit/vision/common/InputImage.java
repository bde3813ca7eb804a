// Stand-in for ML Kit face detection (com.google.mlkit; no registry here serves it). Face detection
// is an on-device model that this build does not carry: the detector runs and finds no face.
package com.google.mlkit.vision.common;

import android.media.Image;

/** A camera frame handed to a detector, with the rotation that makes it upright. */
public final class InputImage {
    private final Image mediaImage;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image, rotationDegrees);
    }
}
