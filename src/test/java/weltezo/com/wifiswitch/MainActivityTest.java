/*
 * Drives MainActivity under Robolectric by clicking rows of its preference list. Each test then
 * checks the stored settings, the service start and stop intents recorded by the shadow
 * application, and the calls made to billing. Billing is swapped by assigning a recording subclass
 * of d to the static MainActivity.licenseChecker after setup. A purchase is simulated by calling
 * the activity's own a(String, l) callback and idling the main looper.
 */
package weltezo.com.wifiswitch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import b.b.a.a.a.d;
import b.b.a.a.a.l;
import weltezo.com.wifiswitch.wifi_switch.WifiSwitchService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are adapter positions in the settings list: by the titles checked below, row 0 is
     * Main, 1 the Wifi switch, 2 Premium and 3 Auto start.
     */
    private static final int WIFI_SWITCH = 1, AUTO_START = 3;

    private final Application app = RuntimeEnvironment.getApplication();

    /** Records what the app asks of billing; the stand-in in stubs/ answers unpaid. */
    static class Billing extends d {
        /**
         * Holds the last product id passed to the purchase call, and stays null if the activity
         * never asked billing to buy.
         */
        String product;
        boolean resultHandled, released;

        Billing() {
            super(null, null, null);
        }

        @Override
        public boolean a(Activity activity, String productId) {
            product = productId;
            return true;
        }

        @Override
        public boolean a(int requestCode, int resultCode, Intent data) {
            return resultHandled = true;
        }

        @Override
        public void f() {
            released = true;
        }
    }

    /**
     * This needs the fragment's view, so it works only after the activity is set up;
     * android.R.id.list is the list a PreferenceFragment renders its rows into.
     */
    private static ListView settings(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.settings).getView().findViewById(android.R.id.list);
    }

    /**
     * The item is read after the click, so it shows the state left once the activity has reacted,
     * as in the refused auto start case. The position must hold a TwoStatePreference, or the cast
     * throws.
     */
    private static TwoStatePreference tap(Activity activity, int position) {
        settings(activity).performItemClick(null, position, 0);
        return (TwoStatePreference) settings(activity).getAdapter().getItem(position);
    }

    /**
     * Native graphics mode makes the view draw real pixels into the bitmap instead of leaving it
     * blank.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsBothSettingsAndTheBannerAndDrawsTheScreen() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Setup alone must have created the notification channel with this exact id.
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("wifiSwichServiceChannel");
        assertEquals("Wifi Switch Service", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_MIN, channel.getImportance());

        String[] titles = {"Main", "Turn Wifi Switch On/Off", "Premium", "Auto start"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((Preference) settings(activity).getAdapter().getItem(i)).getTitle());
        }
        assertEquals("Start service on reboot", ((Preference) settings(activity).getAdapter().getItem(AUTO_START)).getSummary());
        assertTrue(activity.findViewById(R.id.banner) instanceof AdView);
        assertEquals(Manifest.permission.RECEIVE_BOOT_COMPLETED, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // With no active setting stored, opening the app starts no service.
        assertNull(shadowOf(app).getNextStartedService());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative target folder must already exist, or the stream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void theSwitchStartsAndStopsTheServiceAndStoresActiveAndAReopenedAppStartsIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertTrue(tap(activity, WIFI_SWITCH).isChecked());
        // getNextStartedService removes the intent it returns, so the next check sees only a later
        // start.
        assertEquals(WifiSwitchService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("true", AppPreferences.getSetting(app, AppPreferences.PreferenceKey.active, null));
        // A second activity, opened while active is stored as true, starts the service on its own.
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(WifiSwitchService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        assertFalse(tap(activity, WIFI_SWITCH).isChecked());
        assertEquals(WifiSwitchService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("false", AppPreferences.getSetting(app, AppPreferences.PreferenceKey.active, null));
    }

    @Test
    public void autoStartWithoutPremiumStaysOffAndAsksBillingAndWithPremiumIsStored() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Billing billing = new Billing();
        MainActivity.licenseChecker = billing;

        // Without hasPremium stored, the tap is refused, a purchase of the premium product is
        // requested and autoStart stays unset.
        assertFalse(tap(activity, AUTO_START).isChecked());
        assertEquals("sample.com.wifiswitch.premium", billing.product);
        assertNull(AppPreferences.getSetting(app, AppPreferences.PreferenceKey.autoStart, null));

        AppPreferences.putSetting(app, AppPreferences.PreferenceKey.hasPremium, "true");
        assertTrue(tap(activity, AUTO_START).isChecked());
        assertEquals("true", AppPreferences.getSetting(app, AppPreferences.PreferenceKey.autoStart, null));
    }

    @Test
    public void aPurchaseStoresPremiumAndAutoStartAndRecreatesTheScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Billing billing = new Billing();
        MainActivity.licenseChecker = billing;

        // Request code 1 with RESULT_OK must be passed on to billing's result handler.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertTrue(billing.resultHandled);

        activity.a("sample.com.wifiswitch.premium", new l());
        // This runs what the activity posted to the main looper, including its recreation;
        // afterwards controller.get() returns the new activity.
        shadowOf(getMainLooper()).idle();
        assertTrue(billing.released);
        assertEquals("true", AppPreferences.getSetting(app, AppPreferences.PreferenceKey.hasPremium, null));
        assertNotSame(activity, controller.get());
        // The recreated screen shows auto start checked, read from the settings the purchase
        // stored.
        assertTrue(((TwoStatePreference) settings(controller.get()).getAdapter().getItem(AUTO_START)).isChecked());
    }
}
