/*
 * Lets the user pick one of four compass images and returns the chosen drawable id to MainActivity
 * as the EXTRA_DATA extra with RESULT_OK. Picking an image also shows the shared interstitial if
 * it has loaded, then closes the screen. The back arrow and the back key close the screen with
 * RESULT_CANCELED.
 */
package com.seltatra.compassnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.interstitial.InterstitialAdManager;

public class SettingActivity extends Activity implements View.OnClickListener {

    private ImageView backButton;
    private ImageView imageOneView;
    private ImageView imageTwoView;
    private ImageView imageThreeView;
    private ImageView imageFourView;
    private TextView titleText;

    /**
     * Drawable id returned to MainActivity, set by onClick just before the result is built.
     */
    int selectedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        backButton = findViewById(R.id.ivBack);
        imageOneView = findViewById(R.id.ivImageOne);
        imageTwoView = findViewById(R.id.ivImageTwo);
        imageThreeView = findViewById(R.id.ivImageThree);
        imageFourView = findViewById(R.id.ivImageFour);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set here, so the caller gets the default RESULT_CANCELED and goes
                // back to the default image.
                finish();
            }
        });

        imageOneView.setOnClickListener(this);
        imageTwoView.setOnClickListener(this);
        imageThreeView.setOnClickListener(this);
        imageFourView.setOnClickListener(this);

        titleText = findViewById(R.id.tvToolbarTitle);
        titleText.setText(R.string.setting);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivImageOne:
                selectedImage = R.drawable.ic_image_one;
                break;
            case R.id.ivImageTwo:
                selectedImage = R.drawable.ic_image_two;
                break;
            case R.id.ivImageThree:
                selectedImage = R.drawable.ic_image_three;
                break;
            case R.id.ivImageFour:
                // The fourth choice is the same image that MainActivity uses as its default.
                selectedImage = R.drawable.img_compass;
                break;
            default:
                break;
        }

        // Show the interstitial only when it has finished loading
        InterstitialAdManager adManager = InterstitialAdManager.getInstance(this);
        if (adManager.interstitialAd != null && adManager.interstitialAd.isAdLoaded()) {
            adManager.interstitialAd.show();
        }

        // The result is set and the screen is finished whether or not the ad was shown.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_DATA", selectedImage);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Sets the cancel result explicitly so MainActivity falls back to img_compass.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
