package in.torvenor.sdk.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class {@code TorvenorSession} used for handle kyc session call.
 */
public class TorvenorSession extends Fragment {

    /**
     * Replaced by the hosting activity on each result. Callbacks are looked up on its class.
     */
    public AppCompatActivity activity;
    public String callerClassName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            Intent intent = new Intent(activity, TorvenorMainActivity.class);
            intent.putExtra("document_id", (String) null);
            intent.putExtra("customer_identifier", (String) null);
            // no signing parameters are available, so the session is never started
            throw new NullPointerException();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     *
     * After successful completion of service, invokes method {@code onTorvenorKycSuccess()}
     * of Activity, otherwise {@code onTorvenorKycFailure()}.
     * <br>
     * After back pressed of KYC service user came back to Activity to continue other process.
     * @param resultCode   is the result code returned by the KYC activity.
     * @param data as intent object to extract the data from returned result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Distinguishes three outcomes: 1001 success, 1008 permission errors, and everything else.
        // Every callback takes (String, String), and its first argument is always null.
        activity = (AppCompatActivity) getActivity();
        callerClassName = activity.getClass().getName();

        String response = null, lastState = null, screenName = null, step= null;

        // All four extras stay null when data or its extras are missing.
        if(data != null && data.getExtras() != null) {
            response = data.getStringExtra("message");
            lastState = data.getStringExtra("last_state");
            screenName = data.getStringExtra("screen_name");
            step = data.getStringExtra("step");
        }

        if(resultCode == 1001    ) {
            // A success without a message reports "KYC Success".
            if(response == null) {
                response = "KYC Success";
            }
            Class[] paramTypes = {String.class, String.class};
            Object[] params = {null, response};
            try {
                Class c = Class.forName(callerClassName);
                Method m = c.getMethod("onTorvenorKycSuccess", paramTypes);
                try {
                    m.invoke(activity, params);
                } catch(Exception ex) {
                    Toast toast = Toast.makeText(activity, "Error while trying to call onTorvenorKycSuccess", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
            catch(Exception e) {
                Toast toast = Toast.makeText(activity, "onTorvenorKycSuccess method not found", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        else if(resultCode == TorvenorException.TorvenorKYCErrorCode.TORVENOR_PERMISSIONS_REQUIRED.getErrorCode()    ) {
            // Reports screen, message and code as a JSON string, and a null screen or message
            // drops that key. If building it fails, the raw last_state extra is passed instead.
            try {
                JSONObject errorJson = new JSONObject();
                errorJson.put("screen", screenName);
                errorJson.put("message", response);
                errorJson.put("error_code", resultCode);
                lastState = errorJson.toString();
            }
            catch(Exception ex) {
                Log.e("Torvenor", "exception "+ex.getMessage());
            }
            onKYCFailure(null, lastState);
        }
        else {
            if(response == null) {
                response = "KYC Failure";
            }
            // Without a last_state extra, the failure is attributed to start-up, with screen and
            // state_code both "starting_torvenor".
            if(lastState == null) {
                try {

                    JSONObject errorJson = new JSONObject();
                    errorJson.put("screen", "starting_torvenor");
                    errorJson.put("state_code", "starting_torvenor");
                    errorJson.put("message", response);
                    lastState = errorJson.toString();
                }
                catch(Exception ex) {
                    Log.e("Torvenor", "workflow "+ex.getMessage());
                }
            }
            else
            {
                // A received last_state is not forwarded. It is replaced by step, screen, message
                // and code.
                JSONObject errorJson = new JSONObject();
                try {
                    errorJson.put("step", step);
                    errorJson.put("screen", screenName);
                    errorJson.put("message", response);
                    errorJson.put("error_code", resultCode);
                    lastState = errorJson.toString();

                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            onKYCFailure(null, lastState);
        }

        // Removes itself after each result. If that fails, the user is prompted to press back.
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(this);
            ft.commit();
        }
        catch(Exception e) {
            Toast.makeText(activity, "Press back to go to original screen.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called when kyc flow failed to execute any task of given task list.
     *
     * @param errorCode not forwarded; the callback always receives null in its place.
     * @param message   contains the error details.
     */
    public void onKYCFailure(String errorCode, String message) {

        // Calls the host's public onTorvenorKycFailure(String, String) by reflection. Problems
        // surface as toasts and never as exceptions.
        Class[] paramTypes = {String.class, String.class};
        Object[] params = {null, message};

        try {
            Class c = Class.forName(callerClassName);
            Method m = c.getMethod("onTorvenorKycFailure", paramTypes);
            try {
                m.invoke(activity, params);
            } catch(Exception ex) {
                    Toast toast = Toast.makeText(activity, "Error while trying to call onTorvenorKycFailure", Toast.LENGTH_SHORT);
                    toast.show();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast toast = Toast.makeText(activity, "onTorvenorKycFailure method not found", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
