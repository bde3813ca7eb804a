/*
 * Drives one camera2 device for a camera fragment. start() creates a background handler thread and
 * opens the camera once the texture view has a surface. openCamera reads the sensor's traits,
 * creates a JPEG reader at the largest size, chooses the preview size and tells the fragment its
 * aspect. onOpened then starts a repeating preview with continuous autofocus. The public device,
 * session, request builder and handler fields are shared with AfTriggerSessionCallback, which
 * takes the photo. setFocusArea maps a touch to sensor coordinates, and stop() frees everything so
 * that start() can run again.
 */
package in.torvenor.sdk.kyc.camera2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import in.torvenor.sdk.kyc.nativeflow.PreviewAspectRunnable;
import in.torvenor.sdk.kyc.nativeflow.ShowRetakeRunnable;
import in.torvenor.sdk.kyc.nativeflow.TorvenorCameraFragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Runs one camera (camera2) for TorvenorCameraFragment: the live preview on its texture view, tap
 * to focus, and the photo that the capture button takes into mImageFile, after which the fragment
 * shows the photo's retake / use-this row.
 */
public class TorvenorCamera2Helper {

    public Context context;
    public TorvenorCamera2Listener camera2Listener;
    public TextureView mTextureView;
    public CameraDevice mCameraDevice;
    public CameraCaptureSession mCaptureSession;
    public CaptureRequest.Builder mPreviewRequestBuilder;
    public ImageReader mImageReader;
    public java.io.File mImageFile;
    public Handler mBackgroundHandler;
    /**
     * A Surface.ROTATION_* value (0 to 3); getCameraOri multiplies it by 90.
     */
    public int rotation;

    /**
     * When null, openCamera uses the first camera the manager lists.
     */
    private final String specificCameraId;
    private final Point previewViewSize;
    private final Size preferredPreviewSize;
    private HandlerThread mBackgroundThread;
    private Size mPreviewSize;
    private int mSensorOrientation;
    private boolean isFrontCamera;
    /**
     * The sensor's active pixel area in sensor coordinates; setFocusArea scales touches into it.
     */
    private Rect mActiveArraySize;

    /** The settings the fragment fills in before it builds the helper. */
    public static class Builder {
        public TorvenorCamera2Listener camera2Listener;
        public String specificCameraId;
        public Context context;
        public boolean isMirror;
        public TextureView previewDisplayView;
        /**
         * The view's size in px; when it is null or has a zero side, the largest preview size is
         * used.
         */
        public Point previewViewSize;
        public int rotation;
    }

    /** preferredPreviewSize: the preview size to use; null picks the one closest to the view's shape. */
    public TorvenorCamera2Helper(Builder builder, Size preferredPreviewSize) {
        this.context = builder.context;
        this.camera2Listener = builder.camera2Listener;
        this.mTextureView = builder.previewDisplayView;
        this.specificCameraId = builder.specificCameraId;
        this.previewViewSize = builder.previewViewSize;
        this.rotation = builder.rotation;
        this.preferredPreviewSize = preferredPreviewSize;
    }

