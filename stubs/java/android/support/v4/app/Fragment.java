/*
 * Stand-in for the support library's Fragment, whose shrunk build is not to be had: the platform
 * Fragment does the work; only getLoaderManager hands back the support-shaped LoaderManager.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
    private LoaderManager loaderManager;

    @Override
    public LoaderManager getLoaderManager() {
        if (loaderManager == null) {
            loaderManager = new LoaderManager(super.getLoaderManager());
        }
        return loaderManager;
    }
}
