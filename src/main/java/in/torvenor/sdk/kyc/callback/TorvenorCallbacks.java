package in.torvenor.sdk.kyc.callback;

import com.google.mlkit.vision.face.Face;

import java.util.List;

/**
 * Where the running screens find each other: the stateless session that waits for a task's result,
 * and the camera screen that the face detector reports to.
 */
public class TorvenorCallbacks {

    private static TorvenorCallbacks instance;

    public TorvenorResultListener torvenorResultListener;
    public TorvenorFaceListener torvenorFaceListener;

    public static synchronized TorvenorCallbacks getInstance() {
        if (instance == null) instance = new TorvenorCallbacks();
        return instance;
    }

    /** A session that TorvenorIDAnalysisActivity reports a task's outcome to. */
    public interface TorvenorResultListener {
    }

    /** Gets the faces found in each analysed camera frame. */
    public interface TorvenorFaceListener {
        void faceDetected(List<Face> faces);
    }
}
