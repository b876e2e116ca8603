/*
 * Collects a name, an introduction and a cropped avatar for a new group, and hands them to the
 * view model's createGroup, after storing the ids string passed in by the caller. A tap on the
 * head asks for permission 0, then permission 5, then offers camera or album. The picked image
 * goes through the system crop screen, and its output is uploaded. bUploadHead is set only after a
 * successful upload, and the submit button is enabled only while both texts are filled and that
 * flag is true. The temporary crop file is deleted after the avatar loads, when the upload fails,
 * and when the screen is destroyed.
 */
package com.obvolor.shijincollege.ui.group.newgroupinfo;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.shijincollege.databinding.ActivityNewGroupInfoBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NewGroupInfoActivity extends BaseAppActivity<ActivityNewGroupInfoBinding, NewGroupInfoViewModel> {

    /**
     * Created only on API 30 and later, where it is the crop output; deleteFile removes it
     * directly.
     */
    public File cropFile;
    /**
     * Crop output URI, which onActivityResult uploads and deleteFile cleans up; startCrop sets it
     * again for each crop.
     */
    public Uri photoUriTemp = Uri.parse(AppConfigs.IMAGE_FILE_TMP);
    /**
     * MediaStore entry the camera writes into; the camera result is read from here, not from the
     * returned intent.
     */
    public Uri photoUri;
    /**
     * Set only when an upload returns a non-null URL; both the submit check and the button state
     * require it.
     */
    public boolean bUploadHead = false;
    private Animation animationShow;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        Intent intent = getIntent();
        // Stored on the view model before the views are set up; this screen does not read it
        // again.
        viewModel.ids = intent.getStringExtra("ids");
        initView();
        initListener();
        initAnim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any crop file left behind if the screen closes before the avatar was loaded or
        // its upload failed.
        deleteFile();
    }

    private void initAnim() {
        animationShow = AnimationUtils.loadAnimation(this, R.anim.anim_group_top_in);
        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The head tip plays its entry animation once when the screen opens; the listener
        // callbacks do nothing.
        dataBinding.tvHeadTip.startAnimation(animationShow);
    }

    private void initListener() {
        dataBinding.edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rechecks all three submit conditions and clears any error that
                // checkRegisterInput showed for this field.
                setButtonEnable();
                dataBinding.tilName.setErrorEnabled(false);
            }
        });
        dataBinding.edtIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonEnable();
                dataBinding.tilIntroduce.setErrorEnabled(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_group_info;
    }

    @Override
    public void initObserver() {
    }

    private void initView() {
    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.btn_complete) {
            clickCommit();
        }
        // This is a separate if from the chain above, so both head views start the same permission
        // chain with code 0, which onMyPermissionsResult continues.
        if (viewId == R.id.img_group_head || viewId == R.id.img_group_head_camera) {
            PermissionUtil.checkPermission(this, 0,
                    mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo));
        }
    }

    private void clickCommit() {
        // The input is validated again on submit, and this time the screen shows why a field
        // fails.
        if (checkRegisterInput()) {
            String groupName = dataBinding.edtName.getText().toString();
            String groupIntro = dataBinding.edtIntroduce.getText().toString();
            viewModel.createGroup(this, groupName, groupIntro);
        }
    }

    /**
     * Checks the name, then the introduction, then the avatar, and stops at the first failure, so
     * only one error shows at a time; text errors appear under their fields, and a missing avatar
     * shows as a toast.
     */
    private boolean checkRegisterInput() {
        String groupName = dataBinding.edtName.getText().toString();
        String groupIntro = dataBinding.edtIntroduce.getText().toString();
        if (TextUtils.isEmpty(groupName)) {
            dataBinding.tilName.setErrorEnabled(true);
            dataBinding.tilName.setError(ResUtil.getString(R.string.check_empty_group_name));
            return false;
        }
        if (TextUtils.isEmpty(groupIntro)) {
            dataBinding.tilIntroduce.setErrorEnabled(true);
            dataBinding.tilIntroduce.setError(ResUtil.getString(R.string.check_empty_group_introduce));
            return false;
        }
        if (!bUploadHead) {
            ToastUtil.showToast(R.string.check_empty_head, 3);
            return false;
        }
        return true;
    }

    /**
     * Checks the same three conditions as checkRegisterInput but shows no error; it drives only
     * the button state.
     */
    private boolean checkCommitEnable() {
        if (TextUtils.isEmpty(dataBinding.edtIntroduce.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(dataBinding.edtName.getText().toString())) {
            return false;
        }
        if (!bUploadHead) {
            return false;
        }
        return true;
    }

    private void setButtonEnable() {
        if (checkCommitEnable()) {
            dataBinding.btnComplete.setEnabled(true);
        } else {
            dataBinding.btnComplete.setEnabled(false);
        }
    }

    /**
     * The list order sets the positions the listener receives: 0 is camera, 1 is album.
     */
    private void showBottomDialog() {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_camera)));
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_photo)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                if (position == 0) {
                    goCamera();
                } else if (position == 1) {
                    goSystemPhoto();
                }
            }
        });
        dialog.show();
    }

    private void goCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamp, to the second, only titles the new MediaStore entry, so two shots in the
        // same second get the same title.
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);
        // An empty image entry is inserted first so the camera has a URI to write the full photo
        // into.
        photoUri = AppUtil.getCurrentActivity().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // With EXTRA_OUTPUT set, the photo is saved to photoUri, and onActivityResult reads it
        // from there for request 1002.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(cameraIntent, 1002);
    }

    private void goSystemPhoto() {
        // If permission 5 is missing, it is requested and the pick is dropped; once code 5 is
        // reported, onMyPermissionsResult reopens the chooser.
        if (!PermissionUtil.getPermission(this, 5)) {
            PermissionUtil.checkPermission(this, 5,
                    mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo_storage));
            return;
        }
        Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType replaces the video URI given to the constructor, so the picker targets
        // images; the result comes back as request 1000.
        picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(picIntent, 1000);
    }

    public void startCrop(Uri uri) {
        // On API 30 and later a new file is made for each crop and its URI becomes the output;
        // below that, the fixed temporary path is reused.
        if (Build.VERSION.SDK_INT >= 30) {
            cropFile = FileUtil.createImageFile(this, true);
            photoUriTemp = FileUtil.uri;
        } else {
            photoUriTemp = Uri.parse(AppConfigs.IMAGE_FILE_TMP);
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", 768);
        intent.putExtra("outputY", 768);
        intent.putExtra("scale", true);
        //将剪切的图片保存到目标Uri中
        intent.putExtra("return-data", false);
        // The output is requested as JPEG and written to the output URI instead of being returned
        // in the intent.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("scaleUpIfNeeded", true);
        // The crop writes into photoUriTemp, which onActivityResult uploads when request 1001
        // returns OK.
        intent.putExtra("output", photoUriTemp);
        //判断开启裁剪的Intent有没有界面
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 1001);
        } else {
            ToastUtil.showToast(R.string.check_error_crop, 3);
        }
    }

    private void uploadUserPortrait(Uri picUri) {
        // A null URI uploads nothing and leaves bUploadHead unchanged.
        if (picUri == null) {
            return;
        }
        viewModel.uploadPortrait(this, picUri, new CommonListener<String>() {
            @Override
            public void onSuccess(String imgUrl) {
                // A null URL is treated as neither success nor failure: the flag stays false and
                // the crop file is kept until the next delete.
                if (imgUrl != null) {
                    LogUtil.i("upload", imgUrl);
                    bUploadHead = true;
                    // The camera icon and the tip are hidden once a head image has been uploaded.
                    dataBinding.imgGroupHeadCamera.setVisibility(View.GONE);
                    dataBinding.tvHeadTip.setVisibility(View.GONE);
                    //一定要跳过内存缓存
                    Glide.with(NewGroupInfoActivity.this)
                            .load(picUri)
                            .apply(GlideUtil.getInstance().getRoundOptions().placeholder(null).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                            // The crop file is deleted only after Glide has finished loading it. No
                            // cache is used, so a later reload of the same URI would find nothing.
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    deleteFile();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    deleteFile();
                                    return false;
                                }
                            })
                            .into(dataBinding.imgGroupHead);
                    // bUploadHead has just changed, so the button state is recomputed here instead
                    // of waiting for the next text edit.
                    setButtonEnable();
                }
            }

            @Override
            public void onFail(String data) {
                // A failed upload leaves the flag false and only discards the crop output, so the
                // user must pick an image again.
                deleteFile();
            }
        });
    }

    private void deleteFile() {
        // Runs after the avatar loads, after a failure and on destroy, so the files may already be
        // gone; the null and exists checks cover that case.
        File file = FileUtil.getFilePathByUri(this, photoUriTemp);
        if (file != null) {
            file.delete();
        }
        //Android 11 以上FileProvider生成的uri可能解析不到file，直接删除裁剪文件
        if (cropFile != null && cropFile.exists()) {
            cropFile.delete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1000) {
            // Album result: the URI of the picked image comes from the returned intent.
            Uri uri = data.getData();
            startCrop(uri);
        } else if (resultCode == RESULT_OK && requestCode == 1002) {
            // Camera result: the image is at the URI chosen in goCamera, not in the returned data.
            Uri uri = photoUri;
            startCrop(uri);
        } else if (resultCode == RESULT_OK && requestCode == 1001) {
            // Crop result: the output is uploaded. Results other than RESULT_OK are ignored for
            // every request.
            if (photoUriTemp != null) {
                uploadUserPortrait(photoUriTemp);
            }
        }
    }

    @Override
    public void onMyPermissionsResult(int code) {
        // When code 0 is reported, code 5 is requested at once; the camera and album chooser opens
        // only when code 5 is reported.
        if (code == 0) {
            PermissionUtil.checkPermission(this, 5,
                    mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo_storage));
        } else if (code == 5) {
            showBottomDialog();
        }
    }
}
