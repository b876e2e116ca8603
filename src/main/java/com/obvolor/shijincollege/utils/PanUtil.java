/*
 * Static helpers for the cloud disk screens: they open a downloaded file in another app, pick a
 * free local file name, choose the icon or thumbnail for a list row, sort names into type groups
 * by suffix, and build the per-item action menus. The menu path runs from showItemMoreDialog to a
 * dialog whose callbacks start activities for a result, queue downloads, open rename or detail
 * dialogs, or go through showDeleteDialog to moveToGarbage. moveToGarbage calls the server and
 * reports back through the caller's listener. The suffix checks lowercase the suffix returned by
 * FileUtil, so matching ignores case.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.ui.pan.selectfolder.PanSelectFolderActivity;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.pan.PanFileGarbageItemMoreDialog;
import com.obvolor.shijincollege.widget.dialog.pan.PanFileItemDetailDialog;
import com.obvolor.shijincollege.widget.dialog.pan.PanFileItemMoreDialog;
import com.obvolor.shijincollege.widget.dialog.pan.PanRenameDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class PanUtil {

    public static long lastOpenFileTime = -1;
    public static long lastRefreshLastlyTime;
    public static long lastRefreshMineTime;

    //用外部应用打开文件
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW); //设置intent的Action属性
        Uri uri;
        // Above Marshmallow, that is from Nougat on, a file: Uri may not be handed to another app,
        // so the file is wrapped in a content Uri from the app's FileProvider and the receiver is
        // granted read access; older releases still take the plain file Uri.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(context,
                    "com.obvolor.shijincollege.fileProvider"
                    , file);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置标记
        String type = getMimeTypeFromFile(file); //获取文件file的MIME类型
        intent.setDataAndType(uri, type); //设置intent的data和Type属性
        context.startActivity(intent);
    }

    //获取文件类型
    private static String getMimeTypeFromFile(File file) {
        String fileURL = file.getName();
        String fileType = null;

        int position = fileURL.lastIndexOf(".");
        if (position > 0) {
            fileType = fileURL.substring(position, fileURL.length()).toLowerCase(Locale.getDefault());
        }

        HashMap<String, String> mapType = MyMimeMap.getMimeMap();

        String fileTypeCode = "*/*";
        if (!TextUtils.isEmpty(fileType) && mapType.keySet().contains(fileType)) {
            fileTypeCode = mapType.get(fileType);
        }

        return fileTypeCode;
    }

    //检查本地存在文件名称
    public static String checkLocalFileName(String fileName, String path) {
        // A null or empty path means the root of the download cache; a non-empty path is appended
        // directly after cloudDownload, so it has to begin with a slash to form a subfolder.
        if (TextUtils.isEmpty(path)) {
            path = "";
        }
        String localPath = GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/cloudDownload" + path;

        String localFilePath = localPath + "/" + fileName;
        File file = new File(localFilePath);
        // On a clash "(1)" is inserted before the suffix and the check repeats, so with "a.txt"
        // and "a(1).txt" both present the result is "a(1)(1).txt". A name without a suffix just
        // gets "(1)" appended. Only the name is returned, not the full path.
        if (file.exists()) {
            String notSuffixName = FileUtil.getNotSuffixName(fileName);
            String suffixName = FileUtil.getSuffixName(fileName);
            String newFileName = notSuffixName + "(1)" + (TextUtils.isEmpty(suffixName) ? suffixName : "." + suffixName);
            return checkLocalFileName(newFileName, path);
        } else {
            return fileName;
        }
    }

    //设置文件图标
    public static void setFileIcon(Context context, String fileName, String imgUrl, boolean isThumbnail,
                                   ImageView imageView) {
        // Document, archive and unknown types show a bundled icon, centred, with normal options;
        // videos and pictures load imgUrl cropped with round options and fall back to the type
        // icon if loading fails.
        String suffixName = FileUtil.getSuffixName(fileName).toLowerCase();
        switch (suffixName) {
            case "doc":
            case "docx":
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                Glide.with(context)
                        .load(R.drawable.ic_file_word)
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(imageView);
                break;
            case "xls":
            case "xlsx":
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                Glide.with(context)
                        .load(R.drawable.ic_file_excel)
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(imageView);
                break;
            case "ppt":
            case "pptx":
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                Glide.with(context)
                        .load(R.drawable.ic_file_ppt)
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(imageView);
                break;
            case "rmvb":
            case "rm":
            case "mp4":
            case "mov":
            case "m4v":
            case "avi":
            case "mkv":
            case "flv":
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context)
                        .load(imgUrl)
                        .apply(GlideUtil.getInstance().getRoundOptions().error(R.drawable.ic_file_video))
                        .into(imageView);
                break;
            case "pdf":
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                Glide.with(context)
                        .load(R.drawable.ic_file_pdf)
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(imageView);
                break;
            case "zip":
            case "rar":
            case "arj":
            case "z":
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                Glide.with(context)
                        .load(R.drawable.ic_file_rar)
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(imageView);
                break;
            case "bmp":
            case "gif":
            case "heic":
            case "png":
            case "jpg":
            case "jpeg":
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Only pictures get the fixed processing query, and only when isThumbnail is set;
                // video URLs load as given.
                Glide.with(context)
                        .load(imgUrl + (isThumbnail ? "?imageView2/0/w/300" : ""))
                        .apply(GlideUtil.getInstance().getRoundOptions().error(R.drawable.ic_file_pic))
                        .into(imageView);
                break;
            default:
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                Glide.with(context)
                        .load(R.drawable.ic_file_other)
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(imageView);
                break;
        }
    }

    //是否是可以预览的文件
    public static boolean isPreViewFile(String document) {
        // Previewable types are the Office formats and pdf; isLocalOpenFile below uses the same
        // list plus txt and epub.
        String suffixName = FileUtil.getSuffixName(document).toLowerCase();
        return suffixName.equals("doc") || suffixName.equals("docx") ||
                suffixName.equals("xls") || suffixName.equals("xlsx") ||
                suffixName.equals("ppt") || suffixName.equals("pptx") ||
                suffixName.equals("pdf");
    }

    /**
     * Same video suffix list that setFileIcon uses for its cropped thumbnail branch.
     */
    public static boolean isVideo(String document) {
        String suffixName = FileUtil.getSuffixName(document).toLowerCase();
        return suffixName.equals("rmvb") || suffixName.equals("rm") ||
                suffixName.equals("mp4") || suffixName.equals("mov") ||
                suffixName.equals("m4v") || suffixName.equals("avi") ||
                suffixName.equals("mkv") || suffixName.equals("flv");
    }

    //是否是可以本地打开的文件
    public static boolean isLocalOpenFile(String document){
        String suffixName = FileUtil.getSuffixName(document).toLowerCase();
        return suffixName.equals("doc") || suffixName.equals("docx") ||
                suffixName.equals("xls") || suffixName.equals("xlsx") ||
                suffixName.equals("ppt") || suffixName.equals("pptx") ||
                suffixName.equals("pdf") ||
                suffixName.equals("txt")||
                suffixName.equals("epub");
    }

    //是否是图片类型
    public static boolean isPic(String document) {
        // heic counts as a picture here, as it does in setFileIcon.
        String suffixName = FileUtil.getSuffixName(document).toLowerCase();
        return suffixName.equals("bmp") || suffixName.equals("gif") ||
                suffixName.equals("png") || suffixName.equals("jpg")
                || suffixName.equals("jpeg") || suffixName.equals("heic");
    }

    /**
     * Shows the action menu for one cloud-disk item. A non-zero group_id marks a group item: only
     * then is save-to-mine offered and are move, rename and delete limited; for personal items
     * those three keep the dialog's own defaults.
     */
    public static void showItemMoreDialog(Activity activity, Fragment fragment, PanServiceFileBean fileBean,
                                          String currentPath,
                                          CommonListener deleteListener,
                                          CommonListener<String> reNameListener) {
        PanFileItemMoreDialog dialog = new PanFileItemMoreDialog(activity, fileBean);
        dialog.showSaveMine(fileBean.getGroup_id() != 0);
        if (fileBean.getGroup_id() != 0) {
            // An empty oss_url marks a folder, whose owner is create_uid; a file's owner is uid.
            // Group member types 2 and 3 may change any item, other members only their own, e.g. a
            // type 1 member with uid 7 on an item owned by uid 9 gets no move, rename or delete.
            int userId = TextUtils.isEmpty(fileBean.getOss_url()) ? fileBean.getCreate_uid() : fileBean.getUid();
            boolean isGroupOwner = fileBean.getGroup_member_type() == 2 || fileBean.getGroup_member_type() == 3;
            if (!isGroupOwner && userId != UserUtil.getInstance().getUid()) {
                dialog.showMove(false);
                dialog.showRename(false);
                dialog.showDelete(false);
            } else {
                dialog.showMove(true);
                dialog.showRename(true);
                dialog.showDelete(true);
            }
        }
        dialog.setOnPanFileItemMoreClick(new PanFileItemMoreDialog.OnPanFileItemMoreClick() {
            @Override
            public void onSend() {
                // Results for codes 3002 and 3003 go to the fragment when one is given, otherwise
                // to the activity, whose onActivityResult has to handle them.
                Intent intent = new Intent(activity, PickSelectActivity.class);
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 3002);
                } else {
                    activity.startActivityForResult(intent, 3002);
                }
            }

            @Override
            public void onDownload() {
                // A folder is expanded on the server into its files, and each is queued with its
                // own real_path, or an empty path if it has none. A single file is queued with an
                // empty path.
                if (TextUtils.isEmpty(fileBean.getOss_url())) {
                    Loading.show(activity, "正在获取文件夹信息");
                    ObvoLorService.getObvoLorService().folderDownload(fileBean.getId(), UserUtil.getInstance().getToken())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseAppObserver<BaseBean<ArrayList<PanServiceFileBean>>>() {
                                @Override
                                public void onNext(@NonNull BaseBean<ArrayList<PanServiceFileBean>> listBaseBean) {
                                    if (listBaseBean.getData() != null) {
                                        for (PanServiceFileBean bean : listBaseBean.getData()) {
                                            String path = bean.getReal_path();
                                            if (TextUtils.isEmpty(path)) {
                                                path = "";
                                            }
                                            PanDownloadUtil.getInstance().startTask(bean, path);
                                        }
                                    }
                                    // The loading dialog is closed in both onNext and onError, so
                                    // it goes away whether the list arrived or the request failed.
                                    Loading.dismiss();
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    super.onError(e);
                                    Loading.dismiss();
                                }
                            });
                } else {
                    PanDownloadUtil.getInstance().startTask(fileBean, "");
                }
            }

            @Override
            public void onMove() {
                Intent intent = new Intent(activity, PanSelectFolderActivity.class);
                intent.putExtra("type", "MOVE");
                intent.putExtra("serviceFileBean", fileBean);
                if (fileBean.getGroup_id() != 0) {
                    intent.putExtra("groupId", fileBean.getGroup_id());
                    intent.putExtra("groupName", fileBean.getGroup_name());
                }
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 3003);
                } else {
                    activity.startActivityForResult(intent, 3003);
                }

            }

            @Override
            public void onSave() {
                // Save-to-mine is started with startActivity, so, unlike move, no result comes
                // back to the caller.
                Intent intent = new Intent(activity, PanSelectFolderActivity.class);
                intent.putExtra("type", "SAVE_MINE");
                intent.putExtra("serviceFileBean", fileBean);
                activity.startActivity(intent);
            }

            @Override
            public void onDelete() {
                showDeleteDialog(activity, fileBean, deleteListener);
            }

            @Override
            public void onRename() {
                PanRenameDialog renameDialog = new PanRenameDialog(activity,fileBean);
                renameDialog.setOnRenameClick(new PanRenameDialog.OnRenameClick() {
                    @Override
                    public void onRenameClick(String name) {
                        // Only the new name is handed on; sending the rename to the server is left
                        // to reNameListener.
                        reNameListener.onSuccess(name);
                    }
                });

                renameDialog.show();
            }

            @Override
            public void onDetail() {
                // The detail dialog gets the caller's currentPath, while the garbage menu below
                // passes the item's own real_path.
                new PanFileItemDetailDialog(activity, fileBean, currentPath).show();
            }
        });
        dialog.show();
    }

    private static void showDeleteDialog(Activity activity, PanServiceFileBean fileBean, CommonListener deleteListener) {
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setTitle(R.string.pan_main_delete_dialog_title);
        customDialog.setMessage(R.string.pan_main_delete_dialog_message);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Folders (empty oss_url) are sent as folderId and files as ossId, with the other
                // argument null; the numeric id becomes a string by concatenation.
                if (TextUtils.isEmpty(fileBean.getOss_url())) {
                    moveToGarbage(activity, null, fileBean.getId() + "", deleteListener);
                } else {
                    moveToGarbage(activity, fileBean.getId() + "", null, deleteListener);
                }
                customDialog.dismiss();
            }
        });
        customDialog.setConfirmText2(R.string.pan_main_delete_dialog_btn_ok, R.color.txt_fa403d);
        customDialog.show();
    }

    /**
     * Moves one file (ossId) or one folder (folderId) to the garbage with the user's token,
     * showing a loading dialog while the request runs.
     */
    public static void moveToGarbage(Activity activity, String ossId, String folderId,
                                     CommonListener commonListener) {
        Loading.show(activity, R.string.pan_move_garbage);
        ObvoLorService.getObvoLorService().moveToGarbage(ossId, folderId, UserUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        // The listener may be null and is called with null before the toast; on
                        // error only the base observer's handling runs and the dialog closes, with
                        // no listener call.
                        if (commonListener != null) {
                            commonListener.onSuccess(null);
                        }
                        ToastUtil.showToast(R.string.pan_move_garbage_success, 1, 1000);
                        Loading.dismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Loading.dismiss();
                    }
                });
    }

    public static void showGarbageItemMoreDialog(Activity activity,
                                                 PanServiceFileBean panServiceFileBean,
                                                 CommonListener onDeleteListener,
                                                 CommonListener onReductionListener) {
        PanFileGarbageItemMoreDialog dialog = new PanFileGarbageItemMoreDialog(activity, panServiceFileBean);
        dialog.setOnPanFileItemMoreClick(new PanFileGarbageItemMoreDialog.OnPanFileItemMoreClick() {
            @Override
            public void onDelete() {
                // Both listeners are called with null and without a null check, so callers have to
                // pass both.
                onDeleteListener.onSuccess(null);
            }

            @Override
            public void onReduction() {
                onReductionListener.onSuccess(null);
            }

            @Override
            public void onDetail() {
                new PanFileItemDetailDialog(activity, panServiceFileBean, panServiceFileBean.getReal_path()).show();
            }
        });
        dialog.show();
    }

}
