/*
 * Wraps the default SharedPreferences in one shared instance, rebuilt whenever the caller's
 * application context differs from the stored one. Writes commit synchronously and swallow their
 * errors. Reads pass stored values through and throw ClassCastException when a key holds another
 * type.
 */
package io.tordavex.util.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import unnamed.AppContext;

public class AppSharedPref {

    public SharedPreferences sharedPreferences;
    private Context context;
    public static AppSharedPref appSharedPrefInstance;

    public AppSharedPref(Context context){
        this.context = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static AppSharedPref getAppSharedPrefInstance(final Context context){
        // A process has one application context; another one (a new test's Application) gets a
        // new instance.
        if(appSharedPrefInstance == null || appSharedPrefInstance.context.getApplicationContext() != context.getApplicationContext()){
            appSharedPrefInstance = new AppSharedPref(context);
        }
        return appSharedPrefInstance;
    }

    /**
     * The shared instance on the application context that the Application registered in
     * AppContext (a new Application, as in each test, gets a new instance).
     */
    public static AppSharedPref getAppSharedPrefInstance() {
        // If AppContext has no context yet, an existing instance is kept; this check compares
        // identity with the registered context itself rather than its application context.
        Context app = AppContext.getContext();
        if (appSharedPrefInstance == null || (app != null && appSharedPrefInstance.context != app)) {
            appSharedPrefInstance = new AppSharedPref(app);
        }
        return appSharedPrefInstance;
    }

    public void putString(String key, String variable){
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, variable);
            // commit blocks until the value is written to storage; any failure is only printed.
            editor.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getString(String key, String defValue) throws ClassCastException {
        return sharedPreferences.getString(key, defValue);
    }

    public void putLong(String key, Long variable){
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A null Long fails on unboxing here; the exception is caught and printed, and the key
            // stays unchanged.
            editor.putLong(key, variable);
            editor.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public Long getLong(String key, Long defValue) throws ClassCastException {
        // A null default is unboxed too, but here the NullPointerException reaches the caller.
        return sharedPreferences.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) throws ClassCastException {
        return sharedPreferences.getInt(key, defValue);
    }

    public void putBoolean(String key, Boolean variable){
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // As with putLong, a null Boolean is caught and nothing is stored.
            editor.putBoolean(key, variable);
            editor.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public Boolean getBoolean(String key, Boolean defValue) throws ClassCastException {
        // A null default throws NullPointerException from unboxing before the lookup.
        return sharedPreferences.getBoolean(key, defValue);
    }

}
