/*
 * Stores one file-transfer task as a row of the Room table panUpload, scoped to a local user, with
 * its progress, status, local and server locations and last error. The same object is also a list
 * item for a multi-type adapter: getItemType picks the view type from titleType. titleType,
 * startNumber, incompleteNumber and endNumber are marked @Ignore, so they exist only in memory and
 * are lost when rows are read back through PanDao. clone copies every field into a new bean by
 * hand.
 */
package com.obvolor.shijincollege.database.db.pan;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"NullableProblems", "UnknownNullness"})
@Entity(tableName = "panUpload")
public class PanBean implements MultiItemEntity {

    // Keep id at 0 on a new bean so that Room lets SQLite assign the next rowid on insert; a
    // non-zero id makes PanDao.insert replace that row.
    @PrimaryKey(autoGenerate = true)
    public int id;
    // Overwritten by PanDao's updateUploadProgress and updateDownloadProgress.
    @ColumnInfo(name = "completeSize")
    public long completeSize;
    @ColumnInfo(name = "completeDate")
    public long completeDate;
    @ColumnInfo(name = "fileName")
    public String fileName;
    @ColumnInfo(name = "size")
    public long size;
    @ColumnInfo(name = "status")
    public int status; //1:uploading 2:await 3:pause 4:complete
    @ColumnInfo(name = "type")
    public int type; //上传  下载
    // Every PanDao query and update filters on this, so each user sees only their own tasks.
    @ColumnInfo(name = "localUserId")
    public int localUserId;
    @ColumnInfo(name = "startDate")
    public long startDate;
    // Sort key for all PanDao selects; the status, download-progress and upload-end updates
    // refresh it, but the pause updates and updateUploadProgress do not.
    @ColumnInfo(name = "updateDate")
    public long updateDate;
    // Upload updates in PanDao find rows by this path rather than by id, so rows that share a
    // path, user and type change together.
    @ColumnInfo(name = "localPath")
    public String localPath; //本地路径
    @ColumnInfo(name = "servicePath")
    public String servicePath; //服务器地址
    // Written together with serviceKey by PanDao.updateUploadEnd when the row is set to status 4.
    @ColumnInfo(name = "serviceUrl")
    public String serviceUrl; //存储地址 服务器返回
    @ColumnInfo(name = "serviceKey")
    public String serviceKey;
    @ColumnInfo(name = "groupId")
    public int groupId;
    @ColumnInfo(name = "groupName")
    public String groupName;

    // Not persisted, so it is always 0 on beans loaded from the database; only 1 and 2 give a
    // different item type.
    @Ignore
    public int titleType;

    @ColumnInfo(name = "uploadErrorCode")
    public int uploadErrorCode;
    @ColumnInfo(name = "uploadErrorMessage")
    public String uploadErrorMessage;

    @Ignore
    public int startNumber;

    @Ignore
    public int incompleteNumber;

    @Ignore
    public int endNumber;

    public PanBean() {
    }

    @Override
    public int getItemType() {
        // Any titleType other than 1 or 2, including the default 0, maps to view type 0.
        if (titleType == 1) {
            return 1;
        } else if (titleType == 2) {
            return 2;
        }
        return 0;
    }

    @Override
    @NonNull
    @NotNull
    public PanBean clone() {
        // Fields are copied one by one, so a new field must also be added here or the copy will
        // leave it at its default. String fields share references, and the @Ignore fields are
        // copied as well.
        PanBean cloneBean = new PanBean();
        cloneBean.id = id;
        cloneBean.completeSize = completeSize;
        cloneBean.completeDate = completeDate;
        cloneBean.fileName = fileName;
        cloneBean.size = size;
        cloneBean.status = status;
        cloneBean.type = type;
        cloneBean.localUserId = localUserId;
        cloneBean.startDate = startDate;
        cloneBean.updateDate = updateDate;
        cloneBean.localPath = localPath;
        cloneBean.servicePath = servicePath;
        cloneBean.serviceUrl = serviceUrl;
        cloneBean.serviceKey = serviceKey;
        cloneBean.titleType = titleType;
        cloneBean.uploadErrorCode = uploadErrorCode;
        cloneBean.uploadErrorMessage = uploadErrorMessage;
        cloneBean.startNumber = startNumber;
        cloneBean.incompleteNumber = incompleteNumber;
        cloneBean.endNumber = endNumber;
        cloneBean.groupId = groupId;
        cloneBean.groupName = groupName;
        return cloneBean;
    }

}
