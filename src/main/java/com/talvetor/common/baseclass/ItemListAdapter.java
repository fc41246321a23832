package com.talvetor.common.baseclass;

import android.widget.ListAdapter;

import java.util.List;

/**
 * A list adapter whose rows can be replaced.
 */
public interface ItemListAdapter<E> extends ListAdapter {
    void setItems(List<E> items);
}
