/*
 * Receives the scan-finished broadcasts that WifiSwitchService registers it for and passes the
 * latest results to connectToStrongestNetwork. Any failure is logged instead of escaping
 * onReceive.
 */
package weltezo.com.wifiswitch.wifi_switch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.util.Log;

public class ScanResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The action check ignores any other intent, and the null check skips devices with no
            // WiFi service.
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction()) && wifiManager != null) {
                WifiSwitchService.connectToStrongestNetwork(
                        context,
                        wifiManager.getScanResults()
                );
            }
        } catch (Exception e) {
            // Catching everything keeps an exception from leaving onReceive and taking down the
            // app process.
            Log.e(ScanResultReceiver.class.getSimpleName(), "", e);
        }
    }
}
