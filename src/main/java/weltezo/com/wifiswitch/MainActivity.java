/*
 * Main screen that asks for runtime permissions, restarts the WiFi switch service if it was left
 * on, starts the license/purchase checker and loads the banner ad. It also receives the checker's
 * callbacks through the d.b_2 methods below. A completed purchase stores the premium and
 * auto-start flags and recreates the activity so the settings are read again.
 */
package weltezo.com.wifiswitch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import b.b.a.a.a.d;
import b.b.a.a.a.l;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.m;

import weltezo.com.wifiswitch.wifi_switch.WifiSwitchService;

public class MainActivity extends Activity implements d.b_2 {

    /**
     * Static so that AutoStartPreference can reach it to start a purchase; it stays null until
     * onCreate has run.
     */
    public static d licenseChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // From API 23 (M) on, location permission is needed before scan results are returned, so
        // it is requested when coarse location is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, 0x12345);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && this.checkSelfPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.RECEIVE_BOOT_COMPLETED},
                    0x12345);
        }

        // Starts the service only if the stored active flag is "true", so reopening the app brings
        // scanning back after it was switched on.
        WifiSwitchService.startIfEnabled(this);

        // The activity is passed as the d.b_2 listener, so the a/b callbacks below receive the
        // checker's results.
        licenseChecker = new d(this, getResources().getString(R.string.license_key), this);
        licenseChecker.c();

        m.a(this, getResources().getString(R.string.admob_app_id));
        e_2 adRequest = new e_2.a_2().a();
        AdView adView = findViewById(R.id.banner);
        adView.a(adRequest);
    }

    @Override
    protected void onDestroy() {
        if (licenseChecker != null)
            licenseChecker.f();

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The checker gets the result first; the default handling runs only when a(...) returns
        // false.
        if (!licenseChecker.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void a() {
    }

    @Override
    public void a(String productId, l purchase) {
        // Both flags are written as the string "true". recreate() then rebuilds the activity, so
        // AutoStartPreference re-reads autoStart and shows it checked.
        AppPreferences.putSetting(this, AppPreferences.PreferenceKey.hasPremium, String.valueOf(true));
        AppPreferences.putSetting(this, AppPreferences.PreferenceKey.autoStart, String.valueOf(true));
        recreate();
    }

    @Override
    public void a(int errorCode, Throwable throwable) {
    }

    @Override
    public void b() {
    }
}
