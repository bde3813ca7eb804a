/*
 * Runs one camera capture step for an ID document side or a selfie. The fragment arguments set up
 * the view, and once the view is laid out onGlobalLayout pins the preview size, overlays the frame
 * border and starts a camera helper. The capture button starts an autofocus-triggered still
 * capture into a cache temp file, Use This sends the uri field to the crop activity, and
 * onActivityResult stores the cropped copy as the front, back or selfie image. When a back side is
 * still needed, the fragment detaches and reattaches itself to capture again; otherwise it stops
 * the camera and hands all three URIs to the listener. The isCropping flag stops onResume from
 * restarting the camera when returning from the crop screen.
 */
package in.torvenor.sdk.kyc.nativeflow;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ocd.salesbee.R;

import in.torvenor.sdk.kyc.TorvenorCustomizeColor;
import in.torvenor.sdk.kyc.TorvenorUtil;
import in.torvenor.sdk.kyc.camera2.AfTriggerSessionCallback;
import in.torvenor.sdk.kyc.camera2.TorvenorCamera2Helper;
import in.torvenor.sdk.kyc.camera2.TorvenorCamera2Listener;
import in.torvenor.sdk.kyc.cropper.CropImage;
import in.torvenor.sdk.kyc.cropper.CropImageOptions;
import in.torvenor.sdk.kyc.cropper.CropImageView;
import in.torvenor.sdk.kyc.cropper.TorvenorCropImageActivity;
import in.torvenor.sdk.kyc.mlkit.CaptureUtility;
import in.torvenor.sdk.kyc.shape.TorvenorRoundBorderView;
import in.torvenor.sdk.kyc.shape.TorvenorRoundTextureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * The type Torvenor camera fragment.
 * this class will handle crop, show and callback to interface
 */
public class TorvenorCameraFragment extends Fragment implements TorvenorCamera2Listener, ViewTreeObserver.OnGlobalLayoutListener, TorvenorRoundTextureView.TorvenorTextureListener {
    /**
     * Overlay drawn on top of the preview. Each onGlobalLayout creates a new one and adds it to
     * the texture view's parent.
     */
    public TorvenorRoundBorderView torvenorRoundBorderView;
    public Button btn_retake;
    public Button btn_use_this;
    public FloatingActionButton capture_button;
    public TextView txt_powered_torvenor;
    public TextView torvenor_txt_instruction;
    public LinearLayout lnr_retake_layout;
    public TorvenorRoundTextureView torvenor_texture_view;
    public ImageView torvenor_close_screen;
    public TextView txt_image_side;
    /**
     * Null until the first layout. Every later layout stops the old helper and builds a new one.
     */
    public TorvenorCamera2Helper camera2Helper;
    /**
     * Gets the final URIs or the errors. It must be set before a crop error result arrives,
     * because those branches call it without a null check.
     */
    public TorvenorCameraListener listener;
    /**
     * Source image handed to the crop screen when Use This is pressed.
     */
    public Uri uri;
    /**
     * Static, so every instance shares it. onCreateView sets it to "1" for a selfie and "0"
     * otherwise, and onGlobalLayout passes it to the helper.
     */
    public static String CAMERA_ID = "0";
    public boolean fixRatio;
    /**
     * Set to true once the front image is stored and a back side is required. It is not read from
     * the arguments, so it survives the detach and reattach that rebuild the view for the back
     * side.
     */
    public boolean takeBackSide;
    public boolean isSelfie;
    public boolean isbackRequired;
    /**
     * Comes from the "isRetake" argument. It sends the cropped image to backUri and labels the
     * screen Back Side.
     */
    public boolean isRetakeBack;
    /**
     * True from the moment the crop screen is launched until the next onResume, which skips its
     * camera restart while the flag is set and then clears it.
     */
    public boolean isCropping;

    public Uri frontUri;
    public AppCompatActivity mActivity;
    public Uri backUri;
    public String description = null;
    /**
     * Crop aspect ratio. The constructor sets 1:1, and Use This replaces it with 4.0:2.5 for
     * documents.
     */
    public float ratioX;
    public float ratioY;
    public Uri selfieUri;

