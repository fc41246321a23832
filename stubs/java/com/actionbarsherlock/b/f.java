/*
 * Stand-in for ActionBarSherlock's shrunk Menu: b(int) finds an item.
 */
package com.actionbarsherlock.b;

import android.view.Menu;
import android.view.MenuItem;

public class f {
    private final Menu menu;

    public f(Menu menu) {
        this.menu = menu;
    }

    public j b(int id) {
        MenuItem item = menu.findItem(id);
        return item == null ? null : new j(item);
    }
}
