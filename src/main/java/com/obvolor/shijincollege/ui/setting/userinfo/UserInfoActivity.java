/*
 * Shows the signed-in user's profile and lets them edit the name, reveal the phone number and
 * replace the avatar. Profile fields are re-read from UserUtil on every resume. Replacing the
 * avatar is a chain of steps. A bottom dialog picks camera or gallery, and a permission check with
 * code 0 or 5 returns through onMyPermissionsResult. The image then comes back under request 1002
 * or 1000, is cropped square under 1001, and the crop is uploaded. photoUri and photoUriTemp carry
 * the image between steps, and temp files are removed whether the upload succeeds or fails.
 */
package com.obvolor.shijincollege.ui.setting.userinfo;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.shijincollege.databinding.ActivityUserInfoBinding;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.UserInfoBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.setting.editview.EditViewActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;
import com.obvolor.shijincollege.widget.dialog.EditNameDialog;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseAppActivity<ActivityUserInfoBinding, UserInfoViewModel> {

    /**
     * goCamera creates this MediaStore entry for the camera to write into. onActivityResult passes
     * it to startCrop when request 1002 returns.
     */
    public Uri photoUri;
    /**
     * The crop writes its output here, and the upload and deleteFile both read it. It starts at
     * AppConfigs.IMAGE_FILE_TMP and is reassigned on each startCrop.
     */
    public Uri photoUriTemp = Uri.parse(AppConfigs.IMAGE_FILE_TMP);
    /**
     * Set only on API 30 and above, where startCrop creates a real file. deleteFile removes it if
     * it still exists.
     */
    public File cropFile;
    public String headImgPath = "";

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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume rather than once in init, so a name changed in EditViewActivity
        // shows on return.
        setUserInfo();
    }

    private void setUserInfo() {
        UserInfoBean userInfoBean = UserUtil.getInstance().getUserInfoBean();
        if (userInfoBean != null) {
            dataBinding.tvUsername.setText(userInfoBean.getUsername());
            // Only a sex value of 1 gets the male label; any other value, including 0, gets the
            // female label.
            dataBinding.tvSex.setText(userInfoBean.getSex() == 1 ? R.string.common_man : R.string.common_woman);
            dataBinding.tvPhone.setText(userInfoBean.getEncryptionPhone());
            Glide.with(this).load(userInfoBean.getHead_img()).apply(GlideUtil.getInstance().getRoundOptions()).into(dataBinding.imgUserHead);
            // 审核中
            if (userInfoBean.getAuditing_avatar_status() == 1) {
                dataBinding.tvErrorHead.setVisibility(View.VISIBLE);
            } else {
                dataBinding.tvErrorHead.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.img_user_head || viewId == R.id.img_user_head_camera) {
            showBottomDialog();
        } else if (viewId == R.id.group_username) {
            // Without a true name, EditViewActivity opens with type 1, a max of 10 and the
            // displayed name pre-filled. Once a true name exists, EditNameDialog is used instead.
            if (TextUtils.isEmpty(UserUtil.getInstance().getTrueName())) {
                Intent intent = new Intent(this, EditViewActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("max", 10);
                intent.putExtra("oldName", dataBinding.tvUsername.getText());
                startActivity(intent);
            } else {
                new EditNameDialog(this).show();
            }
        } else if (viewId == R.id.tv_phone || viewId == R.id.img_eye || viewId == R.id.group_phone) {
            // When bDismissPhone is true the tap shows the full number with the show icon,
            // otherwise the masked number with the hide icon. Flipping the flag afterwards makes
            // taps alternate.
            if (viewModel.bDismissPhone) {
                dataBinding.tvPhone.setText(UserUtil.getInstance().getUserInfoBean().getPhone());
                dataBinding.imgEye.setImageResource(R.drawable.ic_password_show);
            } else {
                dataBinding.tvPhone.setText(UserUtil.getInstance().getUserInfoBean().getEncryptionPhone());
                dataBinding.imgEye.setImageResource(R.drawable.ic_password_hide);
            }
            viewModel.bDismissPhone = !viewModel.bDismissPhone;
        }
    }

    // dialog
    private void showBottomDialog() {
        ArrayList<DialogBottomSelectBtnBean> selectBtnBeanList = new ArrayList<>();
        selectBtnBeanList.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_camera)));
        selectBtnBeanList.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_photo)));
        CustomBottomSelectCenterDialog selectCenterDialog = new CustomBottomSelectCenterDialog(this, selectBtnBeanList);
        selectCenterDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int id) {
                // Item 0 (camera) requests permission code 0 and item 1 (gallery) code 5.
                // onMyPermissionsResult maps these same codes to goCamera and goSystemPhoto, so
                // the numbers must stay in step.
                if (id == 0) {
                    // 权限
                    dataBinding.layoutNoti.setVisibility(View.GONE);
                    dataBinding.notiContent.setText(R.string.permission_info_content_camera);
                    PermissionUtil.checkPermission(UserInfoActivity.this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo));
                } else if (id == 1) {
                    // 权限
                    dataBinding.layoutNoti.setVisibility(View.GONE);
                    dataBinding.notiContent.setText(R.string.permission_info_content_storage);
                    PermissionUtil.checkPermission(UserInfoActivity.this, 5, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo_storage));
                }
            }
        });
        selectCenterDialog.show();
    }

    // 拍照
    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new MediaStore image row is titled with the current time in the pattern
        // yyyy_MM_dd_HH_mm_ss. Its URI is kept in photoUri because EXTRA_OUTPUT makes the camera
        // write there, and request 1002 later reads it.
        String filename = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        photoUri = AppUtil.getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);  //将拍取的照片保存到指定URI
        startActivityForResult(intent, 1002);
    }

    // 系统图库
    private void goSystemPhoto() {
        // Re-checks permission code 5 and returns silently when it is not held, so no picker
        // opens.
        if (!PermissionUtil.getPermission(this, 5)) {
            return;
        }
        LogUtil.d("ztt_photo", "goSystemPhoto");

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request 1000 sends the picked image's URI through onActivityResult into startCrop.
        startActivityForResult(intent, 1000);
    }

    /**
     * 裁剪
     */
    public void startCrop(Uri srcUri) {

        // On API 30 and above the output file comes from FileUtil.createImageFile, with its URI
        // read from FileUtil.uri right after that call. Older versions reuse the fixed
        // AppConfigs.IMAGE_FILE_TMP URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cropFile = FileUtil.createImageFile(this, true);
            photoUriTemp = FileUtil.uri;
        } else {
            photoUriTemp = Uri.parse(AppConfigs.IMAGE_FILE_TMP);
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", "true");
        // Asks for a 1:1 crop scaled to a 768 by 768 JPEG. With return-data false the result comes
        // back only through the EXTRA_OUTPUT URI, which is why onActivityResult uploads
        // photoUriTemp.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 768);
        intent.putExtra("outputY", 768);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUriTemp);
        // If no app handles the crop action, a toast is shown and the chain stops with no upload.
        if (intent.resolveActivity(getPackageManager()) != null) {
            LogUtil.d("ztt_photo", "startCrop");
            startActivityForResult(intent, 1001);
        } else {
            ToastUtil.showToast(R.string.check_error_crop, 3);
        }
    }

    /**
     * 上传图片
     */

    private void uploadUserPortrait(final Uri uri) {
        // A null URI ends the flow before any request is made, and deleteFile does not run.
        if (uri == null) {
            return;
        }
        viewModel.uploadPortrait(this, uri, new CommonListener<String>() {
            @Override
            public void onSuccess(String resultStr) {
                if (resultStr != null) {
                    LogUtil.i("upload", resultStr);
                    // Skipping both Glide caches makes the new avatar load from resultStr rather
                    // than from an earlier cached copy.
                    Glide.with(UserInfoActivity.this)
                            .load(resultStr)
                            .apply(((RequestOptions)GlideUtil.getInstance().getRoundOptions()
                                    .placeholder(null)
                                    .dontAnimate()
                                    .skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(dataBinding.imgUserHead);
                    // The cached profile gets the new URL so later setUserInfo calls show it, and
                    // UPDATE_USER_INFO is posted for other subscribers.
                    UserInfoBean userInfoBean = UserUtil.getInstance().getUserInfoBean();
                    if (userInfoBean != null) {
                        userInfoBean.setHead_img(resultStr);
                    }
                    EventBus.getDefault().post((MessageEvent.getInstance(EventBusMessageEnum.UPDATE_USER_INFO)));
                }
                // Temp files are removed after every finished upload; onFail does the same.
                deleteFile();
            }

            @Override
            public void onFail(String msg) {
                deleteFile();
            }
        });
    }

    private void deleteFile() {
        // Resolves the crop output URI back to a file and deletes it, then deletes the API 30+
        // crop file. Each step is skipped when the file is null or missing.
        File file = FileUtil.getFilePathByUri(this, photoUriTemp);
        if (file != null) {
            file.delete();
        }
        if (cropFile != null && cropFile.exists()) {
            cropFile.delete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker, camera or crop does nothing. Request
        // 1000 crops the picked image, 1002 crops the camera photo in photoUri, and 1001 uploads
        // the crop output.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            Uri srcUri = data.getData();
            startCrop(srcUri);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            startCrop(photoUri);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            LogUtil.d("ztt_photo", "REQUEST_CODE_CROP_PHOTO");
            if (photoUriTemp != null) {
                uploadUserPortrait(photoUriTemp);
            } else {
                LogUtil.d("ztt_photo", "REQUEST_CODE_CROP_PHOTO null");
            }
        }
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        dataBinding.layoutNoti.setVisibility(View.GONE);
        // The codes match those sent from showBottomDialog: 0 opens the camera and 5 the gallery.
        // Any other code only hides the notice.
        switch (requestCode) {
            case 0:
                goCamera();
                break;
            case 5:
                goSystemPhoto();
                break;
        }
    }

    @Override
    public void onMyPermissionsNotGranted(int requestCode) {
        // A refusal only hides the notice, and the avatar flow ends with nothing started.
        dataBinding.layoutNoti.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

}
