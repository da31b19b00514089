/*
 * Robolectric tests that drive the compass app from its main screen. A shadow orientation sensor
 * is registered before the activity starts. Headings are then pushed through the shadow sensor
 * manager, and results are read from view texts, the dial's drawable resource and its rotation
 * animation. Reports from the ad manager singleton land in the main screen's tvNotifi text, so
 * tests can check ad loading, showing and each error route. A result returned from the settings
 * screen sets which dial is shown.
 */
package com.seltatra.compassnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.interstitial.InterstitialAdManager;
import com.facebook.ads.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompassAppTest {

    private Sensor orientation;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startApp() {
        // setup() creates, starts and resumes the activity, so the sensor must already be in the
        // shadow sensor manager before it runs.
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensorManager(RuntimeEnvironment.getApplication())).addSensor(orientation);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @Test
    public void startShowsCompassAndLoadsAd() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(R.drawable.img_compass, dial());
        assertEquals("Lock", text(main, R.id.btnLock));
        // The notice joins the report message and the placement id with one space.
        assertEquals("Interstitial loaded compass_interstitial", text(main, R.id.tvNotifi));
    }

    @Test
    public void headingTurnsDialFromLastAngle() {
        // A heading of 123.6 is displayed as 124.0, a whole number of degrees.
        turnTo(123.6f);
        assertEquals("Heading: 124.0 degrees", text(main, R.id.tvHeading));
        turnTo(10f);
        RotateAnimation rotation = (RotateAnimation) main.findViewById(R.id.ivCompass).getAnimation();
        // The second turn starts at minus the previous shown heading (-124, not -123.6) and ends
        // at minus the new one (-10). So the dial turns against the heading and starts where the
        // last turn left it.
        assertEquals(-124f, (float) ReflectionHelpers.getField(rotation, "mFromDegrees"), 0f);
        assertEquals(-10f, (float) ReflectionHelpers.getField(rotation, "mToDegrees"), 0f);
    }

    @Test
    public void lockFreezesHeadingAndUnlockResumes() {
        main.findViewById(R.id.btnLock).performClick();
        assertEquals("Unlock", text(main, R.id.btnLock));
        // Locking unregisters the activity as a sensor listener. A pause and resume while locked
        // must not register it again.
        assertFalse(shadowOf(sensorManager(main)).hasListener(main));
        controller.pause().resume();
        assertFalse(shadowOf(sensorManager(main)).hasListener(main));

        main.findViewById(R.id.btnLock).performClick();
        assertEquals("Lock", text(main, R.id.btnLock));
        // After unlocking, a sent heading shows up again, which proves the activity is listening
        // once more.
        turnTo(45f);
        assertEquals("Heading: 45.0 degrees", text(main, R.id.tvHeading));

        main.onBackPressed();
        // Back on the main screen leaves it running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aboutOpensAboutScreen() {
        main.findViewById(R.id.btnAbout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        ViewGroup content = about.findViewById(android.R.id.content);
        // The about screen's first content child is expected to be a TextView holding the
        // about_text string.
        assertEquals(about.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void chosenDialShowsOnCompassAndLoadedAdIsShownOnce() {
        Intent request = openSettings();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, request).setup().get();
        assertEquals("Setting", text(setting, R.id.tvToolbarTitle));
        setting.findViewById(R.id.ivImageTwo).performClick();
        // Picking a dial shows the ad loaded at startup. Its report appears in the main screen's
        // tvNotifi, not in the settings screen.
        assertEquals("Interstitial shown compass_interstitial", text(main, R.id.tvNotifi));
        // Robolectric does not pass a finished activity's result back on its own, so returnResult
        // hands it to main.
        returnResult(request, setting);
        assertEquals(R.drawable.ic_image_two, dial());

        // The ad was shown and no new one was loaded: the next tap shows none but still returns.
        ((TextView) main.findViewById(R.id.tvNotifi)).setText("");
        setting = Robolectric.buildActivity(SettingActivity.class, request).setup().get();
        setting.findViewById(R.id.ivImageThree).performClick();
        // tvNotifi stays empty, so the second tap sends no report at all.
        assertEquals("", text(main, R.id.tvNotifi));
        returnResult(request, setting);
        assertEquals(R.drawable.ic_image_three, dial());
    }

    @Test
    public void backArrowOrBackGivesDefaultDial() {
        Intent request = openSettings();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, request).setup().get();
        setting.findViewById(R.id.ivImageOne).performClick();
        returnResult(request, setting);
        assertEquals(R.drawable.ic_image_one, dial());

        setting = Robolectric.buildActivity(SettingActivity.class, request).setup().get();
        // The back arrow finishes the settings screen. The result it leaves brings back the
        // default img_compass dial.
        setting.findViewById(R.id.ivBack).performClick();
        assertTrue(setting.isFinishing());
        returnResult(request, setting);
        assertEquals(R.drawable.img_compass, dial());

        setting = Robolectric.buildActivity(SettingActivity.class, request).setup().get();
        setting.onBackPressed();
        // System back leaves RESULT_CANCELED as the result code.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(setting).getResultCode());
    }

    @Test
    public void eachAdEventReachesItsOwnReport() {
        // Each known error code reaches its own report. Placement reports show message and id, app
        // blocked shows only the message, and an unlisted code such as 2000 goes to the catch-all
        // with the code as text.
        assertEquals("No fill compass_interstitial", report(AdError.NO_FILL_ERROR_CODE, "No fill"));
        assertEquals("Bad id compass_interstitial", report(AdError.INVALID_PLACEMENT_ERROR_CODE, "Bad id"));
        assertEquals("Blocked compass_interstitial", report(AdError.BLOCKED_PLACEMENT_ERROR_CODE, "Blocked"));
        assertEquals("App blocked", report(AdError.APP_BLOCKED_ERROR_CODE, "App blocked"));
        assertEquals("Server 2000", report(2000, "Server"));

        InterstitialAdManager manager = InterstitialAdManager.getInstance(main);
        // The first show displays the ad loaded at startup and clears the loaded flag. The second
        // show therefore sends the show-before-load error, whose message reaches tvNotifi.
        manager.interstitialAd.show();
        manager.interstitialAd.show();
        assertEquals("Ad is not loaded", text(main, R.id.tvNotifi));
    }

    /**
     * Calls the manager's onError directly with a built AdError and returns the text the listener
     * wrote.
     */
    private String report(int code, String message) {
        InterstitialAdManager manager = InterstitialAdManager.getInstance(main);
        manager.onError(manager.interstitialAd, new AdError(code, message));
        return text(main, R.id.tvNotifi);
    }

    /**
     * Clicks the settings button and checks that the intent started for a result targets
     * SettingActivity. Tests reuse that intent to build the settings screen and to return its
     * result.
     */
    private Intent openSettings() {
        main.findViewById(R.id.btnSetting).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SettingActivity.class.getName(), request.getComponent().getClassName());
        return request;
    }

    /**
     * Passes the settings screen's result code and intent to main, as the system would on return.
     */
    private void returnResult(Intent request, SettingActivity setting) {
        shadowOf(main).receiveResult(request, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
    }

    /**
     * Sends every registered listener one orientation event whose first value is the heading in
     * degrees.
     */
    private void turnTo(float degrees) {
        shadowOf(sensorManager(main)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(orientation, new float[] {degrees, 0f, 0f}).build());
    }

    /**
     * Returns the resource id the dial's drawable was created from, for comparing with R.drawable
     * ids.
     */
    private int dial() {
        ImageView compass = main.findViewById(R.id.ivCompass);
        return shadowOf(compass.getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SensorManager sensorManager(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }
}
