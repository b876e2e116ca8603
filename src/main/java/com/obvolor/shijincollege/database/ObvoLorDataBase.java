/*
 * Declares the database schema: the five entity classes become its tables and the five abstract
 * methods are the DAOs Room implements for it.
 */
package com.obvolor.shijincollege.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.obvolor.shijincollege.database.db.friend.DataBaseFriendBean;
import com.obvolor.shijincollege.database.db.friend.FriendDao;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.database.db.message.MessageDao;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.database.db.messagelist.MessageListDao;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.database.db.pan.PanDao;
import com.obvolor.shijincollege.database.db.searchhistory.SearchHistoryBean;
import com.obvolor.shijincollege.database.db.searchhistory.SearchHistoryDao;

/**
 * Any change to an entity's columns needs a version higher than 21; with the destructive fallback
 * set in DataBaseLogic that change drops the old tables and their rows. With exportSchema false no
 * schema file is written.
 */
@Database(entities = {DataBaseFriendBean.class, DataBaseMessageBean.class, DataBaseMessageListBean.class,
        SearchHistoryBean.class, PanBean.class}, version = 21, exportSchema = false)
public abstract class ObvoLorDataBase extends RoomDatabase {

    public abstract FriendDao friendDao();

    public abstract MessageDao messageDao();

    public abstract MessageListDao messageListDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract PanDao panDao();
}
