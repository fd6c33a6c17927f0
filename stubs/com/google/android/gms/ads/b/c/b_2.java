// Stand-in for the ads library's native ad image (ads are not rebuilt).
package com.google.android.gms.ads.b.c;

public class b_2 {
}
