/*
 * Starts WifiSwitchService through startIfEnabled after a completed boot, but only when the stored
 * autoStart setting reads true.
 */
package weltezo.com.wifiswitch.wifi_switch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import weltezo.com.wifiswitch.AppPreferences;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // An unset setting falls back to "false", and any text other than "true" (in any case)
        // also counts as off.
        boolean autoStart = Boolean.parseBoolean(AppPreferences.getSetting(context, AppPreferences.PreferenceKey.autoStart, "false"));
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && autoStart) {
            WifiSwitchService.startIfEnabled(context);
        }
    }
}
