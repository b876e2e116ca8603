/*
 * Stores and reads PanBean rows in the SQLite table panUpload through Room, turning each bean's
 * eighteen fields into statement parameters and back. The constructor builds three entity adapters
 * (insert, delete, update) and ten reusable write statements, each fixed to one SQL text, and
 * every method binds its arguments in the order that text's placeholders appear. Each write runs
 * its single statement inside a transaction that commits only if setTransactionSuccessful is
 * reached. Reads run outside a transaction, copy every column of each matching row into a new
 * PanBean and return the list ordered by updateDate ascending. Every fixed SQL text filters on
 * localUserId and most also on type, while the entity adapters match rows by id alone.
 */
package com.obvolor.shijincollege.database.db.pan;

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
 * Holds no row data of its own. The final fields are statement holders tied to __db at
 * construction, and each method takes its statement or query, binds it, runs it and hands it back
 * before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PanDao_Impl implements PanDao {
  // The database that every adapter and statement below was created against. All transactions and
  // cursor queries go through it.
  private final RoomDatabase __db;

  // Writes a whole PanBean with INSERT OR REPLACE. Both insert overloads use it.
  private final EntityInsertionAdapter __insertionAdapterOfPanBean;

  // Deletes one row and matches it by the bean's id alone.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPanBean;

  // Rewrites all eighteen columns of the row whose id equals the bean's id, including id itself,
  // which is set to the same value.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPanBean;

  // Holders for the ten fixed write statements. A SharedSQLiteStatement lends out one compiled
  // statement, so each acquire below is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfInitUploadToPause;

  // Shared by updateAllUploadPause and updateDownloadPause, which both bind localUserId and then
  // type into it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllUploadPause;

  // Writes completeSize and also forces status to 1 in the same statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadStatus;

  // Sets status 4 and stores the server URL, key and updateDate in one statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadEnd;

  // Deletes rows whose status is 1, 2 or 3. The statement below deletes only status 4, so the two
  // sets do not overlap, and rows with any other status survive both.
  private final SharedSQLiteStatement __preparedStmtOfCancelAllTask;

  private final SharedSQLiteStatement __preparedStmtOfClearAllTask;

  // The download statements pick a row by id, where the upload statements pick rows by localPath.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadPauseToWait;

  public PanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // In every bind, the parameter indexes must follow the column order written in createQuery. A
    // swapped index writes a value into the wrong column without any error.
    this.__insertionAdapterOfPanBean = new EntityInsertionAdapter<PanBean>(__db) {
      @Override
      public String createQuery() {
        // The id placeholder is wrapped in nullif(?, 0). A bean with id 0 inserts a NULL id, which
        // SQLite replaces with a fresh rowid when id is the integer primary key, while id 7 is
        // stored as 7. With OR REPLACE, a new row that collides with an existing unique key
        // removes the old row instead of failing.
        return "INSERT OR REPLACE INTO `panUpload`(`id`,`localUserId`,`groupId`,`groupName`,`type`,`status`,`fileName`,`localPath`,`servicePath`,`serviceUrl`,`serviceKey`,`completeSize`,`size`,`startDate`,`completeDate`,`updateDate`,`uploadErrorCode`,`uploadErrorMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanBean value) {
        // Index 1 feeds nullif, so binding 0 here is what asks for a new key.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.localUserId);
        stmt.bindLong(3, value.groupId);
        // Fields of reference type are bound as SQL NULL when null, because bindString rejects a
        // null argument. Primitive fields are always bound as numbers.
        if (value.groupName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.groupName);
        }
        stmt.bindLong(5, value.type);
        stmt.bindLong(6, value.status);
        if (value.fileName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.fileName);
        }
        if (value.localPath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.localPath);
        }
        if (value.servicePath == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.servicePath);
        }
        if (value.serviceUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.serviceUrl);
        }
        if (value.serviceKey == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.serviceKey);
        }
        // Sizes, dates and the error code are written as plain numbers, so a field left at 0 is
        // stored as 0, not NULL.
        stmt.bindLong(12, value.completeSize);
        stmt.bindLong(13, value.size);
        stmt.bindLong(14, value.startDate);
        stmt.bindLong(15, value.completeDate);
        stmt.bindLong(16, value.updateDate);
        stmt.bindLong(17, value.uploadErrorCode);
        if (value.uploadErrorMessage == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.uploadErrorMessage);
        }
      }
    };
    // handle runs the adapter's statement for one bean and returns the number of rows it affected,
    // which delete and update pass back to their callers.
    this.__deletionAdapterOfPanBean = new EntityDeletionOrUpdateAdapter<PanBean>(__db) {
      @Override
      public String createQuery() {
        // Only id is compared, so the other fields of the passed bean are ignored. A bean whose id
        // is not in the table deletes nothing.
        return "DELETE FROM `panUpload` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfPanBean = new EntityDeletionOrUpdateAdapter<PanBean>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure throws and undoes this statement. Because update
        // then never reaches setTransactionSuccessful, the surrounding transaction is rolled back
        // as well.
        return "UPDATE OR ABORT `panUpload` SET `id` = ?,`localUserId` = ?,`groupId` = ?,`groupName` = ?,`type` = ?,`status` = ?,`fileName` = ?,`localPath` = ?,`servicePath` = ?,`serviceUrl` = ?,`serviceKey` = ?,`completeSize` = ?,`size` = ?,`startDate` = ?,`completeDate` = ?,`updateDate` = ?,`uploadErrorCode` = ?,`uploadErrorMessage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanBean value) {
        // Parameter 1 sets id and parameter 19 selects the row. Both take value.id, so the row
        // keeps its key.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.localUserId);
        stmt.bindLong(3, value.groupId);
        if (value.groupName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.groupName);
        }
        stmt.bindLong(5, value.type);
        stmt.bindLong(6, value.status);
        if (value.fileName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.fileName);
        }
        if (value.localPath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.localPath);
        }
        if (value.servicePath == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.servicePath);
        }
        if (value.serviceUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.serviceUrl);
        }
        if (value.serviceKey == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.serviceKey);
        }
        stmt.bindLong(12, value.completeSize);
        stmt.bindLong(13, value.size);
        stmt.bindLong(14, value.startDate);
        stmt.bindLong(15, value.completeDate);
        stmt.bindLong(16, value.updateDate);
        stmt.bindLong(17, value.uploadErrorCode);
        if (value.uploadErrorMessage == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.uploadErrorMessage);
        }
        // This is the WHERE id. An id of 0, or one that is not in the table, matches no row, and
        // update then returns 0.
        stmt.bindLong(19, value.id);
      }
    };
    this.__preparedStmtOfInitUploadToPause = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For one user, moves rows at status 1 or 2 to status 3, whatever their type. Rows at 3, 4
        // or any other status keep the status they have.
        String _query = "UPDATE panUpload SET status = 3 WHERE localUserId == ? AND (status == 1 OR status == 2)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllUploadPause = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same change as above but limited to one type, so it takes a second parameter.
        String _query = "UPDATE panUpload SET status = 3 WHERE localUserId == ? AND (status == 1 OR status == 2) AND type == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters in order: completeSize, localUserId, localPath, type. Status becomes 1
        // whatever it was before, so a row at 3 or 4 that receives this write moves back to 1.
        String _query = "UPDATE panUpload SET completeSize = ? , status = 1 WHERE localUserId == ? AND localPath == ? AND type == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Six parameters in order: status, updateDate, uploadErrorMessage, localUserId, localPath,
        // type. The message column is overwritten on every call, so passing null clears an earlier
        // message.
        String _query = "UPDATE panUpload SET status = ?  , updateDate = ?, uploadErrorMessage = ? WHERE localUserId == ? AND localPath == ? AND type == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadEnd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are picked by user, localPath and type, so every matching row with the same path
        // gets the same URL and key.
        String _query = "UPDATE panUpload SET status = 4 , serviceUrl = ? , serviceKey = ? , updateDate = ? WHERE localUserId == ? AND localPath == ? AND type == ?";
        return _query;
      }
    };
    this.__preparedStmtOfCancelAllTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one user's rows of one type whose status is 1, 2 or 3.
        String _query = "DELETE FROM panUpload WHERE localUserId == ? AND type == ? AND (status == 1 OR status == 3 OR status == 2 )";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only status-4 rows. Calling this and the statement above for the same user and
        // type removes rows of status 1 to 4 and leaves any others.
        String _query = "DELETE FROM panUpload WHERE localUserId == ? AND type == ? AND status == 4";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A single row is picked by id, and user and type are checked too, so an id that belongs
        // to another user or type updates nothing.
        String _query = "UPDATE panUpload SET status = ?  , updateDate = ? WHERE localUserId == ? AND id == ? AND type == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike updateUploadProgress, this writes completeSize and updateDate and leaves status
        // as it is.
        String _query = "UPDATE panUpload SET completeSize = ?  , updateDate = ? WHERE localUserId == ? AND id == ? AND type == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadPauseToWait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves one user's rows of the given type from status 3 to 2. No other status changes.
        String _query = "UPDATE panUpload SET status = 2 WHERE localUserId == ? AND status == 3 AND type == ?";
        return _query;
      }
    };
  }

  // Inserts each bean in array order inside one transaction, so if any insert throws, none of them
  // are kept. An empty array commits a transaction with no writes. New row ids are not returned. A
  // call with exactly one bean resolves to the long-returning overload below, since Java prefers
  // the non-varargs match.
  @Override
  public void insert(PanBean... user) {
    // Each write method repeats this pattern: begin, run, setTransactionSuccessful, then
    // endTransaction in finally. It commits only when the write returns normally. An exception
    // skips setTransactionSuccessful, and endTransaction then rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPanBean.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rowid of the inserted row. When id is the integer primary key, this is the key
  // SQLite chose for a bean inserted with id 0.
  @Override
  public long insert(PanBean pan) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPanBean.insertAndReturnId(pan);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows deleted: 1 when the bean's id exists, 0 otherwise.
  @Override
  public int delete(PanBean goods) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfPanBean.handle(goods);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 when a row with the bean's id was rewritten and 0 when none matched. No row is
  // inserted in the 0 case.
  @Override
  public int update(PanBean user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPanBean.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows changed. Example: user 5 has rows at status 1, 2, 2 and 4. The call sets
  // the first three to 3 and returns 3.
  @Override
  public int initUploadToPause(int localUserId) {
    // The statement is acquired before beginTransaction and released after endTransaction in the
    // finally block, so it is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInitUploadToPause.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      // executeUpdateDelete returns the number of rows the UPDATE touched, and that count becomes
      // the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfInitUploadToPause.release(_stmt);
    }
  }

  // Works like initUploadToPause but only for one type. Returns the number of rows moved to status
  // 3.
  @Override
  public int updateAllUploadPause(int localUserId, int type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllUploadPause.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllUploadPause.release(_stmt);
    }
  }

  // completedSize is bound first because SET comes before WHERE in the SQL text. A null localPath
  // binds NULL, and since localPath == NULL is never true in SQL, such a call updates nothing and
  // returns 0.
  @Override
  public int updateUploadProgress(long completedSize, int localUserId, String localPath, int type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadProgress.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, completedSize);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 3;
      if (localPath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, localPath);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadProgress.release(_stmt);
    }
  }

  // Arguments are bound in a different order from the parameter list: status, updateDate and
  // errorMessage fill the SET clause first, then localUserId, localPath and type fill the WHERE
  // clause. Example: updateUploadStatus(5, 9, "/a.jpg", 1, 1000, null) sets status 5, updateDate
  // 1000 and a NULL message on user 9's type-1 rows at /a.jpg.
  @Override
  public int updateUploadStatus(int status, int localUserId, String localPath, int type,
      long updateDate, String errorMessage) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, status);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, updateDate);
      _argIndex = 3;
      if (errorMessage == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, errorMessage);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 5;
      if (localPath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, localPath);
      }
      _argIndex = 6;
      _stmt.bindLong(_argIndex, type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadStatus.release(_stmt);
    }
  }

  // Stores the server URL and key and sets status 4. Either string may be null and is then stored
  // as NULL, while a null localPath matches no row.
  @Override
  public int updateUploadEnd(String newServiceUrl, String newServiceKey, int localUserId,
      String localPath, int type, long updateDate) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadEnd.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (newServiceUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newServiceUrl);
      }
      _argIndex = 2;
      if (newServiceKey == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newServiceKey);
      }
      _argIndex = 3;
      // updateDate is the last parameter but is bound third, because it sits in the SET clause
      // before the WHERE values.
      _stmt.bindLong(_argIndex, updateDate);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 5;
      if (localPath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, localPath);
      }
      _argIndex = 6;
      _stmt.bindLong(_argIndex, type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadEnd.release(_stmt);
    }
  }

  // Returns the number of deleted rows. Rows of the same user with other types are kept.
  @Override
  public int cancelAllTask(int localUserId, int type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancelAllTask.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfCancelAllTask.release(_stmt);
    }
  }

  // Returns the number of deleted status-4 rows for the user and type. When nothing matches, it
  // returns 0 and still commits.
  @Override
  public int clearAllTask(int localUserId, int type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllTask.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllTask.release(_stmt);
    }
  }

  // Arguments are bound as status, updateDate, localUserId, id, type. Returns 1 when the id exists
  // for that user and type, and 0 otherwise.
  @Override
  public int updateDownloadStatus(int status, int localUserId, int id, int type, long updateDate) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, status);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, updateDate);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, id);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadStatus.release(_stmt);
    }
  }

  // Same binding order as updateDownloadStatus, with completeSize in place of status. Status is
  // not changed.
  @Override
  public int updateDownloadProgress(long completeSize, int localUserId, int id, int type,
      long updateDate) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadProgress.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, completeSize);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, updateDate);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, id);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadProgress.release(_stmt);
    }
  }

  // Runs the exact SQL of updateAllUploadPause through the same shared statement: this user's rows
  // of the given type at status 1 or 2 move to 3. Returns the number of rows moved.
  @Override
  public int updateDownloadPause(int localUserId, int type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllUploadPause.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllUploadPause.release(_stmt);
    }
  }

  // Returns the number of rows moved from status 3 to 2. For type 2, these are exactly the rows
  // queryPauseDownload would return.
  @Override
  public int updateDownloadPauseToWait(int localUserId, int type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadPauseToWait.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, localUserId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, type);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadPauseToWait.release(_stmt);
    }
  }

  // Returns every row of the user with status 1, 2 or 3, across all types, oldest updateDate
  // first. When nothing matches, the list is empty, never null.
  @Override
  public List<PanBean> queryInCompleteTask(int localUserId) {
    final String _sql = "SELECT * FROM panUpload WHERE ( status == 2 OR status == 3 OR status == 1 ) AND localUserId == ? ORDER BY updateDate";
    // Takes a pooled query object sized for one argument. The release in the finally block returns
    // it to the pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localUserId);
    // Runs outside any transaction. The cursor is closed in the finally block even if mapping a
    // row throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, for example if the table's columns
      // change while this mapping stays the same.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfServicePath = _cursor.getColumnIndexOrThrow("servicePath");
      final int _cursorIndexOfServiceUrl = _cursor.getColumnIndexOrThrow("serviceUrl");
      final int _cursorIndexOfServiceKey = _cursor.getColumnIndexOrThrow("serviceKey");
      final int _cursorIndexOfCompleteSize = _cursor.getColumnIndexOrThrow("completeSize");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfCompleteDate = _cursor.getColumnIndexOrThrow("completeDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("updateDate");
      final int _cursorIndexOfUploadErrorCode = _cursor.getColumnIndexOrThrow("uploadErrorCode");
      final int _cursorIndexOfUploadErrorMessage = _cursor.getColumnIndexOrThrow("uploadErrorMessage");
      // getCount sizes the list to the row count up front.
      final List<PanBean> _result = new ArrayList<PanBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PanBean _item;
        _item = new PanBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.localPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.servicePath = _cursor.getString(_cursorIndexOfServicePath);
        _item.serviceUrl = _cursor.getString(_cursorIndexOfServiceUrl);
        _item.serviceKey = _cursor.getString(_cursorIndexOfServiceKey);
        // Sizes and dates are read with getLong, so values beyond the int range are kept.
        _item.completeSize = _cursor.getLong(_cursorIndexOfCompleteSize);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.completeDate = _cursor.getLong(_cursorIndexOfCompleteDate);
        _item.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _item.uploadErrorCode = _cursor.getInt(_cursorIndexOfUploadErrorCode);
        _item.uploadErrorMessage = _cursor.getString(_cursorIndexOfUploadErrorMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches on localPath, user and type. Several rows can share a path, so a list is returned in
  // updateDate order. A null localPath is bound as NULL, matches nothing and gives an empty list.
  @Override
  public List<PanBean> queryByLocalPath(String localPath, int localUserId, int type) {
    final String _sql = "SELECT * FROM panUpload WHERE localPath == ? AND localUserId == ? AND type == ? ORDER BY updateDate";
    // Three arguments are declared here, and this count must equal the number of placeholders
    // bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (localPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localPath);
    }
    _argIndex = 2;
    // localUserId and type are primitives, so they never need the null branch used for localPath.
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfServicePath = _cursor.getColumnIndexOrThrow("servicePath");
      final int _cursorIndexOfServiceUrl = _cursor.getColumnIndexOrThrow("serviceUrl");
      final int _cursorIndexOfServiceKey = _cursor.getColumnIndexOrThrow("serviceKey");
      final int _cursorIndexOfCompleteSize = _cursor.getColumnIndexOrThrow("completeSize");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfCompleteDate = _cursor.getColumnIndexOrThrow("completeDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("updateDate");
      final int _cursorIndexOfUploadErrorCode = _cursor.getColumnIndexOrThrow("uploadErrorCode");
      final int _cursorIndexOfUploadErrorMessage = _cursor.getColumnIndexOrThrow("uploadErrorMessage");
      final List<PanBean> _result = new ArrayList<PanBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PanBean _item;
        _item = new PanBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.localPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.servicePath = _cursor.getString(_cursorIndexOfServicePath);
        _item.serviceUrl = _cursor.getString(_cursorIndexOfServiceUrl);
        _item.serviceKey = _cursor.getString(_cursorIndexOfServiceKey);
        _item.completeSize = _cursor.getLong(_cursorIndexOfCompleteSize);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.completeDate = _cursor.getLong(_cursorIndexOfCompleteDate);
        _item.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _item.uploadErrorCode = _cursor.getInt(_cursorIndexOfUploadErrorCode);
        _item.uploadErrorMessage = _cursor.getString(_cursorIndexOfUploadErrorMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all of the user's rows with type 1, whatever their status, ordered by updateDate.
  @Override
  public List<PanBean> queryUpload(int localUserId) {
    final String _sql = "SELECT * FROM panUpload WHERE type == 1 AND localUserId == ? ORDER BY updateDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localUserId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfServicePath = _cursor.getColumnIndexOrThrow("servicePath");
      final int _cursorIndexOfServiceUrl = _cursor.getColumnIndexOrThrow("serviceUrl");
      final int _cursorIndexOfServiceKey = _cursor.getColumnIndexOrThrow("serviceKey");
      final int _cursorIndexOfCompleteSize = _cursor.getColumnIndexOrThrow("completeSize");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfCompleteDate = _cursor.getColumnIndexOrThrow("completeDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("updateDate");
      final int _cursorIndexOfUploadErrorCode = _cursor.getColumnIndexOrThrow("uploadErrorCode");
      final int _cursorIndexOfUploadErrorMessage = _cursor.getColumnIndexOrThrow("uploadErrorMessage");
      final List<PanBean> _result = new ArrayList<PanBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PanBean _item;
        _item = new PanBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.localPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.servicePath = _cursor.getString(_cursorIndexOfServicePath);
        _item.serviceUrl = _cursor.getString(_cursorIndexOfServiceUrl);
        _item.serviceKey = _cursor.getString(_cursorIndexOfServiceKey);
        _item.completeSize = _cursor.getLong(_cursorIndexOfCompleteSize);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.completeDate = _cursor.getLong(_cursorIndexOfCompleteDate);
        _item.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _item.uploadErrorCode = _cursor.getInt(_cursorIndexOfUploadErrorCode);
        _item.uploadErrorMessage = _cursor.getString(_cursorIndexOfUploadErrorMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as queryUpload, but for rows with type 2.
  @Override
  public List<PanBean> queryDownload(int localUserId) {
    final String _sql = "SELECT * FROM panUpload WHERE type == 2 AND localUserId == ? ORDER BY updateDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localUserId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfServicePath = _cursor.getColumnIndexOrThrow("servicePath");
      final int _cursorIndexOfServiceUrl = _cursor.getColumnIndexOrThrow("serviceUrl");
      final int _cursorIndexOfServiceKey = _cursor.getColumnIndexOrThrow("serviceKey");
      final int _cursorIndexOfCompleteSize = _cursor.getColumnIndexOrThrow("completeSize");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfCompleteDate = _cursor.getColumnIndexOrThrow("completeDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("updateDate");
      final int _cursorIndexOfUploadErrorCode = _cursor.getColumnIndexOrThrow("uploadErrorCode");
      final int _cursorIndexOfUploadErrorMessage = _cursor.getColumnIndexOrThrow("uploadErrorMessage");
      final List<PanBean> _result = new ArrayList<PanBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PanBean _item;
        _item = new PanBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.localPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.servicePath = _cursor.getString(_cursorIndexOfServicePath);
        _item.serviceUrl = _cursor.getString(_cursorIndexOfServiceUrl);
        _item.serviceKey = _cursor.getString(_cursorIndexOfServiceKey);
        _item.completeSize = _cursor.getLong(_cursorIndexOfCompleteSize);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.completeDate = _cursor.getLong(_cursorIndexOfCompleteDate);
        _item.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _item.uploadErrorCode = _cursor.getInt(_cursorIndexOfUploadErrorCode);
        _item.uploadErrorMessage = _cursor.getString(_cursorIndexOfUploadErrorMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only type-2 rows at status 3 for the user, ordered by updateDate. An empty list means
  // updateDownloadPauseToWait with type 2 would change nothing.
  @Override
  public List<PanBean> queryPauseDownload(int localUserId) {
    final String _sql = "SELECT * FROM panUpload WHERE type == 2 AND  status == 3 AND localUserId == ?  ORDER BY updateDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localUserId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfServicePath = _cursor.getColumnIndexOrThrow("servicePath");
      final int _cursorIndexOfServiceUrl = _cursor.getColumnIndexOrThrow("serviceUrl");
      final int _cursorIndexOfServiceKey = _cursor.getColumnIndexOrThrow("serviceKey");
      final int _cursorIndexOfCompleteSize = _cursor.getColumnIndexOrThrow("completeSize");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfCompleteDate = _cursor.getColumnIndexOrThrow("completeDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("updateDate");
      final int _cursorIndexOfUploadErrorCode = _cursor.getColumnIndexOrThrow("uploadErrorCode");
      final int _cursorIndexOfUploadErrorMessage = _cursor.getColumnIndexOrThrow("uploadErrorMessage");
      final List<PanBean> _result = new ArrayList<PanBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PanBean _item;
        _item = new PanBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.localPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.servicePath = _cursor.getString(_cursorIndexOfServicePath);
        _item.serviceUrl = _cursor.getString(_cursorIndexOfServiceUrl);
        _item.serviceKey = _cursor.getString(_cursorIndexOfServiceKey);
        _item.completeSize = _cursor.getLong(_cursorIndexOfCompleteSize);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.completeDate = _cursor.getLong(_cursorIndexOfCompleteDate);
        _item.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _item.uploadErrorCode = _cursor.getInt(_cursorIndexOfUploadErrorCode);
        _item.uploadErrorMessage = _cursor.getString(_cursorIndexOfUploadErrorMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds rows by both serviceUrl and servicePath for one user and type. If either string is null,
  // the SQL equality is never true and the list is empty, so rows whose URL is still NULL cannot
  // be found through this method.
  @Override
  public List<PanBean> queryByServiceUrl(String newServiceUrl, String servicePath,
      int localUserId, int type) {
    final String _sql = "SELECT * FROM panUpload WHERE serviceUrl == ? AND servicePath == ? AND localUserId == ? AND type == ? ORDER BY updateDate";
    // Four arguments, bound in the order their placeholders appear: serviceUrl, servicePath,
    // localUserId, type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (newServiceUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newServiceUrl);
    }
    _argIndex = 2;
    if (servicePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, servicePath);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalUserId = _cursor.getColumnIndexOrThrow("localUserId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfServicePath = _cursor.getColumnIndexOrThrow("servicePath");
      final int _cursorIndexOfServiceUrl = _cursor.getColumnIndexOrThrow("serviceUrl");
      final int _cursorIndexOfServiceKey = _cursor.getColumnIndexOrThrow("serviceKey");
      final int _cursorIndexOfCompleteSize = _cursor.getColumnIndexOrThrow("completeSize");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfCompleteDate = _cursor.getColumnIndexOrThrow("completeDate");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("updateDate");
      final int _cursorIndexOfUploadErrorCode = _cursor.getColumnIndexOrThrow("uploadErrorCode");
      final int _cursorIndexOfUploadErrorMessage = _cursor.getColumnIndexOrThrow("uploadErrorMessage");
      final List<PanBean> _result = new ArrayList<PanBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PanBean _item;
        _item = new PanBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.localUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.localPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.servicePath = _cursor.getString(_cursorIndexOfServicePath);
        _item.serviceUrl = _cursor.getString(_cursorIndexOfServiceUrl);
        _item.serviceKey = _cursor.getString(_cursorIndexOfServiceKey);
        _item.completeSize = _cursor.getLong(_cursorIndexOfCompleteSize);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.completeDate = _cursor.getLong(_cursorIndexOfCompleteDate);
        _item.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _item.uploadErrorCode = _cursor.getInt(_cursorIndexOfUploadErrorCode);
        _item.uploadErrorMessage = _cursor.getString(_cursorIndexOfUploadErrorMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
