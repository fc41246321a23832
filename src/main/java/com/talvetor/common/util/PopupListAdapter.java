/*
 * Base adapter for popup menu rows: subclasses give the row count and texts and may override the
 * colour and style of each row, and an optional extra row at the end shows a cancel label.
 * getCount adds that row, and getView reuses row views through a view holder kept in the tag.
 * Subclasses must still supply getItem, which BaseAdapter leaves abstract.
 */
package com.talvetor.common.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvetor.palm.shanghaidongfang.R;

public abstract class PopupListAdapter extends BaseAdapter {
	private boolean showCancelItem = false;
	private Context context;

	public PopupListAdapter(Context context, boolean showCancelItem) {
		super();
		this.showCancelItem = showCancelItem;
		this.context = context;
	}
	
	protected abstract String getItemText(int position);
	
	protected abstract int getItemCount();

	@Override
	public int getCount() {
		// Example: 3 items with the cancel row gives 4, and position 3 is the cancel row.
		return showCancelItem ? getItemCount() + 1 : getItemCount();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	protected int getTextColor(int position){
		return context.getResources().getColor(R.color.text_color_gray_deep);
	}
	
	/**
	 * Style codes 0 to 5 pick a background in getView; 1, the default, is the white selector.
	 */
	protected  int getItemStyle(int position){
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopupItemViewHolder viewHolder;
		if (null == convertView) {
			viewHolder = new PopupItemViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.popwindows_listitem, null);

			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.textView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PopupItemViewHolder) convertView.getTag();
		}

		// Same value as getCount() - 1; the cancel row takes fixed text, the black selector and
		// white text whatever the subclass returns.
		int lastPosition = (showCancelItem ? getItemCount() + 1 : getItemCount()) - 1;
		if (showCancelItem && position == lastPosition) {
			viewHolder.textView.setText(R.string.contact_alert_btn_cancle);
			viewHolder.textView.setBackgroundResource(R.drawable.pop_item_bg_black_selector);
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			viewHolder.textView.setText(getItemText(position));
			// Codes outside 0 to 5 match no case, so a recycled row keeps whatever background it
			// had before; code 4 sets a plain colour instead of a selector.
			switch(getItemStyle(position)){
			case 0:
				viewHolder.textView.setBackgroundResource(R.drawable.pop_item_bg_black_selector);
				break;
			case 1:
				viewHolder.textView.setBackgroundResource(R.drawable.pop_item_bg_white_selector);
				break;
			case 2:
				viewHolder.textView.setBackgroundResource(R.drawable.pop_item_bg_red_selector);
				break;
			case 3:
				viewHolder.textView.setBackgroundResource(R.drawable.pop_item_bg_blue_selector);
				break;
			case 4:
				viewHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.common_text_green));
				break;
			case 5:
				viewHolder.textView.setBackgroundResource(R.drawable.pop_item_bg_actionbar_selector);
				break;
			}
			viewHolder.textView.setTextColor(getTextColor(position));
		}
		return convertView;
	}

}
