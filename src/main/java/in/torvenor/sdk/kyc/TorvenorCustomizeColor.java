/*
 * Stores the SDK's primary and secondary colour ints in private SharedPreferences through a lazily
 * created singleton, and reads the primary and negative colours back. Each colour lives in its own
 * preferences file whose name matches its key.
 */
package in.torvenor.sdk.kyc;

import android.content.Context;
import android.content.SharedPreferences;

import com.ocd.salesbee.R;

/**
 * The class {@code TorvenorCustomizeColor} used to customize primary and secondary color on sdk.
 */
public class TorvenorCustomizeColor {

    public static TorvenorCustomizeColor instance = null;

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized TorvenorCustomizeColor getInstance() {
        if (instance == null) {
            instance = new TorvenorCustomizeColor();
        }
        return instance;
    }

    public void setPrimaryColor(Context mContext, int color) {

        // Zero or negative input is replaced by an R.color resource id rather than a resolved
        // colour, so the stored int is then that id.
        if (color <= 0) {
            color = R.color.torvenor_btn_enabled;
        }

        SharedPreferences prefs = mContext.getSharedPreferences("primary_color", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("primary_color", color);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getPrimaryColor already sees the value.
        editor.apply();

    }

    public void setSecondaryColor(Context mContext, int color) {

        if (color <= 0) {
            color = R.color.torvenor_btn_disabled;
        }

        SharedPreferences prefs = mContext.getSharedPreferences("secondary_color", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("secondary_color", color);
        editor.apply();

    }

    public int getPrimaryColor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("primary_color", Context.MODE_PRIVATE);
        int color = prefs.getInt("primary_color", 0);
        return color;
    }

    public int getNegativeColor(Context context) {
        // Reads a negative_color file that neither setter writes, so it returns 0 until something
        // stores that key.
        SharedPreferences prefs = context.getSharedPreferences("negative_color", Context.MODE_PRIVATE);
        int color = prefs.getInt("negative_color", 0);
        return color;
    }


}
