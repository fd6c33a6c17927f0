/*
 * Builds the settings screen in code. A "Main" category holds the WiFi switch toggle and a
 * "Premium" category holds the auto-start toggle. Each preference reads its stored value in its
 * own constructor.
 */
package weltezo.com.wifiswitch.perferences;

import android.os.Bundle;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen root = getPreferenceManager().createPreferenceScreen(getActivity());

        PreferenceCategory mainCategory = new PreferenceCategory(getActivity());
        mainCategory.setTitle("Main");
        // Each category is added to root before anything is added to it, because a category that
        // is not yet in the hierarchy has no PreferenceManager for its children.
        root.addPreference(mainCategory);
        WifiSwitchPreference wifiSwitchPreference = new WifiSwitchPreference(getActivity());
        mainCategory.addPreference(wifiSwitchPreference);

        PreferenceCategory premiumCategory = new PreferenceCategory(getActivity());
        root.addPreference(premiumCategory);

        premiumCategory.setTitle("Premium");
        AutoStartPreference autoStartPreference = new AutoStartPreference(getActivity());
        premiumCategory.addPreference(autoStartPreference);

        // Installed only after the whole tree is built, so the screen shows both categories at
        // once.
        setPreferenceScreen(root);
    }
}
