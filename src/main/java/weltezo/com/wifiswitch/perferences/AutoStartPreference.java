/*
 * Settings switch for the stored autoStart flag. A change is saved only when hasPremium reads
 * "true"; otherwise the switch is forced off and a purchase is started through MainActivity's
 * static licenseChecker.
 */
package weltezo.com.wifiswitch.perferences;

import android.app.Activity;
import android.preference.SwitchPreference;

import weltezo.com.wifiswitch.AppPreferences;
import weltezo.com.wifiswitch.MainActivity;

public class AutoStartPreference extends SwitchPreference {
    Activity activity;

    public AutoStartPreference(Activity activity) {
        super(activity);
        this.activity = activity;
        setTitle("Auto start");
        setSummary("Start service on reboot");

        // A missing key falls back to "false", and parseBoolean treats any text other than "true"
        // (ignoring case) as false.
        boolean autoStart = Boolean.parseBoolean(AppPreferences.getSetting(getContext(), AppPreferences.PreferenceKey.autoStart, "false"));
        setChecked(autoStart);

        setOnPreferenceChangeListener((preference, newValue) -> {
            boolean premium = Boolean.parseBoolean(AppPreferences.getSetting(getContext(), AppPreferences.PreferenceKey.hasPremium, String.valueOf(false)));
            if (premium) {
                AppPreferences.putSetting(getContext(), AppPreferences.PreferenceKey.autoStart, String.valueOf(newValue));
                Boolean autoStartNew = (Boolean)newValue;
                setChecked(autoStartNew);
                // Returning the new value tells the framework whether to accept the change.
                return autoStartNew;
            } else {
                setChecked(false);
                // Depends on MainActivity.onCreate having set licenseChecker; while it is still
                // null this line throws.
                MainActivity.licenseChecker.a(activity, "sample.com.wifiswitch.premium");
                return false;
            }
        });
    }
}
