/*
 * Room data access for the messageList table. Every query filters on localUserId except
 * deleteWitId, which removes a row by primary key. The conversation list sorts by the later of
 * sentTime and showTime, so a row with sentTime 100 and showTime 250 sorts as 250. Updates patch
 * individual columns of rows matched on localUserId, chatUserId and chatType, and each returns how
 * many rows changed, so 0 means no matching conversation.
 */
package com.obvolor.shijincollege.database.db.messagelist;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MessageListDao {
    //查询本地当前用户的消息列表
    @Query("SELECT * FROM messageList WHERE localUserId == :localUserId ORDER BY Max(sentTime, showTime) DESC")
    List<DataBaseMessageListBean> queryWithLocalUserId(int localUserId);

    //查询本地一对一的消息列表
    @Query("SELECT * FROM messageList WHERE chatUserId == :chatUserId AND localUserId == :localUserId AND chatType == :chatType")
    List<DataBaseMessageListBean> queryWithUserId(int chatUserId, int localUserId, int chatType);

    /**
     * This query has no ORDER BY, unlike the single-argument overload, so row order is whatever
     * SQLite returns.
     */
    @Query("SELECT * FROM messageList WHERE localUserId == :localUserId AND chatType == :chatType")
    List<DataBaseMessageListBean> queryWithLocalUserId(int localUserId, int chatType);

    /**
     * REPLACE only clashes on the primary key id, and the entity declares no unique key on
     * chatUserId. Inserting a bean with id 0 for an existing conversation therefore adds a second
     * row rather than replacing the first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DataBaseMessageListBean... groupMessageListBeans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DataBaseMessageListBean groupMessageListBeans);

    @Update
    int update(DataBaseMessageListBean groupMessageListBeans);

    //修改用户名称
    @Query("UPDATE messageList SET chatUserName = :chatUserName, chatUserHeadImg = :chatUserHead, groupMemberCount = :memberCount WHERE localUserId == :localUserId AND chatUserId == :chatUserId AND chatType == :chatType")
    int updateWitLocalUserId(int localUserId, int chatUserId, String chatUserName, String chatUserHead, int memberCount, int chatType);

    //修改用户名称
    @Query("UPDATE messageList SET chatUserName = :chatUserName WHERE localUserId == :localUserId AND chatUserId == :chatUserId AND chatType == :chatType")
    int updateUserNameWitLocalUserId(int localUserId, int chatUserId, String chatUserName, int chatType);

    //删除 通过id
    @Query("Delete FROM messageList WHERE id == :id")
    int deleteWitId(int id);

    /**
     * There are three overloads: by account and chatType, by account alone, and by account,
     * chatType and one chatUserId. The third takes chatType before chatUserId.
     */
    @Query("Delete FROM messageList WHERE localUserId == :localUserId AND chatType == :chatType")
    int deleteAllWitLocalUserId(int localUserId, int chatType);

    @Query("Delete FROM messageList WHERE localUserId == :localUserId")
    int deleteAllWitLocalUserId(int localUserId);

    @Query("Delete FROM messageList WHERE localUserId == :localUserId AND chatType == :chatType  AND chatUserId == :chatUserId")
    int deleteAllWitLocalUserId(int localUserId, int chatType,int chatUserId);

    @Delete
    int delete(DataBaseMessageListBean databaseMessageListBean);

    //修改头像
    @Query("UPDATE messageList SET chatUserHeadImg = :chatUserHead WHERE localUserId == :localUserId AND chatUserId == :chatUserId AND chatType == :chatType")
    int updateHeadWitLocalUserId(int localUserId, int chatUserId, String chatUserHead, int chatType);

    //修改备注
    @Query("UPDATE messageList SET chatUserName = :chatUserName WHERE localUserId == :localUserId AND chatUserId == :chatUserId AND chatType == :chatType")
    int updateRemarkWitLocalUserId(int localUserId, int chatUserId, String chatUserName, int chatType);

    /**
     * The message table's version of this update matches on sendUserId, but this one matches the
     * conversation row's chatGroupUserId column.
     */
    @Query("UPDATE messageList SET remarkName = :remarkName WHERE localUserId == :localUserId AND chatUserId == :chatUserId AND chatGroupUserId == :chatGroupUserId AND chatType == :chatType")
    int updateUserRemarkWitLocalUserId(int localUserId, int chatUserId, int chatGroupUserId, String remarkName, int chatType);

    /**
     * Resets at_me_chat_id to 0. MessageDao.updateIsAtMe clears is_at_me for the messages of the
     * same conversation.
     */
    @Query("UPDATE messageList SET at_me_chat_id = 0 WHERE localUserId == :localUserId AND chatUserId == :chatUserId AND chatType == :chatType")
    int updateIsAtMe(int localUserId, int chatUserId, int chatType);

}
