/*
 * Implements SearchHistoryDao on top of a RoomDatabase. The constructor builds one insert adapter,
 * one delete adapter, one update adapter and one shared DELETE statement, and these are reused on
 * every call. Each write opens a transaction, marks it successful only after the statement runs,
 * and ends it in finally, so an exception rolls the write back. Each read takes a pooled
 * RoomSQLiteQuery, runs it to get a cursor, copies the columns by name into new SearchHistoryBean
 * objects, then closes the cursor and releases the query in finally.
 */
package com.obvolor.shijincollege.database.db.searchhistory;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  /**
   * The database that runs every statement and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT SQL and the binding for it; it is created once and reused for every insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSearchHistoryBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSearchHistoryBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSearchHistoryBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryBean = new EntityInsertionAdapter<SearchHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so that SQLite assigns a new rowid; for example, a
        // bean with id 0 gets the next free id, while a bean with id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `searchHistory`(`id`,`text`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryBean value) {
        // Indexes 1 to 3 follow the column order id, text, time in the SQL above.
        stmt.bindLong(1, value.id);
        // A null text is bound as SQL NULL instead of being passed to bindString.
        if (value.text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.text);
        }
        stmt.bindLong(3, value.time);
      }
    };
    this.__deletionAdapterOfSearchHistoryBean = new EntityDeletionOrUpdateAdapter<SearchHistoryBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `searchHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryBean value) {
        // Deleting needs only the primary key, so fields other than id are ignored.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfSearchHistoryBean = new EntityDeletionOrUpdateAdapter<SearchHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // Both the SET clause and the WHERE clause use id, so a row keeps its key; OR ABORT makes
        // a constraint failure cancel the statement.
        return "UPDATE OR ABORT `searchHistory` SET `id` = ?,`text` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryBean value) {
        stmt.bindLong(1, value.id);
        if (value.text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.text);
        }
        stmt.bindLong(3, value.time);
        // The fourth placeholder is the WHERE key, bound to the same id as the first.
        stmt.bindLong(4, value.id);
      }
    };
    // The DELETE is compiled once and then acquired and released on each deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchHistory";
        return _query;
      }
    };
  }

  @Override
  public void insert(SearchHistoryBean... userBeans) {
    __db.beginTransaction();
    try {
      // Every bean in the array is inserted inside one transaction, so either all of them are
      // written or none are.
      __insertionAdapterOfSearchHistoryBean.insert(userBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(SearchHistoryBean historyBean) {
    __db.beginTransaction();
    try {
      // Returns the rowid that was written, either a new one or the replaced row's id.
      long _result = __insertionAdapterOfSearchHistoryBean.insertAndReturnId(historyBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(SearchHistoryBean historyBean) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows affected, which is 0 when no row has this id.
      _total += __deletionAdapterOfSearchHistoryBean.handle(historyBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(SearchHistoryBean historyBean) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfSearchHistoryBean.handle(historyBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction starts and released after it ends in
    // finally, so it goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SearchHistoryBean> query() {
    final String _sql = "SELECT * FROM searchHistory ORDER BY time DESC LIMIT 10";
    // Takes a pooled query with no arguments; release in finally hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop; each lookup throws if the column is
      // missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      // Sizing the list from the cursor count means it does not need to grow; an empty table gives
      // an empty list.
      final List<SearchHistoryBean> _result = new ArrayList<SearchHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryBean _item;
        _item = new SearchHistoryBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // getString returns null when the stored text is NULL.
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchHistoryBean> queryByText(String text) {
    final String _sql = "SELECT * FROM searchHistory WHERE text == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument is bound as NULL; because text == NULL is never true in SQLite, this returns
    // an empty list.
    if (text == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, text);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final List<SearchHistoryBean> _result = new ArrayList<SearchHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryBean _item;
        _item = new SearchHistoryBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
