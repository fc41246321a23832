/*
 * Adds getSupportFragmentManager, which wraps the platform fragment manager in a new
 * FragmentManager on each call.
 */
package com.talvetor.common.baseclass;

import android.support.v4.app.FragmentManager;

/**
 * A BaseActivity that hosts fragments.
 */
public class BaseFragmentActivity extends BaseActivity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
