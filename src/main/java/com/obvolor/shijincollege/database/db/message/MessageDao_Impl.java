/*
 * Stores and reads chat message rows of the SQLite table message through Room, with each row
 * mapped to one DataBaseMessageBean across 61 columns. Writes use adapters and shared statements
 * built once in the constructor and reused. Each write method opens a transaction on the shared
 * RoomDatabase, binds its arguments, marks success and ends the transaction in a finally block, so
 * an exception rolls the change back. Reads take a pooled RoomSQLiteQuery and bind placeholders in
 * the order they appear in the SQL, not the method's parameter order. Each cursor row is then
 * copied into a new bean, newest sentTime first, and every read filters by chatUserId, localUserId
 * and chatType.
 */
package com.obvolor.shijincollege.database.db.message;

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
 * The adapter fields below are declared with raw types, so calling insert, insertAndReturnId or
 * handle on them would raise unchecked warnings. The annotation silences those warnings for the
 * whole class rather than at each call.
 */
@SuppressWarnings("unchecked")
public final class MessageDao_Impl implements MessageDao {
  /**
   * The one database that every method works against. Writes open and end their transactions on
   * it, reads run their queries through it, and each adapter and shared statement below is bound
   * to this same instance in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE and reuses it across calls. Its bind method fills all 61
   * positions from one bean, so the column list, the placeholder list and the bind indices have to
   * stay in exact step.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDataBaseMessageBean;

  /**
   * Deletes a row by its id alone; every other field of the bean handed in is ignored when the
   * statement is bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDataBaseMessageBean;

  /**
   * Rewrites all 61 columns of the row whose id matches the bean's id, using the same
   * field-to-position mapping as the insert adapter plus one extra position for the WHERE.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDataBaseMessageBean;

  /**
   * Each SharedSQLiteStatement keeps one compiled statement that a method acquires, binds, runs
   * and releases. If the cached one is already checked out, acquire compiles a separate statement,
   * so two callers at once never share bindings.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByChatUserId;

  /**
   * The time-windowed variant of the conversation delete, with two more placeholders for the
   * inclusive sentTime bounds.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByChatUserIdWithTime;

  /**
   * Deletes by the serviceId column rather than the local id, scoped to one local user and chat
   * type.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByServerId;

  /**
   * Resets the is_at_me column to 0 across a whole conversation; the new value is fixed in the
   * SQL, so only the three filters are bound.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsAtMe;

  /**
   * Writes a remark into every message one sender posted in one conversation; it has five
   * placeholders, with the remark text first.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserRemarkWitLocalUserId;

  /**
   * Wires every adapter and shared statement to the given database. No SQL is compiled here: each
   * createQuery is only called the first time its statement is acquired, so a typo in one query
   * surfaces at that method's first call, not at construction.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataBaseMessageBean = new EntityInsertionAdapter<DataBaseMessageBean>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict SQLite deletes the clashing row and inserts this one in its
        // place, so inserting a bean whose id already exists overwrites that row instead of
        // failing. nullif(?, 0) turns an id of 0 into NULL, which lets SQLite pick the key when id
        // is the row key. For example, a bean with id 0 gets the next free rowid, while a bean
        // with id 42 lands at 42 and replaces any row already there.
        return "INSERT OR REPLACE INTO `message`(`id`,`serviceId`,`localUserId`,`chatType`,`type`,`messageType`,`sentTime`,`sentStatus`,`isReceiver`,`chatUserId`,`chatUserName`,`chatUserHeadImg`,`sendUserId`,`sendUserName`,`sendUserHeadImg`,`is_at_me`,`remarkName`,`messageContent`,`url`,`localUrl`,`cardFriendId`,`cardTrueName`,`cardHeadImg`,`cardUsername`,`cardPhone`,`cardSex`,`img`,`noticeId`,`meetingId`,`meetingTitle`,`meetingStartTime`,`meetingEndTime`,`meetingHostUserName`,`meetingCode`,`meetingType`,`audioDuration`,`momentId`,`momentHeadImg`,`momentUserName`,`momentImgs`,`momentContent`,`momentVideoWidth`,`momentVideoHeight`,`groupId`,`groupHeadImg`,`groupName`,`groupContent`,`status`,`duration`,`articleId`,`articleTitle`,`articleImg`,`classId`,`classTitle`,`classImg`,`classTeacher`,`cloudId`,`cloudUrl`,`cloudName`,`cloudSize`,`cloudCopy`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBaseMessageBean value) {
        // Position 1 has to be id because only the first placeholder is wrapped in nullif.
        // Positions 2 to 61 follow the column list one to one, so inserting a column means
        // shifting every later index here, in the update binding and in the SQL.
        stmt.bindLong(1, value.id);
        // Numeric fields go through bindLong whatever their Java type. An int field widens without
        // loss, and the readers below narrow back with getInt or getLong to match the field.
        stmt.bindLong(2, value.serviceId);
        stmt.bindLong(3, value.localUserId);
        stmt.bindLong(4, value.chatType);
        stmt.bindLong(5, value.type);
        // Nullable text columns bind SQL NULL for a null field instead of calling bindString,
        // which does not accept null. The readers turn NULL back into null with getString, so a
        // null field survives the round trip unchanged.
        if (value.messageType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.messageType);
        }
        stmt.bindLong(7, value.sentTime);
        stmt.bindLong(8, value.sentStatus);
        // SQLite has no boolean type, so isReceiver is stored as 1 for true and 0 for false. The
        // readers treat any nonzero value as true, so a row written elsewhere with 2 would still
        // read back as true.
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
        stmt.bindLong(13, value.sendUserId);
        if (value.sendUserName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.sendUserName);
        }
        if (value.sendUserHeadImg == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.sendUserHeadImg);
        }
        // is_at_me is stored as a plain integer taken from the bean. updateIsAtMe later forces it
        // to 0 in bulk without reading it, so whatever nonzero value is written here only lasts
        // until that call.
        stmt.bindLong(16, value.is_at_me);
        if (value.remarkName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.remarkName);
        }
        if (value.messageContent == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.messageContent);
        }
        if (value.url == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.url);
        }
        if (value.localUrl == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.localUrl);
        }
        stmt.bindLong(21, value.cardFriendId);
        if (value.cardTrueName == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.cardTrueName);
        }
        if (value.cardHeadImg == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.cardHeadImg);
        }
        if (value.cardUsername == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.cardUsername);
        }
        if (value.cardPhone == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.cardPhone);
        }
        stmt.bindLong(26, value.cardSex);
        if (value.img == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.img);
        }
        stmt.bindLong(28, value.noticeId);
        stmt.bindLong(29, value.meetingId);
        if (value.meetingTitle == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.meetingTitle);
        }
        stmt.bindLong(31, value.meetingStartTime);
        stmt.bindLong(32, value.meetingEndTime);
        if (value.meetingHostUserName == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.meetingHostUserName);
        }
        if (value.meetingCode == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.meetingCode);
        }
        stmt.bindLong(35, value.meetingType);
        stmt.bindLong(36, value.audioDuration);
        stmt.bindLong(37, value.momentId);
        if (value.momentHeadImg == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.momentHeadImg);
        }
        if (value.momentUserName == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.momentUserName);
        }
        if (value.momentImgs == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.momentImgs);
        }
        if (value.momentContent == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.momentContent);
        }
        stmt.bindLong(42, value.momentVideoWidth);
        stmt.bindLong(43, value.momentVideoHeight);
        stmt.bindLong(44, value.groupId);
        if (value.groupHeadImg == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.groupHeadImg);
        }
        if (value.groupName == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.groupName);
        }
        if (value.groupContent == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.groupContent);
        }
        if (value.status == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.status);
        }
        stmt.bindLong(49, value.duration);
        stmt.bindLong(50, value.articleId);
        if (value.articleTitle == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.articleTitle);
        }
        if (value.articleImg == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.articleImg);
        }
        stmt.bindLong(53, value.classId);
        if (value.classTitle == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.classTitle);
        }
        if (value.classImg == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.classImg);
        }
        if (value.classTeacher == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.classTeacher);
        }
        stmt.bindLong(57, value.cloudId);
        if (value.cloudUrl == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.cloudUrl);
        }
        if (value.cloudName == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.cloudName);
        }
        stmt.bindLong(60, value.cloudSize);
        stmt.bindLong(61, value.cloudCopy);
      }
    };
    this.__deletionAdapterOfDataBaseMessageBean = new EntityDeletionOrUpdateAdapter<DataBaseMessageBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a bean needs nothing but a correct id to remove its row. An id
        // that no row has deletes nothing, and handle then reports 0.
        return "DELETE FROM `message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBaseMessageBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDataBaseMessageBean = new EntityDeletionOrUpdateAdapter<DataBaseMessageBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation stop this statement and throw. The
        // exception skips setTransactionSuccessful in update, so the transaction rolls back. SET
        // includes id itself, but it is set to the same value the WHERE matches on, so the row
        // keeps its key.
        return "UPDATE OR ABORT `message` SET `id` = ?,`serviceId` = ?,`localUserId` = ?,`chatType` = ?,`type` = ?,`messageType` = ?,`sentTime` = ?,`sentStatus` = ?,`isReceiver` = ?,`chatUserId` = ?,`chatUserName` = ?,`chatUserHeadImg` = ?,`sendUserId` = ?,`sendUserName` = ?,`sendUserHeadImg` = ?,`is_at_me` = ?,`remarkName` = ?,`messageContent` = ?,`url` = ?,`localUrl` = ?,`cardFriendId` = ?,`cardTrueName` = ?,`cardHeadImg` = ?,`cardUsername` = ?,`cardPhone` = ?,`cardSex` = ?,`img` = ?,`noticeId` = ?,`meetingId` = ?,`meetingTitle` = ?,`meetingStartTime` = ?,`meetingEndTime` = ?,`meetingHostUserName` = ?,`meetingCode` = ?,`meetingType` = ?,`audioDuration` = ?,`momentId` = ?,`momentHeadImg` = ?,`momentUserName` = ?,`momentImgs` = ?,`momentContent` = ?,`momentVideoWidth` = ?,`momentVideoHeight` = ?,`groupId` = ?,`groupHeadImg` = ?,`groupName` = ?,`groupContent` = ?,`status` = ?,`duration` = ?,`articleId` = ?,`articleTitle` = ?,`articleImg` = ?,`classId` = ?,`classTitle` = ?,`classImg` = ?,`classTeacher` = ?,`cloudId` = ?,`cloudUrl` = ?,`cloudName` = ?,`cloudSize` = ?,`cloudCopy` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBaseMessageBean value) {
        // Positions 1 to 61 repeat the insert binding field for field and in the same order. When
        // a column is added or moved, this method and the insert binding have to be changed
        // together or values land in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.serviceId);
        stmt.bindLong(3, value.localUserId);
        stmt.bindLong(4, value.chatType);
        stmt.bindLong(5, value.type);
        if (value.messageType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.messageType);
        }
        stmt.bindLong(7, value.sentTime);
        stmt.bindLong(8, value.sentStatus);
        // Same boolean encoding as the insert: true becomes 1 and false becomes 0, which the
        // readers turn back with a nonzero test.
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
        stmt.bindLong(13, value.sendUserId);
        if (value.sendUserName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.sendUserName);
        }
        if (value.sendUserHeadImg == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.sendUserHeadImg);
        }
        stmt.bindLong(16, value.is_at_me);
        if (value.remarkName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.remarkName);
        }
        if (value.messageContent == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.messageContent);
        }
        if (value.url == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.url);
        }
        if (value.localUrl == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.localUrl);
        }
        stmt.bindLong(21, value.cardFriendId);
        if (value.cardTrueName == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.cardTrueName);
        }
        if (value.cardHeadImg == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.cardHeadImg);
        }
        if (value.cardUsername == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.cardUsername);
        }
        if (value.cardPhone == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.cardPhone);
        }
        stmt.bindLong(26, value.cardSex);
        if (value.img == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.img);
        }
        stmt.bindLong(28, value.noticeId);
        stmt.bindLong(29, value.meetingId);
        if (value.meetingTitle == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.meetingTitle);
        }
        stmt.bindLong(31, value.meetingStartTime);
        stmt.bindLong(32, value.meetingEndTime);
        if (value.meetingHostUserName == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.meetingHostUserName);
        }
        if (value.meetingCode == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.meetingCode);
        }
        stmt.bindLong(35, value.meetingType);
        stmt.bindLong(36, value.audioDuration);
        stmt.bindLong(37, value.momentId);
        if (value.momentHeadImg == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.momentHeadImg);
        }
        if (value.momentUserName == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.momentUserName);
        }
        if (value.momentImgs == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.momentImgs);
        }
        if (value.momentContent == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.momentContent);
        }
        stmt.bindLong(42, value.momentVideoWidth);
        stmt.bindLong(43, value.momentVideoHeight);
        stmt.bindLong(44, value.groupId);
        if (value.groupHeadImg == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.groupHeadImg);
        }
        if (value.groupName == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.groupName);
        }
        if (value.groupContent == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.groupContent);
        }
        if (value.status == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.status);
        }
        stmt.bindLong(49, value.duration);
        stmt.bindLong(50, value.articleId);
        if (value.articleTitle == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.articleTitle);
        }
        if (value.articleImg == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.articleImg);
        }
        stmt.bindLong(53, value.classId);
        if (value.classTitle == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.classTitle);
        }
        if (value.classImg == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.classImg);
        }
        if (value.classTeacher == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.classTeacher);
        }
        stmt.bindLong(57, value.cloudId);
        if (value.cloudUrl == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.cloudUrl);
        }
        if (value.cloudName == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.cloudName);
        }
        stmt.bindLong(60, value.cloudSize);
        stmt.bindLong(61, value.cloudCopy);
        // Position 62 is the WHERE id, bound a second time from the same field. If no row carries
        // that id the statement changes nothing; an id of 0 here is compared as 0, not turned into
        // NULL as on insert.
        stmt.bindLong(62, value.id);
      }
    };
    this.__preparedStmtOfDeleteAllByChatUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a whole conversation for one local user and chat type. SQLite reads == and = the
        // same way, so the mix of operators in this WHERE does not change which rows match.
        final String _query = "Delete FROM message WHERE localUserId == ? AND chatUserId = ? AND chatType == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByChatUserIdWithTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both bounds are inclusive. With startTime 100 and endTime 200, rows sent at 100, 150 and
        // 200 are removed while 99 and 201 stay; a startTime greater than endTime matches nothing.
        // The bounds are compared in whatever unit sentTime holds.
        final String _query = "Delete FROM message WHERE localUserId == ? AND chatUserId = ? AND chatType == ? AND ( sentTime >= ? AND sentTime <= ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on serviceId, not on the local id. It removes every row with that value for the
        // given user and chat type, so two local copies sharing one serviceId both go.
        final String _query = "Delete FROM message WHERE localUserId == ? AND serviceId = ? AND chatType == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsAtMe = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag on every message of one conversation in a single statement, whatever
        // each row held before.
        final String _query = "UPDATE message SET is_at_me = 0 WHERE localUserId == ? AND chatUserId == ? AND chatType == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserRemarkWitLocalUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows sent by one user inside one conversation get the new remark; rows from other
        // senders in the same chat keep theirs. The remark is the first placeholder even though
        // the method takes it fourth.
        final String _query = "UPDATE message SET remarkName = ? WHERE localUserId == ? AND chatUserId == ? AND sendUserId == ? AND chatType == ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all the beans in one transaction. If any single insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the ones already written, so
   * the batch lands entirely or not at all. An empty array commits an empty transaction, and the
   * keys SQLite assigns are not returned.
   */
  @Override
  public void insert(final DataBaseMessageBean... messages) {
    // The transaction is opened before anything is written, so partial batches never become
    // visible to other connections.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataBaseMessageBean.insert(messages);
      // Marks the work as good only after every insert has returned. Reaching the finally block
      // without this call makes endTransaction roll back instead of commit.
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether success was marked. It has to run even on an
      // exception, or this thread would be left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Inserts one bean and returns the rowid SQLite reports for it. When the bean's id was 0, this
   * return value is the only way to learn the key SQLite chose, since nothing here writes it back
   * into the bean.
   */
  @Override
  public long insert(final DataBaseMessageBean message) {
    __db.beginTransaction();
    try {
      // executeInsert yields the rowid of the inserted row. Because of OR REPLACE a key clash
      // replaces the old row instead of failing, so a call that overwrites an existing id still
      // returns that id.
      long _result = __insertionAdapterOfDataBaseMessageBean.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row carrying the bean's id and returns the number of rows removed, 0 when no row
   * had that id.
   */
  @Override
  public int delete(final DataBaseMessageBean message) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the id, runs the DELETE and gives back the affected-row count, which is added
      // to the zero set above.
      _total += __deletionAdapterOfDataBaseMessageBean.handle(message);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row with the bean's id and returns the number of rows changed,
   * 0 when no row has that id. A bean filled only in part writes its default values over whatever
   * was stored in the remaining columns.
   */
  @Override
  public int update(final DataBaseMessageBean message) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // A constraint failure inside handle throws before the next line, which leaves the
      // transaction unmarked so that endTransaction discards the change.
      _total += __updateAdapterOfDataBaseMessageBean.handle(message);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every message of one conversation and returns how many rows went; a conversation with
   * no rows returns 0.
   */
  @Override
  public int deleteAllByChatUserId(final int localUserId, final int chatUserId, final int chatType) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. That way it goes back for reuse even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByChatUserId.acquire();
    __db.beginTransaction();
    try {
      // _argIndex walks the placeholders in SQL order. Here that order matches the parameter
      // order, so localUserId, chatUserId and chatType fill positions 1, 2 and 3.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, chatUserId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, chatType);
      // executeUpdateDelete returns the number of rows the DELETE removed, which becomes the
      // method's result once the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByChatUserId.release(_stmt);
    }
  }

  /**
   * Deletes one conversation's messages whose sentTime lies between startTime and endTime
   * inclusive, and returns the count removed. For example, with bounds 1000 and 2000, messages at
   * 1000 and 2000 are both deleted.
   */
  @Override
  public int deleteAllByChatUserId(final int localUserId, final int chatUserId,
      final int chatType, final long startTime, final long endTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByChatUserIdWithTime.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, chatUserId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, chatType);
      _argIndex = 4;
      // startTime fills position 4 (the lower bound) and endTime position 5 (the upper bound).
      // Passing them in swapped order yields an empty range and deletes nothing.
      _stmt.bindLong(_argIndex, startTime);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, endTime);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByChatUserIdWithTime.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose serviceId equals the given value for one local user and chat type, and
   * returns how many were removed. The result can exceed 1 if several rows share that serviceId.
   */
  @Override
  public int deleteByServerId(final int localUserId, final int serviceId, final int chatType) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByServerId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      // The parameter fills the serviceId placeholder; it is never compared with the local id
      // column.
      _stmt.bindLong(_argIndex, serviceId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, chatType);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByServerId.release(_stmt);
    }
  }

  /**
   * Sets is_at_me to 0 on every message of one conversation and returns the number of rows the
   * WHERE matched. SQLite counts matched rows even when the value was already 0, so a chat with 5
   * messages returns 5 on every call.
   */
  @Override
  public int updateIsAtMe(final int localUserId, final int chatUserId, final int chatType) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsAtMe.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, chatUserId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, chatType);
      // The count comes back as the number of rows the UPDATE touched, not the number whose flag
      // actually changed from nonzero.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsAtMe.release(_stmt);
    }
  }

  /**
   * Writes remarkName into every message that userId sent in the given conversation and returns
   * how many rows matched. userId is compared with the sendUserId column, not with chatUserId.
   */
  @Override
  public int updateUserRemarkWitLocalUserId(final int localUserId, final int chatUserId,
      final int userId, final String remarkName, final int chatType) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserRemarkWitLocalUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The remark text takes position 1 because SET comes before WHERE in the SQL. A null remark
      // binds NULL, which clears any stored remark on the matched rows.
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
      // userId goes to position 4, the sendUserId test; chatUserId at position 3 still limits the
      // change to that one conversation.
      _stmt.bindLong(_argIndex, userId);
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

  /**
   * Loads a whole conversation for one local user, newest sentTime first and with no row limit.
   * Rows with equal sentTime come back in no fixed order, and the cursor is fully copied into a
   * list before returning.
   */
  @Override
  public List<DataBaseMessageBean> queryWithUserId(final int localUserId, final int chatUserId,
      final int chatType) {
    final String _sql = "SELECT * FROM message WHERE chatUserId == ? AND localUserId == ? AND chatType == ? ORDER BY sentTime desc";
    // Takes a pooled query object sized for 3 placeholders. It has to be released in finally, or
    // the pool never gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // chatUserId is bound first because it is the first placeholder in the SQL, even though the
    // method takes localUserId first. Swapping these two binds would silently read another
    // conversation.
    _statement.bindLong(_argIndex, chatUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chatType);
    // The query runs outside any transaction opened by this class, so it sees whatever has been
    // committed when it executes.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException, which fails the whole read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("serviceId");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfSentTime = _cursor.getColumnIndexOrThrow("sentTime");
      final int _cursorIndexOfSentStatus = _cursor.getColumnIndexOrThrow("sentStatus");
      final int _cursorIndexOfIsReceiver = _cursor.getColumnIndexOrThrow("isReceiver");
      final int _cursorIndexOfChatUserId = _cursor.getColumnIndexOrThrow("chatUserId");
      final int _cursorIndexOfChatUserName = _cursor.getColumnIndexOrThrow("chatUserName");
      final int _cursorIndexOfChatUserHeadImg = _cursor.getColumnIndexOrThrow("chatUserHeadImg");
      final int _cursorIndexOfSendUserId = _cursor.getColumnIndexOrThrow("sendUserId");
      final int _cursorIndexOfSendUserName = _cursor.getColumnIndexOrThrow("sendUserName");
      final int _cursorIndexOfSendUserHeadImg = _cursor.getColumnIndexOrThrow("sendUserHeadImg");
      final int _cursorIndexOfIsAtMe = _cursor.getColumnIndexOrThrow("is_at_me");
      final int _cursorIndexOfRemarkName = _cursor.getColumnIndexOrThrow("remarkName");
      final int _cursorIndexOfMessageContent = _cursor.getColumnIndexOrThrow("messageContent");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
      final int _cursorIndexOfCardFriendId = _cursor.getColumnIndexOrThrow("cardFriendId");
      final int _cursorIndexOfCardTrueName = _cursor.getColumnIndexOrThrow("cardTrueName");
      final int _cursorIndexOfCardHeadImg = _cursor.getColumnIndexOrThrow("cardHeadImg");
      final int _cursorIndexOfCardUsername = _cursor.getColumnIndexOrThrow("cardUsername");
      final int _cursorIndexOfCardPhone = _cursor.getColumnIndexOrThrow("cardPhone");
      final int _cursorIndexOfCardSex = _cursor.getColumnIndexOrThrow("cardSex");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfNoticeId = _cursor.getColumnIndexOrThrow("noticeId");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meetingId");
      final int _cursorIndexOfMeetingTitle = _cursor.getColumnIndexOrThrow("meetingTitle");
      final int _cursorIndexOfMeetingStartTime = _cursor.getColumnIndexOrThrow("meetingStartTime");
      final int _cursorIndexOfMeetingEndTime = _cursor.getColumnIndexOrThrow("meetingEndTime");
      final int _cursorIndexOfMeetingHostUserName = _cursor.getColumnIndexOrThrow("meetingHostUserName");
      final int _cursorIndexOfMeetingCode = _cursor.getColumnIndexOrThrow("meetingCode");
      final int _cursorIndexOfMeetingType = _cursor.getColumnIndexOrThrow("meetingType");
      final int _cursorIndexOfAudioDuration = _cursor.getColumnIndexOrThrow("audioDuration");
      final int _cursorIndexOfMomentId = _cursor.getColumnIndexOrThrow("momentId");
      final int _cursorIndexOfMomentHeadImg = _cursor.getColumnIndexOrThrow("momentHeadImg");
      final int _cursorIndexOfMomentUserName = _cursor.getColumnIndexOrThrow("momentUserName");
      final int _cursorIndexOfMomentImgs = _cursor.getColumnIndexOrThrow("momentImgs");
      final int _cursorIndexOfMomentContent = _cursor.getColumnIndexOrThrow("momentContent");
      final int _cursorIndexOfMomentVideoWidth = _cursor.getColumnIndexOrThrow("momentVideoWidth");
      final int _cursorIndexOfMomentVideoHeight = _cursor.getColumnIndexOrThrow("momentVideoHeight");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupHeadImg = _cursor.getColumnIndexOrThrow("groupHeadImg");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupContent = _cursor.getColumnIndexOrThrow("groupContent");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfArticleId = _cursor.getColumnIndexOrThrow("articleId");
      final int _cursorIndexOfArticleTitle = _cursor.getColumnIndexOrThrow("articleTitle");
      final int _cursorIndexOfArticleImg = _cursor.getColumnIndexOrThrow("articleImg");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfClassTitle = _cursor.getColumnIndexOrThrow("classTitle");
      final int _cursorIndexOfClassImg = _cursor.getColumnIndexOrThrow("classImg");
      final int _cursorIndexOfClassTeacher = _cursor.getColumnIndexOrThrow("classTeacher");
      final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
      final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
      final int _cursorIndexOfCloudName = _cursor.getColumnIndexOrThrow("cloudName");
      final int _cursorIndexOfCloudSize = _cursor.getColumnIndexOrThrow("cloudSize");
      final int _cursorIndexOfCloudCopy = _cursor.getColumnIndexOrThrow("cloudCopy");
      // The list is presized to the cursor's row count. An empty result gives back an empty list
      // rather than null.
      final List<DataBaseMessageBean> _result = new ArrayList<DataBaseMessageBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, including the
      // first, and returns false after the last.
      while(_cursor.moveToNext()) {
        final DataBaseMessageBean _item;
        // A fresh bean per row; each field is assigned straight from its column, with no defaults
        // kept from a previous row.
        _item = new DataBaseMessageBean();
        // Integer columns are read with getInt, which yields 0 for a SQL NULL. A NULL id, flag or
        // foreign id therefore comes back as 0 rather than failing.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.serviceId = _cursor.getInt(_cursorIndexOfServiceId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        // getString returns null for a SQL NULL, which mirrors the bindNull calls on write so that
        // absent text stays absent.
        _item.messageType = _cursor.getString(_cursorIndexOfMessageType);
        // sentTime, the meeting times and cloudSize are read with getLong so that values beyond
        // int range keep their full size; reading them with getInt would cut them down.
        _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
        _item.sentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        final int _tmp;
        // The stored 1 or 0 is read as an int and then turned into a boolean on the next line,
        // with any nonzero value meaning true.
        _tmp = _cursor.getInt(_cursorIndexOfIsReceiver);
        _item.isReceiver = _tmp != 0;
        _item.chatUserId = _cursor.getInt(_cursorIndexOfChatUserId);
        _item.chatUserName = _cursor.getString(_cursorIndexOfChatUserName);
        _item.chatUserHeadImg = _cursor.getString(_cursorIndexOfChatUserHeadImg);
        _item.sendUserId = _cursor.getInt(_cursorIndexOfSendUserId);
        _item.sendUserName = _cursor.getString(_cursorIndexOfSendUserName);
        _item.sendUserHeadImg = _cursor.getString(_cursorIndexOfSendUserHeadImg);
        _item.is_at_me = _cursor.getInt(_cursorIndexOfIsAtMe);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _item.messageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.localUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        _item.cardFriendId = _cursor.getInt(_cursorIndexOfCardFriendId);
        _item.cardTrueName = _cursor.getString(_cursorIndexOfCardTrueName);
        _item.cardHeadImg = _cursor.getString(_cursorIndexOfCardHeadImg);
        _item.cardUsername = _cursor.getString(_cursorIndexOfCardUsername);
        _item.cardPhone = _cursor.getString(_cursorIndexOfCardPhone);
        _item.cardSex = _cursor.getInt(_cursorIndexOfCardSex);
        _item.img = _cursor.getString(_cursorIndexOfImg);
        _item.noticeId = _cursor.getInt(_cursorIndexOfNoticeId);
        _item.meetingId = _cursor.getInt(_cursorIndexOfMeetingId);
        _item.meetingTitle = _cursor.getString(_cursorIndexOfMeetingTitle);
        _item.meetingStartTime = _cursor.getLong(_cursorIndexOfMeetingStartTime);
        _item.meetingEndTime = _cursor.getLong(_cursorIndexOfMeetingEndTime);
        _item.meetingHostUserName = _cursor.getString(_cursorIndexOfMeetingHostUserName);
        _item.meetingCode = _cursor.getString(_cursorIndexOfMeetingCode);
        _item.meetingType = _cursor.getInt(_cursorIndexOfMeetingType);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.momentId = _cursor.getInt(_cursorIndexOfMomentId);
        _item.momentHeadImg = _cursor.getString(_cursorIndexOfMomentHeadImg);
        _item.momentUserName = _cursor.getString(_cursorIndexOfMomentUserName);
        _item.momentImgs = _cursor.getString(_cursorIndexOfMomentImgs);
        _item.momentContent = _cursor.getString(_cursorIndexOfMomentContent);
        _item.momentVideoWidth = _cursor.getInt(_cursorIndexOfMomentVideoWidth);
        _item.momentVideoHeight = _cursor.getInt(_cursorIndexOfMomentVideoHeight);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupHeadImg = _cursor.getString(_cursorIndexOfGroupHeadImg);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.groupContent = _cursor.getString(_cursorIndexOfGroupContent);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.articleId = _cursor.getInt(_cursorIndexOfArticleId);
        _item.articleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
        _item.articleImg = _cursor.getString(_cursorIndexOfArticleImg);
        _item.classId = _cursor.getInt(_cursorIndexOfClassId);
        _item.classTitle = _cursor.getString(_cursorIndexOfClassTitle);
        _item.classImg = _cursor.getString(_cursorIndexOfClassImg);
        _item.classTeacher = _cursor.getString(_cursorIndexOfClassTeacher);
        _item.cloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _item.cloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
        _item.cloudName = _cursor.getString(_cursorIndexOfCloudName);
        _item.cloudSize = _cursor.getLong(_cursorIndexOfCloudSize);
        _item.cloudCopy = _cursor.getInt(_cursorIndexOfCloudCopy);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both sit in finally. They run even when a
      // column lookup throws, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same conversation and order as the unlimited read, capped at size rows; with size 20 and 50
   * stored messages, the 20 latest come back. A negative size lifts the cap, because SQLite treats
   * a negative LIMIT as no limit, and size 0 returns an empty list.
   */
  @Override
  public List<DataBaseMessageBean> queryWithUserId(final int localUserId, final int chatUserId,
      final int chatType, final int size) {
    final String _sql = "SELECT * FROM message WHERE chatUserId == ? AND localUserId == ? AND chatType == ? ORDER BY sentTime desc limit ?";
    // Four placeholders this time: the three filters in SQL order, then the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chatType);
    _argIndex = 4;
    // size fills the LIMIT placeholder, the last one in the SQL.
    _statement.bindLong(_argIndex, size);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Rows map to beans exactly as in the unlimited read above. The two mappings have to be kept
      // identical when a column is added, renamed or retyped.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("serviceId");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfSentTime = _cursor.getColumnIndexOrThrow("sentTime");
      final int _cursorIndexOfSentStatus = _cursor.getColumnIndexOrThrow("sentStatus");
      final int _cursorIndexOfIsReceiver = _cursor.getColumnIndexOrThrow("isReceiver");
      final int _cursorIndexOfChatUserId = _cursor.getColumnIndexOrThrow("chatUserId");
      final int _cursorIndexOfChatUserName = _cursor.getColumnIndexOrThrow("chatUserName");
      final int _cursorIndexOfChatUserHeadImg = _cursor.getColumnIndexOrThrow("chatUserHeadImg");
      final int _cursorIndexOfSendUserId = _cursor.getColumnIndexOrThrow("sendUserId");
      final int _cursorIndexOfSendUserName = _cursor.getColumnIndexOrThrow("sendUserName");
      final int _cursorIndexOfSendUserHeadImg = _cursor.getColumnIndexOrThrow("sendUserHeadImg");
      final int _cursorIndexOfIsAtMe = _cursor.getColumnIndexOrThrow("is_at_me");
      final int _cursorIndexOfRemarkName = _cursor.getColumnIndexOrThrow("remarkName");
      final int _cursorIndexOfMessageContent = _cursor.getColumnIndexOrThrow("messageContent");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
      final int _cursorIndexOfCardFriendId = _cursor.getColumnIndexOrThrow("cardFriendId");
      final int _cursorIndexOfCardTrueName = _cursor.getColumnIndexOrThrow("cardTrueName");
      final int _cursorIndexOfCardHeadImg = _cursor.getColumnIndexOrThrow("cardHeadImg");
      final int _cursorIndexOfCardUsername = _cursor.getColumnIndexOrThrow("cardUsername");
      final int _cursorIndexOfCardPhone = _cursor.getColumnIndexOrThrow("cardPhone");
      final int _cursorIndexOfCardSex = _cursor.getColumnIndexOrThrow("cardSex");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfNoticeId = _cursor.getColumnIndexOrThrow("noticeId");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meetingId");
      final int _cursorIndexOfMeetingTitle = _cursor.getColumnIndexOrThrow("meetingTitle");
      final int _cursorIndexOfMeetingStartTime = _cursor.getColumnIndexOrThrow("meetingStartTime");
      final int _cursorIndexOfMeetingEndTime = _cursor.getColumnIndexOrThrow("meetingEndTime");
      final int _cursorIndexOfMeetingHostUserName = _cursor.getColumnIndexOrThrow("meetingHostUserName");
      final int _cursorIndexOfMeetingCode = _cursor.getColumnIndexOrThrow("meetingCode");
      final int _cursorIndexOfMeetingType = _cursor.getColumnIndexOrThrow("meetingType");
      final int _cursorIndexOfAudioDuration = _cursor.getColumnIndexOrThrow("audioDuration");
      final int _cursorIndexOfMomentId = _cursor.getColumnIndexOrThrow("momentId");
      final int _cursorIndexOfMomentHeadImg = _cursor.getColumnIndexOrThrow("momentHeadImg");
      final int _cursorIndexOfMomentUserName = _cursor.getColumnIndexOrThrow("momentUserName");
      final int _cursorIndexOfMomentImgs = _cursor.getColumnIndexOrThrow("momentImgs");
      final int _cursorIndexOfMomentContent = _cursor.getColumnIndexOrThrow("momentContent");
      final int _cursorIndexOfMomentVideoWidth = _cursor.getColumnIndexOrThrow("momentVideoWidth");
      final int _cursorIndexOfMomentVideoHeight = _cursor.getColumnIndexOrThrow("momentVideoHeight");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupHeadImg = _cursor.getColumnIndexOrThrow("groupHeadImg");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupContent = _cursor.getColumnIndexOrThrow("groupContent");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfArticleId = _cursor.getColumnIndexOrThrow("articleId");
      final int _cursorIndexOfArticleTitle = _cursor.getColumnIndexOrThrow("articleTitle");
      final int _cursorIndexOfArticleImg = _cursor.getColumnIndexOrThrow("articleImg");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfClassTitle = _cursor.getColumnIndexOrThrow("classTitle");
      final int _cursorIndexOfClassImg = _cursor.getColumnIndexOrThrow("classImg");
      final int _cursorIndexOfClassTeacher = _cursor.getColumnIndexOrThrow("classTeacher");
      final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
      final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
      final int _cursorIndexOfCloudName = _cursor.getColumnIndexOrThrow("cloudName");
      final int _cursorIndexOfCloudSize = _cursor.getColumnIndexOrThrow("cloudSize");
      final int _cursorIndexOfCloudCopy = _cursor.getColumnIndexOrThrow("cloudCopy");
      // An empty list, not null, when the conversation has no rows or size is 0.
      final List<DataBaseMessageBean> _result = new ArrayList<DataBaseMessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataBaseMessageBean _item;
        _item = new DataBaseMessageBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.serviceId = _cursor.getInt(_cursorIndexOfServiceId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.messageType = _cursor.getString(_cursorIndexOfMessageType);
        _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
        _item.sentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReceiver);
        _item.isReceiver = _tmp != 0;
        _item.chatUserId = _cursor.getInt(_cursorIndexOfChatUserId);
        _item.chatUserName = _cursor.getString(_cursorIndexOfChatUserName);
        _item.chatUserHeadImg = _cursor.getString(_cursorIndexOfChatUserHeadImg);
        _item.sendUserId = _cursor.getInt(_cursorIndexOfSendUserId);
        _item.sendUserName = _cursor.getString(_cursorIndexOfSendUserName);
        _item.sendUserHeadImg = _cursor.getString(_cursorIndexOfSendUserHeadImg);
        _item.is_at_me = _cursor.getInt(_cursorIndexOfIsAtMe);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _item.messageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.localUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        _item.cardFriendId = _cursor.getInt(_cursorIndexOfCardFriendId);
        _item.cardTrueName = _cursor.getString(_cursorIndexOfCardTrueName);
        _item.cardHeadImg = _cursor.getString(_cursorIndexOfCardHeadImg);
        _item.cardUsername = _cursor.getString(_cursorIndexOfCardUsername);
        _item.cardPhone = _cursor.getString(_cursorIndexOfCardPhone);
        _item.cardSex = _cursor.getInt(_cursorIndexOfCardSex);
        _item.img = _cursor.getString(_cursorIndexOfImg);
        _item.noticeId = _cursor.getInt(_cursorIndexOfNoticeId);
        _item.meetingId = _cursor.getInt(_cursorIndexOfMeetingId);
        _item.meetingTitle = _cursor.getString(_cursorIndexOfMeetingTitle);
        _item.meetingStartTime = _cursor.getLong(_cursorIndexOfMeetingStartTime);
        _item.meetingEndTime = _cursor.getLong(_cursorIndexOfMeetingEndTime);
        _item.meetingHostUserName = _cursor.getString(_cursorIndexOfMeetingHostUserName);
        _item.meetingCode = _cursor.getString(_cursorIndexOfMeetingCode);
        _item.meetingType = _cursor.getInt(_cursorIndexOfMeetingType);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.momentId = _cursor.getInt(_cursorIndexOfMomentId);
        _item.momentHeadImg = _cursor.getString(_cursorIndexOfMomentHeadImg);
        _item.momentUserName = _cursor.getString(_cursorIndexOfMomentUserName);
        _item.momentImgs = _cursor.getString(_cursorIndexOfMomentImgs);
        _item.momentContent = _cursor.getString(_cursorIndexOfMomentContent);
        _item.momentVideoWidth = _cursor.getInt(_cursorIndexOfMomentVideoWidth);
        _item.momentVideoHeight = _cursor.getInt(_cursorIndexOfMomentVideoHeight);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupHeadImg = _cursor.getString(_cursorIndexOfGroupHeadImg);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.groupContent = _cursor.getString(_cursorIndexOfGroupContent);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.articleId = _cursor.getInt(_cursorIndexOfArticleId);
        _item.articleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
        _item.articleImg = _cursor.getString(_cursorIndexOfArticleImg);
        _item.classId = _cursor.getInt(_cursorIndexOfClassId);
        _item.classTitle = _cursor.getString(_cursorIndexOfClassTitle);
        _item.classImg = _cursor.getString(_cursorIndexOfClassImg);
        _item.classTeacher = _cursor.getString(_cursorIndexOfClassTeacher);
        _item.cloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _item.cloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
        _item.cloudName = _cursor.getString(_cursorIndexOfCloudName);
        _item.cloudSize = _cursor.getLong(_cursorIndexOfCloudSize);
        _item.cloudCopy = _cursor.getInt(_cursorIndexOfCloudCopy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches text messages only: messageType must equal 'TxtMsg' and messageContent must contain
   * key somewhere. Results are paged newest first with pageNo counting from 0. For example,
   * pageSize 20 and pageNo 2 give LIMIT 20 OFFSET 40, which returns rows 41 to 60 of the matches.
   */
  @Override
  public List<DataBaseMessageBean> queryWithKey(final int localUserId, final int chatUserId,
      final int chatType, final String key, final int pageSize, final int pageNo) {
    // '%' || ? || '%' wraps key into a contains-pattern. SQLite's LIKE ignores case for ASCII
    // letters only, and a % or _ inside key acts as a wildcard rather than a literal. A NULL key
    // makes the whole pattern NULL, so no row matches.
    final String _sql = "SELECT * FROM message WHERE chatUserId == ? AND localUserId == ? AND chatType == ? AND messageType == 'TxtMsg' AND messageContent LIKE '%' || ? || '%' ORDER BY sentTime desc limit ? OFFSET ? * ?";
    // Seven placeholders: three filters, the search key, and three paging values with pageSize
    // used twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chatType);
    _argIndex = 4;
    // A null key binds NULL, and through the pattern above that yields an empty page rather than
    // every text message.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 5;
    // pageSize is bound twice, once as the LIMIT at position 5 and once as a factor of the OFFSET
    // at position 7, with pageNo between them at position 6. The offset is computed as pageNo *
    // pageSize, so these three positions must keep this order.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 6;
    _statement.bindLong(_argIndex, pageNo);
    _argIndex = 7;
    _statement.bindLong(_argIndex, pageSize);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column lookups and the row copy below follow the same name-based mapping as the other
      // reads; only the WHERE and the paging differ.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("serviceId");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfSentTime = _cursor.getColumnIndexOrThrow("sentTime");
      final int _cursorIndexOfSentStatus = _cursor.getColumnIndexOrThrow("sentStatus");
      final int _cursorIndexOfIsReceiver = _cursor.getColumnIndexOrThrow("isReceiver");
      final int _cursorIndexOfChatUserId = _cursor.getColumnIndexOrThrow("chatUserId");
      final int _cursorIndexOfChatUserName = _cursor.getColumnIndexOrThrow("chatUserName");
      final int _cursorIndexOfChatUserHeadImg = _cursor.getColumnIndexOrThrow("chatUserHeadImg");
      final int _cursorIndexOfSendUserId = _cursor.getColumnIndexOrThrow("sendUserId");
      final int _cursorIndexOfSendUserName = _cursor.getColumnIndexOrThrow("sendUserName");
      final int _cursorIndexOfSendUserHeadImg = _cursor.getColumnIndexOrThrow("sendUserHeadImg");
      final int _cursorIndexOfIsAtMe = _cursor.getColumnIndexOrThrow("is_at_me");
      final int _cursorIndexOfRemarkName = _cursor.getColumnIndexOrThrow("remarkName");
      final int _cursorIndexOfMessageContent = _cursor.getColumnIndexOrThrow("messageContent");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
      final int _cursorIndexOfCardFriendId = _cursor.getColumnIndexOrThrow("cardFriendId");
      final int _cursorIndexOfCardTrueName = _cursor.getColumnIndexOrThrow("cardTrueName");
      final int _cursorIndexOfCardHeadImg = _cursor.getColumnIndexOrThrow("cardHeadImg");
      final int _cursorIndexOfCardUsername = _cursor.getColumnIndexOrThrow("cardUsername");
      final int _cursorIndexOfCardPhone = _cursor.getColumnIndexOrThrow("cardPhone");
      final int _cursorIndexOfCardSex = _cursor.getColumnIndexOrThrow("cardSex");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfNoticeId = _cursor.getColumnIndexOrThrow("noticeId");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meetingId");
      final int _cursorIndexOfMeetingTitle = _cursor.getColumnIndexOrThrow("meetingTitle");
      final int _cursorIndexOfMeetingStartTime = _cursor.getColumnIndexOrThrow("meetingStartTime");
      final int _cursorIndexOfMeetingEndTime = _cursor.getColumnIndexOrThrow("meetingEndTime");
      final int _cursorIndexOfMeetingHostUserName = _cursor.getColumnIndexOrThrow("meetingHostUserName");
      final int _cursorIndexOfMeetingCode = _cursor.getColumnIndexOrThrow("meetingCode");
      final int _cursorIndexOfMeetingType = _cursor.getColumnIndexOrThrow("meetingType");
      final int _cursorIndexOfAudioDuration = _cursor.getColumnIndexOrThrow("audioDuration");
      final int _cursorIndexOfMomentId = _cursor.getColumnIndexOrThrow("momentId");
      final int _cursorIndexOfMomentHeadImg = _cursor.getColumnIndexOrThrow("momentHeadImg");
      final int _cursorIndexOfMomentUserName = _cursor.getColumnIndexOrThrow("momentUserName");
      final int _cursorIndexOfMomentImgs = _cursor.getColumnIndexOrThrow("momentImgs");
      final int _cursorIndexOfMomentContent = _cursor.getColumnIndexOrThrow("momentContent");
      final int _cursorIndexOfMomentVideoWidth = _cursor.getColumnIndexOrThrow("momentVideoWidth");
      final int _cursorIndexOfMomentVideoHeight = _cursor.getColumnIndexOrThrow("momentVideoHeight");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupHeadImg = _cursor.getColumnIndexOrThrow("groupHeadImg");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupContent = _cursor.getColumnIndexOrThrow("groupContent");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfArticleId = _cursor.getColumnIndexOrThrow("articleId");
      final int _cursorIndexOfArticleTitle = _cursor.getColumnIndexOrThrow("articleTitle");
      final int _cursorIndexOfArticleImg = _cursor.getColumnIndexOrThrow("articleImg");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfClassTitle = _cursor.getColumnIndexOrThrow("classTitle");
      final int _cursorIndexOfClassImg = _cursor.getColumnIndexOrThrow("classImg");
      final int _cursorIndexOfClassTeacher = _cursor.getColumnIndexOrThrow("classTeacher");
      final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
      final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
      final int _cursorIndexOfCloudName = _cursor.getColumnIndexOrThrow("cloudName");
      final int _cursorIndexOfCloudSize = _cursor.getColumnIndexOrThrow("cloudSize");
      final int _cursorIndexOfCloudCopy = _cursor.getColumnIndexOrThrow("cloudCopy");
      // A page past the last match returns an empty list; for example, 30 matches with pageSize 20
      // and pageNo 2 skip 40 rows and find none.
      final List<DataBaseMessageBean> _result = new ArrayList<DataBaseMessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataBaseMessageBean _item;
        _item = new DataBaseMessageBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.serviceId = _cursor.getInt(_cursorIndexOfServiceId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.messageType = _cursor.getString(_cursorIndexOfMessageType);
        _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
        _item.sentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReceiver);
        _item.isReceiver = _tmp != 0;
        _item.chatUserId = _cursor.getInt(_cursorIndexOfChatUserId);
        _item.chatUserName = _cursor.getString(_cursorIndexOfChatUserName);
        _item.chatUserHeadImg = _cursor.getString(_cursorIndexOfChatUserHeadImg);
        _item.sendUserId = _cursor.getInt(_cursorIndexOfSendUserId);
        _item.sendUserName = _cursor.getString(_cursorIndexOfSendUserName);
        _item.sendUserHeadImg = _cursor.getString(_cursorIndexOfSendUserHeadImg);
        _item.is_at_me = _cursor.getInt(_cursorIndexOfIsAtMe);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _item.messageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.localUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        _item.cardFriendId = _cursor.getInt(_cursorIndexOfCardFriendId);
        _item.cardTrueName = _cursor.getString(_cursorIndexOfCardTrueName);
        _item.cardHeadImg = _cursor.getString(_cursorIndexOfCardHeadImg);
        _item.cardUsername = _cursor.getString(_cursorIndexOfCardUsername);
        _item.cardPhone = _cursor.getString(_cursorIndexOfCardPhone);
        _item.cardSex = _cursor.getInt(_cursorIndexOfCardSex);
        _item.img = _cursor.getString(_cursorIndexOfImg);
        _item.noticeId = _cursor.getInt(_cursorIndexOfNoticeId);
        _item.meetingId = _cursor.getInt(_cursorIndexOfMeetingId);
        _item.meetingTitle = _cursor.getString(_cursorIndexOfMeetingTitle);
        _item.meetingStartTime = _cursor.getLong(_cursorIndexOfMeetingStartTime);
        _item.meetingEndTime = _cursor.getLong(_cursorIndexOfMeetingEndTime);
        _item.meetingHostUserName = _cursor.getString(_cursorIndexOfMeetingHostUserName);
        _item.meetingCode = _cursor.getString(_cursorIndexOfMeetingCode);
        _item.meetingType = _cursor.getInt(_cursorIndexOfMeetingType);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.momentId = _cursor.getInt(_cursorIndexOfMomentId);
        _item.momentHeadImg = _cursor.getString(_cursorIndexOfMomentHeadImg);
        _item.momentUserName = _cursor.getString(_cursorIndexOfMomentUserName);
        _item.momentImgs = _cursor.getString(_cursorIndexOfMomentImgs);
        _item.momentContent = _cursor.getString(_cursorIndexOfMomentContent);
        _item.momentVideoWidth = _cursor.getInt(_cursorIndexOfMomentVideoWidth);
        _item.momentVideoHeight = _cursor.getInt(_cursorIndexOfMomentVideoHeight);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupHeadImg = _cursor.getString(_cursorIndexOfGroupHeadImg);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.groupContent = _cursor.getString(_cursorIndexOfGroupContent);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.articleId = _cursor.getInt(_cursorIndexOfArticleId);
        _item.articleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
        _item.articleImg = _cursor.getString(_cursorIndexOfArticleImg);
        _item.classId = _cursor.getInt(_cursorIndexOfClassId);
        _item.classTitle = _cursor.getString(_cursorIndexOfClassTitle);
        _item.classImg = _cursor.getString(_cursorIndexOfClassImg);
        _item.classTeacher = _cursor.getString(_cursorIndexOfClassTeacher);
        _item.cloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _item.cloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
        _item.cloudName = _cursor.getString(_cursorIndexOfCloudName);
        _item.cloudSize = _cursor.getLong(_cursorIndexOfCloudSize);
        _item.cloudCopy = _cursor.getInt(_cursorIndexOfCloudCopy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages one conversation's messages whose messageType equals type exactly, newest first, with
   * the same zero-based paging as the key search: pageSize 10 and pageNo 0 give the 10 newest of
   * that type. Unlike the key search, no text pattern is applied.
   */
  @Override
  public List<DataBaseMessageBean> queryWithType(final int localUserId, final int chatUserId,
      final int chatType, final String type, final int pageSize, final int pageNo) {
    // messageType == ? is an exact, case-sensitive comparison, so a type differing only in letter
    // case finds nothing.
    final String _sql = "SELECT * FROM message WHERE chatUserId == ? AND localUserId == ? AND chatType == ? AND messageType == ? ORDER BY sentTime desc limit ? OFFSET ? * ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chatType);
    _argIndex = 4;
    // A null type binds NULL, and messageType == NULL is never true in SQL, so the page comes back
    // empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 5;
    // Positions 5, 6 and 7 hold pageSize, pageNo and pageSize again, which produces LIMIT pageSize
    // OFFSET pageNo * pageSize.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 6;
    _statement.bindLong(_argIndex, pageNo);
    _argIndex = 7;
    _statement.bindLong(_argIndex, pageSize);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column lookups and row mapping repeat the other reads unchanged, so a schema change has to
      // be applied to this copy too.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("serviceId");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfSentTime = _cursor.getColumnIndexOrThrow("sentTime");
      final int _cursorIndexOfSentStatus = _cursor.getColumnIndexOrThrow("sentStatus");
      final int _cursorIndexOfIsReceiver = _cursor.getColumnIndexOrThrow("isReceiver");
      final int _cursorIndexOfChatUserId = _cursor.getColumnIndexOrThrow("chatUserId");
      final int _cursorIndexOfChatUserName = _cursor.getColumnIndexOrThrow("chatUserName");
      final int _cursorIndexOfChatUserHeadImg = _cursor.getColumnIndexOrThrow("chatUserHeadImg");
      final int _cursorIndexOfSendUserId = _cursor.getColumnIndexOrThrow("sendUserId");
      final int _cursorIndexOfSendUserName = _cursor.getColumnIndexOrThrow("sendUserName");
      final int _cursorIndexOfSendUserHeadImg = _cursor.getColumnIndexOrThrow("sendUserHeadImg");
      final int _cursorIndexOfIsAtMe = _cursor.getColumnIndexOrThrow("is_at_me");
      final int _cursorIndexOfRemarkName = _cursor.getColumnIndexOrThrow("remarkName");
      final int _cursorIndexOfMessageContent = _cursor.getColumnIndexOrThrow("messageContent");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
      final int _cursorIndexOfCardFriendId = _cursor.getColumnIndexOrThrow("cardFriendId");
      final int _cursorIndexOfCardTrueName = _cursor.getColumnIndexOrThrow("cardTrueName");
      final int _cursorIndexOfCardHeadImg = _cursor.getColumnIndexOrThrow("cardHeadImg");
      final int _cursorIndexOfCardUsername = _cursor.getColumnIndexOrThrow("cardUsername");
      final int _cursorIndexOfCardPhone = _cursor.getColumnIndexOrThrow("cardPhone");
      final int _cursorIndexOfCardSex = _cursor.getColumnIndexOrThrow("cardSex");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfNoticeId = _cursor.getColumnIndexOrThrow("noticeId");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meetingId");
      final int _cursorIndexOfMeetingTitle = _cursor.getColumnIndexOrThrow("meetingTitle");
      final int _cursorIndexOfMeetingStartTime = _cursor.getColumnIndexOrThrow("meetingStartTime");
      final int _cursorIndexOfMeetingEndTime = _cursor.getColumnIndexOrThrow("meetingEndTime");
      final int _cursorIndexOfMeetingHostUserName = _cursor.getColumnIndexOrThrow("meetingHostUserName");
      final int _cursorIndexOfMeetingCode = _cursor.getColumnIndexOrThrow("meetingCode");
      final int _cursorIndexOfMeetingType = _cursor.getColumnIndexOrThrow("meetingType");
      final int _cursorIndexOfAudioDuration = _cursor.getColumnIndexOrThrow("audioDuration");
      final int _cursorIndexOfMomentId = _cursor.getColumnIndexOrThrow("momentId");
      final int _cursorIndexOfMomentHeadImg = _cursor.getColumnIndexOrThrow("momentHeadImg");
      final int _cursorIndexOfMomentUserName = _cursor.getColumnIndexOrThrow("momentUserName");
      final int _cursorIndexOfMomentImgs = _cursor.getColumnIndexOrThrow("momentImgs");
      final int _cursorIndexOfMomentContent = _cursor.getColumnIndexOrThrow("momentContent");
      final int _cursorIndexOfMomentVideoWidth = _cursor.getColumnIndexOrThrow("momentVideoWidth");
      final int _cursorIndexOfMomentVideoHeight = _cursor.getColumnIndexOrThrow("momentVideoHeight");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupHeadImg = _cursor.getColumnIndexOrThrow("groupHeadImg");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupContent = _cursor.getColumnIndexOrThrow("groupContent");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfArticleId = _cursor.getColumnIndexOrThrow("articleId");
      final int _cursorIndexOfArticleTitle = _cursor.getColumnIndexOrThrow("articleTitle");
      final int _cursorIndexOfArticleImg = _cursor.getColumnIndexOrThrow("articleImg");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfClassTitle = _cursor.getColumnIndexOrThrow("classTitle");
      final int _cursorIndexOfClassImg = _cursor.getColumnIndexOrThrow("classImg");
      final int _cursorIndexOfClassTeacher = _cursor.getColumnIndexOrThrow("classTeacher");
      final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
      final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
      final int _cursorIndexOfCloudName = _cursor.getColumnIndexOrThrow("cloudName");
      final int _cursorIndexOfCloudSize = _cursor.getColumnIndexOrThrow("cloudSize");
      final int _cursorIndexOfCloudCopy = _cursor.getColumnIndexOrThrow("cloudCopy");
      // Presized to the rows on this page only, at most pageSize entries when pageSize is
      // positive.
      final List<DataBaseMessageBean> _result = new ArrayList<DataBaseMessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataBaseMessageBean _item;
        _item = new DataBaseMessageBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.serviceId = _cursor.getInt(_cursorIndexOfServiceId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.messageType = _cursor.getString(_cursorIndexOfMessageType);
        _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
        _item.sentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReceiver);
        _item.isReceiver = _tmp != 0;
        _item.chatUserId = _cursor.getInt(_cursorIndexOfChatUserId);
        _item.chatUserName = _cursor.getString(_cursorIndexOfChatUserName);
        _item.chatUserHeadImg = _cursor.getString(_cursorIndexOfChatUserHeadImg);
        _item.sendUserId = _cursor.getInt(_cursorIndexOfSendUserId);
        _item.sendUserName = _cursor.getString(_cursorIndexOfSendUserName);
        _item.sendUserHeadImg = _cursor.getString(_cursorIndexOfSendUserHeadImg);
        _item.is_at_me = _cursor.getInt(_cursorIndexOfIsAtMe);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _item.messageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.localUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        _item.cardFriendId = _cursor.getInt(_cursorIndexOfCardFriendId);
        _item.cardTrueName = _cursor.getString(_cursorIndexOfCardTrueName);
        _item.cardHeadImg = _cursor.getString(_cursorIndexOfCardHeadImg);
        _item.cardUsername = _cursor.getString(_cursorIndexOfCardUsername);
        _item.cardPhone = _cursor.getString(_cursorIndexOfCardPhone);
        _item.cardSex = _cursor.getInt(_cursorIndexOfCardSex);
        _item.img = _cursor.getString(_cursorIndexOfImg);
        _item.noticeId = _cursor.getInt(_cursorIndexOfNoticeId);
        _item.meetingId = _cursor.getInt(_cursorIndexOfMeetingId);
        _item.meetingTitle = _cursor.getString(_cursorIndexOfMeetingTitle);
        _item.meetingStartTime = _cursor.getLong(_cursorIndexOfMeetingStartTime);
        _item.meetingEndTime = _cursor.getLong(_cursorIndexOfMeetingEndTime);
        _item.meetingHostUserName = _cursor.getString(_cursorIndexOfMeetingHostUserName);
        _item.meetingCode = _cursor.getString(_cursorIndexOfMeetingCode);
        _item.meetingType = _cursor.getInt(_cursorIndexOfMeetingType);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.momentId = _cursor.getInt(_cursorIndexOfMomentId);
        _item.momentHeadImg = _cursor.getString(_cursorIndexOfMomentHeadImg);
        _item.momentUserName = _cursor.getString(_cursorIndexOfMomentUserName);
        _item.momentImgs = _cursor.getString(_cursorIndexOfMomentImgs);
        _item.momentContent = _cursor.getString(_cursorIndexOfMomentContent);
        _item.momentVideoWidth = _cursor.getInt(_cursorIndexOfMomentVideoWidth);
        _item.momentVideoHeight = _cursor.getInt(_cursorIndexOfMomentVideoHeight);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupHeadImg = _cursor.getString(_cursorIndexOfGroupHeadImg);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.groupContent = _cursor.getString(_cursorIndexOfGroupContent);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.articleId = _cursor.getInt(_cursorIndexOfArticleId);
        _item.articleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
        _item.articleImg = _cursor.getString(_cursorIndexOfArticleImg);
        _item.classId = _cursor.getInt(_cursorIndexOfClassId);
        _item.classTitle = _cursor.getString(_cursorIndexOfClassTitle);
        _item.classImg = _cursor.getString(_cursorIndexOfClassImg);
        _item.classTeacher = _cursor.getString(_cursorIndexOfClassTeacher);
        _item.cloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _item.cloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
        _item.cloudName = _cursor.getString(_cursorIndexOfCloudName);
        _item.cloudSize = _cursor.getLong(_cursorIndexOfCloudSize);
        _item.cloudCopy = _cursor.getInt(_cursorIndexOfCloudCopy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches one conversation's meeting, article and class messages (the four messageType values
   * in the SQL) for key. A row matches when any of six title, host, code or teacher columns
   * contains key. Paging is the same zero-based LIMIT and OFFSET as in the other searches.
   */
  @Override
  public List<DataBaseMessageBean> queryLinkWithKey(final int localUserId, final int chatUserId,
      final int chatType, final String key, final int pageSize, final int pageNo) {
    // The four messageType tests are wrapped in parentheses because AND binds tighter than OR.
    // Without them, rows of other conversations with a matching type would slip through. A NULL in
    // one searched column only fails that column's LIKE, so the row can still match on another.
    final String _sql = "SELECT * FROM message WHERE chatUserId == ? AND localUserId == ? AND chatType == ? "
            + " AND (messageType == 'MeetingMsg' OR messageType == 'ArticleMsg' OR messageType == 'GoodClassMsg' OR messageType == 'GoodMeetingMsg') AND (meetingTitle LIKE '%' || ? || '%' OR meetingHostUserName LIKE '%' || ? || '%' OR meetingCode LIKE '%' || ? || '%'  OR articleTitle LIKE '%' || ? || '%' OR classTitle LIKE '%' || ? || '%' OR classTeacher LIKE '%' || ? || '%') ORDER BY sentTime desc limit ? OFFSET ? * ?";
    // Twelve placeholders: three filters, six copies of key (one per LIKE), then three paging
    // values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chatType);
    _argIndex = 4;
    // key fills positions 4 to 9 in the column order of the SQL. With a null key every LIKE yields
    // NULL, the OR group is never true, and the page is empty.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 5;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 6;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 7;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 8;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 9;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 10;
    // Paging comes last at positions 10, 11 and 12, in the same pageSize, pageNo, pageSize pattern
    // as the other searches.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 11;
    _statement.bindLong(_argIndex, pageNo);
    _argIndex = 12;
    _statement.bindLong(_argIndex, pageSize);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The mapping below is identical to the other reads, so a column change has to reach all
      // five copies in this class.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("serviceId");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfSentTime = _cursor.getColumnIndexOrThrow("sentTime");
      final int _cursorIndexOfSentStatus = _cursor.getColumnIndexOrThrow("sentStatus");
      final int _cursorIndexOfIsReceiver = _cursor.getColumnIndexOrThrow("isReceiver");
      final int _cursorIndexOfChatUserId = _cursor.getColumnIndexOrThrow("chatUserId");
      final int _cursorIndexOfChatUserName = _cursor.getColumnIndexOrThrow("chatUserName");
      final int _cursorIndexOfChatUserHeadImg = _cursor.getColumnIndexOrThrow("chatUserHeadImg");
      final int _cursorIndexOfSendUserId = _cursor.getColumnIndexOrThrow("sendUserId");
      final int _cursorIndexOfSendUserName = _cursor.getColumnIndexOrThrow("sendUserName");
      final int _cursorIndexOfSendUserHeadImg = _cursor.getColumnIndexOrThrow("sendUserHeadImg");
      final int _cursorIndexOfIsAtMe = _cursor.getColumnIndexOrThrow("is_at_me");
      final int _cursorIndexOfRemarkName = _cursor.getColumnIndexOrThrow("remarkName");
      final int _cursorIndexOfMessageContent = _cursor.getColumnIndexOrThrow("messageContent");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
      final int _cursorIndexOfCardFriendId = _cursor.getColumnIndexOrThrow("cardFriendId");
      final int _cursorIndexOfCardTrueName = _cursor.getColumnIndexOrThrow("cardTrueName");
      final int _cursorIndexOfCardHeadImg = _cursor.getColumnIndexOrThrow("cardHeadImg");
      final int _cursorIndexOfCardUsername = _cursor.getColumnIndexOrThrow("cardUsername");
      final int _cursorIndexOfCardPhone = _cursor.getColumnIndexOrThrow("cardPhone");
      final int _cursorIndexOfCardSex = _cursor.getColumnIndexOrThrow("cardSex");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfNoticeId = _cursor.getColumnIndexOrThrow("noticeId");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meetingId");
      final int _cursorIndexOfMeetingTitle = _cursor.getColumnIndexOrThrow("meetingTitle");
      final int _cursorIndexOfMeetingStartTime = _cursor.getColumnIndexOrThrow("meetingStartTime");
      final int _cursorIndexOfMeetingEndTime = _cursor.getColumnIndexOrThrow("meetingEndTime");
      final int _cursorIndexOfMeetingHostUserName = _cursor.getColumnIndexOrThrow("meetingHostUserName");
      final int _cursorIndexOfMeetingCode = _cursor.getColumnIndexOrThrow("meetingCode");
      final int _cursorIndexOfMeetingType = _cursor.getColumnIndexOrThrow("meetingType");
      final int _cursorIndexOfAudioDuration = _cursor.getColumnIndexOrThrow("audioDuration");
      final int _cursorIndexOfMomentId = _cursor.getColumnIndexOrThrow("momentId");
      final int _cursorIndexOfMomentHeadImg = _cursor.getColumnIndexOrThrow("momentHeadImg");
      final int _cursorIndexOfMomentUserName = _cursor.getColumnIndexOrThrow("momentUserName");
      final int _cursorIndexOfMomentImgs = _cursor.getColumnIndexOrThrow("momentImgs");
      final int _cursorIndexOfMomentContent = _cursor.getColumnIndexOrThrow("momentContent");
      final int _cursorIndexOfMomentVideoWidth = _cursor.getColumnIndexOrThrow("momentVideoWidth");
      final int _cursorIndexOfMomentVideoHeight = _cursor.getColumnIndexOrThrow("momentVideoHeight");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupHeadImg = _cursor.getColumnIndexOrThrow("groupHeadImg");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupContent = _cursor.getColumnIndexOrThrow("groupContent");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfArticleId = _cursor.getColumnIndexOrThrow("articleId");
      final int _cursorIndexOfArticleTitle = _cursor.getColumnIndexOrThrow("articleTitle");
      final int _cursorIndexOfArticleImg = _cursor.getColumnIndexOrThrow("articleImg");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfClassTitle = _cursor.getColumnIndexOrThrow("classTitle");
      final int _cursorIndexOfClassImg = _cursor.getColumnIndexOrThrow("classImg");
      final int _cursorIndexOfClassTeacher = _cursor.getColumnIndexOrThrow("classTeacher");
      final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
      final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
      final int _cursorIndexOfCloudName = _cursor.getColumnIndexOrThrow("cloudName");
      final int _cursorIndexOfCloudSize = _cursor.getColumnIndexOrThrow("cloudSize");
      final int _cursorIndexOfCloudCopy = _cursor.getColumnIndexOrThrow("cloudCopy");
      // The list holds at most one page of beans, in descending sentTime order.
      final List<DataBaseMessageBean> _result = new ArrayList<DataBaseMessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataBaseMessageBean _item;
        _item = new DataBaseMessageBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.serviceId = _cursor.getInt(_cursorIndexOfServiceId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.messageType = _cursor.getString(_cursorIndexOfMessageType);
        _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
        _item.sentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReceiver);
        _item.isReceiver = _tmp != 0;
        _item.chatUserId = _cursor.getInt(_cursorIndexOfChatUserId);
        _item.chatUserName = _cursor.getString(_cursorIndexOfChatUserName);
        _item.chatUserHeadImg = _cursor.getString(_cursorIndexOfChatUserHeadImg);
        _item.sendUserId = _cursor.getInt(_cursorIndexOfSendUserId);
        _item.sendUserName = _cursor.getString(_cursorIndexOfSendUserName);
        _item.sendUserHeadImg = _cursor.getString(_cursorIndexOfSendUserHeadImg);
        _item.is_at_me = _cursor.getInt(_cursorIndexOfIsAtMe);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _item.messageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.localUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        _item.cardFriendId = _cursor.getInt(_cursorIndexOfCardFriendId);
        _item.cardTrueName = _cursor.getString(_cursorIndexOfCardTrueName);
        _item.cardHeadImg = _cursor.getString(_cursorIndexOfCardHeadImg);
        _item.cardUsername = _cursor.getString(_cursorIndexOfCardUsername);
        _item.cardPhone = _cursor.getString(_cursorIndexOfCardPhone);
        _item.cardSex = _cursor.getInt(_cursorIndexOfCardSex);
        _item.img = _cursor.getString(_cursorIndexOfImg);
        _item.noticeId = _cursor.getInt(_cursorIndexOfNoticeId);
        _item.meetingId = _cursor.getInt(_cursorIndexOfMeetingId);
        _item.meetingTitle = _cursor.getString(_cursorIndexOfMeetingTitle);
        _item.meetingStartTime = _cursor.getLong(_cursorIndexOfMeetingStartTime);
        _item.meetingEndTime = _cursor.getLong(_cursorIndexOfMeetingEndTime);
        _item.meetingHostUserName = _cursor.getString(_cursorIndexOfMeetingHostUserName);
        _item.meetingCode = _cursor.getString(_cursorIndexOfMeetingCode);
        _item.meetingType = _cursor.getInt(_cursorIndexOfMeetingType);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.momentId = _cursor.getInt(_cursorIndexOfMomentId);
        _item.momentHeadImg = _cursor.getString(_cursorIndexOfMomentHeadImg);
        _item.momentUserName = _cursor.getString(_cursorIndexOfMomentUserName);
        _item.momentImgs = _cursor.getString(_cursorIndexOfMomentImgs);
        _item.momentContent = _cursor.getString(_cursorIndexOfMomentContent);
        _item.momentVideoWidth = _cursor.getInt(_cursorIndexOfMomentVideoWidth);
        _item.momentVideoHeight = _cursor.getInt(_cursorIndexOfMomentVideoHeight);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupHeadImg = _cursor.getString(_cursorIndexOfGroupHeadImg);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.groupContent = _cursor.getString(_cursorIndexOfGroupContent);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.articleId = _cursor.getInt(_cursorIndexOfArticleId);
        _item.articleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
        _item.articleImg = _cursor.getString(_cursorIndexOfArticleImg);
        _item.classId = _cursor.getInt(_cursorIndexOfClassId);
        _item.classTitle = _cursor.getString(_cursorIndexOfClassTitle);
        _item.classImg = _cursor.getString(_cursorIndexOfClassImg);
        _item.classTeacher = _cursor.getString(_cursorIndexOfClassTeacher);
        _item.cloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _item.cloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
        _item.cloudName = _cursor.getString(_cursorIndexOfCloudName);
        _item.cloudSize = _cursor.getLong(_cursorIndexOfCloudSize);
        _item.cloudCopy = _cursor.getInt(_cursorIndexOfCloudCopy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts one conversation's rows for a local user and chat type. count(id) skips rows whose id
   * is NULL, unlike count(*), so in practice it counts stored messages with a key.
   */
  @Override
  public int getCount(final int localUserId, final int chatUserId, final int chatType) {
    // The bind order again follows the SQL: chatUserId first, then localUserId, then chatType,
    // even though the parameters come in another order.
    final String _sql = "Select count(id) From message WHERE chatUserId == ? AND localUserId == ? AND chatType == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chatType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate without GROUP BY yields exactly one row, 0 when nothing matches. The else
      // branch only covers a cursor that has no row at all.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column this SELECT returns, so it is read by position rather than
        // by name.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed in finally, as in the list reads, even if reading
      // the count throws.
      _cursor.close();
      _statement.release();
    }
  }
}
