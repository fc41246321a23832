package com.talvetor.common.baseclass;

import android.view.MenuItem;

import roboguice.activity.RoboActivity;

/**
 * A RoboGuice activity with the action bar stand-in. Its getters all return the same bar;
 * a(item) is the options-item handler.
 */
public class BaseActivity extends RoboActivity {
    private com.actionbarsherlock.a.a actionBar;

    public com.actionbarsherlock.a.a getSupportActionBar() {
        if (actionBar == null) {
            actionBar = new com.actionbarsherlock.a.a(getActionBar());
        }
        return actionBar;
    }

    public com.actionbarsherlock.a.a b() {
        return getSupportActionBar();
    }

    public com.actionbarsherlock.a.a c() {
        return getSupportActionBar();
    }

    public com.actionbarsherlock.a.a getCustomActionBar() {
        return getSupportActionBar();
    }

    public com.actionbarsherlock.a.a getActionBarCompat() {
        return getSupportActionBar();
    }

    public com.actionbarsherlock.a.a getSherlockActionBar() {
        return getSupportActionBar();
    }

    public com.actionbarsherlock.a.a getFragmentActionBar() {
        return getSupportActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(new com.actionbarsherlock.b.j(item)) || super.onOptionsItemSelected(item);
    }

    public boolean a(com.actionbarsherlock.b.j item) {
        return false;
    }
}
