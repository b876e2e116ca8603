/*
 * Builds the Room database once, on the first getInstance call, and serves every DAO from that
 * single instance, so all tables go through one database object and one file.
 */
package com.obvolor.shijincollege.database;

import androidx.room.Room;

import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.shijincollege.database.db.friend.FriendDao;
import com.obvolor.shijincollege.database.db.message.MessageDao;
import com.obvolor.shijincollege.database.db.messagelist.MessageListDao;
import com.obvolor.shijincollege.database.db.pan.PanDao;
import com.obvolor.shijincollege.database.db.searchhistory.SearchHistoryDao;

/**
 * Holds the one database of the app and hands out its DAOs. The tables only cache server data,
 * so a schema change rebuilds them empty.
 */
public class DataBaseLogic {

    /**
     * Volatile so a thread that sees a non-null value also sees the database the constructor set;
     * the second null check inside the lock stops two threads that both passed the first check
     * from building two databases.
     */
    private static volatile DataBaseLogic instance;

    private final ObvoLorDataBase dataBase;

    private DataBaseLogic() {
        // The application context keeps the database from holding on to any screen.
        dataBase = Room.databaseBuilder(GlobalUtil.getApplication(), ObvoLorDataBase.class, "obvolor.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    public static DataBaseLogic getInstance() {
        if (instance == null) {
            synchronized (DataBaseLogic.class) {
                if (instance == null) {
                    instance = new DataBaseLogic();
                }
            }
        }
        return instance;
    }

    public FriendDao getFriendDao() {
        return dataBase.friendDao();
    }

    public MessageDao getMessageDao() {
        return dataBase.messageDao();
    }

    public MessageListDao getMessageListDao() {
        return dataBase.messageListDao();
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return dataBase.searchHistoryDao();
    }

    public PanDao getPanDao() {
        return dataBase.panDao();
    }
}
