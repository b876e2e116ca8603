/*
 * Runs the second step of doctor authentication: the user supplies a photo and submits it together
 * with the step-one details. Tapping the image opens a camera-or-gallery dialog. A permission
 * check leads to goCamera or goSystemPhoto, and the picked URI returns through onActivityResult.
 * uploadUserPortrait then compresses the image on a thread pool, uploads it through the view
 * model, shows it, and stores the returned URL in photoPath. The next button sends photoPath and
 * the five values held by the host activity. On success it closes a WorkSelectActivity, updates
 * the cached status and moves the activity to step 3.
 */
package com.obvolor.shijincollege.ui.user.authentication2.doctor.status2;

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
import com.obvolor.shijincollege.databinding.FragmentAuthenticationDoctorStatus2Binding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.user.authentication2.doctor.AuthenticationDoctorActivity;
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
import java.util.List;

public class AuthenticationDoctorStatus2Fragment extends BaseFragment<FragmentAuthenticationDoctorStatus2Binding, AuthenticationDoctorStatus2ViewModel> {
    /**
     * Holds the URL returned by the upload request. It stays "" until an upload succeeds and is
     * passed unchanged to commitAuthentication.
     */
    private String photoPath = "";
    /**
     * Holds the content URI created in goCamera for the camera to write into. It is kept as a
     * field because, for request code 1002, onActivityResult ignores the result intent and uploads
     * this URI.
     */
    public Uri photoUri;

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void onMyClick(int viewID, View view) {
        // The upload icon and the shown photo both open the same chooser, so tapping the photo
        // replaces it.
        if (viewID == R.id.img_upload) {
            clickImage();
        } else if (viewID == R.id.img_photo) {
            clickImage();
        } else if (viewID == R.id.btn_next) {

            // Name, hospital, department, professional and post come from the host activity, where
            // step one stored them through saveDoctorInfo.
            viewModel.commitAuthentication(getActivity(), photoPath, ((AuthenticationDoctorActivity) getActivity()).getName(),
                    ((AuthenticationDoctorActivity) getActivity()).getHospital(),
                    ((AuthenticationDoctorActivity) getActivity()).getDepartment(),
                    ((AuthenticationDoctorActivity) getActivity()).getProfessional(),
                    ((AuthenticationDoctorActivity) getActivity()).getPost(), new CommonListener() {
                        @Override
                        public void onSuccess(Object object) {
                            // Only the first WorkSelectActivity found in AppUtil's activity list
                            // is finished; the loop then breaks.
                            List<Activity> list = AppUtil.getActivities();
                            for (Activity a : list) {
                                if (a instanceof WorkSelectActivity) {
                                    a.finish();
                                    break;
                                }
                            }

                            // Setting is_worker to 2 on the cached bean lets later readers in this
                            // process see the new status. For example, a later
                            // commitAuthentication takes its update path only when is_worker is 1.
                            // A null bean is skipped.
                            AuthenticationStatusBean bean = UserUtil.getInstance().getAuthenticationStatusBean();
                            if (bean != null){
                                bean.setIs_worker(2);
                            }
                            ((AuthenticationDoctorActivity) getActivity()).setStep(3);
                        }

                        @Override
                        public void onFail(Object object) {
                            // Failure only runs the base handler, so the step stays unchanged.
                            super.onFail(object);

                        }
                    });
        }
    }

    private void clickImage() {

        showBottomDialog();
    }

    /**
     * Position 0 is the camera and position 1 is the gallery. Each asks PermissionUtil with
     * request code 0 or 5, and that code comes back in onMyPermissionsResult to choose goCamera or
     * goSystemPhoto.
     */
    private void showBottomDialog() {
        ArrayList<DialogBottomSelectBtnBean> selectBtnBeans = new ArrayList<>();
        selectBtnBeans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_camera)));
        selectBtnBeans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_photo)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(getActivity(), selectBtnBeans);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                if (position == 0) {
                    PermissionUtil.checkPermission(AuthenticationDoctorStatus2Fragment.this, 0, mPermissionGrant);
                } else if (position == 1) {
                    PermissionUtil.checkPermission(AuthenticationDoctorStatus2Fragment.this, 5, mPermissionGrant);
                }
            }
        });
        dialog.show();
    }

    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定开启系统相机的Action
        String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, time);
        // Inserts an empty image row and returns its content URI. With EXTRA_OUTPUT set to this
        // URI, the camera writes the full-size picture into that row instead of returning it in
        // the result intent.
        photoUri = AppUtil.getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        //这里拍照返回code为1002
        startActivityForResult(intent, 1002);
    }

    private void goSystemPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1000);
    }

    /**
     * A null URI is ignored before the loading dialog appears. Otherwise the dialog is dismissed
     * here if compression fails, or by the view model once the upload answers.
     */
    private void uploadUserPortrait(final Uri uri) {
        if (uri == null) return;
        Loading.show(getActivity(), R.string.loading_upload_file);
        zipPhoto(uri, new CommonListener<String>() {
            @Override
            public void onSuccess(String picPath) {
                viewModel.uploadPortrait(picPath, new CommonListener<String>() {
                    @Override
                    public void onSuccess(String object) {
                        // Only a non-null URL changes the UI. The local URI, not the server URL,
                        // is shown, photoPath takes the URL, and the upload background, icon and
                        // tip are hidden.
                        if (object != null) {
                            LogUtil.i("upload", object);
                            // Glide's memory and disk caches are bypassed, so each load decodes
                            // the URI fresh instead of reusing an earlier cached bitmap.
                            Glide.with(AuthenticationDoctorStatus2Fragment.this)
                                    .load(uri)
                                    .apply(GlideUtil.getInstance().getNormalOptions()
                                            .placeholder(null)
                                            .dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                                    .into(dataBinding.imgPhoto);
                            photoPath = object;
                            dataBinding.groupPhoto.setBackground(null);
                            dataBinding.imgUpload.setVisibility(View.GONE);
                            dataBinding.tvUploadTip.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onFail(String object) {
                Loading.dismiss();
            }
        });
    }

    private void zipPhoto(final Uri imgPath, final CommonListener<String> commonListener) {
        // Decoding and saving run on the shared fixed thread pool. The listener is then called on
        // that pool thread, not on the thread that called zipPhoto.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = FileUtil.getBitmapFormUri(getActivity(), imgPath);
                    // Every call writes the same cacheDir/temp.jpg at FileUtil.quality,
                    // overwriting the previous compressed image before it is uploaded.
                    String picPath = FileUtil.savePicToSdcard(getActivity().getCacheDir() + "/temp.jpg", bitmap, FileUtil.quality);
                    LogUtil.i("upload", "zipPhoto: " + picPath.toString());
                    commonListener.onSuccess(picPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("upload", "zipPhoto: " + e.toString());
                    commonListener.onFail(null);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the gallery, where the picked URI comes from data. Code 1002 is the
        // camera, which uses the photoUri field. Cancelled results and other codes do nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            //从相册获取
            Uri imgUri = data.getData();
            LogUtil.i("upload", "photoUri: " + imgUri.toString());
            uploadUserPortrait(imgUri);

        } else if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            uploadUserPortrait(photoUri);
        }
    }

    @Override
    public void onMyPermissionsResult(int permission) {
        // The codes 0 and 5 are those passed to PermissionUtil in showBottomDialog. Any other code
        // is ignored.
        switch (permission) {
            case 0:
                goCamera();
                break;
            case 5:
                goSystemPhoto();
            default:
                break;
        }
    }

    public static AuthenticationDoctorStatus2Fragment newInstance() {
        return new AuthenticationDoctorStatus2Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_doctor_status2;
    }
}
