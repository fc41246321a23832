/*
 * Is a vertical layout that puts a header above its content and watches touches on their way to
 * its children. A downward drag of more than 60dp, starting while the last child is scrolled to
 * its top, marks refreshing and notifies the listener. Later drags are ignored until the caller
 * calls onRefreshComplete. Every event is still passed on, so the content keeps scrolling
 * normally.
 */
package com.talvetor.palmHospital.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvetor.palm.shanghaidongfang.R;

/**
 * A vertical layout with a header (getHeaderView) above its content. Pulling the content down
 * while it is scrolled to its top asks the OnRefreshListener to refresh, once until
 * onRefreshComplete.
 */
public class PullToRefreshView2 extends LinearLayout {

    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshView2(Context context) {
        super(context);
        init();
    }

    public PullToRefreshView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors end here, so the header is always child 0 and children inflated from XML
     * are added after it.
     */
    private void init() {
        setOrientation(VERTICAL);
        addView(getHeaderView(), 0);
    }

    /**
     * Protected, so a subclass can supply its own header view.
     */
    protected View getHeaderView() {
        TextView header = new TextView(getContext());
        header.setText(R.string.pull_to_refresh);
        return header;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The content is taken to be the last child. canScrollVertically(-1) is false only when it
        // cannot scroll further up, that is, at its top. The threshold is scaled by screen
        // density: at density 2, 60 becomes 120 pixels of downward travel from the ACTION_DOWN
        // point.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Records the start of each gesture, so the distance is measured from the latest
            // touch-down.
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing && onRefreshListener != null
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density
                && !getChildAt(getChildCount() - 1).canScrollVertically(-1)) {
            // Set before the listener runs, so moves that arrive during the refresh do not trigger
            // it again.
            refreshing = true;
            onRefreshListener.onRefresh(this);
        }
        // Always forwarded, so children receive every touch even when a refresh was triggered.
        return super.dispatchTouchEvent(ev);
    }
}
