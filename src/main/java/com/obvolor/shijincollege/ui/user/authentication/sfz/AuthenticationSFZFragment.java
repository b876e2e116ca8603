/*
 * Lets a user enter a true name and SFZ number, attach front and back photos and submit them, or
 * shows an earlier submission read-only. initView reads the cached status from UserUtil and picks
 * one of three layouts. A photo tap asks for a permission, offers camera or album, and
 * onActivityResult passes the chosen URI to uploadUserPortrait. That method shrinks the image on a
 * pool thread, uploads it through the view model and stores the returned URL in frontPath or
 * backPath. The next button validates the input and sends both URLs with the text to
 * commitAuthentication.
 */
package com.obvolor.shijincollege.ui.user.authentication.sfz;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.RegexUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticaionSfzBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.user.authentication.AuthenticationActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import io.reactivex.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AuthenticationSFZFragment extends BaseFragment<FragmentAuthenticaionSfzBinding, AuthenticationSFZViewModel> {

    /**
     * Output URI created in goCamera; it is kept in a field because onActivityResult reads it for
     * code 1002 instead of reading the result Intent.
     */
    public Uri photoUri;

    public static AuthenticationSFZFragment newInstance() {
        return new AuthenticationSFZFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authenticaion_sfz;
    }

    @Override
    public void init() {
        // Makes this fragment the layout's click listener, then initView adjusts the layout for
        // the cached status.
        dataBinding.setOnClickListener(this);
        initView();
    }

    private void initView() {
        AuthenticationStatusBean authenticationStatusBean
                = UserUtil.getInstance().getAuthenticationStatusBean();
        if(authenticationStatusBean == null)return;
        // Status 2 is the value onMyClick writes after a successful submit: upload buttons give
        // way to auditing labels, the inputs and next button are disabled, and the submitted
        // photos and text are filled in. Status 1 swaps in the audited groups and success label
        // instead; any other value, such as 0, leaves the editable form.
        if(authenticationStatusBean.getIs_realname() == 2){
            ((FragmentAuthenticaionSfzBinding)dataBinding).imgSfzFrontPhoto.setVisibility(View.GONE);
            ((FragmentAuthenticaionSfzBinding)dataBinding).tvSfzFrontAuditing.setVisibility(View.VISIBLE);
            ((FragmentAuthenticaionSfzBinding)dataBinding).imgSfzBackPhoto.setVisibility(View.GONE);
            ((FragmentAuthenticaionSfzBinding)dataBinding).tvSfzBackAuditing.setVisibility(View.VISIBLE);

            ((FragmentAuthenticaionSfzBinding)dataBinding).edtTruename.setEnabled(false);
            ((FragmentAuthenticaionSfzBinding)dataBinding).edtSfzNumber.setEnabled(false);
            ((FragmentAuthenticaionSfzBinding)dataBinding).btnSfzNext.setEnabled(false);
            ((FragmentAuthenticaionSfzBinding)dataBinding).btnSfzNext.setText(R.string.widget_title_view_submitted);

            // Loads the stored image URLs into the same views an upload fills, not the audited
            // views used for status 1.
            Glide.with(this)
                    .load(authenticationStatusBean.getSfz_zm())
                    .apply(GlideUtil.getInstance().getNormalOptions())
                    .into(((FragmentAuthenticaionSfzBinding) dataBinding).imgSfzFront);
            Glide.with(this)
                    .load(authenticationStatusBean.getSfz_fm())
                    .apply(GlideUtil.getInstance().getNormalOptions())
                    .into(((FragmentAuthenticaionSfzBinding) dataBinding).imgSfzBack);

            ((FragmentAuthenticaionSfzBinding)dataBinding).edtSfzNumber
                    .setText(authenticationStatusBean.getSfz_number());
            ((FragmentAuthenticaionSfzBinding)dataBinding).edtTruename
                    .setText(authenticationStatusBean.getTruename());

        }else if(authenticationStatusBean.getIs_realname() == 1){
            ((FragmentAuthenticaionSfzBinding)dataBinding).groupPhotoBack.setVisibility(View.GONE);
            ((FragmentAuthenticaionSfzBinding)dataBinding).groupPhotoFront.setVisibility(View.GONE);
            ((FragmentAuthenticaionSfzBinding)dataBinding).tvTip.setVisibility(View.GONE);
            ((FragmentAuthenticaionSfzBinding)dataBinding).tvTipContent.setVisibility(View.GONE);
            ((FragmentAuthenticaionSfzBinding)dataBinding).tvAuditedSuccess.setVisibility(View.VISIBLE);
            ((FragmentAuthenticaionSfzBinding)dataBinding).groupAuditedFront.setVisibility(View.VISIBLE);
            ((FragmentAuthenticaionSfzBinding)dataBinding).groupAuditedBack.setVisibility(View.VISIBLE);

            ((FragmentAuthenticaionSfzBinding)dataBinding).edtTruename.setEnabled(false);
            ((FragmentAuthenticaionSfzBinding)dataBinding).edtSfzNumber.setEnabled(false);
            ((FragmentAuthenticaionSfzBinding)dataBinding).btnSfzNext.setEnabled(false);
            ((FragmentAuthenticaionSfzBinding)dataBinding).btnSfzNext.setText(R.string.widget_title_view_submitted);

            // Status 1 loads the images into the audited views, because the upload photo groups
            // are hidden above.
            Glide.with(this)
                    .load(authenticationStatusBean.getSfz_zm())
                    .apply(GlideUtil.getInstance().getNormalOptions())
                    .into(((FragmentAuthenticaionSfzBinding) dataBinding).imgAuditedFront);
            Glide.with(this)
                    .load(authenticationStatusBean.getSfz_fm())
                    .apply(GlideUtil.getInstance().getNormalOptions())
                    .into(((FragmentAuthenticaionSfzBinding) dataBinding).imgAuditedBack);

            ((FragmentAuthenticaionSfzBinding)dataBinding).edtSfzNumber
                    .setText(authenticationStatusBean.getSfz_number());
            ((FragmentAuthenticaionSfzBinding)dataBinding).edtTruename
                    .setText(authenticationStatusBean.getTruename());
        }
    }

    @Override
    public void initObserver() {

    }

    /**
     * Slot the current pick is for; clickImage sets it and only the upload callback reads it, so a
     * second tap before an upload returns redirects that result to the new slot.
     */
    private boolean isSelectFront = false;
    /**
     * Holds server URLs returned by uploadPortrait, not local paths; it stays empty until an
     * upload succeeds, and checkInput blocks a submit while either path is empty.
     */
    private String frontPath = "";
    private String backPath = "";
    @Override
    public void onMyClick(int viewId, View v) {
        if(viewId == R.id.img_sfz_front_photo){
            clickImage(true);
        }else if(viewId == R.id.img_sfz_back_photo){
            clickImage(false);
        }else if(viewId == R.id.btn_sfz_next){
            // A missing status or status 0 submits the form; any other status moves on to the work
            // authentication step. A missing status leaves the form editable, as in initView.
            AuthenticationStatusBean statusBean = UserUtil.getInstance().getAuthenticationStatusBean();
            if(statusBean == null || statusBean.getIs_realname() == 0){
                if(!checkInput())return;
                // frontPath and backPath are uploaded URLs here; commitAuthentication shows its
                // own loading dialog.
                viewModel.commitAuthentication(getActivity(), frontPath, backPath,
                        ((FragmentAuthenticaionSfzBinding)dataBinding).edtSfzNumber.getText().toString(),
                        ((FragmentAuthenticaionSfzBinding)dataBinding).edtTruename.getText().toString(),
                        new CommonListener() {
                            @Override
                            public void onSuccess(Object message) {
                                AuthenticationStatusBean cachedBean = UserUtil.getInstance().getAuthenticationStatusBean();
                                // Marks the cached status as submitted, so initView shows the
                                // read-only layout next time and the next button leads to work
                                // authentication instead of resubmitting.
                                if(cachedBean != null)cachedBean.setIs_realname(2);
                                ToastUtil.showToast(R.string.authentication_commit, 2);
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                startActivity(intent);
                            }
                        });
            }else{
                ((AuthenticationActivity)getActivity()).goWorkAuthentication();
            }

        }
    }

    /**
     * Checks run in this order: empty name, name format, empty number, number format, front URL,
     * back URL; the first failure shows its toast and returns false. For example, a valid name
     * with an empty number stops at the third check and never reaches the photo checks.
     */
    private boolean checkInput(){
        if(TextUtils.isEmpty(
                ((FragmentAuthenticaionSfzBinding)dataBinding).edtTruename.getText().toString())) {
            ToastUtil.showToast(R.string.check_empty_true_name, 3);
            return false;
        }
        if(!RegexUtil.verifyName(((FragmentAuthenticaionSfzBinding)dataBinding).edtTruename.getText().toString())){
            ToastUtil.showToast(R.string.check_error_realname, 3);
            return false;
        }
        if(TextUtils.isEmpty(
                ((FragmentAuthenticaionSfzBinding)dataBinding).edtSfzNumber.getText().toString())) {
            ToastUtil.showToast(R.string.check_empty_sfz, 3);
            return false;
        }
        if(!RegexUtil.isSFZ(
                ((FragmentAuthenticaionSfzBinding)dataBinding).edtSfzNumber.getText().toString())) {
            ToastUtil.showToast(R.string.check_error_sfz, 3);
            return false;
        }

        if(TextUtils.isEmpty(frontPath)) {
            ToastUtil.showToast(R.string.check_empty_sfz_front, 3);
            return false;
        }

        if(TextUtils.isEmpty(backPath)) {
            ToastUtil.showToast(R.string.check_empty_sfz_back, 3);
            return false;
        }
        return true;
    }

    /**
     * Records the slot before asking for permission code 0, whose result reaches
     * onMyPermissionsResult and opens the source dialog.
     */
    private void clickImage(boolean isSelectFront){
        this.isSelectFront = isSelectFront;
        PermissionUtil.checkPermission(this,
                0, mPermissionGrant);
    }

    @Override
    public void onMyPermissionsResult(int permission) {
        // Only code 0 opens the dialog; other codes, including 5 from goSystemPhoto, do nothing
        // here.
        if(permission == 0){
            showBottomDialog();
        }
    }

    private void showBottomDialog(){
        // The order of the buttons sets the positions onBtnSelect receives: 0 is camera, 1 is
        // album.
        ArrayList<DialogBottomSelectBtnBean> beans = new ArrayList<>();
        beans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_camera)));
        beans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_photo)));
        CustomBottomSelectCenterDialog bottomSelectCenterDialog
                = new CustomBottomSelectCenterDialog(getActivity(), beans);
        bottomSelectCenterDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                if(position == 0){
                    goCamera();
                }else if(position == 1){
                    goSystemPhoto();
                }
            }
        });
        bottomSelectCenterDialog.show();
    }

    private void goCamera(){
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamp only titles the new MediaStore entry, to the second.
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);
        // Inserts an image row to get a URI for the camera app to write the full picture into; the
        // content resolver comes from AppUtil's current activity.
        photoUri = AppUtil.getCurrentActivity().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Code 1002 marks a camera result in onActivityResult.
        startActivityForResult(cameraIntent, 1002);
    }

    private void goSystemPhoto(){
        // Without permission code 5, this requests it and returns without opening the picker.
        if(!PermissionUtil.getPermission(getActivity(), 5)){
            PermissionUtil.checkPermission(getActivity(),
                    5, mPermissionGrant,
                    ResUtil.getString(R.string.permission_msg_photo));
            return;
        }
        Intent selectImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        selectImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Code 1000 marks an album result.
        startActivityForResult(selectImageIntent, 1000);
    }

    /*选择本地图片回调需实现*/
    @Override
    public void onActivityResult(int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results carry the picked URI in the Intent; camera results use the photoUri field,
        // because the local of the same name only shadows it inside the first branch.
        if(resultCode == Activity.RESULT_OK && requestCode == 1000){
            Uri photoUri = data.getData();
            LogUtil.i("upload", "photoUri: " + photoUri.toString());
            uploadUserPortrait(photoUri);
        }else if(resultCode == Activity.RESULT_OK && requestCode == 1002){
            uploadUserPortrait(photoUri);
        }
    }

    private void uploadUserPortrait(Uri uri){
        // A null URI, for example from a failed MediaStore insert that left photoUri null, is
        // dropped before the loading dialog appears.
        if(uri == null)return;
        // zipPhoto's onFail dismisses this dialog, and otherwise the view model's observer
        // dismisses it when the upload ends.
        Loading.show(getActivity(), R.string.loading_upload_file);
        zipPhoto(uri, new CommonListener<String>() {
            @Override
            public void onSuccess(String data) {
                // Runs on the pool thread that zipPhoto used; data is the path of the temp file.
                viewModel.uploadPortrait(data, new CommonListener<String>() {
                    @Override
                    public void onSuccess(String message) {
                        // A null URL skips the preview and leaves the slot's path unchanged.
                        if(message == null)return;
                        LogUtil.i("upload", message);
                        // Shows the local URI rather than the uploaded URL, and skips both caches
                        // so that a reused URI is decoded again.
                        Glide.with(AuthenticationSFZFragment.this)
                                .load(uri)
                                .apply(((RequestOptions) GlideUtil.getInstance().getNormalOptions()
                                        .placeholder(null)
                                        .dontAnimate()
                                        .skipMemoryCache(true))
                                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                                .into(isSelectFront ? ((FragmentAuthenticaionSfzBinding) dataBinding).imgSfzFront
                                        :((FragmentAuthenticaionSfzBinding) dataBinding).imgSfzBack);
                        // The slot takes the server URL, which commitAuthentication sends later.
                        if(isSelectFront){
                            frontPath = message;
                        }else{
                            backPath = message;
                        }
                        ((FragmentAuthenticaionSfzBinding)dataBinding).tvTimeTip.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFail(String message) {
                Loading.dismiss();
            }
        });
    }

    private void zipPhoto(Uri uri, CommonListener<String> commonListener){
        // Runs off the calling thread because Glide's submit().get() blocks until the bitmap is
        // ready.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Requests a bitmap sized for a 500 by 500 target, which shrinks large camera
                    // or album photos before upload.
                    Bitmap bitmap = Glide.with(AuthenticationSFZFragment.this)
                            .asBitmap()
                            .load(uri)
                            .submit(500, 500).get();
                    LogUtil.i("upload", "zipPhoto bitmap: " + bitmap.hashCode());
                    // Every compression writes to the same cache file, temp.jpg, so the front and
                    // back photos share it; only the returned URL keeps each photo.
                    String filePath = FileUtil.savePicToSdcard(getActivity().getCacheDir() + "/temp.jpg", bitmap);
                    LogUtil.i("upload", "zipPhoto: " + filePath.toString());
                    commonListener.onSuccess(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("upload", "zipPhoto: " + e.toString());
                    // Any failure, including a null activity or bitmap, calls onFail with null,
                    // which dismisses the loading dialog.
                    commonListener.onFail(null);
                }
            }
        });
    }

}
