/*
 * Keeps one loaded app-open ad and the most recently started activity, and shows the ad over that
 * activity when the process lifecycle reports a start. The constructor hooks both lifecycles and
 * starts the first load. The load result arrives later through a callback, so a start that comes
 * before it shows nothing. Each ad is dropped once shown and a new load begins, so no ad is shown
 * twice.
 */
package com.PelvaVex.forWhatsapp.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad over the activity in front each time the app comes to the foreground.
 * The process lifecycle reaches onStart through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";

    private final Application application;
    /**
     * Null until a load finishes, and null again right after a show.
     */
    private AppOpenAd appOpenAd;
    /**
     * Set on every activity start. It is cleared on destroy only if it still holds that same
     * activity, so destroying an older activity leaves a newer one in place.
     */
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    /** Shows the loaded ad, if any, over the activity in front, then loads the next one. */
    public void onStart() {
        if (appOpenAd == null || currentActivity == null) {
            return;
        }
        appOpenAd.show(currentActivity);
        appOpenAd = null;
        fetchAd();
    }

    private void fetchAd() {
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
