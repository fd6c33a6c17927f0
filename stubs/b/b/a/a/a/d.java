// Stand-in for the in-app billing library's processor (billing is a service that is not rebuilt).
// It always answers unpaid: no purchase is ever reported as bought.
package b.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class d {

    /**
     * All arguments are dropped, so this handler is never called, unlike in the library.
     */
    public d(Context context, String licenseKey, b_2 handler) {
    }

    public void c() {
    }

    public boolean a(Activity activity, String productId) {
        return false;
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void f() {
    }

    public interface b_2 {
        void a();

        void a(String productId, l purchase);

        void a(int errorCode, Throwable throwable);

        void b();
    }
}
