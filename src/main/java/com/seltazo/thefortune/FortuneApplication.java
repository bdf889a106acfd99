package com.seltazo.thefortune;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class FortuneApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Android starts Firebase through a manifest provider; here the app does it where it starts
        FirebaseApp.initializeApp(this);
    }
}
