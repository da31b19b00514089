/*
 * Drives a compass screen: orientation sensor readings set a heading label and rotate the compass
 * image, a lock button stops or restarts those readings, and the settings screen sends back which
 * drawable the compass shows. onCreate requests an interstitial ad with a listener that prints
 * every ad event into notifyText, and loadAd is called again before settings opens. Sensor
 * registration follows onResume and onPause, and the lock button's label is the only record of the
 * lock state.
 */
package com.seltatra.compassnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.interstitial.AdCallbacks;
import com.ads.interstitial.InterstitialAdManager;

public class MainActivity extends Activity implements SensorEventListener, View.OnClickListener {

    private SensorManager sensorManager;
    /**
     * Angle in degrees the image was last animated to, so each new animation starts where the
     * previous one ended.
     */
    private float currentRotation = 0f;
    private TextView headingText;
    private ImageView compassImage;
    private Button lockButton;
    private Button aboutButton;
    private Button settingButton;
    private TextView notifyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        compassImage = findViewById(R.id.ivCompass);
        lockButton = findViewById(R.id.btnLock);
        aboutButton = findViewById(R.id.btnAbout);
        settingButton = findViewById(R.id.btnSetting);
        headingText = findViewById(R.id.tvHeading);
        notifyText = findViewById(R.id.tvNotifi);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        lockButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);

        // Every callback only writes its arguments into notifyText, joined by a space where there
        // are two.
        InterstitialAdManager.getInstance(this).loadInterstitial(new AdCallbacks.AdEventListener() {
            @Override
            public void reportAppBlocked(String str) {
                notifyText.setText(str);
            }

            @Override
            public void reportBlockedId(String str, String str2) {
                notifyText.setText(str + " " + str2);
            }

            @Override
            public void reportError(String str) {
                notifyText.setText(str);
            }

            @Override
            public void reportFailure(String str) {
                notifyText.setText(str);
            }

            @Override
            public void reportInvalidId(String str, String str2) {
                notifyText.setText(str + " " + str2);
            }

            @Override
            public void reportLoaded(String str, String str2) {
                notifyText.setText(str + " " + str2);
            }

            @Override
            public void reportNoFill(String str, String str2) {
                notifyText.setText(str + " " + str2);
            }

            @Override
            public void reportOtherError(String str, String str2) {
                notifyText.setText(str + " " + str2);
            }

            @Override
            public void reportShown(String str, String str2) {
                notifyText.setText(str + " " + str2);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume unless locked, and dropped on pause, so no readings arrive
        // while the screen is hidden or locked.
        if (lockButton.getText().equals(getString(R.string.lock)))
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // values[0] of the orientation sensor is the azimuth in degrees; rounding keeps the label
        // and the animation to whole degrees.
        float direction = Math.round(sensorEvent.values[0]);
        headingText.setText("Heading: " + Float.toString(direction) + " degrees");

        // The image turns against the device: a heading of 90 rotates it to -90, and a following
        // reading of 100 animates it from -90 to -100.
        float rotation = -direction;

        RotateAnimation rotateAnimation = new RotateAnimation(
                currentRotation, rotation,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(210);
        // Without fillAfter the view would snap back to its unrotated state when the 210 ms
        // animation ends.
        rotateAnimation.setFillAfter(true);
        compassImage.startAnimation(rotateAnimation);
        currentRotation = rotation;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLock:
                // Toggles between following the sensor and freezing the compass
                boolean currentState = !lockButton.getText().equals(getString(R.string.lock));
                lockButton.setText(currentState ? getString(R.string.lock) : getString(R.string.unlock));
                if (!currentState)
                    onPause();
                else
                    onResume();
                break;
            case R.id.btnAbout:
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
                break;
            case R.id.btnSetting:
                // Requests an ad now so that one may be loaded by the time SettingActivity checks
                // for it.
                InterstitialAdManager.getInstance(this).loadAd();
                startActivityForResult(new Intent(getApplication(), SettingActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int imageRes = R.drawable.img_compass;
        // The request code is not checked: any result other than RESULT_OK, such as leaving
        // settings with back, resets the image to img_compass, and a missing extra falls back to
        // it too.
        if (resultCode == RESULT_OK) {
            imageRes = data.getIntExtra("EXTRA_DATA", R.drawable.img_compass);
        }
        compassImage.setImageResource(imageRes);
    }
}
