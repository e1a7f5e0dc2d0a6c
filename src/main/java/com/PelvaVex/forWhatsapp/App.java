package com.PelvaVex.forWhatsapp;

import android.app.Application;

import com.PelvaVex.forWhatsapp.utils.AppOpenManager;

/**
 * The app's start: creates the AppOpenManager, which shows an app-open ad each time the app
 * comes to the foreground.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
