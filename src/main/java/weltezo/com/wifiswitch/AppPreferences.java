/*
 * Keeps the app's settings as strings in one private SharedPreferences file, keyed by
 * PreferenceKey names. Callers store booleans as "true"/"false" text and read them back with
 * Boolean.parseBoolean.
 */
package weltezo.com.wifiswitch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    @SuppressLint("ApplySharedPref")
    public static String getSetting(Context context, PreferenceKey key, String defaultValue) {
        SharedPreferences sharedPref = context.getSharedPreferences("WiFiSwitchProperties", Context.MODE_PRIVATE);
        // The key is the enum constant's name, so renaming a constant orphans the values already
        // stored under the old name.
        return sharedPref.getString(key.name(), defaultValue);
    }

    @SuppressLint("ApplySharedPref")
    public static void putSetting(Context context, PreferenceKey key, String value) {
        SharedPreferences sharedPref = context.getSharedPreferences("WiFiSwitchProperties", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key.name(), value);
        // commit() writes synchronously, so a getSetting made right afterwards sees the new value;
        // the call blocks the calling thread until the write finishes.
        editor.commit();
    }

    public enum PreferenceKey {
        autoStart,
        hasPremium,
        active
    }
}
