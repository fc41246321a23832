/*
 * Drives a paged list screen. Once the view exists it binds a subclass-made adapter and starts
 * loader 0; each result either replaces the items or, after loadMore, is appended to them, and the
 * loadingMore flag set before the loader restarts is what decides which. switchState moves between
 * a loading view, an empty text view and the list, with listShown recording which side is showing
 * so repeated calls skip the transition. A caller on the first page can also put a department
 * summary header above the rows.
 */
package com.talvetor.common.baseclass;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvetor.common.util.ExceptionUtil;
import com.talvetor.common.util.ThrowableLoader;
import com.talvetor.common.util.ViewUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.view.LoadMoreListener;
import com.talvetor.palmHospital.view.PagedItemListView;
import com.talvetor.server.entity.DepartmentDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract: subclasses give the adapter, the empty text and onCreateLoader from LoaderCallbacks;
 * only a loader that is a ThrowableLoader can also report a load error.
 */
public abstract class PagedListFragment<E> extends com.b.a.a.a.a.b.a implements
        LoaderManager.LoaderCallbacks<List<E>>, LoadMoreListener {

    protected TextView emptyView;
    protected RelativeLayout loadingView;

    public PagedItemListView listView;
    /**
     * Outlives onDestroyView, so a recreated view can show earlier results at once; after a
     * replacing load it is the loader's own result list, not a copy.
     */
    protected List<E> items = new ArrayList<E>();
    protected boolean listShown;
    /**
     * Set only by loadMore; refresh and an appending result clear it.
     */
    protected boolean loadingMore = false;
    
    private PagedListCallback callback;
    
    String imageUrl;//科室特色图片路径
    DepartmentDetailEntity department;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Items kept from an earlier view are shown at once, without animation.
        if (!items.isEmpty()) {
            switchState(true, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(
                R.layout.paged_item_list, container, false);
    }

    @Override
    public void onDestroyView() {
        // Resetting listShown makes the first switchState(true, ...) on a new view run the full
        // transition instead of the shortcut.
        listShown = false;
        emptyView = null;
        loadingView = null;
        listView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (PagedItemListView) view.findViewById(android.R.id.list);
        listView.setLoadMoreListener(this);
        listView.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> l, View v, int position,
                    long id) {
                // The subclass receives the list position, header rows included.
                PagedListFragment.this.onItemClick((ListView) l, v,
                        position, id);
            }
        });

        loadingView = (RelativeLayout) view.findViewById(R.id.paged_loading);
        emptyView = (TextView) view.findViewById(android.R.id.empty);

        // The adapter is set before initLoader because onLoadFinished reaches it through
        // getItemAdapter; initLoader reuses an existing loader 0 rather than starting a new load.
        bindAdapter(getActivity(), getListView());
        getLoaderManager().initLoader(0, null, this);
    }

    protected void bindAdapter(Activity activity, ListView view) {
        view.setAdapter(createAdapter(items));
    }

    /**
     * Starts again from page 0 of 1 and restarts loader 0 with loadingMore false, so the result
     * replaces items; ignored while any loader is running.
     */
    public void refresh() {
        if (!getLoaderManager().hasRunningLoaders()) {
            loadingMore = false;
            listView.setTotalPageNumber(1);
            listView.setCurrentPage(0);
            getLoaderManager().restartLoader(0, null, this);
            if (callback!=null)
            	callback.onRefresh();
        }
    }

    @Override
    public void loadMore(int currentPage) {
        if (!getLoaderManager().hasRunningLoaders()) {
        	
            loadingMore = true;
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    protected abstract ItemListAdapter<E> createAdapter(List<E> items);

    @Override
    public void onLoadFinished(Loader<List<E>> loader, List<E> result) {
        Exception exception = getLoadError(loader);

        // Failure keeps items as they were; the list is told the load failed and the empty view
        // gets a message from ExceptionUtil.
        if (exception != null) {


            getListView().onLoadFailed();
            setEmptyText(ExceptionUtil.getErrorMessage(exception));

            updateViewState();

        } else {

            // Example: 20 rows plus a 20-row page gives 40; a refresh returning 15 rows leaves
            // exactly those 15.
            if (loadingMore) {
                loadingMore = false;
                this.items.addAll(result);
            } else
                this.items = result;
            setEmptyText(getEmptyText());

            getListView().onLoadComplete();

            getItemAdapter().setItems(this.items);
            updateViewState();
            
            if (callback!=null && !loadingMore)
            	callback.onLoaded();
        }

    }

    @Override
    public void onLoaderReset(Loader<List<E>> loader) {
        
    }

    protected abstract String getEmptyText();

    /**
     * Fades in only when resumed, so results arriving off screen switch without animation.
     */
    protected void updateViewState() {
        switchState(true, isResumed());
    }

    protected Exception getLoadError(Loader<List<E>> loader) {
        return loader instanceof ThrowableLoader ? ((ThrowableLoader) loader)
                .getException() : null;
    }

    public PagedItemListView getListView() {
        return listView;
    }

    @SuppressWarnings("unchecked")
    protected ItemListAdapter<E> getItemAdapter() {
        // Needs the list's adapter to be a HeaderViewListAdapter around the ItemListAdapter, else
        // the casts fail; null once onDestroyView has cleared listView.
        return listView != null ? (ItemListAdapter<E>) ((HeaderViewListAdapter) listView
                .getAdapter()).getWrappedAdapter() : null;
    }

    public void onItemClick(final ListView l, final View v,
            final int position, final long id) {
    }

    private PagedListFragment<E> fadeView(View view, boolean animate) {
        if (view != null) {
            if (animate) {
                view.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                        android.R.anim.fade_in));
            } else {
                view.clearAnimation();
            }
        }

        return this;
    }

    /**
     * showView and hideView pass opposite flags to ViewUtil.applyVisibility and return this so
     * calls chain.
     */
    private PagedListFragment<E> showView(View view) {
        ViewUtil.applyVisibility(view, false);
        return this;
    }

    private PagedListFragment<E> hideView(View view) {
        ViewUtil.applyVisibility(view, true);
        return this;
    }

    /**
     * When shown equals listShown, only list versus empty text is re-picked from items, which is
     * how a later result updates an already visible screen. Otherwise listShown flips: shown hides
     * the loading view and fades in the list or, with no items, the empty text; not shown brings
     * the loading view back. Nothing changes without an activity.
     */
    public PagedListFragment<E> switchState(boolean shown,
            boolean animate) {
        // These checks ensure that we don't modify the view state at times we
        // shouldn't.
        if (!hasActivity())
            return this;

        if (shown == listShown) {
            if (shown) {
                if (items.isEmpty())
                    hideView(listView).showView(emptyView);
                else
                    hideView(emptyView).showView(listView);
            }

            return this;
        }

        listShown = shown;

        if (shown) {
            if (!items.isEmpty())
                hideView(loadingView).hideView(emptyView)
                        .fadeView(listView, animate).showView(listView);
            else
                hideView(loadingView).hideView(listView)
                        .fadeView(emptyView, animate).showView(emptyView);
        } else
            hideView(listView).hideView(emptyView).showView(loadingView);

        return this;
    }

    protected PagedListFragment<E> setEmptyText(String text) {
        if (emptyView != null) {
            emptyView.setText(text);
        }
        return this;
    }

    protected boolean hasActivity() {
        return getActivity() != null;
    }
    

	/**
	 * Only the first page (position 0 or below) gets the header; later pages return at once. The
	 * header nests a padded LinearLayout, a framed inner one and a RelativeLayout holding a label,
	 * the department name right of it, the picture below the label, the shortened detail below the
	 * picture and an underlined link at the bottom right.
	 */
	public void addDepartmentHeader(final DepartmentDetailEntity department,int position, String pictureUrl) {
		
		int count = listView.getAdapter().getCount();
		if(position > 0) return;
		
		// department and imageUrl stay on this fragment, which is handed to the link's click
		// listener.
		this.department = department;
		
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                
        LinearLayout layout=new LinearLayout(getActivity());
        LinearLayout wlayout=new LinearLayout(getActivity());
        RelativeLayout rlayout=new RelativeLayout(getActivity());       
        
        layout.setPadding(20, 0, 20, 0);
        wlayout.setPadding(20, 20, 20, 20);
        wlayout.setBackgroundResource(R.drawable.group_radio_yuan_bu);
        
        TextView descTV=new TextView(getActivity());       
        // Ids 151 and 152 only let the RelativeLayout rules place the name right of the label, the
        // picture below it and the detail below the picture.
        descTV.setId(151);
        RelativeLayout.LayoutParams labelPraram=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelPraram.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        descTV.setPadding(0, 0, 0, 20 );
        descTV.setText("特色科室:");
        descTV.setTextSize(18);
        rlayout.addView(descTV,labelPraram);
        
        TextView dptTV=new TextView(getActivity());        
        RelativeLayout.LayoutParams dptPram=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);        
        dptPram.addRule(RelativeLayout.RIGHT_OF, 151);
        dptTV.setPadding(0, 0, 0, 20);
        dptTV.setText(department.getName());
        dptTV.setTextSize(18);
        rlayout.addView(dptTV,dptPram);
        
        ImageView iconImg=new ImageView(getActivity());
        iconImg.setId(152);
        RelativeLayout.LayoutParams imgParam=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	imgParam.addRule(RelativeLayout.BELOW, 151);
    	com.a.a.f.a(getActivity()).b(pictureUrl, iconImg);
    	iconImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    	iconImg.setAdjustViewBounds(true);
    	imageUrl = pictureUrl;
    	rlayout.addView(iconImg,imgParam);
        
        TextView detailTV=new TextView(getActivity());        
        RelativeLayout.LayoutParams detailPram=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        detailPram.addRule(RelativeLayout.BELOW, 152);
        detailTV.setPadding(0, 20, 0, 0);
        String dpDetail;
        // Null or empty detail shows a placeholder; over 26 characters keeps the first 26 plus
        // three dots, so 40 characters become 29, while exactly 26 stays whole.
        if( department.getDetail() == null || department.getDetail().equals("") )
        	dpDetail = "无科室详情";
        else{
        	dpDetail = department.getDetail();
        	// only long descriptions are cut down to a preview
	        if(dpDetail.length() > 26)
	        {
	        	dpDetail = dpDetail.substring(0,26)+"...";
	        }
	    }
        detailTV.setText(dpDetail);
        detailTV.setTextSize(15);
        detailTV.setTextColor(getActivity().getResources().getColor(R.color.hui));
        detailTV.setLineSpacing(5.0f, 1.0f);
        rlayout.addView(detailTV,detailPram);
        
        TextView moreTV=new TextView(getActivity());        
        RelativeLayout.LayoutParams morPram=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        morPram.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        morPram.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        moreTV.setPadding(0, 20, 10, 5);
        moreTV.setText("查看详情");
        moreTV.setTextSize(14);        
        moreTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        moreTV.setTextColor(getActivity().getResources().getColor(R.color.xia));
        moreTV.setOnClickListener(new DepartmentDetailClickListener(this));
        rlayout.addView(moreTV,morPram);
                                       
        wlayout.addView(rlayout);
        layout.addView(wlayout,layoutParams);
        listView.addHeaderView(layout);

	}
}
