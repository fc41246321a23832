/*
 * Sets BaseAsyncLoader's data type to a List, with the given list delivered when a load fails.
 */
package com.talvetor.common.baseclass;

import android.content.Context;

import java.util.List;

/**
 * A BaseAsyncLoader of a list.
 */
public abstract class BaseListLoader<E> extends BaseAsyncLoader<List<E>> {
    public BaseListLoader(Context context, List<E> data) {
        super(context, data);
    }
}
