/*
 * Stand-in for the support library's ViewPager, of which only the page-change listener is used.
 */
package android.support.v4.view;

public class ViewPager {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
