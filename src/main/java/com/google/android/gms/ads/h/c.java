/*
 * Declares an empty interface with no methods, so implementing it adds no obligations.
 */
package com.google.android.gms.ads.h;

public interface c {
}
