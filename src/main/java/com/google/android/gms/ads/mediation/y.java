package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.b.c.b_2;
import com.google.android.gms.ads.s;

import java.util.List;
import java.util.Map;

public class y {
    private Bundle o = new Bundle();
    private String a;
    private List<b_2> b;
    private String c;
    private b_2 d;
    private String e;
    private String f_3;
    private String h;
    private Double g;
    private String i;
    
    private s j;
    private boolean k;
    
    private Object n;

    private float r;
    
    private boolean p;
    private boolean q;
    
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
        return a;
    }
    
    public final List<b_2> j() {
        return b;
    }
    
    public final String c() {
        return c;
    }
    
    public final b_2 i() {
        return d;
    }
    
    public final String d() {
        return e;
    }
    
    public final String b() {
        return f_3;
    }
    
    public final Double o() {
        return g;
    }
    
    public final String n() {
        return i;
    }
    
    public final String p() {
        return h;
    }
    
    public final s q() {
        return j;
    }
    
    public final boolean l() {
        return q;
    }
    
    public final boolean m() {
        return p;
    }
    
    public final Object u() {
        return n;
    }
    
    public final void d(String headline) {
        this.a = headline;
    }
    
    public final void a(List<b_2> images) {
        this.b = images;
    }
    
    public final void b(String body) {
        this.c = body;
    }
    
    public final void a(b_2 icon) {
        this.d = icon;
    }
    
    public final void c(String callToAction) {
        this.e = callToAction;
    }
    
    public final void a(String advertiser) {
        this.f_3 = advertiser;
    }
    
    public final void a(Double starRating) {
        this.g = starRating;
    }
    
    public final void e(String store) {
        this.i = store;
    }
    
    public final void f(String price) {
        this.h = price;
    }
    
    public final void a(s controller) {
        j = controller;
    }
    
    public final void a(boolean overrideImpressionRecording) {
        this.q = overrideImpressionRecording;
    }
    
    public final void b(boolean overrideClickHandling) {
        this.p = overrideClickHandling;
    }
    
    public final void a(Object extraObject) {
        this.n = extraObject;
    }
    
    public boolean r() {
        return k;
    }
    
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
    
    public void a(View containingView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
        throw null;
    }
    
    public void a(View v) {
        
    }
    
    public void b(View v) {
        
    }
}
