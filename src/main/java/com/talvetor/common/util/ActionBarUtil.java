/*
 * Builds custom action bar contents: each setter inflates a layout, fills its title, installs it
 * with setCustomView, turns the plain title off and custom display on, and returns the same
 * ActionBar for chaining. setBackTitleRes resolves the string and goes through setBackTitle into
 * setCustomActionBar with the back icon and no next-step action. setRefreshIndicator separately
 * swaps the refresh menu item between a progress view and its normal look.
 */
package com.talvetor.common.util;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvetor.palm.shanghaidongfang.R;

public class ActionBarUtil {
	/**
	 * A null menu or a menu without menu_refresh is ignored; passing false removes the progress
	 * action view.
	 */
	public static void setRefreshIndicator(Menu menu, boolean refreshing){
	    if (menu != null) {
	        final MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
	        if (refreshItem != null) {
	            if (refreshing) {
	            	refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	            } else {
	                refreshItem.setActionView(null);
	            }
	        }
	    }
	}

	public static ActionBar setBackTitleRes(Activity activity, ActionBar actionBar, int titleId){
		String title = activity.getString(titleId);
		return setBackTitle(activity, actionBar, title);
	}

	public static ActionBar setBackTitle(Activity activity, ActionBar actionBar, CharSequence title){
		
		// The empty next text and null icon send setCustomActionBar into its last branch, so the
		// next-step area is hidden and not clickable.
		return setCustomActionBar(activity, actionBar, 
				activity.getResources().getDrawable(R.drawable.ic_back), title, "", null);
	}
	
	public static ActionBar setCenteredTitle(Activity activity, ActionBar actionBar, CharSequence title){
		// Inflated with a null parent, so the layout params given to setCustomView set its size
		// and centre it.
		View customView = activity.getLayoutInflater().inflate(R.layout.actionbar_title, null);
		TextView titleView = (TextView) customView.findViewById(R.id.title);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		titleView.setText(title);
		actionBar.setCustomView(customView, layout);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		return actionBar;
	}
	
	public static ActionBar setSearchBar(Activity activity, ActionBar actionBar, View.OnClickListener clickListener, String hintStr){
		View customView = activity.getLayoutInflater().inflate(R.layout.actionbar_title_search, null);
		ImageButton search = (ImageButton) customView.findViewById(R.id.searchBtn);
		EditText editText = (EditText) customView.findViewById(R.id.searchTxt);
		// The hint is set only when hintStr is not empty; a null hintStr passes this check and
		// sets a null hint.
		if(editText != null && !"".equals(hintStr)){
			editText.setHint(hintStr);
		}
		
		search.setOnClickListener(clickListener);
		actionBar.setCustomView(customView);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		return actionBar;
		
		
	}
	
	/**
	 * If the activity implements View.OnClickListener it receives clicks from both the home button
	 * and the next-step area, so it must tell them apart by view. A nextIcon wins over nextStr;
	 * with neither, both next views are GONE and the area's listener is removed again. A null
	 * homeIcon keeps the layout's own image.
	 */
	public static ActionBar setCustomActionBar(Activity activity, ActionBar actionBar,
			Drawable homeIcon, CharSequence title, String nextStr, Drawable nextIcon){
		View customView = activity.getLayoutInflater()
				.inflate(R.layout.gh_actionbar_custom_view, null);
		ImageView homeBtn = (ImageView) (customView
				.findViewById(R.id.actionbar_home_btn));
		TextView titleView = (TextView) customView
				.findViewById(R.id.actionbar_title_layout);
		RelativeLayout next = (RelativeLayout) customView
				.findViewById(R.id.actionbar_next_step);
		ImageView imageView = (ImageView) customView
				.findViewById(R.id.iv_next_step);
		TextView textView = (TextView) customView
				.findViewById(R.id.tv_next_step);
		

		if (homeIcon != null) {
			homeBtn.setImageDrawable(homeIcon);
		}
		if (activity instanceof View.OnClickListener) {
			homeBtn.setOnClickListener((View.OnClickListener) activity);
			next.setOnClickListener((View.OnClickListener) activity);
		}

		if (nextIcon != null) {
			textView.setVisibility(View.GONE);
			imageView.setImageDrawable(nextIcon);
		}else if(nextStr != null && nextStr.length() > 0){
			imageView.setVisibility(View.GONE);
			textView.setText(nextStr);
		}else {
			textView.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			next.setOnClickListener(null);
		}
		
		// Hides the system home icon so only the custom home button shows.
		actionBar.setDisplayShowHomeEnabled(false);
		titleView.setText(title);
		actionBar.setCustomView(customView);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);

		return actionBar;
	}
	
	
	/**
	 * Works like setCustomActionBar on a different layout, but hides the sub image, and unused
	 * next views become INVISIBLE rather than GONE, so they still take up space in the bar.
	 */
	public static ActionBar setCustomActionBarWithSubtitle(Activity activity, ActionBar actionBar,
			Drawable homeIcon, CharSequence title, String nextStr, Drawable nextIcon){
		View customView = activity.getLayoutInflater()
				.inflate(R.layout.gh_actionbar_custom_view3, null);
		ImageView homeBtn = (ImageView) (customView
				.findViewById(R.id.actionbar_home_btn));
		LinearLayout titleLayout = (LinearLayout) customView
				.findViewById(R.id.actionbar_title_layout);
		TextView titleView = (TextView) customView
				.findViewById(R.id.actionbar_title_txt);
		ImageView imageView0 = (ImageView) customView
				.findViewById(R.id.actionbar_title_sub_image);
		imageView0.setVisibility(View.GONE);
			
		RelativeLayout next = (RelativeLayout) customView
				.findViewById(R.id.actionbar_next_step);
		ImageView imageView = (ImageView) customView
				.findViewById(R.id.iv_next_step);
		TextView textView = (TextView) customView
				.findViewById(R.id.tv_next_step);
		

		if (homeIcon != null) {
			homeBtn.setImageDrawable(homeIcon);
		}
		if (activity instanceof View.OnClickListener) {
			homeBtn.setOnClickListener((View.OnClickListener) activity);
			next.setOnClickListener((View.OnClickListener) activity);
		}

		if (nextIcon != null) {
			textView.setVisibility(View.INVISIBLE);
			imageView.setImageDrawable(nextIcon);
		}else if(nextStr != null && nextStr.length() > 0){
			imageView.setVisibility(View.INVISIBLE);
			textView.setText(nextStr);
		}else {
			textView.setVisibility(View.INVISIBLE);
			imageView.setVisibility(View.INVISIBLE);
			next.setOnClickListener(null);
		}
		
		actionBar.setDisplayShowHomeEnabled(false);

		titleView.setText(title);

		actionBar.setCustomView(customView);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);

		return actionBar;
	}
	
	/**
	 * Same steps as setCenteredTitle, on the icon title layout.
	 */
	public static ActionBar setIconTitle(Activity activity, ActionBar actionBar, CharSequence title){
		View customView = activity.getLayoutInflater().inflate(R.layout.actionbar_title_icon, null);
		TextView titleView = (TextView) customView.findViewById(R.id.title);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		titleView.setText(title);
		actionBar.setCustomView(customView, layout);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		return actionBar;
	}
}
