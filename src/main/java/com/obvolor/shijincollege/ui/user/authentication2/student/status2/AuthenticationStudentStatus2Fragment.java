/*
 * Handles the second student authentication step. The user picks or takes a photo, the photo is
 * recompressed and uploaded, and the returned URL is submitted together with the details the host
 * activity saved in step one. A tap on the photo area opens a camera/album chooser. Each choice
 * passes through PermissionUtil with its own request code, and onMyPermissionsResult then launches
 * the camera or the gallery. onActivityResult passes the resulting Uri to uploadUserPortrait,
 * which compresses on a pool thread and then calls the view model upload. On a successful commit
 * it closes an open WorkSelectActivity and moves to step 3.
 */
package com.obvolor.shijincollege.ui.user.authentication2.student.status2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationStudentStatus2Binding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.user.authentication2.student.AuthenticationStudentActivity;
import com.obvolor.shijincollege.ui.user.authentication2.workselect.WorkSelectActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import io.reactivex.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Describe：学生认证-状态2
 */
public class AuthenticationStudentStatus2Fragment extends BaseFragment<FragmentAuthenticationStudentStatus2Binding, AuthenticationStudentStatus2ViewModel> {
    /**
     * Holds the server URL of the last successful upload, not a local file path. It stays empty
     * until an upload returns a non-null URL, and each later upload overwrites it.
     */
    private String photoPath = "";
    /**
     * Set in goCamera before the camera starts. onActivityResult reads it back for request 1002,
     * because the camera writes into this Uri and does not hand one back.
     */
    public Uri photoUri;

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onMyClick(int viewId, View view) {
        // The upload placeholder and the shown photo both open the same chooser, so a photo can be
        // replaced.
        if (viewId == R.id.img_upload) {
            clickImage();
        } else if (viewId == R.id.img_photo) {
            clickImage();
        } else if(viewId == R.id.btn_next){
            // The step-one date is sent with "-00-00" appended, so a stored 2020 goes out as
            // 2020-00-00. photoPath is sent as it stands, which is an empty string if no upload
            // has succeeded.
            viewModel.commitAuthentication(getActivity(), photoPath,
                    ((AuthenticationStudentActivity) getActivity()).getName(),
                    ((AuthenticationStudentActivity) getActivity()).getSchool(),
                    ((AuthenticationStudentActivity) getActivity()).getMarjo(),
                    ((AuthenticationStudentActivity) getActivity()).getEducation(),
                    ((AuthenticationStudentActivity) getActivity()).getDate() + "-00-00",
                    new CommonListener() {
                        @Override
                        public void onSuccess(Object object) {
                            //成功
                            for (Activity activity : AppUtil.getActivities()) {
                                // Finishes only the first WorkSelectActivity found in the app's
                                // activity list, then stops looking.
                                if(activity instanceof WorkSelectActivity){
                                    activity.finish();
                                    break;
                                }
                            }
                            // Sets is_worker to 2 on the cached status bean so later reads of that
                            // bean see the new value. The view model uses is_worker 1 to choose
                            // the update call over the add call.
                            AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
                            if(authenticationStatusBean != null){
                                authenticationStatusBean.setIs_worker(2);
                            }

                            ((AuthenticationStudentActivity) getActivity()).setStep(3);
                        }

                        @Override
                        public void onFail(Object object) {
                            // Failure only calls the base listener, so the step stays at 2 and the
                            // user can submit again.
                            super.onFail(object);
                        }
                    });
        }
    }

    private void clickImage() {
        showBottomDialog();
    }

