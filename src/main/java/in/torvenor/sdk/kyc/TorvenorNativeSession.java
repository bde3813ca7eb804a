package in.torvenor.sdk.kyc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import java.lang.reflect.Method;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class {@code TorvenorNativeSession} used for handle native session call.
 */
public class TorvenorNativeSession extends Fragment {

    /**
     * Must be set before startNativeSession. Each result replaces it with the hosting activity,
     * and callbacks are invoked on it.
     */
    public AppCompatActivity activity;

    public TorvenorEnvironment environment;
    public String callerClassName, baseUrl, clientId, clientSecret;

    /**
     * startNativeSession throws INIT_NOT_CALLED until this is true.
     */
    public boolean initiated = false;

    /**
     * Called on Activity created to instantiate the Torvenor SDK base flow
     *
     * @param savedInstanceState Used to save state on every flow
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Runs once startNativeSession adds the fragment. If environment is null, toString
            // throws, the activity is never launched and the host receives a failure callback.
            Intent intent = new Intent(getActivity(), TorvenorMainActivity.class);
            intent.putExtra("environment", environment.toString());
            intent.putExtra("base_url", baseUrl);
            intent.putExtra("client_id", clientId);
            intent.putExtra("client_secret", clientSecret);
            intent.putExtra("session_type", "native_session");
            startActivityForResult(intent, 1);

        } catch (Exception ex) {
            Log.e("Torvenor", "native start " + ex.getMessage());
            try {
                activity = (AppCompatActivity) getActivity();
                callerClassName = activity.getClass().getName();
                JSONObject finalData = new JSONObject();
                finalData.put("code", Activity.RESULT_CANCELED);
                finalData.put("message", "KYC Failure");
                onKYCFailure(finalData);
            } catch (Exception e) {
                Log.e("Torvenor", "native start--> " + e.getMessage());
            }
        }
    }

    /**
     * This method is responsible for retrieving result from the called sdk activity.
     *
     * Once user comes back to the calling activity, SDK handles the returned data.
     * It invokes method {@code onTorvenorNativeKycSuccess()} or {@code onTorvenorNativeKycFailure() } according to the
     * callback error code.
     *
     * @param resultCode is a error code.
     * @param data where contains the returned result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Callbacks are resolved on the activity hosting the fragment now, not the one given at
        // start.
        activity = (AppCompatActivity) getActivity();
        callerClassName = activity.getClass().getName();

        // Success needs result 1001 with extras, and its message must parse as JSON or no callback
        // is made. A 1001 without data is reported as a failure.
        if(data != null && data.getExtras() != null && resultCode == 1001    ) {
            String response = data.getStringExtra("message");
            try {
                JSONObject jsonData = new JSONObject(response);
                onKYCSuccess(jsonData);
            } catch(Exception ex) { }
        }
        else if(data != null && resultCode == 1004    ) {
            String message = data.getStringExtra("message");
            try {
                JSONObject finalData = new JSONObject();
                finalData.put("code", resultCode);
                finalData.put("message", message);
                onKYCFailure(finalData);
            } catch(Exception ex) {
                Log.e("Torvenor", "native " + ex.getMessage());
            }
        }
        else
        {
            try {
                // Covers every other code, such as 0 when the activity is cancelled. A missing
                // message becomes "KYC Failure".
                String message = data != null ? data.getStringExtra("message") : null;
                if(message == null) {
                    message = "KYC Failure";
                }
                JSONObject finalData = new JSONObject();
                finalData.put("code", resultCode);
                finalData.put("message", message);
                onKYCFailure(finalData);
            } catch(Exception ex) {
                Log.e("Torvenor", "native--> " + ex.getMessage());
            }
        }

        // The fragment removes itself after every result, so each session reports once. If the
        // commit throws, for example after the host saved its state, the user is told to press
        // back.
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
     * Called when native fragment is remove from the screen
     * to stop receive event callbacks.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Relies on the activity field still being set.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(digitBroadCastReceiver);
    }

    /**
     * Called when kyc flow failed to execute any task of given task list.
     *
     * @param jsonResult contains error message and its code.
     */
    public final void onKYCFailure(JSONObject jsonResult) {
        // Calls the host's public onTorvenorNativeKycFailure(JSONObject) by reflection. getMethod
        // finds only public methods. A missing method, or an exception from it, is shown as a
        // toast and never rethrown.
        Class[] paramTypes = {JSONObject.class};
        Object[] params = {jsonResult};

        try {
            Class c = Class.forName(callerClassName);
            Method m = c.getMethod("onTorvenorNativeKycFailure", paramTypes);
            try {
                m.invoke(activity, params);
            } catch(Exception ex) {
                    Toast toast = Toast.makeText(activity, "Error while trying to call onTorvenorNativeKycFailure", Toast.LENGTH_SHORT);
                    toast.show();
            }
        }
        catch(Exception e) {
            Toast toast = Toast.makeText(activity, "onTorvenorNativeKycFailure method not found", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Called when user complete all the kyc process successfully.
     *
     * @param jsonResult represents the response data.
     */
    public final void onKYCSuccess(JSONObject jsonResult) {
        // Same contract as onKYCFailure, but for onTorvenorNativeKycSuccess(JSONObject).
        Class[] paramTypes = {JSONObject.class};
        Object[] params = {jsonResult};

        try {
            Class c = Class.forName(callerClassName);
            Method m = c.getMethod("onTorvenorNativeKycSuccess", paramTypes);
            try {
                m.invoke(activity, params);
            } catch(Exception ex) {
                    Toast toast = Toast.makeText(activity, "Error while trying to call onTorvenorNativeKycSuccess", Toast.LENGTH_SHORT);
                    toast.show();
            }
        }
        catch(Exception e) {
            Toast toast = Toast.makeText(activity, "onTorvenorNativeKycSuccess method not found", Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    /**
     * This method is to start execute the native kyc flow.
     *
     * @throws Exception if the session has not been initiated.
     */
    public void startNativeSession() throws Exception {

        if(!initiated) {
            throw new TorvenorException(TorvenorException.TorvenorKYCErrorCode.INIT_NOT_CALLED);
        }

        // The activity field must also be set: it supplies the context, broadcast manager and
        // fragment manager.
        Context context = activity;

        //create random key to receive event tracker
        Random rd = new Random();
        // Builds a 15-letter A-Z key drawn with java.util.Random, e.g. "Torvenor_" followed by 15
        // letters, giving 26^15 possibilities.
        char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        char[] key = new char[15];

        for (int i = 0; i < key.length; i++)
            key[i] = chars[rd.nextInt(26)];

        String random = "Torvenor_" + new String(key);

        //create shared pref to store random key
        SharedPreferences sharedPreferences = context.getSharedPreferences("TORVENOR_EVENT_TRACKER_KEY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The same name serves as file and key, and each call overwrites the previous value. apply
        // writes asynchronously.
        editor.putString("TORVENOR_EVENT_TRACKER_KEY", random);
        editor.apply();

        //register broadcast receiver
        LocalBroadcastManager.getInstance(activity).registerReceiver(digitBroadCastReceiver,
                new IntentFilter(TorvenorUtil.getAction(activity, "TORVENOR_EVENT_TRACKER_KEY")));

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added without a view or tag. The commit runs asynchronously and then triggers onCreate.
        fragmentTransaction.add(this, null);
        fragmentTransaction.commit();
    }

    /**
     * Calls when broadcast sends intent which stored in action
     * {@code TORVENOR_EVENT_TRACKER_KEY}
     */
    public BroadcastReceiver digitBroadCastReceiver = new BroadcastReceiver() {
        // Wraps each tracker message as {"event": message} and passes it to the host's public
        // onTorvenorNativeEventTracker(JSONObject). Failures here are only logged, unlike the toasts
        // for success and failure.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(TorvenorUtil.getAction(activity, "TORVENOR_EVENT_TRACKER_KEY")))
            {
                String event = intent.getStringExtra("message");
                activity = (AppCompatActivity) getActivity();
                callerClassName = activity.getClass().getName();
                Class<?> paramTypes[] = new Class[1];
                paramTypes[0] = JSONObject.class;
                Object[] params = new Object[1];
                try {
                    params[0] = new JSONObject().put("event",event);
                }catch(JSONException e) {
                    e.printStackTrace();
                }
                try {
                    Class c = Class.forName(callerClassName);
                    Method m = c.getMethod("onTorvenorNativeEventTracker", paramTypes);
                    try {
                        m.invoke(activity, params);
                    } catch(Exception e) {
                        Log.e("Torvenor", "Error while trying to call onTorvenorNativeEventTracker");
                    }
                } catch(Exception e) {
                    Log.e("Torvenor", "onTorvenorNativeEventTracker method not found");
                }
        }

        }
    };
}
