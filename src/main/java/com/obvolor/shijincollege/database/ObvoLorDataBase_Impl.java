/*
 * Defines the concrete SQLite schema behind ObvoLorDataBase and hands out the data-access objects
 * for its five tables: friend, message, messageList, searchHistory and panUpload. createOpenHelper
 * wraps a RoomOpenHelper delegate whose callbacks create, drop, open and validate those tables,
 * and passes it to the configured open-helper factory. createInvalidationTracker lists the same
 * five table names, and clearAllTables empties all five. Each DAO accessor lazily builds one
 * implementation bound to this database and caches it in a volatile field, so every caller shares
 * the same instance.
 */
package com.obvolor.shijincollege.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obvolor.shijincollege.database.db.friend.FriendDao;
import com.obvolor.shijincollege.database.db.friend.FriendDao_Impl;
import com.obvolor.shijincollege.database.db.message.MessageDao;
import com.obvolor.shijincollege.database.db.message.MessageDao_Impl;
import com.obvolor.shijincollege.database.db.messagelist.MessageListDao;
import com.obvolor.shijincollege.database.db.messagelist.MessageListDao_Impl;
import com.obvolor.shijincollege.database.db.pan.PanDao;
import com.obvolor.shijincollege.database.db.pan.PanDao_Impl;
import com.obvolor.shijincollege.database.db.searchhistory.SearchHistoryDao;
import com.obvolor.shijincollege.database.db.searchhistory.SearchHistoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Binds the five table definitions to ObvoLorDataBase; the table names must stay identical across
 * createAllTables, dropAllTables, validateMigration, createInvalidationTracker and clearAllTables,
 * or those paths will disagree about what exists.
 */
public final class ObvoLorDataBase_Impl extends ObvoLorDataBase {
  /**
   * Each DAO field starts null and is filled at most once by its accessor; volatile lets the
   * unlocked fast-path read in the accessor see a fully constructed instance published by another
   * thread.
   */
  private volatile FriendDao _friendDao;

  private volatile MessageDao _messageDao;