    /**
     * Order matters here: position 0 is the camera entry and position 1 the album entry, matching
     * the switch below.
     */
    private void showBottomDialog() {
        ArrayList<DialogBottomSelectBtnBean> info = new ArrayList<>();
        info.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_camera)));
        info.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_photo)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(getActivity(), info);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                switch (position) {
                    // Request code 0 (camera) and 5 (album) go to PermissionUtil and come back
                    // through onMyPermissionsResult, which must switch on the same values.
                    case 0:
                        //拍照
                        PermissionUtil.checkPermission(AuthenticationStudentStatus2Fragment.this,
                                0,
                                mPermissionGrant);
                        break;
                    case 1:
                        //相册
                        PermissionUtil.checkPermission(AuthenticationStudentStatus2Fragment.this,
                                5,
                                mPermissionGrant);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 跳转相机
     */
    private void goCamera() {
        // A MediaStore image row is inserted first so the camera gets a target Uri through
        // EXTRA_OUTPUT. The timestamp title gives each capture a distinct name down to the second,
        // and the result returns under request 1002.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 防止重名
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);
        photoUri = AppUtil.getCurrentActivity().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1002);
    }

    /**
     * 打开系统相册
     */
    private void goSystemPhoto() {

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1000);
    }

    /**
     * 上传用户图像
     */
    private void uploadUserPortrait(Uri uri) {
        // A null Uri returns before the loading dialog is shown, so there is nothing to dismiss.
        if (uri == null) {
            return;
        }
        // The loading dialog stays up through compression and upload. It is dismissed here when
        // compression fails, or by the view model when the upload ends.
        Loading.show(getActivity(), R.string.loading_upload_file);
        // This listener runs on the pool thread that did the compression, so the upload call
        // starts from that thread.
        zipPhoto(uri, new CommonListener<String>() {
            @Override
            public void onSuccess(String filePath) {
                //压缩好后传到服务器
                viewModel.uploadPortrait(filePath, new CommonListener<String>() {
                    @Override
                    public void onSuccess(String url) {
                        // Only a non-null URL updates the view. The local Uri is shown, not the
                        // remote URL, with memory and disk caching off so an earlier image for the
                        // same Uri is not reused. The upload prompt, tip and frame background are
                        // then hidden.
                        if(url != null){
                            //头像上传成功
                            LogUtil.i("upload", url);
                            Glide.with(AuthenticationStudentStatus2Fragment.this).load(uri).apply(
                                    GlideUtil.getInstance().getNormalOptions().placeholder(null).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                            ).into(dataBinding.imgPhoto);

                            photoPath = url;
                            dataBinding.groupPhoto.setBackground(null);
                            dataBinding.imgUpload.setVisibility(View.GONE);
                            dataBinding.tvUploadTip.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onFail(String errorStr) {
                //压缩失败
                Loading.dismiss();
            }
        });
    }

    /**
     * 压缩图片
     */
    private void zipPhoto(Uri uri, CommonListener<String> listener) {
        // Decodes the Uri to a bitmap and saves it as temp.jpg in the cache dir at
        // FileUtil.quality. Every call reuses that one file name, so each upload overwrites the
        // previous temp file.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = FileUtil.getBitmapFormUri(getActivity(), uri);
                    String filePicName = getActivity().getCacheDir() + "/temp.jpg";
                    String imgPath = FileUtil.savePicToSdcard(filePicName, bitmap, FileUtil.quality);
                    LogUtil.i("upload", "zipPhoto: " + imgPath.toString());
                    listener.onSuccess(imgPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("upload", "zipPhoto: " + e.toString());
                    listener.onFail(null);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a gallery result, the picked image's Uri comes from the returned intent's data.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            Uri uri = data.getData();
            LogUtil.i("upload", "photoUri: "+uri.toString());

            uploadUserPortrait(uri);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            // For a camera result, the photo was written to photoUri, so that field is uploaded.
            uploadUserPortrait(photoUri);
        }
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        // Receives the request code back from PermissionUtil. Codes 0 and 5 mirror those passed in
        // showBottomDialog, and any other code is ignored.
        switch (requestCode) {
            case 0:
                goCamera();
                break;
            case 5:
                goSystemPhoto();
                break;
        }
    }

    public static AuthenticationStudentStatus2Fragment newInstance() {
        AuthenticationStudentStatus2Fragment fragment = new AuthenticationStudentStatus2Fragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_student_status2;
    }
}
