package com.bririnex.crossword.appcontroller;

import android.app.Application;

import com.loopj.android.http.AsyncHttpClient;
import com.orhanobut.hawk.Hawk;

/**
 * The application: starts Hawk and holds the one HTTP client that the requests share.
 */
public class AppController extends Application {

    private static AppController instance;
    private AsyncHttpClient requestsManager;

    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        requestsManager = new AsyncHttpClient();
    }

    public AsyncHttpClient getRequestsManager() {
        return requestsManager;
    }
}
