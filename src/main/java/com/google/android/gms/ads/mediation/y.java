/*
 * Holds native-ad asset values: headline, images, body, icon, call to action, advertiser, price,
 * star rating and store, along with a controller, two override flags, an extra object and two
 * views. Each setter stores its argument as given with no checks, and the matching getter returns
 * it, so every field except o reads null or false until set. The one-letter getters and setters do
 * not line up by letter, so match them by the field they touch.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.b.c.b_2;
import com.google.android.gms.ads.s;

import java.util.List;
import java.util.Map;

public class y {
    /**
     * Created eagerly, so g() never returns null, unlike the other reference fields.
     */
    private Bundle o = new Bundle();
    private String headline;
    private List<b_2> images;
    private String body;
    private b_2 icon;
    private String callToAction;
    private String advertiser;
    private String price;
    private Double starRating;
    private String store;
    
    private s controller;
    private boolean k;
    
    private Object extraObject;

    private float r;
    
    private boolean overrideClickHandling;
    private boolean overrideImpressionRecording;
    
    private View m;
    private View l;
    
    
    public View a() {
        return l;
    }
    
    public final View t() {
        return m;
    }
    
    public final Bundle g() {
        return o;
    }
    
    public final String h() {
        return headline;
    }
    
    public final List<b_2> j() {
        return images;
    }
    
    public final String c() {
        return body;
    }
    
    public final b_2 i() {
        return icon;
    }
    
    public final String d() {
        return callToAction;
    }
    
    public final String b() {
        return advertiser;
    }
    
    public final Double o() {
        return starRating;
    }
    
    public final String n() {
        return store;
    }
    
    public final String p() {
        return price;
    }
    
    public final s q() {
        return controller;
    }
    
    /**
     * l() reports the impression flag that a(boolean) sets, and m() reports the click flag that
     * b(boolean) sets.
     */
    public final boolean l() {
        return overrideImpressionRecording;
    }
    
    public final boolean m() {
        return overrideClickHandling;
    }
    
    public final Object u() {
        return extraObject;
    }
    
    public final void d(String headline) {
        this.headline = headline;
    }
    
    public final void a(List<b_2> images) {
        this.images = images;
    }
    
    public final void b(String body) {
        this.body = body;
    }
    
    public final void a(b_2 icon) {
        this.icon = icon;
    }
    
    public final void c(String callToAction) {
        this.callToAction = callToAction;
    }
    
    /**
     * a(...) is overloaded on the parameter type: a String goes to advertiser, a Double to
     * starRating and a List to images. Only an argument of none of the listed types falls through
     * to a(Object); a bare null literal is ambiguous and needs a cast.
     */
    public final void a(String advertiser) {
        this.advertiser = advertiser;
    }
    
    public final void a(Double starRating) {
        this.starRating = starRating;
    }
    
    public final void e(String store) {
        this.store = store;
    }
    
    public final void f(String price) {
        this.price = price;
    }
    
    public final void a(s controller) {
        this.controller = controller;
    }
    
    public final void a(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }
    
    public final void b(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }
    
    public final void a(Object extraObject) {
        this.extraObject = extraObject;
    }
    
    public boolean r() {
        return k;
    }
    
    /**
     * e() and f() always return 0, whatever has been stored.
     */
    public float e() {
        return 0;
    }
    
    public float f() {
        return 0;
    }
    
    public float k() {
        return r;
    }
    
    public void s() {
    }
    
    /**
     * Throwing null raises a NullPointerException, so every call to this overload fails unless a
     * subclass overrides it.
     */
    public void a(View containingView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
        throw null;
    }
    
    /**
     * This overload and b(View) do nothing in this class; s() is also a no-op.
     */
    public void a(View v) {
        
    }
    
    public void b(View v) {
        
    }
}
