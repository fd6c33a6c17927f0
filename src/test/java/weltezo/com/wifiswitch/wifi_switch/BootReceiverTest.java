/*
 * Sends boot broadcasts to the application and checks that BootReceiver starts WifiSwitchService
 * only once autoStart is stored as true, whatever active says.
 */
package weltezo.com.wifiswitch.wifi_switch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weltezo.com.wifiswitch.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered on the main looper, so idling it runs onReceive before the
        // assertions.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aBootStartsTheServiceOnlyWithAutoStartOn() {
        AppPreferences.putSetting(app, AppPreferences.PreferenceKey.active, "true");
        boot();
        // active alone starts nothing, because an unset autoStart reads as false.
        assertNull(shadowOf(app).getNextStartedService());

        AppPreferences.putSetting(app, AppPreferences.PreferenceKey.autoStart, "true");
        boot();
        assertEquals(WifiSwitchService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
