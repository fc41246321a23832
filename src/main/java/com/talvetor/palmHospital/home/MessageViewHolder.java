/*
 * Holds one message row's dot, content and time views, found once on inflation and reused whenever
 * the row is recycled.
 */
package com.talvetor.palmHospital.home;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
	/** 信息列表选项ImageView */
	ImageView unreadPoint;
	/** 信息列表选项TextView */
	TextView contentView;
	/** 信息列表选项日期TextView */
	TextView timeView;
	final MessageListAdapter adapter;

	MessageViewHolder(MessageListAdapter adapter) {
		this.adapter = adapter;
	}
}
