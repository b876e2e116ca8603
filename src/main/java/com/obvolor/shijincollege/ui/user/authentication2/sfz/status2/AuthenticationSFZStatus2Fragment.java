/*
 * Lets the user supply front and back photos of the ID card, uploads each one, and then finishes
 * or hands off the verification. A tap on either card area records which side is being filled and
 * opens a camera-or-gallery dialog. The dialog requests the matching permission and launches the
 * chosen activity for a result. The returned image is recompressed on a worker thread and uploaded
 * through the view model. The server URL is kept in frontPath or backPath, while the local image
 * is shown in the slot. Next needs both URLs; it then either stores them in the activity for the
 * isZFB path or submits them with the name and number from step 1.
 */
package com.obvolor.shijincollege.ui.user.authentication2.sfz.status2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationSfzStatus2Binding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.AuthenticationSFZActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import io.reactivex.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AuthenticationSFZStatus2Fragment extends BaseFragment<FragmentAuthenticationSfzStatus2Binding, AuthenticationSFZStatus2ViewModel> {
    /**
     * Read once in init from the hosting activity; it sets the Next button's label and decides
     * which branch Next takes.
     */
    private boolean isZFB;
    /**
     * Side that the current pick belongs to. It is set in clickImage and read only when the upload
     * callback returns, so it names the slot that receives the result at that moment.
     */
    private boolean isSelectFront = false;

    /**
     * Holds server URLs of the uploaded images, not local paths. An empty string means that side
     * has not been uploaded yet, and it blocks Next.
     */
    private String frontPath = "";
    private String backPath = "";

    /**
     * MediaStore entry created in goCamera. onActivityResult uses it for request 1002 because the
     * camera writes to this uri and the result intent is not read.
     */
    public Uri photoUri;

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);

        isZFB = ((AuthenticationSFZActivity) getActivity()).isZFB();
        if(isZFB){
            dataBinding.btnSfzNext.setText(R.string.authentication_next2_zfb);
        }else {
            dataBinding.btnSfzNext.setText(R.string.authentication_next2);
        }
    }

    @Override
    public void onMyClick(int viewId, View view) {
        // The upload icon and the card image of a side both open the same picker, so either target
        // selects front or back.
        if(viewId == R.id.img_upload_1 || viewId == R.id.img_upload_2){
            clickImage(viewId == R.id.img_upload_1);
        }else if(viewId == R.id.img_sfz_front){
            clickImage(true);
        }else if(viewId == R.id.img_sfz_back){
            clickImage(false);
        }else if(viewId == R.id.btn_sfz_next){
            // Front is checked before back, so with neither side uploaded only the front toast
            // appears.
            if(TextUtils.isEmpty(frontPath)){
                ToastUtil.showToast(R.string.check_empty_sfz_front,Toast.LENGTH_LONG);
                return;
            }

            if(TextUtils.isEmpty(backPath)){
                ToastUtil.showToast(R.string.check_empty_sfz_back,Toast.LENGTH_LONG);
                return;
            }

            if(isZFB){
                ((AuthenticationSFZActivity) getActivity()).saveSFZPath(frontPath,backPath);

                commitZFB();
            }else {
                viewModel.commitAuthentication(getActivity(), frontPath, backPath, ((AuthenticationSFZActivity) getActivity()).getNumber(), ((AuthenticationSFZActivity) getActivity()).getName(), new CommonListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // The cached status bean, when present, is updated in place to is_realname
                        // 2 before the activity moves to step 3.
                        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
                        if (authenticationStatusBean != null) {
                            authenticationStatusBean.setIs_realname(2);
                        }

                        ((AuthenticationSFZActivity) getActivity()).setStep(3);
                    }

                    @Override
                    public void onFail(Object o) {
                        super.onFail(o);
                    }
                });
            }


        }
    }

    @Override
    public void initObserver() {
    }

    private void commitZFB(){

    }

    private void clickImage(boolean isSelectFront) {
        this.isSelectFront = isSelectFront;
        showBottomDialog();
    }

    private void showBottomDialog(){
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        // Index 0 is the camera entry and index 1 the gallery entry; the select listener below
        // depends on this order.
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_camera)));
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_photo)));

        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(getActivity(), list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int index) {
                if (index == 0) {
                    // Permission codes 0 and 5 are the ones onMyPermissionsResult maps to goCamera
                    // and goSystemPhoto.
                    PermissionUtil.checkPermission(AuthenticationSFZStatus2Fragment.this, 0, mPermissionGrant);
                } else if (index == 1) {
                    PermissionUtil.checkPermission(AuthenticationSFZStatus2Fragment.this, 5, mPermissionGrant);
                }
            }
        });
        dialog.show();
    }

    /**
     * Creates a MediaStore entry for the photo and opens the camera to fill it.
     */
    private void goCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The title is the current time in yyyy_MM_dd_HH_mm_ss form, so two shots in the same
        // second share a title, though insert still returns a separate uri for each.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        Date date = new Date(System.currentTimeMillis());
        String filename = mSimpleDateFormat.format(date);

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        photoUri = AppUtil.getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);;
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 1002 is matched in onActivityResult, which then uploads photoUri.
        startActivityForResult(openCameraIntent, 1002);
    }

    private void goSystemPhoto() {
        // setDataAndType replaces the video uri given to the constructor, so the picker targets
        // images of any type.
        Intent photoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1000 returns the picked image's uri in the result intent's data.
        startActivityForResult(photoIntent, 1000);
    }

    /**
     * The loading dialog stays up from here until the view model's upload callback or a
     * compression failure dismisses it.
     */
    private void uploadUserPortrait(Uri uri) {
        if(uri == null)
            return;

        Loading.show(getActivity(), R.string.loading_upload_file);
        zipPhoto(uri, new CommonListener<String>() {
            @Override
            public void onSuccess(String s) {
                viewModel.uploadPortrait(s, new CommonListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (data != null) {
                            LogUtil.i("upload", data);

                            // Shows the local uri rather than the server URL, with memory and disk
                            // caching off, so the slot is decoded fresh from the uri each time.
                            Glide.with(AuthenticationSFZStatus2Fragment.this).load(uri).apply(GlideUtil.getInstance().getNormalOptions().placeholder(null).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(isSelectFront ? dataBinding.imgSfzFront : dataBinding.imgSfzBack);
                            // A finished side also loses its group background, step text, upload
                            // icon and tip, leaving only the photo. Picking the same side again
                            // replaces the stored URL.
                            if(isSelectFront){
                                frontPath = data;
                                dataBinding.groupSfz1.setBackground(null);
                                dataBinding.tvStepFront.setVisibility(View.GONE);
                                dataBinding.imgUpload1.setVisibility(View.GONE);
                                dataBinding.tvTipFront.setVisibility(View.GONE);
                            }else {
                                backPath = data;
                                dataBinding.groupSfz2.setBackground(null);
                                dataBinding.tvStepBack.setVisibility(View.GONE);
                                dataBinding.imgUpload2.setVisibility(View.GONE);
                                dataBinding.tvTipBack.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFail(String s) {
                Loading.dismiss();
            }
        });


    }

    private void zipPhoto(Uri uri, CommonListener<String> commonListener) {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = FileUtil.getBitmapFormUri(getActivity(), uri);
                    // Every pick is written to the same temp.jpg in the cache directory, so each
                    // new compression overwrites the last one.
                    String filePath = getActivity().getCacheDir() + "/" + "temp" + ".jpg";
                    String result = FileUtil.savePicToSdcard(filePath, bitmap, FileUtil.quality);
                    LogUtil.i("upload", "zipPhoto: " + result.toString());
                    commonListener.onSuccess(result);

                }catch (Exception e){
                    // Any failure in decoding or saving reports onFail with null, which the caller
                    // uses only to dismiss the loading dialog.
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

        // Cancelled or failed results are ignored. Request 1000 carries the gallery uri in data,
        // while request 1002 relies on photoUri being set before the camera launched.
        if(resultCode == Activity.RESULT_OK && requestCode == 1000){
            Uri uri = data.getData();
            LogUtil.i("upload", "photoUri: " + uri.toString());
            uploadUserPortrait(uri);
        }else if(resultCode == Activity.RESULT_OK && requestCode == 1002){
            uploadUserPortrait(photoUri);
        }

    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        if (requestCode == 0) {
            goCamera();
        } else if (requestCode == 5) {
            goSystemPhoto();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_sfz_status2;
    }

    public static AuthenticationSFZStatus2Fragment  newInstance(){
        return new AuthenticationSFZStatus2Fragment();
    }
}