    /** Saves each photo into mImageFile, then shows it for review in the fragment. */
    public final ImageReader.OnImageAvailableListener mOnImageAvailableListener = reader -> {
        Image image = reader.acquireNextImage();
        // Without a target file nothing is written and no review is shown.
        if (image == null || mImageFile == null) return;
        try (FileOutputStream out = new FileOutputStream(mImageFile)) {
            // A JPEG image has a single plane that holds the whole compressed file, so its bytes
            // can be written to disk as they are.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            out.write(bytes);
        } catch (IOException e) {
            reportError(e);
            return;
        } finally {
            // Closing the image frees its slot; the reader holds at most 2 images, after which new
            // frames cannot be acquired.
            image.close();
        }
        // The reader's callback runs off the main thread, so the review row is shown through
        // runOnUiThread.
        if (camera2Listener instanceof TorvenorCameraFragment && context instanceof Activity) {
            TorvenorCameraFragment fragment = (TorvenorCameraFragment) camera2Listener;
            fragment.uri = Uri.fromFile(mImageFile);
            ((Activity) context).runOnUiThread(new ShowRetakeRunnable(fragment));
        }
    };

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
            // The deferred path of start(): the camera opens only once the view has a surface to
            // draw into.
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
            // True lets the system release the surface texture.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
        }
    };

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            // The device is stored first because createCameraPreviewSession does nothing while it
            // is null.
            mCameraDevice = cameraDevice;
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            cameraDevice.close();
            // Clearing the field lets a later start() open the camera again instead of returning
            // early.
            mCameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int error) {
            cameraDevice.close();
            mCameraDevice = null;
            // The number is one of the CameraDevice.StateCallback ERROR_* codes.
            reportError(new Exception("Camera error " + error));
        }
    };

    /** Opens the camera (again); does nothing while it is open. */
    public void start() {
        if (mCameraDevice != null || mTextureView == null) return;
        // The thread is made once per start/stop cycle; stop() clears it, so the next start()
        // makes a fresh one.
        if (mBackgroundThread == null) {
            mBackgroundThread = new HandlerThread("TorvenorCamera");
            mBackgroundThread.start();
            mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        }
        if (mTextureView.isAvailable()) {
            openCamera();
        } else {
            mTextureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    /** Closes the camera and its thread; start() opens it again. */
    public void stop() {
        // Session, device and reader are closed before the thread quits, because their callbacks
        // run on that thread's handler.
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        if (mBackgroundThread != null) {
            // quitSafely lets messages already queued finish before the looper stops.
            mBackgroundThread.quitSafely();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        }
    }

    private void openCamera() {
        if (context == null) return;
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = specificCameraId != null ? specificCameraId : manager.getCameraIdList()[0];
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // A missing sensor orientation counts as 0, and a missing facing counts as the back
            // camera.
            mSensorOrientation = sensorOrientation != null ? sensorOrientation : 0;
            isFrontCamera = facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
            mActiveArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            // Thrown so that this case reaches the listener through the same reportError path as
            // the other failures.
            if (map == null) throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "No stream configuration");

            Size largestJpeg = largest(map.getOutputSizes(ImageFormat.JPEG));
            // Photos use the largest JPEG size the camera offers.
            mImageReader = ImageReader.newInstance(largestJpeg.getWidth(), largestJpeg.getHeight(), ImageFormat.JPEG, 2);
            mPreviewSize = preferredPreviewSize != null ? preferredPreviewSize : choosePreviewSize(map.getOutputSizes(SurfaceTexture.class));
            // The fragment gets the orientation and preview size before the camera opens, so it
            // can shape its view to match the preview.
            if (camera2Listener instanceof TorvenorCameraFragment && context instanceof Activity) {
                ((Activity) context).runOnUiThread(new PreviewAspectRunnable((TorvenorCameraFragment) camera2Listener,
                        getCameraOri(rotation), mPreviewSize));
            }
            manager.openCamera(cameraId, stateCallback, mBackgroundHandler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            reportError(e);
        }
    }

    private static Size largest(Size[] sizes) {
        Size best = sizes[0];
        for (Size size : sizes) {
            // Compared by area in long, so a product of two large sides cannot overflow an int. On
            // equal areas the earlier size stays; for example 4032x3024 has an area of 12,192,768.
            if ((long) size.getWidth() * size.getHeight() > (long) best.getWidth() * best.getHeight()) best = size;
        }
        return best;
    }

    /** The preview size whose shape is closest to the view's (sensor sizes are landscape), the larger on a tie. */
    private Size choosePreviewSize(Size[] sizes) {
        if (previewViewSize == null || previewViewSize.x <= 0 || previewViewSize.y <= 0) return largest(sizes);
        // Long side over short side, so portrait and landscape views give the same ratio; for
        // example, a 1080x2160 view gives 2.0.
        float viewRatio = (float) Math.max(previewViewSize.x, previewViewSize.y) / Math.min(previewViewSize.x, previewViewSize.y);
        Size best = sizes[0];
        for (Size size : sizes) {
            float ratio = (float) size.getWidth() / size.getHeight();
            float bestRatio = (float) best.getWidth() / best.getHeight();
            float diff = Math.abs(ratio - viewRatio);
            float bestDiff = Math.abs(bestRatio - viewRatio);
            // For a 2.0 view, 2160x1080 (diff 0) beats 1920x1080 (1.78). Between 1920x1080 and
            // 1280x720, whose ratios are equal, the wider 1920x1080 wins.
            if (diff < bestDiff || (diff == bestDiff && size.getWidth() > best.getWidth())) best = size;
        }
        return best;
    }

    /** (Re)starts the live preview: a repeating request on the texture view with continuous autofocus. */
    public void createCameraPreviewSession() {
        if (mCameraDevice == null || mTextureView == null || mImageReader == null) return;
        try {
            SurfaceTexture texture = mTextureView.getSurfaceTexture();
            // The texture's buffer is sized to the chosen preview size so camera frames fill it
            // without being resized.
            texture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            Surface surface = new Surface(texture);
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequestBuilder.addTarget(surface);
            // Both the preview and the JPEG reader surfaces are registered, so requests built on
            // this session may target either of them.
            mCameraDevice.createCaptureSession(Arrays.asList(surface, mImageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            // The camera may have closed while the session was being configured;
                            // that session is then left unused.
                            if (mCameraDevice == null) return;
                            mCaptureSession = session;
                            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                            try {
                                session.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
                            } catch (CameraAccessException | IllegalStateException e) {
                                reportError(e);
                            }
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            reportError(new Exception("Preview session could not be configured"));
                        }
                    }, mBackgroundHandler);
        } catch (CameraAccessException e) {
            reportError(e);
        }
    }

    /**
     * The JPEG orientation for a display rotation (Surface.ROTATION_*): the sensor's orientation
     * less the display's turn for the back camera, plus it for the front one.
     */
    public int getCameraOri(int rotation) {
        // For example, a back camera with orientation 90 gives 90 at ROTATION_0 and (90 - 90 +
        // 360) % 360 = 0 at ROTATION_90; a front camera with orientation 270 at ROTATION_90 gives
        // (270 + 90) % 360 = 0.
        int degrees = rotation * 90;
        return isFrontCamera ? (mSensorOrientation + degrees) % 360 : (mSensorOrientation - degrees + 360) % 360;
    }

    /** Focuses on a square of [size] px around the touched point (view pixels). */
    public void setFocusArea(int x, int y, int size) throws CameraAccessException {
        // Returns silently until a session, a request and a laid-out view exist.
        if (mCaptureSession == null || mPreviewRequestBuilder == null || mActiveArraySize == null
                || mTextureView.getWidth() == 0 || mTextureView.getHeight() == 0) return;
        int ori = getCameraOri(rotation);
        // The touch becomes a 0..1 fraction of the view; the front camera's preview is mirrored,
        // so its x is flipped.
        float vx = (float) x / mTextureView.getWidth();
        float vy = (float) y / mTextureView.getHeight();
        if (isFrontCamera) vx = 1f - vx;
        float nx;
        float ny;
        // The fraction is turned into the sensor's frame. For example, at 90 a touch at (0.25,
        // 0.5) becomes nx 0.5 and ny 0.75.
        switch (ori) {
            case 90:
                nx = vy;
                ny = 1f - vx;
                break;
            case 180:
                nx = 1f - vx;
                ny = 1f - vy;
                break;
            case 270:
                nx = 1f - vy;
                ny = vx;
                break;
            default:
                nx = vx;
                ny = vy;
                break;
        }
        int sensorX = (int) (nx * mActiveArraySize.width());
        int sensorY = (int) (ny * mActiveArraySize.height());
        // The side of the view that lies along the sensor's width: the width at 0 or 180, the
        // height at 90 or 270.
        int viewSpan = ori % 180 == 0 ? mTextureView.getWidth() : mTextureView.getHeight();
        // The square's half side in sensor pixels. For example, size 200 on a 4000-wide array
        // across a 2160 px span gives 200 * 4000 / 2160 / 2 = 185.
        int half = size * mActiveArraySize.width() / viewSpan / 2;
        // The square is clamped to the active array, so a touch near an edge gives a smaller
        // region.
        Rect area = new Rect(Math.max(sensorX - half, 0), Math.max(sensorY - half, 0),
                Math.min(sensorX + half, mActiveArraySize.width() - 1), Math.min(sensorY + half, mActiveArraySize.height() - 1));
        MeteringRectangle[] regions = {new MeteringRectangle(area, MeteringRectangle.METERING_WEIGHT_MAX)};
        // A trigger starts a focus scan only in AUTO mode, which replaces the continuous mode
        // until the preview session is rebuilt.
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, regions);
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        // One request with START runs the scan; the trigger is then set back to IDLE so the
        // repeating request does not restart it on every frame.
        mCaptureSession.capture(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        // The repeating preview keeps AUTO mode and the chosen regions.
        mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
    }

    /**
     * Package-private so that AfTriggerSessionCallback can use it; without a listener the error is
     * dropped.
     */
    void reportError(Exception e) {
        if (camera2Listener != null) camera2Listener.onCameraError(e);
    }
}
