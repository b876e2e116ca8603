package com.obvolor.shijincollege.database.db.searchhistory;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 搜索历史表结构; time is when the text was last searched.
 */
@Entity(tableName = "searchHistory")
public class SearchHistoryBean {

    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "text")
    public String text;
    @ColumnInfo(name = "time")
    public long time;
}
