/*
 * Reads stored messages from the message list activity's DAO in call() and reverses their order.
 * On success it appends them to the activity's list and refreshes its adapter, or hides the list
 * and shows the no_message text when none come back.
 */
package com.talvetor.palmHospital.home;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.wuhantongji.dao.MessageEntity;

import java.util.Collections;
import java.util.List;

class LoadMessagesTask extends BaseAsyncTask {
	final MessageListActivity activity;

	@Override
	public Object call() {

		return loadMessages();
	}

	@Override
	protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
		displayMessages((List<MessageEntity>) result);
	}

	protected LoadMessagesTask(MessageListActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	public List<MessageEntity> loadMessages() {
		List<MessageEntity> messages = activity.messageDao.queryMessages(
				System.currentTimeMillis(), 0L);
		// Reverses in place, so queryMessages must return a modifiable, non-null list.
		Collections.reverse(messages);
		return messages;
	}

	protected void displayMessages(List<MessageEntity> messages)
			throws PackageManager.NameNotFoundException {
		super.onSuccess(messages);
		if (messages != null && messages.size() > 0) {
			// Appends rather than replaces, so running the task twice lists each message twice.
			activity.messages.addAll(messages);
			activity.adapter.notifyDataSetChanged();
		}else{
			activity.messageListView.setVisibility(View.GONE);
			activity.noMessageText.setVisibility(View.VISIBLE);
			activity.noMessageText.setText(R.string.no_message);
		}
	}
}
