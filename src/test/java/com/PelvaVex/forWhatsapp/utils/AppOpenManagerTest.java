/*
 * Checks AppOpenManager both as the app sets it up, with the process lifecycle, and on its own,
 * driving onStart through its lifecycle adapter. Ad loads post their result to the main looper,
 * and showing an ad starts an activity by class name. So the tests idle the looper to deliver an
 * ad and read the next started intent to see whether one was shown.
 */
package com.PelvaVex.forWhatsapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.PelvaVex.forWhatsapp.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private static final String AD_ACTIVITY = "com.google.android.gms.ads.AdActivity";

    /** Starts the app as Android does and brings it to the foreground: the ad shows over the activity. */
    @Test
    public void showsAdWhenAppComesToForeground() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The initializer ties ProcessLifecycleOwner to activity starts; idling delivers the ad
        // that App's manager began loading in onCreate.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        shadowOf(Looper.getMainLooper()).idle();

        // Starting this activity moves the process to STARTED, and onStart shows the loaded ad
        // over it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(AD_ACTIVITY, ad.getComponent().getClassName());
    }

    @Test
    public void showsNothingWithoutAdOrOnAnyPass() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpenManager manager = new AppOpenManager(app);
        // Calling the adapter directly leaves the process lifecycle out; the activity is only
        // handed to the manager, not started.
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        manager.onActivityStarted(activity);

        // The load result is still queued on the looper, so no ad shows yet.
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        // With the any-event flag set, the adapter does not call onStart; only the later plain
        // ON_START shows the ad.
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, true, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, null);
        assertEquals(AD_ACTIVITY, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