  private volatile MessageListDao _messageListDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile PanDao _panDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 21, and the two hash strings are handed to
    // RoomOpenHelper, which checks them against the value stored in room_master_table when the
    // database opens; the first string is the one createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table uses an AUTOINCREMENT integer id; Java primitives map to INTEGER NOT NULL
        // columns and nullable fields to plain TEXT, which validateMigration mirrors with its
        // notNull flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friend` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localUserId` INTEGER NOT NULL, `friend_id` INTEGER NOT NULL, `is_attention` INTEGER NOT NULL, `truename` TEXT, `head_img` TEXT, `username` TEXT, `phone` TEXT)");
        // Unlike the tables, this index has no IF NOT EXISTS, so this statement only succeeds on a
        // database without it, such as a freshly created one or one whose friend table was just
        // dropped (dropping a table in SQLite drops its indices too).
        _db.execSQL("CREATE  INDEX `index_friend_truename` ON `friend` (`truename`)");
        // The message table holds 61 columns covering cards, meetings, moments, groups, articles,
        // classes and cloud files in one row shape; unused fields for a given message still need
        // values for the NOT NULL integer columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceId` INTEGER NOT NULL, `localUserId` INTEGER NOT NULL, `chatType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `messageType` TEXT, `sentTime` INTEGER NOT NULL, `sentStatus` INTEGER NOT NULL, `isReceiver` INTEGER NOT NULL, `chatUserId` INTEGER NOT NULL, `chatUserName` TEXT, `chatUserHeadImg` TEXT, `sendUserId` INTEGER NOT NULL, `sendUserName` TEXT, `sendUserHeadImg` TEXT, `is_at_me` INTEGER NOT NULL, `remarkName` TEXT, `messageContent` TEXT, `url` TEXT, `localUrl` TEXT, `cardFriendId` INTEGER NOT NULL, `cardTrueName` TEXT, `cardHeadImg` TEXT, `cardUsername` TEXT, `cardPhone` TEXT, `cardSex` INTEGER NOT NULL, `img` TEXT, `noticeId` INTEGER NOT NULL, `meetingId` INTEGER NOT NULL, `meetingTitle` TEXT, `meetingStartTime` INTEGER NOT NULL, `meetingEndTime` INTEGER NOT NULL, `meetingHostUserName` TEXT, `meetingCode` TEXT, `meetingType` INTEGER NOT NULL, `audioDuration` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `momentHeadImg` TEXT, `momentUserName` TEXT, `momentImgs` TEXT, `momentContent` TEXT, `momentVideoWidth` INTEGER NOT NULL, `momentVideoHeight` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `groupHeadImg` TEXT, `groupName` TEXT, `groupContent` TEXT, `status` TEXT, `duration` INTEGER NOT NULL, `articleId` INTEGER NOT NULL, `articleTitle` TEXT, `articleImg` TEXT, `classId` INTEGER NOT NULL, `classTitle` TEXT, `classImg` TEXT, `classTeacher` TEXT, `cloudId` INTEGER NOT NULL, `cloudUrl` TEXT, `cloudName` TEXT, `cloudSize` INTEGER NOT NULL, `cloudCopy` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messageList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localUserId` INTEGER NOT NULL, `chatType` INTEGER NOT NULL, `messageType` TEXT, `newMessageCount` INTEGER NOT NULL, `sentTime` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, `sentStatus` INTEGER NOT NULL, `isReceiver` INTEGER NOT NULL, `chatUserId` INTEGER NOT NULL, `chatUserName` TEXT, `chatUserHeadImg` TEXT, `chatGroupUserName` TEXT, `chatGroupUserId` INTEGER NOT NULL, `chatGroupUserHead` TEXT, `messageContent` TEXT, `groupMemberCount` INTEGER NOT NULL, `status` TEXT, `duration` INTEGER NOT NULL, `caller` INTEGER NOT NULL, `group_on_line` INTEGER NOT NULL, `at_me_chat_id` INTEGER NOT NULL, `remarkName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `panUpload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localUserId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `groupName` TEXT, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `fileName` TEXT, `localPath` TEXT, `servicePath` TEXT, `serviceUrl` TEXT, `serviceKey` TEXT, `completeSize` INTEGER NOT NULL, `size` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `completeDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `uploadErrorCode` INTEGER NOT NULL, `uploadErrorMessage` TEXT)");
        // room_master_table is the bookkeeping table the library reads back on open to confirm the
        // stored schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so rerunning creation overwrites
        // the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e1281d8d45d492a55f3e9beb540b7943\")");
      }

      // Drops only the five entity tables and leaves room_master_table in place; the library then
      // rebuilds the schema with createAllTables when it recreates the database instead of
      // migrating.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `friend`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `messageList`");
        _db.execSQL("DROP TABLE IF EXISTS `searchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `panUpload`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null when no database callbacks were registered, so the loop is
        // guarded; callbacks run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialised and before user
        // callbacks run, so both already see the open database.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration: for each table it builds the expected TableInfo, reads the actual
      // one with TableInfo.read and throws on the first mismatch, so later tables are not checked
      // once one fails. Column arguments are name, SQL type, notNull and primary-key position (1
      // for id, 0 otherwise); for example, a migration that added phone as NOT NULL would differ
      // in notNull and fail here.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity matches the eight friend columns declared in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsFriend = new HashMap<String, TableInfo.Column>(8);
        _columnsFriend.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFriend.put("localUserId", new TableInfo.Column("localUserId", "INTEGER", true, 0));
        _columnsFriend.put("friend_id", new TableInfo.Column("friend_id", "INTEGER", true, 0));
        _columnsFriend.put("is_attention", new TableInfo.Column("is_attention", "INTEGER", true, 0));
        _columnsFriend.put("truename", new TableInfo.Column("truename", "TEXT", false, 0));
        _columnsFriend.put("head_img", new TableInfo.Column("head_img", "TEXT", false, 0));
        _columnsFriend.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsFriend.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        // friend expects no foreign keys and exactly one non-unique index on truename, so a
        // migration must also create index_friend_truename or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriend = new HashSet<TableInfo.Index>(1);
        _indicesFriend.add(new TableInfo.Index("index_friend_truename", false, Arrays.asList("truename")));
        final TableInfo _infoFriend = new TableInfo("friend", _columnsFriend, _foreignKeysFriend, _indicesFriend);
        final TableInfo _existingFriend = TableInfo.read(_db, "friend");
        // Equality covers the table name, the column map, foreign keys and indices; the message
        // prints both forms so the differing column or index can be spotted.
        if (!_infoFriend.equals(_existingFriend)) {
          throw new IllegalStateException("Migration didn't properly handle friend(com.obvolor.shijincollege.database.db.friend.DataBaseFriendBean).\n"
                  + " Expected:\n" + _infoFriend + "\n"
                  + " Found:\n" + _existingFriend);
        }
        // Expected shape of message: 61 columns, the same as in createAllTables, with no foreign
        // keys or indices.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(61);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMessage.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0));
        _columnsMessage.put("localUserId", new TableInfo.Column("localUserId", "INTEGER", true, 0));
        _columnsMessage.put("chatType", new TableInfo.Column("chatType", "INTEGER", true, 0));
        _columnsMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0));
        _columnsMessage.put("sentTime", new TableInfo.Column("sentTime", "INTEGER", true, 0));
        _columnsMessage.put("sentStatus", new TableInfo.Column("sentStatus", "INTEGER", true, 0));
        _columnsMessage.put("isReceiver", new TableInfo.Column("isReceiver", "INTEGER", true, 0));
        _columnsMessage.put("chatUserId", new TableInfo.Column("chatUserId", "INTEGER", true, 0));
        _columnsMessage.put("chatUserName", new TableInfo.Column("chatUserName", "TEXT", false, 0));
        _columnsMessage.put("chatUserHeadImg", new TableInfo.Column("chatUserHeadImg", "TEXT", false, 0));
        _columnsMessage.put("sendUserId", new TableInfo.Column("sendUserId", "INTEGER", true, 0));
        _columnsMessage.put("sendUserName", new TableInfo.Column("sendUserName", "TEXT", false, 0));
        _columnsMessage.put("sendUserHeadImg", new TableInfo.Column("sendUserHeadImg", "TEXT", false, 0));
        _columnsMessage.put("is_at_me", new TableInfo.Column("is_at_me", "INTEGER", true, 0));
        _columnsMessage.put("remarkName", new TableInfo.Column("remarkName", "TEXT", false, 0));
        _columnsMessage.put("messageContent", new TableInfo.Column("messageContent", "TEXT", false, 0));
        _columnsMessage.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsMessage.put("localUrl", new TableInfo.Column("localUrl", "TEXT", false, 0));
        _columnsMessage.put("cardFriendId", new TableInfo.Column("cardFriendId", "INTEGER", true, 0));
        _columnsMessage.put("cardTrueName", new TableInfo.Column("cardTrueName", "TEXT", false, 0));
        _columnsMessage.put("cardHeadImg", new TableInfo.Column("cardHeadImg", "TEXT", false, 0));
        _columnsMessage.put("cardUsername", new TableInfo.Column("cardUsername", "TEXT", false, 0));
        _columnsMessage.put("cardPhone", new TableInfo.Column("cardPhone", "TEXT", false, 0));
        _columnsMessage.put("cardSex", new TableInfo.Column("cardSex", "INTEGER", true, 0));
        _columnsMessage.put("img", new TableInfo.Column("img", "TEXT", false, 0));
        _columnsMessage.put("noticeId", new TableInfo.Column("noticeId", "INTEGER", true, 0));
        _columnsMessage.put("meetingId", new TableInfo.Column("meetingId", "INTEGER", true, 0));
        _columnsMessage.put("meetingTitle", new TableInfo.Column("meetingTitle", "TEXT", false, 0));
        _columnsMessage.put("meetingStartTime", new TableInfo.Column("meetingStartTime", "INTEGER", true, 0));
        _columnsMessage.put("meetingEndTime", new TableInfo.Column("meetingEndTime", "INTEGER", true, 0));
        _columnsMessage.put("meetingHostUserName", new TableInfo.Column("meetingHostUserName", "TEXT", false, 0));
        _columnsMessage.put("meetingCode", new TableInfo.Column("meetingCode", "TEXT", false, 0));
        _columnsMessage.put("meetingType", new TableInfo.Column("meetingType", "INTEGER", true, 0));
        _columnsMessage.put("audioDuration", new TableInfo.Column("audioDuration", "INTEGER", true, 0));
        _columnsMessage.put("momentId", new TableInfo.Column("momentId", "INTEGER", true, 0));
        _columnsMessage.put("momentHeadImg", new TableInfo.Column("momentHeadImg", "TEXT", false, 0));
        _columnsMessage.put("momentUserName", new TableInfo.Column("momentUserName", "TEXT", false, 0));
        _columnsMessage.put("momentImgs", new TableInfo.Column("momentImgs", "TEXT", false, 0));
        _columnsMessage.put("momentContent", new TableInfo.Column("momentContent", "TEXT", false, 0));
        _columnsMessage.put("momentVideoWidth", new TableInfo.Column("momentVideoWidth", "INTEGER", true, 0));
        _columnsMessage.put("momentVideoHeight", new TableInfo.Column("momentVideoHeight", "INTEGER", true, 0));
        _columnsMessage.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsMessage.put("groupHeadImg", new TableInfo.Column("groupHeadImg", "TEXT", false, 0));
        _columnsMessage.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columnsMessage.put("groupContent", new TableInfo.Column("groupContent", "TEXT", false, 0));
        _columnsMessage.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsMessage.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsMessage.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 0));
        _columnsMessage.put("articleTitle", new TableInfo.Column("articleTitle", "TEXT", false, 0));
        _columnsMessage.put("articleImg", new TableInfo.Column("articleImg", "TEXT", false, 0));
        _columnsMessage.put("classId", new TableInfo.Column("classId", "INTEGER", true, 0));
        _columnsMessage.put("classTitle", new TableInfo.Column("classTitle", "TEXT", false, 0));
        _columnsMessage.put("classImg", new TableInfo.Column("classImg", "TEXT", false, 0));
        _columnsMessage.put("classTeacher", new TableInfo.Column("classTeacher", "TEXT", false, 0));
        _columnsMessage.put("cloudId", new TableInfo.Column("cloudId", "INTEGER", true, 0));
        _columnsMessage.put("cloudUrl", new TableInfo.Column("cloudUrl", "TEXT", false, 0));
        _columnsMessage.put("cloudName", new TableInfo.Column("cloudName", "TEXT", false, 0));
        _columnsMessage.put("cloudSize", new TableInfo.Column("cloudSize", "INTEGER", true, 0));
        _columnsMessage.put("cloudCopy", new TableInfo.Column("cloudCopy", "INTEGER", true, 0));
        // An empty index set means any extra index a migration creates on message would also make
        // the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle message(com.obvolor.shijincollege.database.db.message.DataBaseMessageBean).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Expected shape of messageList: 23 columns, no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsMessageList = new HashMap<String, TableInfo.Column>(23);
        _columnsMessageList.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMessageList.put("localUserId", new TableInfo.Column("localUserId", "INTEGER", true, 0));
        _columnsMessageList.put("chatType", new TableInfo.Column("chatType", "INTEGER", true, 0));
        _columnsMessageList.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0));
        _columnsMessageList.put("newMessageCount", new TableInfo.Column("newMessageCount", "INTEGER", true, 0));
        _columnsMessageList.put("sentTime", new TableInfo.Column("sentTime", "INTEGER", true, 0));
        _columnsMessageList.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0));
        _columnsMessageList.put("sentStatus", new TableInfo.Column("sentStatus", "INTEGER", true, 0));
        _columnsMessageList.put("isReceiver", new TableInfo.Column("isReceiver", "INTEGER", true, 0));
        _columnsMessageList.put("chatUserId", new TableInfo.Column("chatUserId", "INTEGER", true, 0));
        _columnsMessageList.put("chatUserName", new TableInfo.Column("chatUserName", "TEXT", false, 0));
        _columnsMessageList.put("chatUserHeadImg", new TableInfo.Column("chatUserHeadImg", "TEXT", false, 0));
        _columnsMessageList.put("chatGroupUserName", new TableInfo.Column("chatGroupUserName", "TEXT", false, 0));
        _columnsMessageList.put("chatGroupUserId", new TableInfo.Column("chatGroupUserId", "INTEGER", true, 0));
        _columnsMessageList.put("chatGroupUserHead", new TableInfo.Column("chatGroupUserHead", "TEXT", false, 0));
        _columnsMessageList.put("messageContent", new TableInfo.Column("messageContent", "TEXT", false, 0));
        _columnsMessageList.put("groupMemberCount", new TableInfo.Column("groupMemberCount", "INTEGER", true, 0));
        _columnsMessageList.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsMessageList.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsMessageList.put("caller", new TableInfo.Column("caller", "INTEGER", true, 0));
        _columnsMessageList.put("group_on_line", new TableInfo.Column("group_on_line", "INTEGER", true, 0));
        _columnsMessageList.put("at_me_chat_id", new TableInfo.Column("at_me_chat_id", "INTEGER", true, 0));
        _columnsMessageList.put("remarkName", new TableInfo.Column("remarkName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageList = new TableInfo("messageList", _columnsMessageList, _foreignKeysMessageList, _indicesMessageList);
        final TableInfo _existingMessageList = TableInfo.read(_db, "messageList");
        // A mismatch here stops the open even though friend and message already passed.
        if (!_infoMessageList.equals(_existingMessageList)) {
          throw new IllegalStateException("Migration didn't properly handle messageList(com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean).\n"
                  + " Expected:\n" + _infoMessageList + "\n"
                  + " Found:\n" + _existingMessageList);
        }
        // searchHistory has only id, a nullable text and a non-null time.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSearchHistory.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsSearchHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("searchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "searchHistory");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          throw new IllegalStateException("Migration didn't properly handle searchHistory(com.obvolor.shijincollege.database.db.searchhistory.SearchHistoryBean).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // Expected shape of panUpload: 18 columns; status here is INTEGER, unlike the TEXT status
        // columns in message and messageList, so the two must not be confused when migrating.
        final HashMap<String, TableInfo.Column> _columnsPanUpload = new HashMap<String, TableInfo.Column>(18);
        _columnsPanUpload.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPanUpload.put("localUserId", new TableInfo.Column("localUserId", "INTEGER", true, 0));
        _columnsPanUpload.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsPanUpload.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columnsPanUpload.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsPanUpload.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsPanUpload.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0));
        _columnsPanUpload.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0));
        _columnsPanUpload.put("servicePath", new TableInfo.Column("servicePath", "TEXT", false, 0));
        _columnsPanUpload.put("serviceUrl", new TableInfo.Column("serviceUrl", "TEXT", false, 0));
        _columnsPanUpload.put("serviceKey", new TableInfo.Column("serviceKey", "TEXT", false, 0));
        _columnsPanUpload.put("completeSize", new TableInfo.Column("completeSize", "INTEGER", true, 0));
        _columnsPanUpload.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
        _columnsPanUpload.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0));
        _columnsPanUpload.put("completeDate", new TableInfo.Column("completeDate", "INTEGER", true, 0));
        _columnsPanUpload.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0));
        _columnsPanUpload.put("uploadErrorCode", new TableInfo.Column("uploadErrorCode", "INTEGER", true, 0));
        _columnsPanUpload.put("uploadErrorMessage", new TableInfo.Column("uploadErrorMessage", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPanUpload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPanUpload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPanUpload = new TableInfo("panUpload", _columnsPanUpload, _foreignKeysPanUpload, _indicesPanUpload);
        final TableInfo _existingPanUpload = TableInfo.read(_db, "panUpload");
        if (!_infoPanUpload.equals(_existingPanUpload)) {
          throw new IllegalStateException("Migration didn't properly handle panUpload(com.obvolor.shijincollege.database.db.pan.PanBean).\n"
                  + " Expected:\n" + _infoPanUpload + "\n"
                  + " Found:\n" + _existingPanUpload);
        }
      }
    }, "e1281d8d45d492a55f3e9beb540b7943", "fa38b9870e825f1346d4f3d0a7a591da");
    // The helper opens the file named in the configuration and routes its lifecycle events through
    // the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation is chosen by whoever
    // built the database; the callbacks above run when this helper opens the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Observers can only be notified about tables listed here; a new table added to
    // createAllTables must also be added to this list.
    return new InvalidationTracker(this, "friend","message","messageList","searchHistory","panUpload");
  }

  /**
   * Deletes every row from all five tables but keeps the schema, indices and room_master_table, so
   * no migration or validation is needed afterwards.
   */
  @Override
  public void clearAllTables() {
    // The base class rejects calls from the main thread here, because the deletes and VACUUM below
    // can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the base class so its own bookkeeping, including change
      // notifications to observers, applies to these deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `friend`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `messageList`");
      _db.execSQL("DELETE FROM `searchHistory`");
      _db.execSQL("DELETE FROM `panUpload`");
      // Reached only if all five deletes succeed; if any throws, endTransaction rolls back and no
      // table is left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing the write-ahead log first moves the deleted pages into the main file so the
      // VACUUM below can reclaim them; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the first call builds FriendDao_Impl bound to this database and
   * later calls return the same instance.
   */
  @Override
  public FriendDao friendDao() {
    // Fast path without locking once the DAO exists; safe to read because the field is volatile.
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock.
        if(_friendDao == null) {
          _friendDao = new FriendDao_Impl(this);
        }
        return _friendDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded creation as friendDao, producing one shared MessageDao_Impl.
   */
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  /**
   * Same pattern for messageList; all accessors synchronize on this database object, so creating
   * one DAO briefly blocks creation of the others.
   */
  @Override
  public MessageListDao messageListDao() {
    if (_messageListDao != null) {
      return _messageListDao;
    } else {
      synchronized(this) {
        if(_messageListDao == null) {
          _messageListDao = new MessageListDao_Impl(this);
        }
        return _messageListDao;
      }
    }
  }

  /**
   * Same pattern, yielding a single SearchHistoryDao_Impl for the searchHistory table.
   */
  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  /**
   * Same pattern, yielding a single PanDao_Impl that works on the panUpload table.
   */
  @Override
  public PanDao panDao() {
    if (_panDao != null) {
      return _panDao;
    } else {
      synchronized(this) {
        if(_panDao == null) {
          _panDao = new PanDao_Impl(this);
        }
        return _panDao;
      }
    }
  }
}
