/*
 * Runs the work-certificate step of user authentication: it shows the state of an earlier
 * submission, lets the user take or pick a photo, uploads it and submits the result. initView
 * chooses which widgets are visible from the cached authentication status and the edit flag, and
 * onMyClick routes taps by view id. A photo goes from the permission check through the bottom
 * dialog and a camera or gallery intent to onActivityResult. From there zipPhoto resizes it on a
 * pool thread, and the view model uploads it and returns a server address that is kept in
 * uploadPath. Submitting requires that address, sends it through the view model, then marks the
 * cached status as submitted and opens the main activity.
 */
package com.obvolor.shijincollege.ui.user.authentication.work;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticaionWorkBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import io.reactivex.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AuthenticationWorkFragment extends BaseFragment<FragmentAuthenticaionWorkBinding, AuthenticationWorkViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authenticaion_work;
    }

    public static AuthenticationWorkFragment newInstance() {
        return new AuthenticationWorkFragment();
    }

    @Override
    public void init() {
        // Sets this fragment as the layout's click handler before the first initView pass.
        dataBinding.setOnClickListener(this);
        initView();
    }

    @Override
    public void initObserver() {
    }

    /**
     * Server address returned by the most recent successful upload; it stays empty until then, and
     * checkInput refuses to submit while it is empty.
     */
    private String uploadPath = "";
    /**
     * MediaStore entry created by goCamera for the camera app to write into; onActivityResult
     * reads it back for request 1002 instead of using the result intent.
     */
    public Uri photoUri;

    /**
     * Edit mode takes precedence over is_worker. With no cached status, or with an is_worker other
     * than 1 or 2 outside edit mode, nothing is changed and the layout's default visibility stays.
     */
    private void initView() {
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        if (authenticationStatusBean == null) {
            return;
        }

        // Edit mode hides the pending and approved views and shows the picker with an enabled
        // submit button; it is reached through setEdit or the update button.
        if (bEditMode) {
            dataBinding.tvWorkAuditing.setVisibility(View.GONE);
            dataBinding.tvAuditedSuccess.setVisibility(View.GONE);
            dataBinding.groupAuditedWork.setVisibility(View.GONE);
            dataBinding.btnUpdate.setVisibility(View.GONE);
            dataBinding.btnNext.setVisibility(View.VISIBLE);
            dataBinding.imgWork.setVisibility(View.VISIBLE);
            dataBinding.imgWorkPhoto.setVisibility(View.VISIBLE);
            dataBinding.groupPhoto.setVisibility(View.VISIBLE);
            dataBinding.tvTip.setVisibility(View.VISIBLE);
            dataBinding.tvTipContent.setVisibility(View.VISIBLE);
            dataBinding.btnNext.setEnabled(true);
            dataBinding.btnNext.setText(R.string.widget_title_view_submit);
        } else if (authenticationStatusBean.getIs_worker() == 2) {
            //已提交 等待审核
            dataBinding.imgWork.setVisibility(View.VISIBLE);
            dataBinding.imgWorkPhoto.setVisibility(View.GONE);
            dataBinding.tvWorkAuditing.setVisibility(View.VISIBLE);
            // Disabled while the submission waits for review, so it cannot be sent twice from this
            // screen.
            dataBinding.btnNext.setEnabled(false);
            dataBinding.btnNext.setText(R.string.widget_title_view_submitted);
            // Shows the previously submitted photo from the cached work_zm address.
            Glide.with(this).load(authenticationStatusBean.getWork_zm()).apply(GlideUtil.getInstance().getNormalOptions()).into(dataBinding.imgWork);
        } else if (authenticationStatusBean.getIs_worker() == 1) {
            //审核通过
            dataBinding.groupPhoto.setVisibility(View.GONE);
            dataBinding.tvTip.setVisibility(View.GONE);
            dataBinding.tvTipContent.setVisibility(View.GONE);
            dataBinding.tvAuditedSuccess.setVisibility(View.VISIBLE);
            dataBinding.groupAuditedWork.setVisibility(View.VISIBLE);
            dataBinding.btnUpdate.setVisibility(View.VISIBLE);
            dataBinding.btnNext.setVisibility(View.GONE);
            Glide.with(this).load(authenticationStatusBean.getWork_zm()).apply(GlideUtil.getInstance().getNormalOptions()).into(dataBinding.imgAuditedWork);
        }
    }

    /**
     * Only ever set to true, by setEdit and the update button, so once editing starts the screen
     * keeps the edit layout and btn_next submits instead of closing.
     */
    private boolean bEditMode = false;

    /**
     * Switches to the edit layout from outside this fragment; because it calls initView, the data
     * binding must already exist.
     */
    public void setEdit() {
        bEditMode = true;
        initView();
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.img_work_photo) {
            clickImage();
        } else if (id == R.id.btn_next) {
            // When something has already been submitted or approved and the user is not editing,
            // the button only closes the screen. A missing cached bean is treated as not submitted.
            AuthenticationStatusBean statusBean = UserUtil.getInstance().getAuthenticationStatusBean();
            if (statusBean != null && statusBean.getIs_worker() != 0 && !bEditMode) {
                getActivity().finish();
            } else {
                if (checkInput()) {
                    viewModel.commitAuthentication(getActivity(), uploadPath, new CommonListener<Object>() {
                        @Override
                        public void onSuccess(Object obj) {
                            // The cached status is marked as submitted right away, with the
                            // submitted photo, so screens that read it treat the user as waiting
                            // for review without fetching it again.
                            AuthenticationStatusBean cachedBean = UserUtil.getInstance().getAuthenticationStatusBean();
                            if (cachedBean != null) {
                                cachedBean.setIs_worker(2);
                                cachedBean.setWork_zm(uploadPath);
                            }
                            ToastUtil.showToast(R.string.authentication_commit, 2);
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        } else if (id == R.id.btn_update) {
            // The update button on the approved layout enters edit mode the same way setEdit does.
            bEditMode = true;
            initView();
        }
    }

    /**
     * The only required input is an uploaded photo; for example, if the upload of a picked photo
     * fails, uploadPath stays empty and this shows a toast and returns false.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(uploadPath)) {
            ToastUtil.showToast(R.string.check_empty_work_image, 3);
            return false;
        }

        return true;
    }

    private void clickImage() {
        // Requests permission code 0; when it is granted, onMyPermissionsResult opens the camera
        // or gallery dialog.
        PermissionUtil.checkPermission(this, 0, mPermissionGrant);
    }

    private void showBottomDialog() {
        // List order matters: index 0 is the camera and index 1 is the gallery, matching the
        // positions checked in onBtnSelect.
        ArrayList<DialogBottomSelectBtnBean> btnList = new ArrayList<>();
        btnList.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_camera)));
        btnList.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_photo)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(getActivity(), btnList);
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

    /**
     * Creates an empty image entry titled with the current time to the second, asks the camera to
     * write the full-size picture into it, and waits for request code 1002.
     */
    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, timeStamp);

        // The entry is inserted before the intent is launched so that the camera has a destination
        // URI to write into.
        photoUri = AppUtil.getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1002);
    }

    private void goSystemPhoto() {
        // Without permission code 5 it only requests that permission and returns without opening
        // the gallery.
        if (!PermissionUtil.getPermission(getActivity(), 5)) {
            PermissionUtil.checkPermission(getActivity(), 5, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo));
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType replaces the data URI given to the constructor, so the picker is launched
        // on the image collection with an image MIME type.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//相片类型
        startActivityForResult(intent, 1000);
    }

    /**
     * Shows the loading indicator, resizes the photo, uploads it and then previews it. The view
     * model dismisses the indicator when the upload succeeds or fails, and this method's onFail
     * dismisses it when resizing fails. A null URI is ignored.
     */
    private void uploadUserPortrait(Uri uri) {
        if (uri == null) {
            return;
        }

        Loading.show(getActivity(), R.string.loading_upload_file);
        zipPhoto(uri, new CommonListener<String>() {
            @Override
            public void onSuccess(String path) {
                viewModel.uploadWorkImage(getActivity(), path, new CommonListener<String>() {
                    @Override
                    public void onSuccess(String value) {
                        // A null address leaves uploadPath and the preview as they were.
                        if (value != null) {
                            LogUtil.i("upload", value);
                            // Previews the local URI rather than the server address, so no
                            // download is needed.
                            Glide.with(AuthenticationWorkFragment.this).load(uri)
                                    .apply(GlideUtil.getInstance().getNormalOptions().placeholder(null).dontAnimate()).into(dataBinding.imgWork);

                            uploadPath = value;
                        }
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                Loading.dismiss();
            }
        });
    }

    /**
     * Glide's submit().get() blocks until the bitmap is decoded, which is why this runs on the
     * fixed pool rather than on the calling thread. The bitmap is requested at 500 by 500 and
     * written to the cache directory. Any exception, including a failed decode or write, ends in
     * onFail(null). Both callbacks run on the pool thread.
     */
    private void zipPhoto(Uri uri, CommonListener<String> commonListener) {
        //新建线程
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Glide.with(AuthenticationWorkFragment.this).asBitmap().load(uri).submit(500, 500).get();
                    LogUtil.i("upload", "zipPhoto bitmap: " + bitmap.hashCode());
                    // The file name is fixed, so each new photo overwrites the previous temporary
                    // file.
                    String path = FileUtil.savePicToSdcard(getActivity().getCacheDir() + "/temp.jpg", bitmap);
                    LogUtil.i("upload", "zipPhoto: " + path.toString());
                    commonListener.onSuccess(path);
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
        // Request 1000 is the gallery picker, which returns the chosen image URI in the result
        // intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            Uri uri = null;
            uri = data.getData();
            LogUtil.i("upload", "photoUri: " + uri.toString());
            uploadUserPortrait(uri);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            // Request 1002 is the camera, which wrote into photoUri.
            uploadUserPortrait(photoUri);
        }
    }

    @Override
    public void onMyPermissionsResult(int request_code) {
        // Only code 0, requested by clickImage, opens the dialog here.
        if (request_code == 0) {
            showBottomDialog();
        }
    }
}
