package com.sytanex.app;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.sytanex.app.models.AppUtils;
import com.sytanex.app.models.PermissionHelper;

/**
 * Splash screen with a blinking title. SplashNavigator runs 2.5 seconds after permissions are in
 * place, unless the splash is paused first.
 */
public class SplashScreen extends AppCompatActivity {
    private final Handler handler = new Handler();

    private void animateTitle() {
        Animation blink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        TextView title = findViewById(R.id.name);
        title.startAnimation(blink);
    }

    private void navigateAfterDelay() {
        handler.postDelayed(new SplashNavigator(this), 2500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_screen);
        animateTitle();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 4 is handled here. A grant needs exactly one result. A grant stores
        // the flag and leaves navigation to the next onResume. A denial closes the splash.
        if (requestCode == 4) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.setPermissionGranted(this,true);
            } else {
                finish();
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Results for any other request code schedule navigation straight away.
        navigateAfterDelay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Below API 23 permissions come at install, so it navigates directly. Each resume that
        // reaches the else branch posts a new delayed navigation; onPause drops a pending one.
        if (Build.VERSION.SDK_INT >= 23 && !AppUtils.hasPermissions(this)) {
            PermissionHelper.requestPermissions(this);
        }else{
             navigateAfterDelay();
        }

    }

    @Override
    protected void onPause() {
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }
}
