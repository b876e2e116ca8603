package com.obvolor.shijincollege.database.db.friend;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Observable;

@Dao
public interface FriendDao {

    /**
     * Queries, updates and deletes all filter by localUserId, so rows of different logged-in users
     * stay apart.
     */
    @Query("SELECT * FROM friend WHERE localUserId == :localUserId")
    Observable<List<DataBaseFriendBean>> queryWithLocalUserId(int localUserId);

    /**
     * REPLACE only acts on a clash of the primary key id; a bean with id 0 always becomes a new
     * row, even if the same friend_id is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DataBaseFriendBean... friendBeans);

    /**
     * Returns the number of rows changed, 0 when the user has no row for that friend.
     */
    @Query("UPDATE friend SET is_attention = :isAttention, truename = :truename, head_img = :headImg, username = :username, phone = :phone WHERE localUserId == :localUserId AND friend_id == :friendId")
    int updateWithFriendId(int localUserId, int friendId, int isAttention, String truename, String headImg, String username, String phone);

    @Query("DELETE FROM friend WHERE localUserId == :localUserId AND friend_id == :friendId")
    int deleteWithFriendId(int localUserId, int friendId);

    @Query("DELETE FROM friend WHERE localUserId == :localUserId")
    int deleteAllWithLocalUserId(int localUserId);
}
