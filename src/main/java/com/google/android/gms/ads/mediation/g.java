/*
 * Extends c with one extra constructor argument, an f_2 adSize, and forwards every other argument
 * unchanged to the c constructor. The adSize value is set once at construction and kept in a
 * private final field.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.f_2;

public class g extends c
{
    private final f_2 adSize;

    public g(Context context, String descriptionURL, Bundle serverParams, Bundle networkExtras, boolean testRequest, Location location, int gender, int taggedForChildDirectedTreatment, String maxAdContentRating, f_2 adSize, String relativeClickthroughUrl) {
        // The super call gets the same arguments in the same order except adSize, which sits
        // between maxAdContentRating and relativeClickthroughUrl in this constructor's list.
        super(context, descriptionURL, serverParams, networkExtras, testRequest, location, gender, taggedForChildDirectedTreatment, maxAdContentRating, relativeClickthroughUrl);
        this.adSize = adSize;
    }
}
