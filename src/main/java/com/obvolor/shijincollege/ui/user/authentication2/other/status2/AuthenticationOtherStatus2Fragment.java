/*
 * Drives the second step: the user picks an image from the camera or the gallery, and it is
 * compressed and uploaded before the form is submitted. A tap on either image view opens a
 * two-option dialog. The choice triggers a permission check with code 0 or 5;
 * onMyPermissionsResult then launches the camera (request 1002) or the picker (request 1000).
 * onActivityResult passes the resulting uri to uploadUserPortrait, which compresses the image on a
 * worker thread, uploads it, shows the picked image and stores the server path in photoPath. The
 * next button submits photoPath together with the four values kept by the activity. On success it
 * closes WorkSelectActivity, marks the cached status bean and moves the activity to step 3.
 */
package com.obvolor.shijincollege.ui.user.authentication2.other.status2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationOtherStatus2Binding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.user.authentication2.other.AuthenticationOtherActivity;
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

public class AuthenticationOtherStatus2Fragment extends BaseFragment<FragmentAuthenticationOtherStatus2Binding, AuthenticationOtherStatus2ViewModel> {
    public static AuthenticationOtherStatus2Fragment newInstance() {
        return new AuthenticationOtherStatus2Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_other_status2;
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void onMyClick(int id, View view) {
        // Both the upload prompt and the photo view open the same chooser, so an image already
        // picked can be replaced.
        if (id == R.id.img_upload) {
            clickImage();
        } else if (id == R.id.img_photo) {
            clickImage();
        } else if (id == R.id.btn_next) {

            // Passes photoPath as it stands: the path returned by the last successful upload, or
            // the empty string if no upload has succeeded yet.
            viewModel.commitAuthentication(getActivity(), photoPath,
                    ((AuthenticationOtherActivity) getActivity()).getName(),
                    ((AuthenticationOtherActivity) getActivity()).getCompany(),
                    ((AuthenticationOtherActivity) getActivity()).getDepartment(),
                    ((AuthenticationOtherActivity) getActivity()).getPost(),
                    new CommonListener() {
                        @Override
                        public void onSuccess(Object o) {
                            // Finishes only the first WorkSelectActivity found among
                            // AppUtil.getActivities; if none is open, nothing is finished.
                            for (Activity activity : AppUtil.getActivities()) {
                                if (activity instanceof WorkSelectActivity) {
                                    activity.finish();
                                    break;
                                }
                            }
                            AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
                            if (authenticationStatusBean != null) {
                                // Once is_worker is 2, a later commitAuthentication in this
                                // session no longer matches the value 1 and takes the add branch.
                                authenticationStatusBean.setIs_worker(2);
                            }
                            ((AuthenticationOtherActivity) getActivity()).setStep(3);
                        }

                        @Override
                        public void onFail(Object o) {
                            // Only delegates to the listener's default; the step is not changed,
                            // so the user stays on this page.
                            super.onFail(o);
                        }
                    });
        }
    }

    private void clickImage() {
        showBottomDialog();
    }

    private void showBottomDialog() {
        ArrayList<DialogBottomSelectBtnBean> data = new ArrayList<>();
        // The list order fixes the positions handled in onBtnSelect: index 0 is the camera entry
        // and index 1 is the album entry.
        data.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_camera)));
        data.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_photo)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(getActivity(), data);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                // The request codes 0 and 5 come back unchanged in onMyPermissionsResult, where
                // they choose which launcher runs.
                if (position == 0) {
                    //拍照
                    PermissionUtil.checkPermission(AuthenticationOtherStatus2Fragment.this, 0, mPermissionGrant);
                } else if (position == 1) {
                    //系统相册
                    PermissionUtil.checkPermission(AuthenticationOtherStatus2Fragment.this, 5, mPermissionGrant);
                }
            }
        });
        dialog.show();
    }

    /**
     * Holds the path returned by the server after upload, not a local file path; it starts as the
     * empty string.
     */
    private String photoPath = "";
    /**
     * Set by goCamera before the capture starts; the 1002 result is read from this field, not from
     * the returned intent.
     */
    public Uri photoUri;

    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The title follows the pattern year_month_day_hour_minute_second, so captures taken in
        // different seconds get different titles.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String time = dateFormat.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, time);
        // Inserting a MediaStore row first yields a content uri; EXTRA_OUTPUT tells the camera to
        // write the full image there.
        photoUri = AppUtil.getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // 1002 must match the branch in onActivityResult that reads photoUri.
        startActivityForResult(intent, 1002);
    }

    private void goSystemPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // 可以选择图片类型，如果是*表明所有类型的图片
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 1000 must match the branch in onActivityResult that reads the uri from the returned
        // intent.
        startActivityForResult(intent, 1000);
    }

    private void uploadUserPortrait(final Uri uri) {
        // A null uri returns before the loading dialog is shown, so nothing is left to dismiss.
        if (uri == null) {
            return;
        }
        // The dialog is dismissed by the view model's observer when the upload finishes or fails,
        // or by onFail here if compression fails.
        Loading.show(getActivity(), R.string.loading_upload_file);
        zipPhoto(uri, new CommonListener<String>() {
            @Override
            public void onSuccess(String url) {
                // The url received here is the local path of the compressed file written by
                // zipPhoto. This runs on the pool thread that zipPhoto used.
                viewModel.uploadPortrait(url, new CommonListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // A null result skips every UI change, so photoPath keeps its previous
                        // value.
                        if (data != null) {
                            LogUtil.i("upload", data);
                            // Shows the local uri rather than the uploaded copy. With memory and
                            // disk caching off, each load reads the uri afresh.
                            Glide.with(AuthenticationOtherStatus2Fragment.this)
                                    .load(uri)
                                    .apply(
                                            ((RequestOptions) GlideUtil.getInstance().getNormalOptions()
                                                    .placeholder(null)
                                                    .dontAnimate()
                                                    .skipMemoryCache(true))
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    )
                                    .into(dataBinding.imgPhoto);

                            photoPath = data;
                            // Clears the prompt background, icon and tip so that only the picked
                            // image is visible.
                            dataBinding.groupPhoto.setBackground(null);
                            dataBinding.imgUpload.setVisibility(View.GONE);
                            dataBinding.tvUploadTip.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onFail(String error) {
                Loading.dismiss();
            }
        });
    }

    /**
     * 图片压缩
     */
    private void zipPhoto(final Uri uri, final CommonListener<String> commonListener) {
        // Compression runs on the shared fixed pool, and both listener callbacks are invoked on
        // that worker thread.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try {
                    bitmap = FileUtil.getBitmapFormUri(getActivity(), uri);
                    // Always writes to the same temp.jpg in the cache directory, so each
                    // compression overwrites the previous file.
                    String s = FileUtil.savePicToSdcard(getActivity().getCacheDir() + "/" + "temp.jpg",
                            bitmap, FileUtil.quality);
                    LogUtil.i("upload", "zipPhoto: " + s.toString());
                    commonListener.onSuccess(s);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("upload", "zipPhoto: " + e.toString());
                    // Reports failure with null; the caller's onFail only dismisses the loading
                    // dialog.
                    commonListener.onFail(null);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and the request code must match, so a cancelled camera or picker leaves
        // the page unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // 获取到用户所选图片的Uri
            Uri uri = data.getData();
            // For the picker, the chosen image's uri comes from the returned intent's data.
            LogUtil.i("upload", "photoUri: " + uri.toString());
            uploadUserPortrait(uri);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            // 拍照获取
            uploadUserPortrait(photoUri);
        }
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        // Only the codes 0 and 5 passed to checkPermission start a launcher; any other code is
        // ignored.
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
}
