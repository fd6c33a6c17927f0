// Stand-in for the ads library's ad size (ads are not rebuilt).
package com.google.android.gms.ads;

public class f_2 {
}
