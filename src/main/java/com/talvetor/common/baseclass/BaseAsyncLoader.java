/*
 * Runs loadInBackground on AsyncTask's shared thread pool each time the loader starts or is
 * forced, and delivers the return value on the main thread. When the load throws, the exception is
 * kept for getException and the data given to the constructor is delivered instead. A delivery by
 * itself therefore doesn't tell a real result from the fallback; getException does.
 */
package com.talvetor.common.baseclass;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.content.Loader;

import com.talvetor.common.util.ThrowableLoader;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

/**
 * Loads in the background. A failure is kept for getException and the previous data is delivered
 * in its place.
 */
public abstract class BaseAsyncLoader<D> extends Loader<D> implements ThrowableLoader {
    /**
     * This is the fallback delivered on failure. It is final, so it is never replaced by a later
     * successful result.
     */
    private final D data;
    private Exception exception;

    public BaseAsyncLoader(Context context, D data) {
        super(context);
        this.data = data;
    }

    public abstract D loadInBackground() throws OperationFailedException, JSONException;

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    protected void onStartLoading() {
        // Every start reloads, so no earlier result is redelivered from a cache.
        forceLoad();
    }

    @Override
    protected void onForceLoad() {
        new AsyncTask<Void, Void, D>() {
            @Override
            protected D doInBackground(Void... params) {
                // This is cleared first so that a success after an earlier failure doesn't still
                // report the old exception.
                exception = null;
                try {
                    return loadInBackground();
                } catch (Exception e) {
                    exception = e;
                    return data;
                }
            }

            @Override
            protected void onPostExecute(D result) {
                deliverResult(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
