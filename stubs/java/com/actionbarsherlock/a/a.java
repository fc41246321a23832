/*
 * Stand-in for ActionBarSherlock's shrunk ActionBar: hands on to the platform ActionBar.
 * a(View) custom view, a(View, b) custom view with layout params, a(boolean) show home,
 * b(boolean) show title, c(boolean) show custom, d(boolean) home as up, a(int) icon.
 */
package com.actionbarsherlock.a;

import android.app.ActionBar;
import android.view.View;

public class a {
    private final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void a(View view) {
        bar.setCustomView(view);
    }

    public void a(View view, b params) {
        bar.setCustomView(view, params);
    }

    public void a(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }

    public void b(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }

    public void c(boolean show) {
        bar.setDisplayShowCustomEnabled(show);
    }

    public void d(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }

    public void a(int iconRes) {
        bar.setIcon(iconRes);
    }
}
