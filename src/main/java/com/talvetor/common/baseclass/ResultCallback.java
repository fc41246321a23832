package com.talvetor.common.baseclass;

/**
 * Receives a task's outcome. Implementers name the two methods either onSuccess/onFailure or
 * onResult/onError; each pair hands on to the other, so implementing one pair is enough.
 */
public interface ResultCallback<T> {
    default void onSuccess(T result) {
        onResult(result);
    }

    default void onFailure(Exception e) {
        onError(e);
    }

    default void onResult(T result) {
    }

    default void onError(Exception e) {
    }
}
