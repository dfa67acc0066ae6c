/*
 * Holds process-wide state for the app. onCreate records the running instance, gives it to
 * ApiClient as its context, then opens the local database and keeps one shared session that other
 * code reaches through the static getters. The current-activity field holds a single reference
 * that callers set and read themselves.
 */
package com.solsaro.epcmobile;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.solsaro.epcmobile.db.entity.SearchDaoMaster;
import com.solsaro.epcmobile.db.entity.SearchSession;
import com.solsaro.epcmobile.http.ApiClient;

public class CarApplication extends Application {
    public static CarApplication instance;
    private static SearchSession daoSession;
    private Activity currentActivity;

    public static CarApplication getInstance() {
        if (instance == null) {
            instance = new CarApplication();
        }
        return instance;
    }

    /**
     * Stays null until onCreate has run initDatabase.
     */
    public static SearchSession getDaoSession() {
        return daoSession;
    }

    private void initDatabase() {
        // DevOpenHelper opens or creates the epcmall.db file in the app's database directory.
        SQLiteDatabase db = new SearchDaoMaster.DevOpenHelper(this, "epcmall.db", null).getWritableDatabase();
        daoSession = new SearchDaoMaster(db).createSession();
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before initDatabase, so ApiClient already has its context when the database opens.
        ApiClient.getInstance().setContext(this);
        initDatabase();
    }
}
