/*
 * Settings switch that starts or stops WifiSwitchService and records the choice in the stored
 * active flag. WifiSwitchService.startIfEnabled reads that flag on the next launch. The
 * constructor is package-private, so only code in this package, such as SettingsFragment, creates
 * it.
 */
package weltezo.com.wifiswitch.perferences;

import android.app.Activity;
import android.content.Intent;
import android.preference.SwitchPreference;

import androidx.core.content.ContextCompat;

import weltezo.com.wifiswitch.AppPreferences;
import weltezo.com.wifiswitch.wifi_switch.WifiSwitchService;

public class WifiSwitchPreference extends SwitchPreference {
    private Activity activity;

    WifiSwitchPreference(Activity activity) {
        super(activity);
        this.activity = activity;
        setTitle("Turn Wifi Switch On/Off");

        boolean active = Boolean.parseBoolean(AppPreferences.getSetting(getContext(), AppPreferences.PreferenceKey.active, "false"));
        setChecked(active);

        setOnPreferenceChangeListener((preference, newValue) -> {
            Boolean activeNew = (Boolean) newValue;
            // The service is started or stopped before the switch state is updated. Returning
            // activeNew lets the framework accept the toggle.
            setWifiSwitchEnabled(activeNew);
            setChecked(activeNew);
            return activeNew;
        });
    }

    private void setWifiSwitchEnabled(boolean active) {
        if (active) {
            Intent serviceIntent = new Intent(activity, WifiSwitchService.class);
            // ContextCompat uses startForegroundService on API 26+ and startService below it. On
            // 26+ the service must then call startForeground, which onStartCommand does.
            ContextCompat.startForegroundService(activity, serviceIntent);

            AppPreferences.putSetting(getContext(), AppPreferences.PreferenceKey.active, String.valueOf(true));
        } else {
            Intent stopServiceIntent = new Intent(activity, WifiSwitchService.class);
            // Stopping the service runs its onDestroy, which unregisters the scan receiver and
            // clears the scanning flag so the scan loop ends.
            activity.stopService(stopServiceIntent);

            AppPreferences.putSetting(getContext(), AppPreferences.PreferenceKey.active, String.valueOf(false));
        }
    }
}
