/*
 * Creates, at application start, the notification channel that WifiSwitchService's foreground
 * notification is posted to. The channel id string must match the one the service passes to
 * NotificationCompat.Builder.
 */
package weltezo.com.wifiswitch;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class App extends Application {
    private void createNotificationChannel() {
        // Channels exist only from API 26 (O) on; older releases skip this, and the builder
        // ignores the channel id there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    "wifiSwichServiceChannel",
                    "Wifi Switch Service",
                    NotificationManager.IMPORTANCE_MIN
            );

            getSystemService(NotificationManager.class).createNotificationChannel(serviceChannel);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
    }
}
