/*
 * Foreground service that keeps the device on the strongest saved WiFi network. onStartCommand
 * registers the shared receiver, sets scanning and starts a Handler loop that fires every
 * scanIntervalMs. Each tick requests a scan when the current signal is weak. The system then
 * broadcasts the results to ScanResultReceiver, which calls connectToStrongestNetwork. onDestroy
 * unregisters the receiver and clears scanning, which ends the loop. All of this state is static
 * and shared by the service, the receiver and the preferences.
 */
package weltezo.com.wifiswitch.wifi_switch;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import weltezo.com.wifiswitch.AppPreferences;
import weltezo.com.wifiswitch.MainActivity;
import weltezo.com.wifiswitch.R;

public class WifiSwitchService extends Service {
    /**
     * Threshold on the 0–9 scale from calculateSignalLevel(rssi, 10): levels 0–5 count as weak and
     * allow a scan and switch, while 6–9 leave the connection alone.
     */
    public static int maxSignalLevel = 5;
    /**
     * 5000 ms, so the signal is checked every five seconds while scanning is true.
     */
    public static int scanIntervalMs = 5000;

    /**
     * Static so that onDestroy unregisters the same instance that onStartCommand registered.
     */
    static ScanResultReceiver scanResultReceiver = new ScanResultReceiver();
    public static boolean scanning;

    public static boolean startIfEnabled(Context context) {
        boolean running = Boolean.parseBoolean(AppPreferences.getSetting(context, AppPreferences.PreferenceKey.active, "false"));
        if (running) {
            Intent serviceIntent = new Intent(context, WifiSwitchService.class);
            ContextCompat.startForegroundService(context, serviceIntent);
            return true;
        }
        return false;
    }

    static void scheduleScan(WifiManager wifiManager) {
        // new Handler() binds to the calling thread's Looper, which is the main thread when called
        // from onStartCommand. Each re-post from inside the runnable stays on that same thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // For example, a current level of 7 is above 5, so no scan is requested on this tick.
            if (WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 10) <= maxSignalLevel) {
                wifiManager.startScan();
            }
            // The flag is checked after the tick runs, so a tick already posted before onDestroy
            // still runs once and then stops re-posting.
            if (scanning) {
                scheduleScan(wifiManager);
            }
        }, scanIntervalMs);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(scanResultReceiver);
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "", e);
        } finally {
            WifiSwitchService.scanning = false;
            super.onDestroy();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        registerReceiver(scanResultReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiSwitchService.scanning = true;
        scheduleScan(wifiManager);

        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, 0);

        // The channel id must match the one App creates, or the notification has no channel on API
        // 26+.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "wifiSwichServiceChannel");
        notificationBuilder.setSmallIcon(R.drawable.ic_wifi_tethering_black_24dp);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));

        // Promotes the service to the foreground, which is required after startForegroundService.
        startForeground(1, notificationBuilder.build());
        // If the system kills the service, it restarts it and delivers the last intent again,
        // which re-runs this setup.
        return START_REDELIVER_INTENT;
    }

    /**
     * Switches to the strongest saved network in the scan results when the current signal is weak.
     */
    public static void connectToStrongestNetwork(Context context, List<ScanResult> scanResults) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        WifiInfo currentNetwork = wifiManager.getConnectionInfo();

        int level = WifiManager.calculateSignalLevel(currentNetwork.getRssi(), 10);
        // Nothing to do when the connection is already strong, for example at level 8.
        if (level > maxSignalLevel) return;

        ArrayList<ScanResult> filteredScanResults = new ArrayList<>();
        for (ScanResult scanResult : scanResults) {
            for (WifiConfiguration wifiConfiguration : configuredNetworks) {
                // Saved SSIDs are usually wrapped in quotes while scan SSIDs are not. For example,
                // "\"Home\"" has length 6, and substring(1, 5) gives Home, which matches. A scan
                // result is added once for each matching config, and every access point with the
                // same SSID is added separately.
                if (wifiConfiguration.SSID.length() > 2
                        && wifiConfiguration.SSID.substring(
                        1,
                        wifiConfiguration.SSID.length() - 1
                ).equals(scanResult.SSID)) {
                    filteredScanResults.add(scanResult);
                }
            }
        }
        // No saved network in range means there is nothing to switch to.
        if (filteredScanResults.size() == 0) return;

        // Orders by level in dBm, where higher is stronger: -50 beats -70. The subtraction cannot
        // overflow for dBm values.
        ScanResult strongest = Collections.max(
                filteredScanResults,
                (sc1, sc2) -> sc1.level - sc2.level
        );
        // getSSID() is quoted the same way, so it is stripped before comparing. The switch happens
        // only when the strongest saved network is not the current one.
        if (currentNetwork.getSSID().length() > 2 && !strongest.SSID.equals(currentNetwork.getSSID().substring(1, currentNetwork.getSSID().length() - 1))) {
            for (WifiConfiguration wifiConfiguration : configuredNetworks) {
                if (wifiConfiguration.SSID.length() > 2 && wifiConfiguration.SSID.substring(1, wifiConfiguration.SSID.length() - 1).equals(strongest.SSID)) {
                    // Disconnects, then enableNetwork with true enables the chosen network while
                    // disabling the others, then reconnects. Every saved config matching the same
                    // SSID repeats this sequence.
                    wifiManager.disconnect();
                    wifiManager.enableNetwork(wifiConfiguration.networkId, true);
                    wifiManager.reconnect();

                    System.out.println("Current Wifi: " + currentNetwork.getSSID() + "; Strongest wifi is: " + strongest.SSID);
                }
            }
        }
    }
}
