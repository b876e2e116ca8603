/*
 * Room data access for the message table. Reads and bulk deletes are scoped by localUserId and
 * chatType, and most also by chatUserId, so they act on one conversation of one account. List
 * queries return rows newest first by sentTime. Paged searches take a page size num and a
 * zero-based page number, and skip page × num rows.
 */
package com.obvolor.shijincollege.database.db.message;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MessageDao {
    @Query("SELECT * FROM message WHERE chatUserId == :chatUserId AND localUserId == :localUserId AND chatType == :chatType ORDER BY sentTime desc ")
    List<DataBaseMessageBean> queryWithUserId(int chatUserId, int localUserId, int chatType);

    /**
     * Works like the overload above but returns at most count of the most recent rows. A count of
     * 0 returns an empty list, and in SQLite a negative limit means no limit.
     */
    @Query("SELECT * FROM message WHERE chatUserId == :chatUserId AND localUserId == :localUserId AND chatType == :chatType ORDER BY sentTime desc limit :count")
    List<DataBaseMessageBean> queryWithUserId(int chatUserId, int localUserId, int chatType, int count);

    /**
     * On a clash with an existing primary key, REPLACE deletes the old row and inserts the new
     * one, so beans carrying an existing id overwrite it. A bean with id 0 gets a fresh id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DataBaseMessageBean... dataBaseMessageBeans);

    /**
     * Returns the SQLite rowid of the inserted row, which for this integer primary key equals the
     * new id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DataBaseMessageBean dataBaseMessageBean);

    /**
     * Matches the row by primary key id and returns the number of rows changed, which is 0 when no
     * row has that id.
     */
    @Update
    int update(DataBaseMessageBean dataBaseMessageBean);

    @Delete
    int delete(DataBaseMessageBean dataBaseMessageBean);

    //查询数量：指定
    @Query("Select count(id) From message WHERE chatUserId == :chatUserId AND localUserId == :localUserId AND chatType == :chatType")
    int getCount(int chatUserId, int localUserId, int chatType);

    @Query("Delete FROM message WHERE localUserId == :localUserId AND serviceId = :serviceId AND chatType == :chatType")
    int deleteByServerId(int localUserId, int serviceId, int chatType);

    @Query("Delete FROM message WHERE localUserId == :localUserId AND chatUserId = :chatUserId AND chatType == :chatType")
    int deleteAllByChatUserId(int localUserId, int chatUserId, int chatType);

    /**
     * Both time bounds are inclusive. With start 1000 and end 2000, messages sent at exactly 1000
     * or 2000 are deleted too.
     */
    @Query("Delete FROM message WHERE localUserId == :localUserId AND chatUserId = :chatUserId AND chatType == :chatType AND ( sentTime >= :startSentTime AND sentTime <= :endSentTime)")
    int deleteAllByChatUserId(int localUserId, int chatUserId, int chatType, long startSentTime, long endSentTime);

    /**
     * Searches TxtMsg rows only, matching key as a substring of messageContent. For example, num
     * 20 and page 2 give OFFSET 40, which returns rows 41 to 60 of the newest-first results. The
     * characters % and _ in key act as LIKE wildcards.
     */
    @Query("SELECT * FROM message WHERE chatUserId == :chatUserId AND localUserId == :localUserId AND chatType == :chatType AND messageType == 'TxtMsg' AND messageContent LIKE '%' || :key || '%' " +
            "ORDER BY sentTime desc limit :num OFFSET :page * :num")
    List<DataBaseMessageBean> queryWithKey(int chatUserId, int localUserId, int chatType, String key, int num, int page);

    @Query("SELECT * FROM message WHERE chatUserId == :chatUserId AND localUserId == :localUserId AND chatType == :chatType AND messageType == :messageType " +
            "ORDER BY sentTime desc limit :num OFFSET :page * :num")
    List<DataBaseMessageBean> queryWithType(int chatUserId, int localUserId, int chatType, String messageType, int num, int page);

    /**
     * Matches key as a substring in any of the meeting, article and course title, host, code or
     * teacher columns, and only for the four link-style message types listed.
     */
    @Query("SELECT * FROM message WHERE chatUserId == :chatUserId AND localUserId == :localUserId AND chatType == :chatType " +
            " AND (messageType == 'MeetingMsg' OR messageType == 'ArticleMsg' OR messageType == 'GoodClassMsg' OR messageType == 'GoodMeetingMsg')" +
            " AND (meetingTitle LIKE '%' || :key || '%'  OR meetingHostUserName LIKE '%' || :key || '%'  OR meetingCode LIKE '%' || :key || '%' " +
            "OR articleTitle LIKE '%' || :key || '%' OR classTitle LIKE '%' || :key || '%'" +
            " OR classTeacher LIKE '%' || :key || '%') " +
            "ORDER BY sentTime desc limit :num OFFSET :page * :num")
    List<DataBaseMessageBean> queryLinkWithKey(int chatUserId, int localUserId, int chatType, String key, int num, int page);

    @Query("UPDATE message SET remarkName = :remarkName WHERE localUserId == :localUserId AND chatUserId == :chatUserId AND sendUserId == :chatGroupUserId AND chatType == :chatType")
    int updateUserRemarkWitLocalUserId(int localUserId, int chatUserId, int chatGroupUserId, String remarkName, int chatType);

    @Query("UPDATE message SET is_at_me = 0 WHERE localUserId == :localUserId AND chatUserId == :chatUserId AND chatType == :chatType")
    int updateIsAtMe(int localUserId, int chatUserId, int chatType);
}
