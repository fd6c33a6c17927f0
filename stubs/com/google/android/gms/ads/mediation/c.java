// Stand-in for the ads library's mediation ad configuration (ads are not rebuilt).
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class c {

    public c(Context context, String descriptionURL, Bundle serverParams, Bundle networkExtras, boolean testRequest, Location location, int gender, int taggedForChildDirectedTreatment, String maxAdContentRating, String relativeClickthroughUrl) {
    }
}
