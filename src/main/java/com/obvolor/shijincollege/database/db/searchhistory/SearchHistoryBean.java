package com.obvolor.shijincollege.database.db.searchhistory;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Table structure of the search history; time is when the text was last searched.
 */
@Entity(tableName = "searchHistory")
public class SearchHistoryBean {

    /**
     * Room treats 0 as unset and assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "text")
    public String text;
    @ColumnInfo(name = "time")
    public long time;
}
