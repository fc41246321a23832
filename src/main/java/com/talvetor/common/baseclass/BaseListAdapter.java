/*
 * Keeps the rows in a List that setItems swaps and announces; subclasses build the row views with
 * the shared inflater.
 */
package com.talvetor.common.baseclass;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter over a list of items; subclasses build the rows.
 */
public abstract class BaseListAdapter<E> extends BaseAdapter implements ItemListAdapter<E> {
    protected List<E> items;
    protected LayoutInflater inflater;

    public BaseListAdapter(Activity activity, List<E> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void setItems(List<E> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives. getItem
        // still needs a non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the row id, so ids don't stay with an item when setItems changes the
        // list.
        return position;
    }
}
