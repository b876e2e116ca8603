/*
 * Collects a new user's name, sex and password after registration, lets them set a profile photo,
 * and sends the data to LoginUserInfoViewModel. Text watchers clear field errors as the user
 * types, checkRegisterInput validates when complete is pressed, and clickCommit passes the values
 * on. The photo flow is a chain of activity results. The bottom dialog asks for a permission,
 * onMyPermissionsResult opens the camera (1002) or the gallery (1000), and either result goes to
 * the system crop screen (1001). The crop output in photoUriTemp is then uploaded, and the
 * temporary files are deleted afterwards. Back, by key or by button, starts LoginActivity.
 */
package com.obvolor.shijincollege.ui.user.userInfo;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.RegexUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.shijincollege.databinding.ActivityLoginUserInfoBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.setting.servertext.ServerTextActivity;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LoginUserInfoActivity
        extends BaseAppActivity<ActivityLoginUserInfoBinding, LoginUserInfoViewModel> {

    /**
     * Set by goCamera before the camera starts and read again when request 1002 returns. The
     * camera writes its photo to this URI, and the result intent is not used for that request.
     */
    public Uri photoUri; // 拍摄的原图
    /**
     * Crop output target. On Android 11 and above startCrop replaces it with the URI FileUtil
     * creates; after the crop it is uploaded and then removed by deleteFile.
     */
    public Uri photoUriTemp = Uri.parse(AppConfigs.IMAGE_FILE_TMP); // 裁剪之后图片的路径
    /**
     * Only assigned on Android 11 and above. deleteFile removes it after an upload succeeds or
     * fails.
     */
    public File cropFile;
    public boolean bUploadHead = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_user_info;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        initView();
        initListener();
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Whenever the screen returns to the foreground, the permission notice banner is hidden,
        // so it does not stay visible after leaving and coming back.
        if (dataBinding.layoutNoti.getVisibility() == View.VISIBLE) {
            dataBinding.layoutNoti.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Both password rows are shown from the start, because this screen always asks for a
        // password and its repeat.
        dataBinding.groupPassword.setVisibility(View.VISIBLE);
        dataBinding.groupRepeatPassword.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        // Each of the three watchers re-evaluates the complete button and clears the error under
        // its own field. An error set by checkRegisterInput therefore disappears on the next edit
        // of that field.
        dataBinding.edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setButtonEnable();
                dataBinding.tilUsername.setErrorEnabled(false);
            }
        });
        dataBinding.edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setButtonEnable();
                dataBinding.tilPassword.setErrorEnabled(false);
            }
        });
        dataBinding.edtRepeatPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setButtonEnable();
                dataBinding.tilRepeatPassword.setErrorEnabled(false);
            }
        });

    }

    @Override
    public void onMyClick(int viewId, View view) {
        // Back and complete are handled in the first chain, and the head image and the two server
        // links in a second, separate chain. No id appears in both chains, so each click triggers
        // at most one action.
        if (viewId == R.id.group_back) {
            back();
        } else if (viewId == R.id.btn_complete) {
            clickCommit();
        }
        if (viewId == R.id.img_user_head || viewId == R.id.img_user_head_camera) {
            showBottomDialog();
        } else if (viewId == R.id.tv_server1) {
            Intent intent = new Intent(this, ServerTextActivity.class);
            intent.putExtra("isService", 1);
            startActivity(intent);
        } else if (viewId == R.id.tv_server2) {
            Intent intent = new Intent(this, ServerTextActivity.class);
            intent.putExtra("isService", 2);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key to the same back() as the on-screen button. Returning true
        // consumes the key, so the default back handling in super is not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void back() {
        // Leads back to login by starting LoginActivity. Both the title back button and the
        // hardware back key use this method.
        Intent intent = new Intent(this, LoginActivity.class);
        this.startActivity(intent);
    }

    private void clickCommit() {
        // The fields are read again only after checkRegisterInput passes. The view model then
        // repeats its own empty and match checks before sending anything.
        if (checkRegisterInput()) {
            String username = dataBinding.edtUsername.getText().toString();
            // 获取性别1:男 2:女
            int sex = 1;
            // Every state other than radioMan checked, including neither radio checked, maps to 2.
            if (dataBinding.radioMan.isChecked()) {
                sex = 1;
            } else {
                sex = 2;
            }

            String password = dataBinding.edtPassword.getText().toString();

            String repeatPassword = dataBinding.edtRepeatPassword.getText().toString();

            viewModel.clickCommitRegister(this, username, sex, password, repeatPassword);
        }
    }

    private boolean checkRegisterInput() {

        // Checks run in order and stop at the first failure, so only one error shows at a time.
        // For example, with an empty name and an empty password, only the name error appears. The
        // sensitive-word check on the name comes last and reports through a toast instead of a
        // field error.
        String username = dataBinding.edtUsername.getText().toString();
        String firstPassword = dataBinding.edtPassword.getText().toString();
        String repeatPassword = dataBinding.edtRepeatPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            dataBinding.tilUsername.setErrorEnabled(true);
            dataBinding.tilUsername.setError(ResUtil.getString(R.string.check_empty_username));
            return false;
        }
        if (TextUtils.isEmpty(firstPassword)) {
            dataBinding.tilPassword.setErrorEnabled(true);
            dataBinding.tilPassword.setError(ResUtil.getString(R.string.check_empty_password));
            return false;
        }
        // Non-empty passwords must also satisfy RegexUtil.isPassword. Only the first entry is
        // checked, because the repeat must equal it.
        if (!RegexUtil.isPassword(firstPassword)) {
            dataBinding.tilPassword.setErrorEnabled(true);
            dataBinding.tilPassword.setError(ResUtil.getString(R.string.check_error_password));
            return false;
        }
        if (!firstPassword.equals(repeatPassword)) {
            dataBinding.tilRepeatPassword.setErrorEnabled(true);
            dataBinding.tilRepeatPassword.setError(ResUtil.getString(R.string.check_repeat_password));
            return false;
        }
        // A non-empty result from WordFilter counts as a match, and the matched text is echoed in
        // the toast.
        String filter = WordFilter.getFilter(dataBinding.edtUsername.getText().toString());
        if (!TextUtils.isEmpty(filter)) {
            ToastUtil.showToast("当前内容包含敏感词:  " + filter, 1);
            return false;
        }
        return true;
    }


    private void setButtonEnable() {
        // checkCommitEnable returns true unconditionally, so the button is enabled after every
        // edit and after an upload. Invalid input is caught on click by checkRegisterInput
        // instead.
        if (checkCommitEnable()) {
            dataBinding.btnComplete.setEnabled(true);
        } else {
            dataBinding.btnComplete.setEnabled(false);
        }
    }

    private boolean checkCommitEnable() {
        return true;
    }

    // 设置用户头像
    // 开启底部弹窗
    private void showBottomDialog() {
        // Dialog positions follow list order: 0 is the camera label and 1 is the photo label. Each
        // choice sets the notice text for its permission and requests it with code 0 or 5.
        // onMyPermissionsResult maps those codes back to goCamera and goSystemPhoto.
        ArrayList<DialogBottomSelectBtnBean> btnList = new ArrayList<>();
        btnList.add(
                new DialogBottomSelectBtnBean(0,
                        ResUtil.getString(R.string.custom_dialog_btn_camera)));
        btnList.add(
                new DialogBottomSelectBtnBean(0,
                        ResUtil.getString(R.string.custom_dialog_btn_photo)));

        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, btnList);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                if (position == 0) {
                    // The banner is kept hidden while its text is switched to the camera notice
                    // before the permission request.
                    dataBinding.layoutNoti.setVisibility(View.GONE);
                    dataBinding.notiContent.setText(R.string.permission_info_content_camera);
                    PermissionUtil.checkPermission(LoginUserInfoActivity.this,
                            0, mPermissionGrant,
                            ResUtil.getString(R.string.permission_msg_photo));
                } else if (position == 1) {
                    dataBinding.layoutNoti.setVisibility(View.GONE);
                    dataBinding.notiContent.setText(R.string.permission_info_content_storage);
                    PermissionUtil.checkPermission(LoginUserInfoActivity.this,
                            5, mPermissionGrant,
                            ResUtil.getString(R.string.permission_msg_photo_storage));
                }
            }
        });
        dialog.show();
    }

    /**
     * 打开相机
     */
    private void goCamera() {
        // Creates a MediaStore image entry in advance, titled with a timestamp accurate to the
        // second, and passes its URI to the camera as the output. The photo is written there, so
        // photoUri can be cropped when request 1002 returns.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String fileName = sdf.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        photoUri = AppUtil.getCurrentActivity()
                .getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1002);
    }

    private void goSystemPhoto() {
        // Checks the storage permission (code 5) again. If it is missing, the method requests it
        // and returns. A later grant comes back through onMyPermissionsResult, which calls this
        // method once more.
        if (!PermissionUtil.getPermission(this, 5)) {
            PermissionUtil.checkPermission(this, 5, mPermissionGrant,
                    ResUtil.getString(R.string.permission_msg_photo));
            return;
        }
        LogUtil.d("ztt_photo", "goSystemPhoto");
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        startActivityForResult(intent, 1000);
    }

    /**
     * 裁剪图片
     */
    public void startCrop(Uri uri) {
        // Android 11 及以上因分区存储，裁剪输出文件由 FileUtil 创建
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The crop output URI is read from FileUtil.uri right after createImageFile, so these
            // two calls must stay in this order.
            cropFile = FileUtil.createImageFile(this, true);
            photoUriTemp = FileUtil.uri;
        } else {
            // Below Android 11, the same fixed temporary path from AppConfigs is reused for every
            // crop.
            photoUriTemp = Uri.parse(AppConfigs.IMAGE_FILE_TMP);
        }

        // Asks the system crop action for a square 768x768 JPEG written to photoUriTemp, not
        // returned in the intent (return-data is false). The crop is launched only if some
        // activity can handle the action; otherwise a toast reports the crop error.
        Intent _intent = new Intent("com.android.camera.action.CROP");
        _intent.setDataAndType(uri, "image/*");
        _intent.putExtra("crop", "true");
        _intent.putExtra("aspectX", 1);  // 裁剪框比例
        _intent.putExtra("aspectY", 1);
        _intent.putExtra("outputX", 768);  // 输出图片大小
        _intent.putExtra("outputY", 768);
        _intent.putExtra("scale", true);
        _intent.putExtra("return-data", false);
        _intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        _intent.putExtra("noFaceDetection", true); // no face detection
        _intent.putExtra("scaleUpIfNeeded", true);

        _intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUriTemp);
        if (_intent.resolveActivity(getPackageManager()) != null) {
            LogUtil.d("ztt_photo", "REQUEST_CODE_CROP_PHOTO");

            startActivityForResult(_intent, 1001);
        } else {
            ToastUtil.showToast(R.string.check_error_crop, 3);
        }
    }

    private void uploadUserPortrait(Uri fileUri) {
        // A null URI is ignored. On success with a URL, the new avatar is loaded from that URL
        // with memory and disk caching off, so an image replaced at the same URL is not shown from
        // cache. The camera overlay icon is also hidden. Temporary files are deleted after both
        // success and failure.
        if (fileUri == null) {
            return;
        }
        viewModel.uploadPortrait(this, fileUri, new CommonListener<String>() {
            @Override
            public void onSuccess(String data) {
                if (data != null) {
                    LogUtil.i("upload", data);
                    bUploadHead = true;
                    dataBinding.imgUserHeadCamera.setVisibility(View.GONE);
                    Glide.with(LoginUserInfoActivity.this)
                            .load(data)
                            .apply(
                                    GlideUtil.getInstance()
                                            .getRoundOptions()
                                            .placeholder(null).dontAnimate().skipMemoryCache(true)
                                            .diskCacheStrategy(
                                                    DiskCacheStrategy.NONE))
                            .into(dataBinding.imgUserHead);
                    setButtonEnable();
                }
                deleteFile();
            }

            @Override
            public void onFail(String message) {
                deleteFile();

            }
        });
    }

    private void deleteFile() {
        // Removes the crop output in two ways: the file behind photoUriTemp, if FileUtil can
        // resolve one, and cropFile where it exists. The null and exists checks let both steps run
        // when a file is already gone.
        File file = FileUtil.getFilePathByUri(this, photoUriTemp);
        if (file != null) {
            file.delete();
        }
        if (cropFile != null && cropFile.exists()) {
            cropFile.delete();
        }

    }

    /**
     * 拍照后获取的uri地址
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Drives the photo steps by request code. 1000 (gallery) and 1002 (camera) both feed
        // startCrop, and 1001 (crop) uploads the output. Any result other than RESULT_OK, such as
        // a cancelled screen, ends the chain without further action.
        super.onActivityResult(requestCode, resultCode, data);
        // 结果码为成功时
        if (resultCode == RESULT_OK
                && requestCode == 1000) {
            // For the gallery, the URI of the picked image comes from the result intent.
            LogUtil.d("ztt_photo", "REQUEST_CODE_PICK_PHOTO");
            // 相册获取
            startCrop(data.getData());
        } else if (resultCode == RESULT_OK
                && requestCode == 1002) {
            // For the camera, the result intent is not read; the photo sits at the photoUri set in
            // goCamera.
            startCrop(photoUri);
        } else if (resultCode == RESULT_OK
                && requestCode == 1001) {
            LogUtil.d("ztt_photo", "REQUEST_CODE_CROP_PHOTORESULt");
            // photoUriTemp holds the output URI that startCrop chose before the crop screen was
            // launched.
            if (photoUriTemp != null) {
                LogUtil.d("ztt_photo", "REQUEST_CODE_CROP_PHOTORESULt2");
                uploadUserPortrait(photoUriTemp);
            }
        }
    }


    /**
     * Receives the request code that was passed to PermissionUtil: 0 opens the camera and 5 opens
     * the gallery. The notice banner is hidden first in every case.
     */
    @Override
    public void onMyPermissionsResult(int requestCode) {
        dataBinding.layoutNoti.setVisibility(View.GONE);
        switch (requestCode) {
            case 0:
                goCamera();
                break;
            case 5:
                goSystemPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * On refusal only the banner is hidden, and the photo flow stops there.
     */
    @Override
    public void onMyPermissionsNotGranted(int requestCode) {
        dataBinding.layoutNoti.setVisibility(View.GONE);
    }


}
