/*
 * Shows the current group's name, introduction, avatar and admin count, and lets the user change
 * the name, the admin list, the introduction and the avatar. Every screen refresh comes from
 * GroupManagerViewModel.mutableLiveData, which is reloaded from the shared GroupUtil bean on each
 * resume. A rename is started here and returned under request 2007, then written into that same
 * bean. Changing the avatar is a chain of steps. A tap asks for permission 0, then permission 5,
 * and then shows a camera-or-gallery dialog. Either source (request 1002 or 1000) leads to the
 * system crop (1001), which writes to photoUriTemp. Finally, the cropped image is uploaded through
 * the view model and the temporary files are deleted.
 */
package com.obvolor.shijincollege.ui.group.manager;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.shijincollege.databinding.ActivityGroupManagerBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.group.admin.GroupAdminActivity;
import com.obvolor.shijincollege.ui.group.introduceedit.GroupIntroduceEditActivity;
import com.obvolor.shijincollege.ui.setting.editview.EditViewActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.GroupUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GroupManagerActivity extends BaseAppActivity<ActivityGroupManagerBinding, GroupManagerViewModel> {

    /**
     * photoUri starts as null and is set by goCamera to the MediaStore row the camera writes into.
     * photoUriTemp is the crop output target: startCrop replaces it per API level, and
     * uploadUserPortrait and deleteFile both read it afterwards.
     */
    public Uri photoUri, photoUriTemp = Uri.parse(AppConfigs.IMAGE_FILE_TMP);
    /**
     * Set only on Android 11 (API 30) and later, when startCrop creates the crop output file;
     * deleteFile removes it after the upload.
     */
    public File cropFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_manager;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        // Hands this activity to the layout binding as its click listener variable.
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void initObserver() {
        // Re-renders the whole page each time a bean is posted, whether by getGroupBean on resume
        // or by the rename result in onActivityResult.
        viewModel.mutableLiveData.observe(this, new Observer<GroupBean>() {
            @Override
            public void onChanged(GroupBean groupBean) {
                dataBinding.tvNameContent.setText(groupBean.getGroup_name());
                // An empty or null introduction hides the content view and shows the placeholder
                // view instead.
                if (!TextUtils.isEmpty(groupBean.getContent())) {
                    dataBinding.tvIntroduceContent.setText(groupBean.getContent());
                    dataBinding.tvIntroduceContent.setVisibility(View.VISIBLE);
                    dataBinding.tvIntroduceNull.setVisibility(View.GONE);
                } else {
                    dataBinding.tvIntroduceContent.setVisibility(View.GONE);
                    dataBinding.tvIntroduceNull.setVisibility(View.VISIBLE);
                }

                Glide.with(GroupManagerActivity.this)
                        .load(groupBean.getAvatar())
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(dataBinding.imgHead);
                // The admin count leaves out one entry of the manager list, and a null list is
                // treated as a size of 1. For example, 3 managers show the formatted text with 2,
                // while a null list or a list of 1 shows the "no admins" string.
                int size = 1;
                if (groupBean.getManager() != null)
                    size = groupBean.getManager().size();
                if (size == 1) {
                    dataBinding.tvAdminContent.setText(R.string.group_manager_admin_size_null);
                } else {
                    dataBinding.tvAdminContent.setText(String.format(ResUtil.getString(R.string.group_manager_admin_size), size - 1));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the shared group bean on every resume, including when returning from the
        // screens started in onMyClick, so the page reflects the current GroupUtil state.
        viewModel.getGroupBean();
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.group_name) {
            // Opens the shared edit screen in mode 2 with the old name, the group id and a max of
            // 20. The new name comes back as the "content" extra under request 2007.
            Intent intent = new Intent(this, EditViewActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("title", ResUtil.getString(R.string.group_setting_name));
            intent.putExtra("hint", ResUtil.getString(R.string.group_setting_name_hint));
            // Relies on the LiveData already holding a bean, which getGroupBean posts only when
            // GroupUtil has one.
            intent.putExtra("oldName", viewModel.mutableLiveData.getValue().getGroup_name());
            intent.putExtra("groupId", viewModel.mutableLiveData.getValue().getGroup_id());
            intent.putExtra("max", 20);
            startActivityForResult(intent, 2007);
        } else if (id == R.id.group_head) {
            // This is the first step of the avatar flow. Permission id 0 leads to
            // onMyPermissionsResult, which then requests id 5, and only id 5 opens the source
            // dialog.
            PermissionUtil.checkPermission(this, 0, mPermissionGrant,
                    ResUtil.getString(R.string.permission_msg_photo));
        } else if (id == R.id.group_admin) {
            Intent intentMain = new Intent(this, GroupAdminActivity.class);
            startActivity(intentMain);
        } else if (id == R.id.group_introduce) {
            Intent intentMain = new Intent(this, GroupIntroduceEditActivity.class);
            startActivity(intentMain);
        }
    }

    /**
     * 头像选择dialog
     */
    private void showBottomDialog() {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_camera)));
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_photo)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int i) {
                // The indices follow the order the buttons were added: 0 is the camera and 1 is
                // the gallery.
                if (i == 0) {
                    goCamera();
                } else if (i == 1) {
                    goSystemPhoto();
                }
            }
        });
        dialog.show();
    }

    /**
     * 去照相
     */
    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The timestamp becomes the title of a new MediaStore image row. The camera writes the
        // full-size photo into that row's URI, so no image data comes back in the result intent.
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);

        photoUri = AppUtil.getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1002);
    }

    /**
     * 去相册选择照片
     */
    private void goSystemPhoto() {
        // The storage permission is checked again here. If it is missing, the request is made and
        // this method returns; a grant then reopens the source dialog through
        // onMyPermissionsResult(5) rather than the gallery.
        if (!PermissionUtil.getPermission(this, 5)) {
            PermissionUtil.checkPermission(this, 5, mPermissionGrant,
                    ResUtil.getString(R.string.permission_msg_photo_storage));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1000);
    }

    public void startCrop(Uri uri) {
        // On Android 11 and later, the crop output goes to a file created by FileUtil, and its URI
        // is read from FileUtil.uri right after that call. Older versions write to the fixed path
        // from AppConfigs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cropFile = FileUtil.createImageFile(this, true);
            photoUriTemp = FileUtil.uri;
        } else {
            photoUriTemp = Uri.parse(AppConfigs.IMAGE_FILE_TMP);
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true"); // 设置可以裁切
        // Asks for a square 1:1 crop scaled to 768×768 JPEG. Setting return-data to false means
        // the result is read from EXTRA_OUTPUT (photoUriTemp) and not from the result intent.
        intent.putExtra("aspectX", 1); // X轴比例
        intent.putExtra("aspectY", 1); // Y轴比例
        intent.putExtra("outputX", 768); // 裁切后的宽
        intent.putExtra("outputY", 768); // 裁切后的高
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUriTemp);
        // If no app handles the crop action, only a toast is shown, no upload happens and the
        // temporary files are left alone.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 1001);
        } else {
            ToastUtil.showToast(R.string.check_error_crop, 3);
        }
    }

    /**
     * 裁剪完成后上传头像并在本地更新
     */
    private void uploadUserPortrait(Uri uri) {
        if (null == uri) {
            return;
        }
        // The group id comes from the bean currently shown, and the callback receives the URL the
        // server stored.
        viewModel.uploadPortrait(this, viewModel.mutableLiveData.getValue().getGroup_id(), uri, new CommonListener<String>() {
            @Override
            public void onSuccess(String headPortraitUrl) {
                if (headPortraitUrl != null) {
                    LogUtil.i("upload", headPortraitUrl);
                    //更新UI
                    Glide.with(GroupManagerActivity.this)
                            .load(headPortraitUrl)
                            .apply(GlideUtil.getInstance().getRoundOptions()
                                    .placeholder(null)
                                    .dontAnimate()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(dataBinding.imgHead);

                    // The shared bean is updated so that the next onResume, via getGroupBean,
                    // keeps showing the new avatar.
                    GroupUtil.getInstance().getGroupBean().setAvatar(headPortraitUrl);
                }
                // The temporary crop files are removed on both success and failure.
                deleteFile();
            }

            @Override
            public void onFail(String t) {
                deleteFile();
            }
        });
    }

    /**
     * 删除图片裁剪的临时文件
     */
    private void deleteFile() {
        // photoUriTemp is resolved back to a file path so the crop output can be deleted. cropFile
        // exists only on Android 11 and later, so it is checked separately.
        File file = FileUtil.getFilePathByUri(this, photoUriTemp);
        if (null != file)
            file.delete();
        if (null != cropFile && cropFile.exists())
            cropFile.delete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A rename sets the name on the current bean in place and re-posts the same object to
        // trigger the observer. The return skips the avatar request codes.
        if (resultCode == RESULT_OK && requestCode == 2007) {
            String newDo = data.getStringExtra("content");
            viewModel.mutableLiveData.getValue().setGroup_name(newDo);
            viewModel.mutableLiveData.postValue(viewModel.mutableLiveData.getValue());
            return;
        }
        //系统相册
        if (resultCode == RESULT_OK && requestCode == 1000) {
            startCrop(data.getData());
        }
        //拍照
        if (resultCode == RESULT_OK && requestCode == 1002) {
            // The camera result is read from the stored photoUri because the camera wrote into
            // that row.
            startCrop(photoUri);
        }
        //剪切图片返回
        if (resultCode == RESULT_OK && requestCode == 1001) {
            //裁剪之后
            if (null != photoUriTemp) {
                uploadUserPortrait(photoUriTemp);
            }
        }
    }

    @Override
    public void onMyPermissionsResult(int id) {
        // The permission requests are chained: 0 leads to 5, and 5 opens the dialog.
        if (id == 0) {
            PermissionUtil.checkPermission(this, 5, mPermissionGrant,
                    ResUtil.getString(R.string.permission_msg_photo_storage));
        } else if (id == 5) {
            showBottomDialog();
        }
    }
}
