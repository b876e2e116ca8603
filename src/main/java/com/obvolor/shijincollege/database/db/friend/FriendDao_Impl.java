/*
 * Implements FriendDao on the RoomDatabase passed in: every write binds its arguments into a
 * precompiled statement and runs inside a transaction that is committed only when the statement
 * finishes, and the query is wrapped in an Observable that reads a cursor into beans. Each shared
 * statement is acquired at the start of a call and released in finally, after the transaction
 * ends, so the next call can reuse it.
 */
package com.obvolor.shijincollege.database.db.friend;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

@SuppressWarnings("unchecked")
public final class FriendDao_Impl implements FriendDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDataBaseFriendBean;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWithFriendId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithFriendId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWithLocalUserId;

  public FriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataBaseFriendBean = new EntityInsertionAdapter<DataBaseFriendBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite picks a new row id; a non-zero id, say 7,
        // keeps row 7 and, through OR REPLACE, overwrites it.
        return "INSERT OR REPLACE INTO `friend`(`id`,`localUserId`,`friend_id`,`is_attention`,`truename`,`head_img`,`username`,`phone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBaseFriendBean value) {
        // Bind positions follow the column list in the query, 1 for id through 8 for phone.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.localUserId);
        stmt.bindLong(3, value.friendId);
        stmt.bindLong(4, value.isAttention);
        // bindString does not accept null, so each nullable string is bound with bindNull instead.
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.userName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userName);
        }
        if (value.phone == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.phone);
        }
      }
    };
    // A SharedSQLiteStatement reuses one compiled statement across calls; acquire and release must
    // come in pairs.
    this.__preparedStmtOfUpdateWithFriendId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE friend SET is_attention = ?, truename = ?, head_img = ?, username = ?, phone = ? WHERE localUserId == ? AND friend_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithFriendId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM friend WHERE localUserId == ? AND friend_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWithLocalUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM friend WHERE localUserId == ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(DataBaseFriendBean... friendBeans) {
    // One transaction covers the whole array, so if any row fails none is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataBaseFriendBean.insert(friendBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateWithFriendId(int localUserId, int friendId, int isAttention, String truename,
      String headImg, String username, String phone) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWithFriendId.acquire();
    __db.beginTransaction();
    try {
      // Positions follow the placeholders in the SQL, not the method's argument order: the five
      // SET values take 1 to 5, and localUserId and friendId in the WHERE clause take 6 and 7.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, isAttention);
      _argIndex = 2;
      if (truename == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, truename);
      }
      _argIndex = 3;
      if (headImg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, headImg);
      }
      _argIndex = 4;
      if (username == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, username);
      }
      _argIndex = 5;
      if (phone == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, phone);
      }
      _argIndex = 6;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 7;
      _stmt.bindLong(_argIndex, friendId);
      // executeUpdateDelete returns the count of rows touched, which is 0 when no row matches.
      final int _result = _stmt.executeUpdateDelete();
      // Without this mark endTransaction rolls back, so any exception thrown before it leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWithFriendId.release(_stmt);
    }
  }

  @Override
  public int deleteWithFriendId(int localUserId, int friendId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithFriendId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, friendId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithFriendId.release(_stmt);
    }
  }

  @Override
  public int deleteAllWithLocalUserId(int localUserId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWithLocalUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      // Returns how many of the user's friends were removed; 0 for a user with no rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWithLocalUserId.release(_stmt);
    }
  }

  /**
   * Room would build this with RxRoom.createObservable (room-rxjava2), which is not on the class
   * path; this one reads the rows once per subscription and completes.
   */
  @Override
  public Observable<List<DataBaseFriendBean>> queryWithLocalUserId(int localUserId) {
    final String _sql = "SELECT * FROM friend WHERE localUserId == ?";
    // Nothing is read when this method is called; the callable runs on the thread of each
    // subscription, and an exception it throws reaches the subscriber's onError.
    return Observable.fromCallable(new Callable<List<DataBaseFriendBean>>() {
      @Override
      public List<DataBaseFriendBean> call() throws Exception {
        // A pooled query with one argument slot, returned to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localUserId);
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
          final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("friend_id");
          final int _cursorIndexOfIsAttention = _cursor.getColumnIndexOrThrow("is_attention");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("truename");
          final int _cursorIndexOfHeadImg = _cursor.getColumnIndexOrThrow("head_img");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          // Sized by the row count; no matching rows give an empty list rather than null.
          final List<DataBaseFriendBean> _result = new ArrayList<DataBaseFriendBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataBaseFriendBean _item;
            _item = new DataBaseFriendBean();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
            _item.friendId = _cursor.getInt(_cursorIndexOfFriendId);
            _item.isAttention = _cursor.getInt(_cursorIndexOfIsAttention);
            // getString gives null for a NULL column, so the string fields may be null.
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.userName = _cursor.getString(_cursorIndexOfUserName);
            _item.phone = _cursor.getString(_cursorIndexOfPhone);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen even if reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    });
  }
}
