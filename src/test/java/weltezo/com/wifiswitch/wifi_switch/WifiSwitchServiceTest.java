/*
 * Starts WifiSwitchService under Robolectric against a faked WifiManager whose saved networks,
 * connection, scan results and signal level each test sets. It then checks the service's
 * foreground notification, its scanning and which network it enables. The service's periodic work
 * runs on the main looper, so idling it for scanIntervalMs runs one round. The chosen network is
 * read from the shadow's last enableNetwork call, which is null when the service left the network
 * alone.
 */
package weltezo.com.wifiswitch.wifi_switch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;
import java.util.Arrays;

import weltezo.com.wifiswitch.MainActivity;
import weltezo.com.wifiswitch.R;

@RunWith(RobolectricTestRunner.class)
public class WifiSwitchServiceTest {
    /**
     * These are fractions for setSignalLevelInPercent; the tests rely on the service treating 0.5
     * as weak and 1 as strong.
     */
    private static final float WEAK = 0.5f, STRONG = 1f;

    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifiManager = app.getSystemService(WifiManager.class);

    private int save(String ssid) {
        WifiConfiguration configuration = new WifiConfiguration();
        // Saved SSIDs are wrapped in double quotes; the returned id is what getLastEnabledNetwork
        // later reports.
        configuration.SSID = "\"" + ssid + "\"";
        return wifiManager.addNetwork(configuration);
    }

    private void connectTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    /**
     * Takes pairs of name and dBm level, so ("Home", "-80", "Office", "-60") gives two results; an
     * odd last argument is dropped by the halved length.
     */
    private void scanFinds(String... ssidsAndLevels) {
        ScanResult[] results = new ScanResult[ssidsAndLevels.length / 2];
        for (int i = 0; i < results.length; i++) {
            results[i] = new ScanResult();
            results[i].SSID = ssidsAndLevels[2 * i];
            results[i].level = Integer.parseInt(ssidsAndLevels[2 * i + 1]);
        }
        shadowOf(wifiManager).setScanResults(Arrays.asList(results));
    }

    private long scans() {
        // Counts every results broadcast sent so far, including ones a test sends itself.
        return shadowOf(app).getBroadcastIntents().stream().filter(intent -> WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())).count();
    }

    /** Delivers a scan-results broadcast, as the system does, to the receiver that the service registered. */
    private Pair<Integer, Boolean> networkEnabledAfterScanResults(String... ssidsAndLevels) {
        scanFinds(ssidsAndLevels);
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(getMainLooper()).idle();
        return shadowOf(wifiManager).getLastEnabledNetwork();
    }

    private ServiceController<WifiSwitchService> startService() {
        return Robolectric.buildService(WifiSwitchService.class).create().startCommand(0, 1);
    }

    @Test
    public void runsInTheForegroundScansWhileTheSignalIsWeakAndStopsOnDestroy() {
        ShadowWifiManager.setSignalLevelInPercent(WEAK);
        scanFinds("Office", "-40");
        ServiceController<WifiSwitchService> controller = startService();

        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("wifiSwichServiceChannel", notification.getChannelId());
        assertEquals("Wifi Switch", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(R.drawable.ic_wifi_tethering_black_24dp, notification.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // One interval with a weak signal gives one scan; the next, with a strong signal, adds
        // none, so the count stays 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(WifiSwitchService.scanIntervalMs));
        assertEquals(1, scans());
        ShadowWifiManager.setSignalLevelInPercent(STRONG);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(WifiSwitchService.scanIntervalMs));
        assertEquals(1, scans());

        controller.destroy();
        // Destroying must clear the static scanning flag and unregister the ScanResultReceiver.
        assertFalse(WifiSwitchService.scanning);
        assertFalse(shadowOf(app).getRegisteredReceivers().stream().anyMatch(wrapper -> wrapper.broadcastReceiver instanceof ScanResultReceiver));
    }

    @Test
    public void aScanWithAWeakSignalMovesToTheStrongestSavedNetwork() {
        save("Home");
        int office = save("Office");
        connectTo("Home");
        // Worked case: Cafe at -30 is strongest but unsaved, so the saved Office at -60 beats the
        // current Home at -80 and is enabled.
        scanFinds("Home", "-80", "Office", "-60", "Cafe", "-30");
        ShadowWifiManager.setSignalLevelInPercent(WEAK);
        startService();

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(WifiSwitchService.scanIntervalMs));
        assertEquals(office, (int) shadowOf(wifiManager).getLastEnabledNetwork().first);
    }

    @Test
    public void aScanLeavesTheNetworkAloneWhenStrongUnsavedOrAlreadyOnTheStrongest() {
        save("Home");
        save("Office");
        connectTo("Home");
        startService();

        ShadowWifiManager.setSignalLevelInPercent(STRONG);
        // Three no-change cases in turn: a strong signal, a weak one where only an unsaved network
        // is stronger, and a weak one while already on the strongest saved network.
        assertNull(networkEnabledAfterScanResults("Home", "-80", "Office", "-60"));

        ShadowWifiManager.setSignalLevelInPercent(WEAK);
        assertNull(networkEnabledAfterScanResults("Home", "-80", "Cafe", "-30"));

        connectTo("Office");
        assertNull(networkEnabledAfterScanResults("Home", "-80", "Office", "-60"));
    }
}
