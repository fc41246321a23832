/*
 * Stand-in for the support library's shrunk ViewPager page-change listener: a(int) page selected,
 * a(int, float, int) page scrolled, b(int) scroll state changed.
 */
package android.support.v4.view;

public interface bg {
    void a(int position);

    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int state);
}
