/*
 * Holds the process-wide application object. onCreate stores the application context and a static
 * reference to this instance, and getInstance returns that reference. It also keeps one temporary
 * string that any caller can set and read.
 */
package com.dalteren.pdftrf;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    protected Context mContext;
    private static BaseApplication app;
    private String tempString;

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = getApplicationContext();
        app = this;

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    /**
     * Returns null until onCreate has run, because app is assigned only there.
     */
    public synchronized static BaseApplication getInstance() {
        return app;
    }


    public String getTempString() {
        return tempString;
    }

    public void setTempString(String tempString) {
        this.tempString = tempString;
    }

}
