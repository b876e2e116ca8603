/*
 * Room DAO for the panUpload table, keyed by user and by the type column: queryUpload reads type 1
 * and queryDownload reads type 2. Status follows the codes on PanBean.status: 1, 2 and 3 are
 * unfinished and 4 is complete. Bulk updates move rows between these states. Upload rows are
 * matched by localPath and download rows by id. Most writes return the number of rows changed,
 * which is 0 when nothing matches.
 */
package com.obvolor.shijincollege.database.db.pan;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PanDao {

    /**
     * Returns the unfinished rows of both types, with the oldest updateDate first.
     */
    @Query("SELECT * FROM panUpload WHERE ( status == 2 OR status == 3 OR status == 1 ) AND localUserId == :localUserId ORDER BY updateDate")
    List<PanBean> queryInCompleteTask(int localUserId);

    @Query("SELECT * FROM panUpload WHERE type == 1 AND localUserId == :localUserId ORDER BY updateDate")
    List<PanBean> queryUpload(int localUserId);

    @Query("SELECT * FROM panUpload WHERE type == 2 AND localUserId == :localUserId ORDER BY updateDate")
    List<PanBean> queryDownload(int localUserId);

    /**
     * Returns only paused downloads.
     */
    @Query("SELECT * FROM panUpload WHERE type == 2 AND  status == 3 AND localUserId == :localUserId  ORDER BY updateDate")
    List<PanBean> queryPauseDownload(int localUserId);

    /**
     * Returns a list because nothing makes localPath unique; the list is empty when no row
     * matches.
     */
    @Query("SELECT * FROM panUpload WHERE localPath == :localPath AND localUserId == :localUserId AND type == :type ORDER BY updateDate")
    List<PanBean> queryByLocalPath(String localPath, int localUserId, int type);

    /**
     * Both serviceUrl and servicePath must be equal. In SQLite, == against NULL is never true, so
     * rows whose values are null are not found, even when null is passed.
     */
    @Query("SELECT * FROM panUpload WHERE serviceUrl == :serviceUrl AND servicePath == :servicePath AND localUserId == :localUserId AND type == :type ORDER BY updateDate")
    List<PanBean> queryByServiceUrl(String serviceUrl, String servicePath, int localUserId, int type);

    /**
     * Changes every row with this user, path and type; a null message clears the stored error
     * text.
     */
    @Query("UPDATE panUpload SET status = :status  , updateDate = :updateDate, uploadErrorMessage = :uploadErrorMessage WHERE localUserId == :localUserId AND localPath == :path AND type == :type")
    int updateUploadStatus(int status, int localUserId, String path, int type, long updateDate, String uploadErrorMessage);

    /**
     * Matches downloads by primary key, so exactly one row at most is changed.
     */
    @Query("UPDATE panUpload SET status = :status  , updateDate = :updateDate WHERE localUserId == :localUserId AND id == :id AND type == :type")
    int updateDownloadStatus(int status, int localUserId, int id, int type, long updateDate);

    /**
     * Moves uploading and waiting rows (1, 2) to paused (3) for one type; updateDate is left as it
     * is, so list order does not change.
     */
    @Query("UPDATE panUpload SET status = 3 WHERE localUserId == :localUserId AND (status == 1 OR status == 2) AND type == :type")
    int updateDownloadPause(int localUserId, int type);

    /**
     * Sends paused rows back to waiting (2), not straight to uploading.
     */
    @Query("UPDATE panUpload SET status = 2 WHERE localUserId == :localUserId AND status == 3 AND type == :type")
    int updateDownloadPauseToWait(int localUserId, int type);

    /**
     * Runs the same SQL as updateDownloadPause; only the type argument decides which kind of row
     * is paused.
     */
    @Query("UPDATE panUpload SET status = 3 WHERE localUserId == :localUserId AND (status == 1 OR status == 2) AND type == :type")
    int updateAllUploadPause(int localUserId, int type);

    /**
     * Also forces status 1, so a progress write on a paused or waiting row marks it as uploading
     * again; updateDate is not touched.
     */
    @Query("UPDATE panUpload SET completeSize = :completeSize , status = 1 WHERE localUserId == :localUserId AND localPath == :path AND type == :type")
    int updateUploadProgress(long completeSize, int localUserId, String path, int type);

    @Query("UPDATE panUpload SET completeSize = :completeSize  , updateDate = :updateDate WHERE localUserId == :localUserId AND id == :id AND type == :type")
    int updateDownloadProgress(long completeSize, int localUserId, int id, int type, long updateDate);

    /**
     * Marks the row complete and stores what the server returned.
     */
    @Query("UPDATE panUpload SET status = 4 , serviceUrl = :serviceUrl , serviceKey = :serviceKey , updateDate = :updateDate WHERE localUserId == :localUserId AND localPath == :path AND type == :type")
    int updateUploadEnd(String serviceUrl, String serviceKey, int localUserId, String path, int type, long updateDate);

    /**
     * Deletes only completed rows (4); cancelAllTask removes the unfinished ones (1, 2, 3), so the
     * two together cover every defined status.
     */
    @Query("DELETE FROM panUpload WHERE localUserId == :localUserId AND type == :type AND status == 4")
    int clearAllTask(int localUserId, int type);

    @Query("DELETE FROM panUpload WHERE localUserId == :localUserId AND type == :type AND (status == 1 OR status == 3 OR status == 2 )")
    int cancelAllTask(int localUserId, int type);

    /**
     * Has no type filter, so it pauses uploads and downloads alike.
     */
    @Query("UPDATE panUpload SET status = 3 WHERE localUserId == :localUserId AND (status == 1 OR status == 2)")
    int initUploadToPause(int localUserId);

    /**
     * REPLACE overwrites any row that has the same id and returns the rowid that was written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PanBean panUpload);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PanBean... panUploads);

    /**
     * Matches by primary key id and returns the rows affected, which is 0 if the id is not stored.
     */
    @Update
    int update(PanBean panUpload);

    @Delete
    int delete(PanBean panUpload);

}
