// Stand-in for the ads library's video controller (ads are not rebuilt).
package com.google.android.gms.ads;

public class s {
}
