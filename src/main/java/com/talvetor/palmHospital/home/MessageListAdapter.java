/*
 * Adapts a message list to rows showing the content, a formatted insert time and a red dot for
 * unread messages. Recycled rows are reused through a MessageViewHolder kept in each row's tag.
 */
package com.talvetor.palmHospital.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.wuhantongji.dao.MessageEntity;

import java.util.List;

class MessageListAdapter extends BaseAdapter {

	private List<MessageEntity> messages;
	private Context context;
	final MessageListActivity activity;

	public MessageListAdapter(MessageListActivity activity, Context context,
			List messages) {
		this.activity = activity;
		// Keeps the list reference itself, so entries added to that list show up after
		// notifyDataSetChanged.
		this.messages = messages;
		this.context = context;
	}

	@Override
	public int getCount() {

		return messages.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = null;
		// A new row is inflated and its views looked up once; a recycled row brings its holder
		// back from the tag.
		if (convertView == null) {
			holder = new MessageViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.pushmessage_list_item, null);
			holder.unreadPoint = (ImageView) convertView
					.findViewById(R.id.iv_point_unread);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_push_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_push_time);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		MessageEntity message = messages.get(position);
		holder.contentView.setText(message.getMessage());
		// The insert time is unboxed to a long for the activity's getTimeString, so getInsertTime
		// must not be null.
		holder.timeView.setText(activity.getTimeString(message.getInsertTime().longValue()));
		// 1 = unread
		if (message.getReadState().intValue() == 1) {
			holder.unreadPoint.setImageDrawable(activity.getResources()
					.getDrawable(R.drawable.icon_red_point));
		}else{
			// Cleared explicitly because a recycled row may still show the dot from an unread
			// message.
			holder.unreadPoint.setImageDrawable(null);
		}
		holder.contentView.setText(message.getMessage());
		return convertView;
	}
}
