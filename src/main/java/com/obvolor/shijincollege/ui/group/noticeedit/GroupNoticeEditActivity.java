/*
 * Lets a user write a group notice with at most one picture and submit it, either as a new notice
 * or as an edit of the one held in viewModel.mutableLiveData. When that live data carries a
 * notice, the observer fills the text field and shows its first image. photoUri tracks a newly
 * chosen picture from the camera or the gallery, and setPictureView switches the preview views. On
 * commit, a chosen picture is first loaded as a bitmap and saved to a cache file on a pool thread.
 * Only that file's path is handed to addNotice or editNotice.
 */
package com.obvolor.shijincollege.ui.group.noticeedit;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupNoticeEditBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.GroupNoticeBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import io.reactivex.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GroupNoticeEditActivity extends BaseAppActivity<ActivityGroupNoticeEditBinding, GroupNoticeEditViewModel> {
    /**
     * Non-null means a new picture is pending. It is set before the camera starts or from the
     * gallery result, and cleared by the clear button or by a non-OK capture result.
     */
    public Uri photoUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_notice_edit;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void initObserver() {
        viewModel.mutableLiveData.observe(this, new Observer<GroupNoticeBean>() {
            @Override
            public void onChanged(GroupNoticeBean groupNoticeBeans) {
                dataBinding.edtNotice.setText(groupNoticeBeans.getContent());
                // Moves the cursor to the end of the loaded text so typing continues after it.
                dataBinding.edtNotice.setSelection(dataBinding.edtNotice.getText().toString().length());
                // Only the first image of the list is shown; a missing list, an empty list or an
                // empty first entry falls back to the add-picture placeholder.
                if (groupNoticeBeans.getImgs() != null &&
                        groupNoticeBeans.getImgs().size() > 0 &&
                        !TextUtils.isEmpty(groupNoticeBeans.getImgs().get(0))) {
                    dataBinding.imgNotice.setVisibility(View.GONE);
                    dataBinding.tvNotice.setVisibility(View.GONE);
                    dataBinding.imgPic.setVisibility(View.VISIBLE);
                    dataBinding.btnClear.setVisibility(View.VISIBLE);
                    Glide.with(GroupNoticeEditActivity.this)
                            .load(groupNoticeBeans.getImgs().get(0))
                            .apply(GlideUtil.getInstance().getNormalOptions())
                            .into(dataBinding.imgPic);
                } else {
                    dataBinding.imgNotice.setVisibility(View.VISIBLE);
                    dataBinding.tvNotice.setVisibility(View.VISIBLE);
                    dataBinding.imgPic.setImageDrawable(null);
                    dataBinding.imgPic.setVisibility(View.GONE);
                    dataBinding.btnClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onMyClick(int viewId, View v) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.group_add_pic) {
            // While a picture is pending the add button does nothing, so the user must clear it
            // first. Permission request 0 is answered in onMyPermissionsResult, which opens the
            // source dialog.
            if (photoUri == null) {
                PermissionUtil.checkPermission(this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo));
            }
        } else if (viewId == R.id.btn_clear) {
            // Clearing also empties the image list of a loaded notice, so its old picture is
            // dropped along with any pending one. setPictureView then shows the placeholder
            // because photoUri is now null.
            photoUri = null;
            if (viewModel.mutableLiveData.getValue() != null) {
                viewModel.mutableLiveData.getValue().setImgs(new ArrayList<String>());
            }
            setPictureView();
        } else if (viewId == R.id.btn_commit) {
            if (checkInput()) {
                // 新增
                if (viewModel.mutableLiveData.getValue() == null) {
                    if (photoUri == null) {
                        viewModel.addNotice(this, dataBinding.edtNotice.getText().toString());
                    } else {
                        Loading.show(this, R.string.loading_commit);
                        // Both listener methods are invoked from the pool thread in zipPhoto, not
                        // from the main thread.
                        zipPhoto(photoUri, new CommonListener<String>() {
                            @Override
                            public void onSuccess(String path) {
                                viewModel.addNotice(GroupNoticeEditActivity.this, dataBinding.edtNotice.getText().toString(), path);
                            }

                            @Override
                            public void onFail(String path) {
                                super.onFail(path);
                                Loading.dismiss();
                                ToastUtil.showToast(R.string.loading_commit_fail, 3);
                            }
                        });
                    }
                }
                // 编辑
                else {
                    // 没选照片，直接编辑公告
                    if (photoUri == null) {
                        viewModel.editNotice(this, dataBinding.edtNotice.getText().toString());
                    }
                    // 选择了图片，先压缩图片
                    else {
                        Loading.show(this, R.string.loading_commit);
                        zipPhoto(photoUri, new CommonListener<String>() {
                            @Override
                            public void onSuccess(String path) {
                                viewModel.editNotice(GroupNoticeEditActivity.this, dataBinding.edtNotice.getText().toString(), path);
                            }

                            @Override
                            public void onFail(String path) {
                                super.onFail(path);
                                Loading.dismiss();
                                ToastUtil.showToast(R.string.loading_commit_fail, 3);
                            }
                        });
                    }

                }
            }
        }
    }

    private boolean checkInput() {
        // Only an empty string is rejected; text made only of spaces passes.
        if (dataBinding.edtNotice.getText().toString().length() == 0) {
            ToastUtil.showToast(R.string.check_empty_content, 3);
            return false;
        }
        return true;
    }

    private void zipPhoto(final Uri uri, CommonListener<String> listener) {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // get() blocks this pool thread until Glide has decoded the picture at a 500
                    // by 500 target size, which is why this work runs off the main thread.
                    Bitmap bitmap = Glide.with(GroupNoticeEditActivity.this)
                            .asBitmap()
                            .load(uri).submit(500, 500)
                            .get();
                    // Every run writes the same temp.jpg in the cache directory, so each new
                    // picture replaces the previous file.
                    String s = FileUtil.savePicToSdcard(getCacheDir() + "/temp.jpg", bitmap);
                    listener.onSuccess(s);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including a failed load or save, ends in onFail with a null
                    // argument.
                    listener.onFail(null);
                }
            }
        });
    }

    private void setPictureView() {
        // Drives the same four views as the observer, but the choice rests on whether a new
        // picture is pending rather than on the loaded notice.
        if (photoUri == null) {
            dataBinding.imgNotice.setVisibility(View.VISIBLE);
            dataBinding.tvNotice.setVisibility(View.VISIBLE);
            dataBinding.imgPic.setImageDrawable(null);
            dataBinding.imgPic.setVisibility(View.GONE);
            dataBinding.btnClear.setVisibility(View.GONE);
        } else {
            dataBinding.imgNotice.setVisibility(View.GONE);
            dataBinding.tvNotice.setVisibility(View.GONE);
            dataBinding.imgPic.setVisibility(View.VISIBLE);
            dataBinding.btnClear.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(photoUri)
                    .apply(GlideUtil.getInstance().getNormalOptions())
                    .into(dataBinding.imgPic);
        }

    }

    private void showBottomDialog() {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_camera)));
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_photo)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int idx) {
                // Index 0 is the camera entry and 1 the gallery entry, in the order they were
                // added to list; other indexes do nothing.
                if (idx == 0) goCamera();
                else if (idx == 1) goSystemPhoto();
            }
        });
        dialog.show();
    }

    // 打开相机
    private void goCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The title is the capture time with underscores between year, month, day, hour, minute
        // and second.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        Date date = new Date(System.currentTimeMillis());
        String format = formatter.format(date);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, format);
        // A MediaStore image row is created before the camera starts and its Uri is passed as
        // EXTRA_OUTPUT. The capture is written there, so photoUri already points to it when result
        // 1002 arrives.
        photoUri = AppUtil.getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1002);
    }

    // 选择系统相册
    private void goSystemPhoto() {
        // Without permission 5 the gallery is not opened and only the request is made.
        if (!PermissionUtil.getPermission(this, 5)) {
            PermissionUtil.checkPermission(this, 5, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo_storage));
        } else {
            // 用户选择系统相册
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // Gallery result: the picked Uri becomes the pending picture.
            photoUri = data.getData();
            setPictureView();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            // Camera result: photoUri was already set in goCamera, so only the preview needs
            // updating.
            setPictureView();
        } else if (requestCode == 1002) {
            // 拍照取消，清除预先生成的地址
            photoUri = null;
        }
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        // Only request 0 leads to the source dialog; other granted requests are ignored here.
        if (requestCode == 0) {
            showBottomDialog();
        }
    }

}