    /**
     * Instantiates a new Torvenor camera fragment.
     */
    public TorvenorCameraFragment() {
        ratioX = 1;
        ratioY = 1;
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {

        // 203 is the request code that Use This passes to startActivityForResult when it opens the
        // crop screen.
        if (request == 203) {
            // The crop result is read only when data is present. The branches below take the
            // output URI or the error from it.
            CropImageView.CropResult activityResult =
                    data != null ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
            if (result == Activity.RESULT_OK) {
                Uri resultUri = null;

                resultUri = activityResult.mUri;
                // The crop output is used only as a source. The image is re-encoded into
                // cacheDir/images under the same file name, and resultUri points at that copy
                // unless an IOException leaves it at the crop output.
                File file = new File(resultUri.getPath());

                try {

                    String extStorageDirectory = mActivity.getCacheDir().getPath() + File.separator + "images";
                    String filename = extStorageDirectory + File.separator + file.getName();
                    File dest = new File(filename);
                    File folder = dest.getParentFile();
                    if (!folder.exists())
                        folder.mkdirs();

                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(filename);
                        // Decoded from the crop output with a requested size of 612 by 816, then
                        // written as JPEG at quality 80.
                        Bitmap compressed = CaptureUtility.getInstance().decodeSampledBitmapFromFile(file, 612, 816);
                        compressed.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    resultUri = Uri.fromFile(new File(filename));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Routing rule: a selfie goes to selfieUri. Otherwise the image goes to
                // backUri when the back side is expected or this is a back retake, and to
                // frontUri in every other case. Each branch broadcasts its own event.
                if (isSelfie) {
                    selfieUri = resultUri;

                    TorvenorUtil.sendBroadcastMessage(mActivity, "SELFIE_CAPTURED");
                } else {
                    if (takeBackSide || isRetakeBack) {
                        backUri = resultUri;

                        TorvenorUtil.sendBroadcastMessage(mActivity, "BACK_SIDE_ID_CAPTURED");
                    }else{
                        frontUri = resultUri;

                        TorvenorUtil.sendBroadcastMessage(mActivity, "FRONT_SIDE_ID_CAPTURED");
                    }
                }
                // Example: with isbackRequired set, the first capture stores frontUri and sets
                // takeBackSide. Detach and attach then rebuild the view, so onCreateView shows
                // "Back Side" and onGlobalLayout starts a fresh helper. The second capture stores
                // backUri, and because takeBackSide is now true it falls through to the listener.
                if (isbackRequired && !takeBackSide && !isSelfie) {
                    takeBackSide = true;
                    isCropping = false;
                    FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Reordering is turned off on API 26 and up, so the detach and attach run
                        // as two separate steps and the view is really rebuilt.
                        ft.setReorderingAllowed(false);
                    }
                    ft.detach(this).attach(this).commit();
                    // Puts the buttons back into capture mode for the back side.
                    disableRetakeUI();
                } else {
                    // The camera is released before the listener gets all three URIs. Any of them
                    // may still be null; for a selfie, frontUri and backUri stay null.
                    if (listener != null) {
                        stopCam();
                        listener.onImageTaken(frontUri, backUri, selfieUri);
                    }
                }
            } else if (result == 204) {
                // Result code 204 carries the crop error. It is reported with code 10010 after the
                // camera stops.
                Exception error = null;
                error = activityResult.mError;
                stopCam();
                listener.onError(10010, error.getMessage());
            } else if (result == Activity.RESULT_CANCELED) {
                // Cancel returns to the live preview. The helper restarts here and capture mode
                // comes back, since onResume skipped the restart while isCropping was set.
                TorvenorUtil.sendBroadcastMessage(mActivity, "CANCELLED_BY_USER_IMAGE_CROP_SCREEN");
                if (camera2Helper != null) {
                    camera2Helper.start();
                    disableRetakeUI();
                }

            } else if (result == 205) {
                // Result code 205 reports 10010 with a fixed message and leaves the camera as it
                // is.
                listener.onError(10010, "User cancelled before completion.");
            }

        }
    }


    /**
     * The capture click handler calls this when creating the capture session throws. It only logs
     * the message.
     */
    public void onCameraError(Exception e) {
        Log.e("Torvenor", "onCameraError: " + e.getMessage());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The host must be an AppCompatActivity. It supplies the cache dir, colors, fragment
        // manager and broadcast context used throughout.
        mActivity = (AppCompatActivity) getActivity();
        View baseView = inflater.inflate(R.layout.fragment_torvenor_camera, container, false);
        // Arguments are required. A missing boolean key reads as false, and these flags are read
        // again each time detach and attach rebuild the view.
        isSelfie = getArguments().getBoolean("isSelfie");
        isbackRequired = getArguments().getBoolean("isbackRequired");
        isRetakeBack = getArguments().getBoolean("isRetake");
        if (getArguments().containsKey("description")) {
            description = getArguments().getString("description");
        }
        //Find Views
        btn_retake = baseView.findViewById(R.id.btn_retake);
        btn_use_this = baseView.findViewById(R.id.btn_use_this);
        lnr_retake_layout = baseView.findViewById(R.id.lnr_retake_layout);
        capture_button = baseView.findViewById(R.id.capture_button);
        txt_powered_torvenor = baseView.findViewById(R.id.txt_powered_torvenor);
        torvenor_txt_instruction = baseView.findViewById(R.id.torvenor_txt_instruction);
        txt_image_side = baseView.findViewById(R.id.txt_image_side);
        torvenor_close_screen = baseView.findViewById(R.id.torvenor_close_screen);
        // A selfie uses the second texture view in the layout.
        torvenor_texture_view = baseView.findViewById(isSelfie ? R.id.torvenor_texture_view2 : R.id.torvenor_texture_view);
        torvenor_texture_view.setVisibility(View.VISIBLE);
        // Camera startup waits for onGlobalLayout, because the helper needs the view's measured
        // size.
        torvenor_texture_view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        CAMERA_ID = isSelfie ? "1" : "0";
        torvenor_texture_view.setTextureListener(this);
        String desc = "Please ensure that the document is fully captured and is without glare";
        // A null or empty description keeps the default instruction text.
        if (description != null && !description.isEmpty()) {
            desc = description;
        }
        torvenor_txt_instruction.setText(desc);
        if (isSelfie) {
            txt_image_side.setText("Selfie");
        } else {
            // A back retake is labelled Back Side directly. Otherwise the label follows
            // takeBackSide, which is true only after a front capture has switched the flow to the
            // back side.
            if (isRetakeBack) {
                txt_image_side.setText("Back Side");

            } else {
                txt_image_side.setText(takeBackSide ? "Back Side" : "Front Side");
            }
        }
        capture_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click does nothing until the helper exists and has an open camera device.
                if (camera2Helper != null) {
                    if (camera2Helper.mCameraDevice == null) {
                        Log.e("TorvenorCameraHelper", "cameraDevice is null");
                        return;
                    }
                    // The name is JPEG_ followed by a yyyyMMdd_HHmmss timestamp and an underscore.
                    // createTempFile adds its own unique part and the .JPEG suffix in the app
                    // cache dir.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String imageFileName = "JPEG_" + timeStamp + "_";
                    File dir = camera2Helper.context.getApplicationContext().getCacheDir();
                    File image = null;
                    try {
                        image = File.createTempFile(
                                imageFileName,  /* prefix */
                                ".JPEG",         /* suffix */
                                dir      /* directory */
                        );
                    } catch (IOException e) {
                    }

                    // The destination file is stored on the helper as mImageFile before the
                    // capture begins.
                    camera2Helper.mImageFile = image;

                    // The preview request builder becomes the capture request: it gets an
                    // autofocus trigger start, the ImageReader surface as an extra target and the
                    // JPEG orientation derived from the helper's rotation.
                    camera2Helper.mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                            CaptureRequest.CONTROL_AF_TRIGGER_START);
                    camera2Helper.mPreviewRequestBuilder.addTarget(camera2Helper.mImageReader.getSurface());
                    camera2Helper.mPreviewRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, camera2Helper.getCameraOri(camera2Helper.rotation));
                    camera2Helper.mImageReader.setOnImageAvailableListener(camera2Helper.mOnImageAvailableListener, camera2Helper.mBackgroundHandler);
                    try {
                        camera2Helper.mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                                CaptureRequest.CONTROL_AF_TRIGGER_START);

                        camera2Helper.mPreviewRequestBuilder.addTarget(camera2Helper.mImageReader.getSurface());
                        camera2Helper.mPreviewRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, camera2Helper.getCameraOri(camera2Helper.rotation));
                        camera2Helper.mImageReader.setOnImageAvailableListener(camera2Helper.mOnImageAvailableListener, camera2Helper.mBackgroundHandler);

