/*
 * Shows a full-screen splash for three seconds, then opens the dashboard as a fresh task. onCreate
 * first requests the Firebase instance token, which is saved through SessionClass when it arrives,
 * then starts a thread that waits splash_time ms and opens MainDashBoard. splashFlag is shared
 * between that thread and onDestroy; it makes the dashboard open at most once, and not at all once
 * the screen has been destroyed.
 */
package com.pelteria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.pelteria.Session.SessionClass;

public class SplashScreenActivity extends Activity {
    private Thread mThread;
    /**
     * Delay in milliseconds; 3000 gives three seconds.
     */
    protected int splash_time = 3000;
    public boolean splashFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        getFireBaseId();

        mThread = new Thread() {
            public void run() {
                try {
                    synchronized (this) {
                        // Timed wait on the thread's own monitor, which ends at the timeout or on
                        // interrupt().
                        wait(splash_time);
                    }
                } catch (InterruptedException e) {
                    // interrupted by onDestroy, which has set splashFlag: nothing opens
                } finally {
                    // finally runs after both a normal timeout and an interruption, so this flag
                    // alone decides whether to navigate.
                    if (!splashFlag) {
                        splashFlag = true;
                        Intent intent = new Intent();
                        intent.setClass(SplashScreenActivity.this, MainDashBoard.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                        // Closes this splash and any activities below it in the task, so Back from
                        // the dashboard does not come back here.
                        finishAffinity();

                    }
                }
            }
        };
        mThread.start();
    }

    @Override
    protected void onDestroy() {
        // Left before the splash ended (Back): the dashboard is not opened.
        splashFlag = true;
        mThread.interrupt();
        super.onDestroy();
    }
    /**
     * The token fetch is asynchronous; if it fails nothing is stored, and the splash goes on
     * regardless.
     */
    public void getFireBaseId() {
        // Initialises Firebase before FirebaseInstanceId is used.
        FirebaseApp.initializeApp(getApplication());

        FirebaseInstanceId.getInstance()
            .getInstanceId()
            .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(@NonNull Task<InstanceIdResult> task) {
                    if (task.isSuccessful()) {
                        String newToken = task.getResult().getToken();
                        SessionClass.setFirebaseTokenId(getApplication(),newToken);
                    }
                }
            });
    }
}
