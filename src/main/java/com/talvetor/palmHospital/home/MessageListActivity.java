/*
 * Lists stored messages. onCreate binds the list view to an adapter over the shared messages list
 * and starts LoadMessagesTask with this activity. Back, from either the key or the action bar,
 * starts MarkReadTask instead of the default back handling.
 */
package com.talvetor.palmHospital.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.wuhantongji.dao.MessageDao;
import com.talvetor.palm.wuhantongji.dao.MessageEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The message inbox: the stored messages newest first, unread ones marked. Leaving marks them
 * read.
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The list is final and shared with the adapter, so it must be changed in place rather than
     * replaced for the adapter to see updates.
     */
    final List<MessageEntity> messages = new ArrayList<MessageEntity>();
    MessageListAdapter adapter;
    ListView messageListView;
    TextView noMessageText;
    MessageDao messageDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_message_list_activity);
        ActionBarUtil.setBackTitleRes(this, getActionBar(), R.string.home_messages);
        messageListView = (ListView) findViewById(R.id.message_list);
        noMessageText = (TextView) findViewById(R.id.no_message_text);
        messageDao = new MessageDao(this);
        adapter = new MessageListAdapter(this, this, messages);
        messageListView.setAdapter(adapter);
        new LoadMessagesTask(this, this).execute();
    }

    /**
     * Formats epoch milliseconds in the device's default time zone; for example, 0 in UTC gives
     * 1970-01-01 00:00. A new formatter is made on each call because SimpleDateFormat instances
     * are not thread-safe.
     */
    String getTimeString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        new MarkReadTask(this, this).execute();
    }
}
