// Stand-in for the ads library's initialisation (ads are not rebuilt): it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class m {

    public static void a(Context context, String appId) {
    }
}
