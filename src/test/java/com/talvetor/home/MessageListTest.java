/*
 * Checks the message inbox reached from the home screen menu. With no messages it shows an empty
 * note. With messages it lists them with the larger insert_time first and shows the unread dot
 * only on unread rows, and leaving it marks every message read. The messages are written straight
 * into the message table through MessageDao's writable database.
 */
package com.talvetor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.talvetor.AppTestCase;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.wuhantongji.dao.MessageDao;
import com.talvetor.palm.wuhantongji.dao.MessageEntity;
import com.talvetor.palmHospital.home.HomeActivity;
import com.talvetor.palmHospital.home.MessageListActivity;

import org.junit.Test;

public class MessageListTest extends AppTestCase {

    private MessageListActivity open() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        shadowOf(home).clickMenuItem(R.id.menu_messages);
        return next(home, MessageListActivity.class);
    }

    @Test
    public void theInboxListsMessagesNewestFirstAndLeavingMarksThemRead() throws Exception {
        MessageListActivity inbox = open();
        // Waits because the empty note shows only after the inbox has loaded.
        waitFor(() -> inbox.findViewById(R.id.no_message_text).isShown());
        assertEquals(inbox.getString(R.string.no_message), texts(inbox.findViewById(R.id.no_message_text)).trim());

        MessageDao dao = new MessageDao(app());
        String insert = "INSERT INTO message (message, read_state, insert_time) VALUES (?, ?, ?)";
        // Read state 2 means read and 1 unread, as the dot checks and the final check show.
        dao.getWritableDatabase().execSQL(insert, new Object[] {"门诊时间调整", 2, 1700000000000L});
        dao.getWritableDatabase().execSQL(insert, new Object[] {"您的报告已出", 1, 1710000000000L});
        // A new inbox is opened so that it loads the two inserted rows.
        MessageListActivity list = open();
        ListView rows = list.findViewById(R.id.message_list);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        View first = rows.getAdapter().getView(0, null, rows);
        View second = rows.getAdapter().getView(1, null, rows);
        // The row with the larger insert_time comes first.
        assertEquals("您的报告已出", texts(first).split("\n")[0]);
        assertEquals("门诊时间调整", texts(second).split("\n")[0]);
        assertNotNull(((ImageView) first.findViewById(R.id.iv_point_unread)).getDrawable());
        assertNull(((ImageView) second.findViewById(R.id.iv_point_unread)).getDrawable());

        list.onBackPressed();
        waitFor(list::isFinishing);
        // After the inbox is left, every stored message has read state 2.
        for (MessageEntity message : dao.queryMessages(System.currentTimeMillis(), 0L)) {
            assertEquals(2, message.getReadState().intValue());
        }
    }
}
