/*
 * Keeps pushed messages in one SQLite table in messages.db, at schema version 1. onCreate builds
 * the table the first time the database is opened. queryMessages reads a time window into
 * MessageEntity objects, and updateMessages writes read states back by id. The database opens on
 * the first getReadableDatabase or getWritableDatabase call.
 */
package com.talvetor.palm.wuhantongji.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The store of pushed messages: one SQLite table of text, read state and insert time.
 */
public class MessageDao extends SQLiteOpenHelper {

    public MessageDao(Context context) {
        super(context, "messages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT,"
                + " read_state INTEGER, insert_time INTEGER)");
    }

    /**
     * Nothing happens here, so raising the version passed to super leaves the existing table
     * unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The messages inserted from since up to until, oldest first.
     */
    public List<MessageEntity> queryMessages(long until, long since) {
        List<MessageEntity> messages = new ArrayList<MessageEntity>();
        // Both bounds are inclusive, and until below since gives an empty list. Columns are read
        // by index, so the order in the SELECT must match the setters below.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT _id, message, read_state, insert_time"
                + " FROM message WHERE insert_time <= ? AND insert_time >= ? ORDER BY insert_time",
                new String[]{String.valueOf(until), String.valueOf(since)});
        try {
            while (cursor.moveToNext()) {
                MessageEntity message = new MessageEntity();
                message.setId(cursor.getLong(0));
                message.setMessage(cursor.getString(1));
                message.setReadState(cursor.getInt(2));
                message.setInsertTime(cursor.getLong(3));
                messages.add(message);
            }
        } finally {
            // Closing in finally releases the cursor even when a read throws.
            cursor.close();
        }
        return messages;
    }

    /**
     * Writes back the read state of each message.
     */
    public void updateMessages(List<MessageEntity> messages) {
        SQLiteDatabase db = getWritableDatabase();
        for (MessageEntity message : messages) {
            // One statement runs per message with no enclosing transaction, so each update commits
            // on its own.
            db.execSQL("UPDATE message SET read_state = ? WHERE _id = ?",
                    new Object[]{message.getReadState(), message.getId()});
        }
    }
}
