package in.torvenor.sdk.kyc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import in.torvenor.sdk.kyc.callback.TorvenorCallbacks;
import in.torvenor.sdk.kyc.callback.TorvenorResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class {@code TorvenorStateLessSession} used for handle kyc session call.
 */
public class TorvenorStateLessSession extends Fragment implements TorvenorCallbacks.TorvenorResultListener {

    /**
     * Must be set before executeTask and onDetach run, since both use it for the fragment and
     * broadcast managers.
     */
    public AppCompatActivity mActivity;
    public List<Object> taskResponseList = new ArrayList<>();
    public int taskIndex = 0;
    /**
     * When null, or when a call on it throws, the host activity is cast to TorvenorResponseListener
     * and used instead. A host that does not implement it makes the cast throw.
     */
    public TorvenorResponseListener torvenorResponseListener = null;

    /**
     * Called on Activity created to instantiate the Torvenor SDK base flow
     *
     * @param savedInstanceState Used to save state on every flow
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Becomes the shared result listener. onDetach clears it again.
            TorvenorCallbacks.getInstance().torvenorResultListener = this;
            executeTask(taskIndex);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reports the collected task responses to the listener
     * and removes this fragment.
     */
    public final void executeTask(int index) {

            // Reports success with the current list, even when empty, then removes this fragment.
            try {
                torvenorResponseListener.onTorvenorResponseSuccess(taskResponseList);
            }catch (Exception e) {
                torvenorResponseListener = (TorvenorResponseListener) getActivity();
                torvenorResponseListener.onTorvenorResponseSuccess(taskResponseList);
            }

            try {
                FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(this);
                // Allowing state loss lets removal go through even after the host saved its state.
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                Toast.makeText(mActivity, "Press back to go to original screen.", Toast.LENGTH_SHORT).show();
            }

    }

    /**
     * Calls when broadcast sends intent which stored in action
     * {@code TORVENOR_EVENT_TRACKER_KEY}
     */
    public BroadcastReceiver digitBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Uses the same activity fallback as executeTask when the listener is null or throws.
            if (action.equals(TorvenorUtil.getAction(mActivity, "TORVENOR_EVENT_TRACKER_KEY"))) {
                String event = intent.getStringExtra("message");
                JSONObject object = null;
                try {
                    object = new JSONObject().put("event", event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    torvenorResponseListener.onTorvenorEventTracker(object);
                } catch (Exception e) {
                    torvenorResponseListener = (TorvenorResponseListener) getActivity();
                    torvenorResponseListener.onTorvenorEventTracker(object);
                }
            }
        }
    };

    /**
     * Called when fragment is remove from the screen
     * to stop receive event callbacks.
     * Also remove callback listener.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(digitBroadCastReceiver);
        TorvenorCallbacks.getInstance().torvenorResultListener = null;
    }
}
