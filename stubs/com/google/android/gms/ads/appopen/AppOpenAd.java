package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd, which is not served here: only what AppOpenManager
 * calls. No network: load hands a new ad to the callback on the main thread at once, and show
 * starts the SDK's ad activity over the given activity, which a test can see.
 */
public class AppOpenAd {
    private static final String AD_ACTIVITY = "com.google.android.gms.ads.AdActivity";

    public static void load(Context context, String adUnitId, AdRequest request, final AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }

    public void show(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, AD_ACTIVITY));
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);
    }
}