                        // A new session over the preview surface and the ImageReader surface
                        // replaces the current one. AfTriggerSessionCallback receives the helper
                        // and runs on the helper's background handler.
                        Surface previewSurface = new Surface(camera2Helper.mTextureView.getSurfaceTexture());
                        camera2Helper.mCameraDevice.createCaptureSession(Arrays.asList(previewSurface, camera2Helper.mImageReader.getSurface()),
                                new AfTriggerSessionCallback(camera2Helper), camera2Helper.mBackgroundHandler);
                    } catch (CameraAccessException e) {
                        // Access errors go to the helper's listener, which onGlobalLayout sets to
                        // this fragment.
                        TorvenorCamera2Listener camera2Listener;
                        if ((camera2Listener = camera2Helper.camera2Listener) != null) {
                            ((TorvenorCameraFragment) camera2Listener).onCameraError(e);
                        }
                    }
                }
            }
        });
        btn_retake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to capture mode and rebuilds the helper's preview session.
                disableRetakeUI();
                if (camera2Helper != null) {
                    camera2Helper.createCameraPreviewSession();
                }
            }
        });
        btn_use_this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri imageUri = uri;
                // Documents are cropped at a fixed 4.0:2.5 ratio, which is 8:5. A selfie keeps the
                // constructor's 1:1, and fixRatio stays false for it.
                if (!isSelfie) {
                    fixRatio = true;
                    ratioX = 4.0f;
                    ratioY = 2.5f;
                }
                // Set before launching, so the onResume that follows the crop screen does not
                // restart the camera.
                isCropping = true;
                CropImageOptions cropImageOptions = new CropImageOptions();
                // The value that takes effect is fixRatio, which is assigned a few lines below.
                cropImageOptions.fixAspectRatio = true;
                cropImageOptions.aspectRatioX = ratioX;
                cropImageOptions.aspectRatioY = ratioY;
                cropImageOptions.fixAspectRatio = fixRatio;
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.validate();

                Intent intent = new Intent();
                intent.setClass(mActivity, TorvenorCropImageActivity.class);
                Bundle bundle = new Bundle();
                // The source URI and the options travel inside one bundle stored under
                // CROP_IMAGE_EXTRA_BUNDLE. Request code 203 routes the result back to
                // onActivityResult.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                startActivityForResult(intent, 203);

            }
        });
        torvenor_close_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close hands control to the activity's back handling.
                mActivity.onBackPressed();

            }
        });

        // getPrimaryColor returns a color resource id, which ContextCompat resolves before it is
        // applied to both buttons and to the capture button's tint.
        btn_use_this.setBackgroundColor(ContextCompat.getColor(mActivity, TorvenorCustomizeColor.getInstance().getPrimaryColor(mActivity)));
        btn_retake.setBackgroundColor(ContextCompat.getColor(mActivity, TorvenorCustomizeColor.getInstance().getPrimaryColor(mActivity)));
        capture_button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, TorvenorCustomizeColor.getInstance().getPrimaryColor(mActivity))));

        return baseView;
    }

    @Override
    public void onDestroy() {
        // Stops the helper and drops its references to the view, the listener and the context.
        if (camera2Helper != null) {
            camera2Helper.stop();
            camera2Helper.mTextureView = null;
            camera2Helper.camera2Listener = null;
            camera2Helper.context = null;
        }
        super.onDestroy();
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so this runs once per inflated view; each onCreateView registers it again.
        torvenor_texture_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // The measured size is pinned into the layout params so that the overlay and the builder
        // below read real pixel sizes instead of values such as MATCH_PARENT.
        final ViewGroup.LayoutParams lp = torvenor_texture_view.getLayoutParams();
        lp.width = torvenor_texture_view.getWidth();
        lp.height = torvenor_texture_view.getHeight();
        torvenor_texture_view.setLayoutParams(lp);
        torvenor_texture_view.invalidate();

        torvenorRoundBorderView = new TorvenorRoundBorderView(mActivity /* Activity Context */);
        ((RelativeLayout) torvenor_texture_view.getParent()).addView(torvenorRoundBorderView, torvenor_texture_view.getLayoutParams());
        int percentage = 100;
        // The result is half the shorter side: with a minimum of 1000, 1000*100/2 = 50000, and
        // 50000/100 = 500.
        int radius = Math.min(torvenor_texture_view.getWidth(), torvenor_texture_view.getHeight()) * 100 / 2;
        percentage = radius / 100;
        torvenorRoundBorderView.setRadius(percentage);
        // Semi-transparent black with alpha 0x77.
        int maskColor = 0x77000000;
        torvenorRoundBorderView.setMaskColor(maskColor);
        torvenorRoundBorderView.setDrawRectangle(isSelfie);
        torvenorRoundBorderView.setFrameColor(Color.WHITE);
        torvenorRoundBorderView.invalidate();
        txt_powered_torvenor.setTextColor(Color.WHITE);
        txt_image_side.setTextColor(Color.WHITE);


        // The helper is built here, after layout, using the pinned view size. The rotation is read
        // from the window manager's default display.
        TorvenorCamera2Helper.Builder builder = new TorvenorCamera2Helper.Builder();
        builder.camera2Listener = this;
        builder.specificCameraId = CAMERA_ID;
        builder.context = mActivity;
        builder.isMirror = true;
        builder.previewDisplayView = torvenor_texture_view;
        builder.previewViewSize = new Point(torvenor_texture_view.getLayoutParams().width, torvenor_texture_view.getLayoutParams().height);
        builder.rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        if (builder.previewViewSize == null) {
            Log.e("TorvenorCameraHelper", "previewViewSize is null, now use default previewSize");
        }
        if (builder.camera2Listener == null) {
            Log.e("TorvenorCameraHelper", "camera2Listener is null, callback will not be called");
        }
        if (builder.previewDisplayView == null) {
            throw new RuntimeException("you must preview on a textureView or a surfaceView");
        }
        // Any helper from an earlier layout, for example before a detach and attach, is stopped
        // before it is replaced.
        stopCam();
        camera2Helper = new TorvenorCamera2Helper(builder, null);
        camera2Helper.start();

    }

    @Override
    public void onPause() {
        // The camera is released whenever the fragment pauses, including while the crop screen is
        // in front.
        stopCam();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first camera start happens in onGlobalLayout. Here it only restarts an existing
        // helper, but not on the return from the crop screen, whose result restarts it itself.
        if (!isCropping) {
            if (camera2Helper != null) {
                camera2Helper.start();
                disableRetakeUI();
            }
        }
        isCropping = false;

    }

    /**
     * Returns to capture mode. It is the reverse of ShowRetakeRunnable.
     */
    public final void disableRetakeUI() {
        capture_button.show();
        lnr_retake_layout.setVisibility(View.GONE);
    }

    /**
     * Safe to call before the first layout, when no helper exists yet.
     */
    public final void stopCam() {
        if (camera2Helper != null) {
            camera2Helper.stop();
        }
    }

    /**
     * The interface Torvenor camera listener.
     */
    public interface TorvenorCameraListener {
        /**
         * On image taken.
         *
         * @param front  the front
         * @param back   the back
         * @param selfie the selfie
         */
        void onImageTaken(Uri front, Uri back, Uri selfie);

        /**
         * On error.
         *
         * @param errorType the error type
         * @param message   the message
         */
        void onError(int errorType, String message);
    }
}
