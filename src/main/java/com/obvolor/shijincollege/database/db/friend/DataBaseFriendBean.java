/*
 * One friend of the user in localUserId per row, mapped onto the columns of the friend table.
 */
package com.obvolor.shijincollege.database.db.friend;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 好友表结构; rows belong to the logged-in user in localUserId.
 */
@Entity(tableName = "friend", indices = {@Index("truename")})
public class DataBaseFriendBean {

    // An id of 0 is written as NULL on insert, so SQLite assigns a new row id; a non-zero id
    // targets that existing row.
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "localUserId")
    public int localUserId;
    @ColumnInfo(name = "friend_id")
    public int friendId;
    @ColumnInfo(name = "is_attention")
    public int isAttention;
    @ColumnInfo(name = "truename")
    public String name;
    @ColumnInfo(name = "head_img")
    public String headImg;
    @ColumnInfo(name = "username")
    public String userName;
    @ColumnInfo(name = "phone")
    public String phone;
}
