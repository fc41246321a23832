/*
 * Stand-in for ActionBarSherlock's shrunk MenuItem: c(int) action view layout, a(View) action
 * view, c() item id.
 */
package com.actionbarsherlock.b;

import android.view.MenuItem;
import android.view.View;

public class j {
    private final MenuItem item;

    public j(MenuItem item) {
        this.item = item;
    }

    public j c(int layoutRes) {
        item.setActionView(layoutRes);
        return this;
    }

    public j a(View view) {
        item.setActionView(view);
        return this;
    }

    public int c() {
        return item.getItemId();
    }
}
