/*
 * Gives a framework PreferenceActivity AppCompat behaviour by routing lifecycle callbacks, content
 * views, menu inflation and title changes through one lazily created AppCompatDelegate. Subclasses
 * that override these methods must call through to them, so that the delegate sees each step.
 */
package io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

    public AppCompatDelegate mDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view factory has to be installed before super.onCreate, so that any views inflated
        // during creation pass through the delegate.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // In this callback and the later lifecycle callbacks, the framework runs first and the
        // delegate is told afterwards.
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }


    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }


    @Override
    public void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Forwarding the title lets the delegate show it in its own app bar.
        getDelegate().setTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }


    @Override
    public void invalidateOptionsMenu() {
        // Only the delegate rebuilds the menu; super is deliberately not called.
        getDelegate().invalidateOptionsMenu();
    }

    /**
     * Created on first use with no AppCompatCallback and reused afterwards, so every override
     * shares one delegate.
     */
    public final AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            mDelegate = AppCompatDelegate.create(this, null);
        }
        return mDelegate;
    }

    @Override
    public void setContentView(int layoutResID) {
        // All content views are handed to the delegate so it can place them inside its own decor.
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }
}
