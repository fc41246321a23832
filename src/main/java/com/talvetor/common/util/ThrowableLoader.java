package com.talvetor.common.util;

/**
 * A loader that keeps the exception of its last load.
 */
public interface ThrowableLoader {
    Exception getException();
}
