/*
 * Stores and reads DataBaseMessageListBean rows in the messageList table of a RoomDatabase. The
 * constructor compiles the write SQL once: entity adapters for whole-row insert, delete and
 * update, and SharedSQLiteStatement objects for keyed deletes and single-column updates. Each
 * write method binds its arguments and runs in its own transaction, then returns a row id or a
 * count of changed rows. Each of the three queries binds into a pooled RoomSQLiteQuery, walks the
 * cursor and builds one bean per row. The only shared state is the database handle and these
 * reusable statements, which the keyed methods acquire before use and release afterwards.
 */
package com.obvolor.shijincollege.database.db.messagelist;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared with raw types, so calls on them would raise unchecked
 * warnings; the annotation silences those for the whole class.
 */
@SuppressWarnings("unchecked")
public final class MessageListDao_Impl implements MessageListDao {
  /**
   * Every statement is compiled against this handle and every transaction runs on it; it is set
   * once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole bean as one row. It backs both insert overloads, so both get the same INSERT OR
   * REPLACE conflict handling.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDataBaseMessageListBean;

  /**
   * Finds its row by the bean's id alone, so the other fields of the bean passed to delete do not
   * affect which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDataBaseMessageListBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDataBaseMessageListBean;

  /**
   * The suffixes follow the overloads of deleteAllWitLocalUserId: this field filters on
   * localUserId and chatType, _1 also filters on chatUserId, and _2 filters on localUserId only.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWitLocalUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWitLocalUserId_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWitId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWitLocalUserId_2;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWitLocalUserId;

  /**
   * The statement this field holds sets chatUserName, not remarkName, and both
   * updateRemarkWitLocalUserId and updateUserNameWitLocalUserId acquire it. Changing its SQL
   * therefore changes both methods.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemarkWitLocalUserId;

  /**
   * This is the only keyed statement that writes the remarkName column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserRemarkWitLocalUserId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeadWitLocalUserId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsAtMe;

  public MessageListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter asks for its SQL once, then binds each bean into the compiled statement on every
    // insert, so the bind positions must stay in step with the column list.
    this.__insertionAdapterOfDataBaseMessageListBean = new EntityInsertionAdapter<DataBaseMessageListBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so 0 is stored as "no id yet" and any other id
        // is written as given. Under OR REPLACE, a new row that clashes with an existing row on a
        // unique constraint replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `messageList`(`id`,`localUserId`,`chatType`,`messageType`,`newMessageCount`,`sentTime`,`showTime`,`sentStatus`,`isReceiver`,`chatUserId`,`chatUserName`,`chatUserHeadImg`,`chatGroupUserName`,`chatGroupUserId`,`chatGroupUserHead`,`messageContent`,`groupMemberCount`,`status`,`duration`,`caller`,`group_on_line`,`at_me_chat_id`,`remarkName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBaseMessageListBean value) {
        // Positions 1 to 23 follow the column list of the INSERT in order. Adding a column means
        // changing the SQL string and this sequence together.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.localUserId);
        stmt.bindLong(3, value.chatType);
        // Each nullable String field is bound as SQL NULL when it is null. Primitive fields go
        // through bindLong directly and are never NULL.
        if (value.messageType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.messageType);
        }
        stmt.bindLong(5, value.newMessageCount);
        stmt.bindLong(6, value.sentTime);
        stmt.bindLong(7, value.showTime);
        stmt.bindLong(8, value.sentStatus);
        // The boolean is stored as the integer 1 or 0. The query methods read it back as "not
        // zero", so any nonzero value in the column is read as true.
        final int _tmp;
        _tmp = value.isReceiver ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.chatUserId);
        if (value.chatUserName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.chatUserName);
        }
        if (value.chatUserHeadImg == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.chatUserHeadImg);
        }
        if (value.chatGroupUserName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.chatGroupUserName);
        }
        stmt.bindLong(14, value.chatGroupUserId);
        if (value.chatGroupUserHead == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.chatGroupUserHead);
        }
        if (value.messageContent == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.messageContent);
        }
        stmt.bindLong(17, value.groupMemberCount);
        if (value.status == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.status);
        }
        stmt.bindLong(19, value.duration);
        stmt.bindLong(20, value.caller);
        stmt.bindLong(21, value.group_on_line);
        stmt.bindLong(22, value.at_me_chat_id);
        if (value.remarkName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.remarkName);
        }
      }
    };
    // The bean's id is bound to the single placeholder. handle() then reports how many rows
    // matched: 1 if the id exists, 0 if it does not.
    this.__deletionAdapterOfDataBaseMessageListBean = new EntityDeletionOrUpdateAdapter<DataBaseMessageListBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `messageList` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBaseMessageListBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDataBaseMessageListBean = new EntityDeletionOrUpdateAdapter<DataBaseMessageListBean>(__db) {
      @Override
      public String createQuery() {
        // Every column, including id, is rewritten from the bean. OR ABORT makes a constraint
        // violation fail this statement and throw, rather than replace or skip the row.
        return "UPDATE OR ABORT `messageList` SET `id` = ?,`localUserId` = ?,`chatType` = ?,`messageType` = ?,`newMessageCount` = ?,`sentTime` = ?,`showTime` = ?,`sentStatus` = ?,`isReceiver` = ?,`chatUserId` = ?,`chatUserName` = ?,`chatUserHeadImg` = ?,`chatGroupUserName` = ?,`chatGroupUserId` = ?,`chatGroupUserHead` = ?,`messageContent` = ?,`groupMemberCount` = ?,`status` = ?,`duration` = ?,`caller` = ?,`group_on_line` = ?,`at_me_chat_id` = ?,`remarkName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBaseMessageListBean value) {
        // Positions 1 to 23 mirror the insert binding, so the SET list and this sequence must
        // change together.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.localUserId);
        stmt.bindLong(3, value.chatType);
        if (value.messageType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.messageType);
        }
        stmt.bindLong(5, value.newMessageCount);
        stmt.bindLong(6, value.sentTime);
        stmt.bindLong(7, value.showTime);
        stmt.bindLong(8, value.sentStatus);
        final int _tmp;
        _tmp = value.isReceiver ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.chatUserId);
        if (value.chatUserName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.chatUserName);
        }
        if (value.chatUserHeadImg == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.chatUserHeadImg);
        }
        if (value.chatGroupUserName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.chatGroupUserName);
        }
        stmt.bindLong(14, value.chatGroupUserId);
        if (value.chatGroupUserHead == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.chatGroupUserHead);
        }
        if (value.messageContent == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.messageContent);
        }
        stmt.bindLong(17, value.groupMemberCount);
        if (value.status == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.status);
        }
        stmt.bindLong(19, value.duration);
        stmt.bindLong(20, value.caller);
        stmt.bindLong(21, value.group_on_line);
        stmt.bindLong(22, value.at_me_chat_id);
        if (value.remarkName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.remarkName);
        }
        // Position 24 feeds the WHERE clause. Because it binds the same value.id as position 1,
        // the key is matched and rewritten with the same value, so an update never moves a row to
        // a new id.
        stmt.bindLong(24, value.id);
      }
    };
    // These shared statements compile their SQL on first use and keep it. Each caller binds fresh
    // arguments every time, because the placeholders are not cleared between uses.
    this.__preparedStmtOfDeleteAllWitLocalUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "Delete FROM messageList WHERE localUserId == ? AND chatType == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWitLocalUserId_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement deletes a single conversation: it keeps the first statement's filter on
        // user and chat type and also requires chatUserId to match.
        String _query = "Delete FROM messageList WHERE localUserId == ? AND chatType == ?  AND chatUserId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWitId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement matches the same rows as the deletion adapter above, but takes a bare int
        // id instead of a bean.
        String _query = "Delete FROM messageList WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWitLocalUserId_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "Delete FROM messageList WHERE localUserId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWitLocalUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run SET values first, then WHERE values. That order differs from the
        // parameter order of updateWitLocalUserId, which maps each argument to its position.
        String _query = "UPDATE messageList SET chatUserName = ?, chatUserHeadImg = ?, groupMemberCount = ? WHERE localUserId == ? AND chatUserId == ? AND chatType == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRemarkWitLocalUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE messageList SET chatUserName = ? WHERE localUserId == ? AND chatUserId == ? AND chatType == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserRemarkWitLocalUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the other keyed updates, this statement also requires chatGroupUserId to match,
        // so a remark is set only on rows with that exact user and group-user pair.
        String _query = "UPDATE messageList SET remarkName = ? WHERE localUserId == ? AND chatUserId == ? AND chatGroupUserId == ? AND chatType == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHeadWitLocalUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE messageList SET chatUserHeadImg = ? WHERE localUserId == ? AND chatUserId == ? AND chatType == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsAtMe = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new value is the literal 0, so the statement has only the three WHERE placeholders
        // and updateIsAtMe binds three arguments.
        String _query = "UPDATE messageList SET at_me_chat_id = 0 WHERE localUserId == ? AND chatUserId == ? AND chatType == ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(DataBaseMessageListBean... target) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // either every bean in the varargs array is written or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataBaseMessageListBean.insert(target);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(DataBaseMessageListBean target) {
    __db.beginTransaction();
    try {
      // This returns the row id of the inserted row. When the bean's id was 0, that value is the
      // key the database chose, and the bean's own id field is not changed.
      long _result = __insertionAdapterOfDataBaseMessageListBean.insertAndReturnId(target);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(DataBaseMessageListBean target) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the DELETE changed, so the result is 0 when no row has
      // the bean's id and 1 when one does.
      _total +=__deletionAdapterOfDataBaseMessageListBean.handle(target);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(DataBaseMessageListBean target) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count is 0 when no row carries the bean's id. In that case nothing is inserted; the
      // update only changes rows that already exist.
      _total +=__updateAdapterOfDataBaseMessageListBean.handle(target);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllWitLocalUserId(int localUserId, int chatType) {
    // The statement is acquired before the transaction starts and released only after
    // endTransaction. This keeps it held for its whole use, including on the rollback path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWitLocalUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, chatType);
      // executeUpdateDelete returns the number of rows removed. For example, a user with three
      // stored conversations of this chat type gives 3, and no match gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The release sits in finally so the shared statement is returned even when binding or
      // execution throws.
      __preparedStmtOfDeleteAllWitLocalUserId.release(_stmt);
    }
  }

  @Override
  public int deleteAllWitLocalUserId(int localUserId, int chatType, int chatUserId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWitLocalUserId_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, chatType);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, chatUserId);
      // The result is normally 0 or 1 per conversation, but it counts every row that matches all
      // three values.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWitLocalUserId_1.release(_stmt);
    }
  }

  @Override
  public int deleteWitId(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWitId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // Returns 1 when a row with this id existed, and 0 otherwise.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWitId.release(_stmt);
    }
  }

  @Override
  public int deleteAllWitLocalUserId(int localUserId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWitLocalUserId_2.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      // Removes every row of this localUserId whatever the chat type. Compare the two-argument
      // overload, which keeps rows of other chat types.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWitLocalUserId_2.release(_stmt);
    }
  }

  @Override
  public int updateWitLocalUserId(int localUserId, int chatUserId, String chatUserName,
      String chatUserHeadImg, int groupMemberCount, int chatType) {
    // Arguments go to positions 1 to 6 in this order: chatUserName, chatUserHeadImg,
    // groupMemberCount, localUserId, chatUserId, chatType. For example, a call (7, 42, "A", "h",
    // 5, 2) sets the name to "A", the head image to "h" and the member count to 5 on rows where
    // localUserId is 7, chatUserId is 42 and chatType is 2.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWitLocalUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null name or head image is written as SQL NULL. It clears the stored value; it does not
      // leave the column as it was.
      if (chatUserName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chatUserName);
      }
      _argIndex = 2;
      if (chatUserHeadImg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chatUserHeadImg);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, groupMemberCount);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, chatUserId);
      _argIndex = 6;
      _stmt.bindLong(_argIndex, chatType);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWitLocalUserId.release(_stmt);
    }
  }

  @Override
  public int updateRemarkWitLocalUserId(int localUserId, int chatUserId, String chatUserName,
      int chatType) {
    // The statement it binds writes chatUserName, so a value passed here changes the displayed
    // chat name and leaves remarkName alone.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemarkWitLocalUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (chatUserName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chatUserName);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, chatUserId);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, chatType);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRemarkWitLocalUserId.release(_stmt);
    }
  }

  @Override
  public int updateUserRemarkWitLocalUserId(int localUserId, int chatUserId, int chatGroupUserId,
      String remarkName, int chatType) {
    // remarkName is the fourth parameter but binds first. The three ids and chatType then fill
    // positions 2 to 5, with chatType last.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserRemarkWitLocalUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (remarkName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, remarkName);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, chatUserId);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, chatGroupUserId);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, chatType);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserRemarkWitLocalUserId.release(_stmt);
    }
  }

  @Override
  public int updateHeadWitLocalUserId(int localUserId, int chatUserId, String chatUserHeadImg,
      int chatType) {
    // Only chatUserHeadImg changes. The name and other columns of the matched rows keep their
    // stored values.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHeadWitLocalUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (chatUserHeadImg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chatUserHeadImg);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, chatUserId);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, chatType);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHeadWitLocalUserId.release(_stmt);
    }
  }

  @Override
  public int updateUserNameWitLocalUserId(int localUserId, int chatUserId, String chatUserName,
      int chatType) {
    // This method acquires the same shared statement as updateRemarkWitLocalUserId and binds it
    // identically, so the two methods give the same result for the same arguments.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemarkWitLocalUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (chatUserName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chatUserName);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, chatUserId);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, chatType);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRemarkWitLocalUserId.release(_stmt);
    }
  }

  @Override
  public int updateIsAtMe(int localUserId, int chatUserId, int chatType) {
    // Resets at_me_chat_id to 0 on the matched rows. It returns how many rows matched, including
    // rows that already held 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsAtMe.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, chatUserId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, chatType);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsAtMe.release(_stmt);
    }
  }

  @Override
  public List<DataBaseMessageListBean> queryWithUserId(int chatUserId, int localUserId,
      int chatType) {
    // The query has no ORDER BY, so the rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM messageList WHERE chatUserId == ? AND localUserId == ? AND chatType == ?";
    // The second argument is the number of placeholders to bind. The statement comes from a shared
    // pool and must be released once the cursor is done with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chatType);
    // This read does not open a transaction, unlike every write method in this class.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so the order of SELECT * does not matter. A missing column
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfNewMessageCount = _cursor.getColumnIndexOrThrow("newMessageCount");
      final int _cursorIndexOfSentTime = _cursor.getColumnIndexOrThrow("sentTime");
      final int _cursorIndexOfShowTime = _cursor.getColumnIndexOrThrow("showTime");
      final int _cursorIndexOfSentStatus = _cursor.getColumnIndexOrThrow("sentStatus");
      final int _cursorIndexOfIsReceiver = _cursor.getColumnIndexOrThrow("isReceiver");
      final int _cursorIndexOfChatUserId = _cursor.getColumnIndexOrThrow("chatUserId");
      final int _cursorIndexOfChatUserName = _cursor.getColumnIndexOrThrow("chatUserName");
      final int _cursorIndexOfChatUserHeadImg = _cursor.getColumnIndexOrThrow("chatUserHeadImg");
      final int _cursorIndexOfChatGroupUserName = _cursor.getColumnIndexOrThrow("chatGroupUserName");
      final int _cursorIndexOfChatGroupUserId = _cursor.getColumnIndexOrThrow("chatGroupUserId");
      final int _cursorIndexOfChatGroupUserHead = _cursor.getColumnIndexOrThrow("chatGroupUserHead");
      final int _cursorIndexOfMessageContent = _cursor.getColumnIndexOrThrow("messageContent");
      final int _cursorIndexOfGroupMemberCount = _cursor.getColumnIndexOrThrow("groupMemberCount");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCaller = _cursor.getColumnIndexOrThrow("caller");
      final int _cursorIndexOfGroupOnLine = _cursor.getColumnIndexOrThrow("group_on_line");
      final int _cursorIndexOfAtMeChatId = _cursor.getColumnIndexOrThrow("at_me_chat_id");
      final int _cursorIndexOfRemarkName = _cursor.getColumnIndexOrThrow("remarkName");
      // getCount sizes the list up front. An empty result still returns an empty list, never null.
      final List<DataBaseMessageListBean> _result = new ArrayList<DataBaseMessageListBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataBaseMessageListBean _item;
        _item = new DataBaseMessageListBean();
        // For integer columns, a NULL cell comes back as 0 from the cursor. For text columns,
        // getString returns null, which the bean keeps.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.messageType = _cursor.getString(_cursorIndexOfMessageType);
        _item.newMessageCount = _cursor.getInt(_cursorIndexOfNewMessageCount);
        // sentTime and showTime are read as long to match how they were bound. The other numeric
        // columns are read as int.
        _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
        _item.showTime = _cursor.getLong(_cursorIndexOfShowTime);
        _item.sentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReceiver);
        _item.isReceiver = _tmp != 0;
        _item.chatUserId = _cursor.getInt(_cursorIndexOfChatUserId);
        _item.chatUserName = _cursor.getString(_cursorIndexOfChatUserName);
        _item.chatUserHeadImg = _cursor.getString(_cursorIndexOfChatUserHeadImg);
        _item.chatGroupUserName = _cursor.getString(_cursorIndexOfChatGroupUserName);
        _item.chatGroupUserId = _cursor.getInt(_cursorIndexOfChatGroupUserId);
        _item.chatGroupUserHead = _cursor.getString(_cursorIndexOfChatGroupUserHead);
        _item.messageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _item.groupMemberCount = _cursor.getInt(_cursorIndexOfGroupMemberCount);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.caller = _cursor.getInt(_cursorIndexOfCaller);
        _item.group_on_line = _cursor.getInt(_cursorIndexOfGroupOnLine);
        _item.at_me_chat_id = _cursor.getInt(_cursorIndexOfAtMeChatId);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and then the query goes back to the pool. Both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataBaseMessageListBean> queryWithLocalUserId(int localUserId, int chatType) {
    // This query returns every conversation of the user for one chat type, in no fixed order.
    final String _sql = "SELECT * FROM messageList WHERE localUserId == ? AND chatType == ?";
    // Two placeholders are bound: localUserId, then chatType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chatType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfNewMessageCount = _cursor.getColumnIndexOrThrow("newMessageCount");
      final int _cursorIndexOfSentTime = _cursor.getColumnIndexOrThrow("sentTime");
      final int _cursorIndexOfShowTime = _cursor.getColumnIndexOrThrow("showTime");
      final int _cursorIndexOfSentStatus = _cursor.getColumnIndexOrThrow("sentStatus");
      final int _cursorIndexOfIsReceiver = _cursor.getColumnIndexOrThrow("isReceiver");
      final int _cursorIndexOfChatUserId = _cursor.getColumnIndexOrThrow("chatUserId");
      final int _cursorIndexOfChatUserName = _cursor.getColumnIndexOrThrow("chatUserName");
      final int _cursorIndexOfChatUserHeadImg = _cursor.getColumnIndexOrThrow("chatUserHeadImg");
      final int _cursorIndexOfChatGroupUserName = _cursor.getColumnIndexOrThrow("chatGroupUserName");
      final int _cursorIndexOfChatGroupUserId = _cursor.getColumnIndexOrThrow("chatGroupUserId");
      final int _cursorIndexOfChatGroupUserHead = _cursor.getColumnIndexOrThrow("chatGroupUserHead");
      final int _cursorIndexOfMessageContent = _cursor.getColumnIndexOrThrow("messageContent");
      final int _cursorIndexOfGroupMemberCount = _cursor.getColumnIndexOrThrow("groupMemberCount");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCaller = _cursor.getColumnIndexOrThrow("caller");
      final int _cursorIndexOfGroupOnLine = _cursor.getColumnIndexOrThrow("group_on_line");
      final int _cursorIndexOfAtMeChatId = _cursor.getColumnIndexOrThrow("at_me_chat_id");
      final int _cursorIndexOfRemarkName = _cursor.getColumnIndexOrThrow("remarkName");
      final List<DataBaseMessageListBean> _result = new ArrayList<DataBaseMessageListBean>(_cursor.getCount());
      // Each row becomes a new bean, so changing a returned item does not touch the database until
      // it is passed to update.
      while(_cursor.moveToNext()) {
        final DataBaseMessageListBean _item;
        _item = new DataBaseMessageListBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.messageType = _cursor.getString(_cursorIndexOfMessageType);
        _item.newMessageCount = _cursor.getInt(_cursorIndexOfNewMessageCount);
        _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
        _item.showTime = _cursor.getLong(_cursorIndexOfShowTime);
        _item.sentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReceiver);
        _item.isReceiver = _tmp != 0;
        _item.chatUserId = _cursor.getInt(_cursorIndexOfChatUserId);
        _item.chatUserName = _cursor.getString(_cursorIndexOfChatUserName);
        _item.chatUserHeadImg = _cursor.getString(_cursorIndexOfChatUserHeadImg);
        _item.chatGroupUserName = _cursor.getString(_cursorIndexOfChatGroupUserName);
        _item.chatGroupUserId = _cursor.getInt(_cursorIndexOfChatGroupUserId);
        _item.chatGroupUserHead = _cursor.getString(_cursorIndexOfChatGroupUserHead);
        _item.messageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _item.groupMemberCount = _cursor.getInt(_cursorIndexOfGroupMemberCount);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.caller = _cursor.getInt(_cursorIndexOfCaller);
        _item.group_on_line = _cursor.getInt(_cursorIndexOfGroupOnLine);
        _item.at_me_chat_id = _cursor.getInt(_cursorIndexOfAtMeChatId);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataBaseMessageListBean> queryWithLocalUserId(int localUserId) {
    // SQLite's two-argument max picks the later of the two times for each row, and rows are sorted
    // newest first by that value. For example, a row with sentTime 100 and showTime 250 sorts by
    // 250, so it comes after a row with sentTime 300 and showTime 0.
    final String _sql = "SELECT * FROM messageList WHERE localUserId == ? ORDER BY Max(sentTime, showTime) DESC";
    // Only localUserId is bound here, so rows of every chat type are returned together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localUserId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfNewMessageCount = _cursor.getColumnIndexOrThrow("newMessageCount");
      final int _cursorIndexOfSentTime = _cursor.getColumnIndexOrThrow("sentTime");
      final int _cursorIndexOfShowTime = _cursor.getColumnIndexOrThrow("showTime");
      final int _cursorIndexOfSentStatus = _cursor.getColumnIndexOrThrow("sentStatus");
      final int _cursorIndexOfIsReceiver = _cursor.getColumnIndexOrThrow("isReceiver");
      final int _cursorIndexOfChatUserId = _cursor.getColumnIndexOrThrow("chatUserId");
      final int _cursorIndexOfChatUserName = _cursor.getColumnIndexOrThrow("chatUserName");
      final int _cursorIndexOfChatUserHeadImg = _cursor.getColumnIndexOrThrow("chatUserHeadImg");
      final int _cursorIndexOfChatGroupUserName = _cursor.getColumnIndexOrThrow("chatGroupUserName");
      final int _cursorIndexOfChatGroupUserId = _cursor.getColumnIndexOrThrow("chatGroupUserId");
      final int _cursorIndexOfChatGroupUserHead = _cursor.getColumnIndexOrThrow("chatGroupUserHead");
      final int _cursorIndexOfMessageContent = _cursor.getColumnIndexOrThrow("messageContent");
      final int _cursorIndexOfGroupMemberCount = _cursor.getColumnIndexOrThrow("groupMemberCount");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCaller = _cursor.getColumnIndexOrThrow("caller");
      final int _cursorIndexOfGroupOnLine = _cursor.getColumnIndexOrThrow("group_on_line");
      final int _cursorIndexOfAtMeChatId = _cursor.getColumnIndexOrThrow("at_me_chat_id");
      final int _cursorIndexOfRemarkName = _cursor.getColumnIndexOrThrow("remarkName");
      final List<DataBaseMessageListBean> _result = new ArrayList<DataBaseMessageListBean>(_cursor.getCount());
      // The list keeps the cursor's order, so the newest-first sort from the SQL carries through
      // to the caller.
      while(_cursor.moveToNext()) {
        final DataBaseMessageListBean _item;
        _item = new DataBaseMessageListBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.messageType = _cursor.getString(_cursorIndexOfMessageType);
        _item.newMessageCount = _cursor.getInt(_cursorIndexOfNewMessageCount);
        _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
        _item.showTime = _cursor.getLong(_cursorIndexOfShowTime);
        _item.sentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReceiver);
        _item.isReceiver = _tmp != 0;
        _item.chatUserId = _cursor.getInt(_cursorIndexOfChatUserId);
        _item.chatUserName = _cursor.getString(_cursorIndexOfChatUserName);
        _item.chatUserHeadImg = _cursor.getString(_cursorIndexOfChatUserHeadImg);
        _item.chatGroupUserName = _cursor.getString(_cursorIndexOfChatGroupUserName);
        _item.chatGroupUserId = _cursor.getInt(_cursorIndexOfChatGroupUserId);
        _item.chatGroupUserHead = _cursor.getString(_cursorIndexOfChatGroupUserHead);
        _item.messageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _item.groupMemberCount = _cursor.getInt(_cursorIndexOfGroupMemberCount);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.caller = _cursor.getInt(_cursorIndexOfCaller);
        _item.group_on_line = _cursor.getInt(_cursorIndexOfGroupOnLine);
        _item.at_me_chat_id = _cursor.getInt(_cursorIndexOfAtMeChatId);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _result.add(_item);
      }
      // The returned list is a fresh ArrayList that the caller owns. The cursor and the pooled
      // query are already released when the caller receives it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
