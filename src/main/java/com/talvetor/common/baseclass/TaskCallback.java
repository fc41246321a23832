package com.talvetor.common.baseclass;

/**
 * A ResultCallback whose failure method may also be spelled onException.
 */
public interface TaskCallback<T> extends ResultCallback<T> {
    @Override
    default void onFailure(Exception e) {
        onException(e);
    }

    default void onException(Exception e) {
    }
}
