// Stand-in for ML Kit face detection (com.google.mlkit; no registry here serves it). Face detection
// is an on-device model that this build does not carry: the detector runs and finds no face.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.Collections;
import java.util.List;

public class FaceDetector {
    private boolean closed;

    /** Without the model no face is found; a closed detector fails the task. */
    public Task<List<Face>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("FaceDetector is closed"));
        return Tasks.forResult(Collections.<Face>emptyList());
    }

    public void close() {
        closed = true;
    }
}
