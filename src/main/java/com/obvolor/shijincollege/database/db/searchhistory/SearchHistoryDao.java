/*
 * Room DAO for the searchHistory table: reads the ten newest entries, finds entries by exact text,
 * inserts with replace on key conflict, updates and deletes by key, and clears the whole table.
 */
package com.obvolor.shijincollege.database.db.searchhistory;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SearchHistoryDao {

    /**
     * LIMIT applies only to what is read; older rows stay in the table until they are deleted.
     */
    @Query("SELECT * FROM searchHistory ORDER BY time DESC LIMIT 10")
    List<SearchHistoryBean> query();

    /**
     * Exact, case-sensitive match, returned as a list because text is not shown to be unique.
     */
    @Query("SELECT * FROM searchHistory WHERE text == :text")
    List<SearchHistoryBean> queryByText(String text);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(SearchHistoryBean historyBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchHistoryBean... userBeans);

    @Update
    int update(SearchHistoryBean historyBean);

    @Delete
    int delete(SearchHistoryBean historyBean);

    @Query("DELETE FROM searchHistory")
    int deleteAll();

}
