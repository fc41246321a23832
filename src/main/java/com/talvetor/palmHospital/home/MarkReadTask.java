/*
 * Marks each message with read state 1 in the activity's list as read and saves just the changed
 * ones through the activity's DAO in call(). It then closes the activity on success.
 */
package com.talvetor.palmHospital.home;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.palm.wuhantongji.dao.MessageEntity;

import java.util.ArrayList;
import java.util.List;

class MarkReadTask extends BaseAsyncTask {
	final MessageListActivity activity;

	@Override
	public Object call() {

		return markMessagesRead();
	}

	@Override
	protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
		finishOnSuccess((String) result);
	}

	protected MarkReadTask(MessageListActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	public String markMessagesRead() {
		if (activity.messages.size() > 0) {
			List<MessageEntity> messages = new ArrayList<MessageEntity>();
			for (MessageEntity msg : activity.messages) {
				// 1 = unread, 2 = read
				if (msg.getReadState().intValue() == 1) {
					// Changes the same entities the activity's list holds, so the in-memory state
					// is read even before the DAO update.
					msg.setReadState(2);
					messages.add(msg);
				}
			}
			activity.messageDao.updateMessages(messages);
		}
		// Nothing useful is returned; onSuccess casts this null to String, which is allowed.
		return null;
	}

	protected void finishOnSuccess(String result)
			throws PackageManager.NameNotFoundException {
		super.onSuccess(result);
		activity.finish();
	}

}
