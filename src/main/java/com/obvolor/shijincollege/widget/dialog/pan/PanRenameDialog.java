/*
 * Bottom-sheet dialog for renaming a cloud-drive entry. It shows the entry's icon, then reads,
 * checks and submits the new name when the complete button is pressed. An entry with an empty
 * oss_url is treated as a folder and every other entry as a file, and this one rule picks both the
 * icon in setViewInfo and the endpoint in onClick. Both request paths show a loading indicator,
 * and on success they close the dialog, show a toast and pass the new name to the optional
 * OnRenameClick listener.
 */
package com.obvolor.shijincollege.widget.dialog.pan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.StringUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.databinding.DialogPanRenameBinding;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class PanRenameDialog extends Dialog implements View.OnClickListener {

    /**
     * Inflated in init; the binding receives this dialog as its click listener, and onClick tells
     * the clicked views apart by id.
     */
    public DialogPanRenameBinding dataBindingView;

    public PanServiceFileBean fileBean;

    /**
     * Optional; when null, a successful rename only closes the dialog and shows the toast.
     */
    public OnRenameClick onRenameClick;

    public PanRenameDialog(Activity activity, PanServiceFileBean fileBean) {
        super(activity, R.style.dialog_share_style);
        // Must be assigned before init, because setViewInfo inside init reads it.
        this.fileBean = fileBean;
        init(activity);
    }

    private void init(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        dataBindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_pan_rename, null, false);
        // Full width with content height, so the sheet is only as tall as its layout.
        setContentView(dataBindingView.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dataBindingView.setOnClickListener(this);
        setViewInfo();

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_camera_animation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        // An offset equal to the display height pushes the window as far down as the screen
        // allows, so it sits at the bottom edge.
        attributes.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes object to the window.
        onWindowAttributesChanged(attributes);
        setCanceledOnTouchOutside(true);
    }

    private void setViewInfo() {
        if (fileBean != null && fileBean != null) {
            // No oss_url means a folder, so it gets the fixed folder drawable stretched with
            // FIT_XY into a 62 by 62 box.
            if (TextUtils.isEmpty(fileBean.getOss_url())) {
                dataBindingView.imgIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getContext()).load(R.drawable.ic_file_folder)
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(dataBindingView.imgIcon);

                // The existing layout params object is changed in place, so the new size applies
                // when the view is next laid out.
                ViewGroup.LayoutParams layoutParams = dataBindingView.imgIcon.getLayoutParams();
                layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
                layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
            } else {
                ViewGroup.LayoutParams layoutParams = dataBindingView.imgIcon.getLayoutParams();
                // Pictures and videos get a square 62 by 62 thumbnail. Other files get a taller 62
                // by 80 box.
                if (PanUtil.isPic(fileBean.getFilename()) ||
                        PanUtil.isVideo(fileBean.getFilename())) {
                    layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
                    layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
                } else {
                    layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
                    layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_80);
                }
                // The icon is picked from the file name and oss_url after the box size is set.
                PanUtil.setFileIcon(getContext(), fileBean.getFilename(), fileBean.getOss_url(), true,
                        dataBindingView.imgIcon);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.group_back) {
            dismiss();
        } else if (id == R.id.btn_complete) {
            // The text is not trimmed, so a name of three spaces has length 3 and passes the empty
            // check.
            String newName = dataBindingView.editFolder.getText().toString();
            if (newName.length() == 0) {
                ToastUtil.showToast(R.string.check_empty_content, 3);
                return;
            }
            // Names rejected by StringUtil stop here with a toast, and no request is sent.
            if (StringUtil.isErrorFolderName(newName)) {
                ToastUtil.showToast(R.string.check_error_folder_name, 3);
                return;
            }
            // The file-or-folder choice uses the same oss_url test as setViewInfo. The loading
            // indicator is hosted on the current activity rather than on the dialog.
            if (!TextUtils.isEmpty(fileBean.getOss_url())) {
                rename(AppUtil.getCurrentActivity(), newName);
            } else {
                folderRename(AppUtil.getCurrentActivity(), newName);
            }
        }
    }


    /**
     * 文件重命名
     */
    public void rename(Context context, String newName) {
        Loading.show(context, R.string.pan_loading_rename);
        if (fileBean != null) {
            // The numeric id is turned into a string for the request. The call runs on the io
            // scheduler and its result is delivered on the main thread, so the UI calls in onNext
            // are made there.
            ObvoLorService.getObvoLorService()
                    .rename(fileBean.getId() + "", newName, UserUtil.getInstance().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseAppObserver<BaseBean<PanServiceFileBean>>() {
                        @Override
                        public void onNext(@NotNull BaseBean<PanServiceFileBean> bean) {
                            Loading.dismiss();
                            PanRenameDialog.this.dismiss();
                            ToastUtil.showToast(R.string.pan_rename_success, 1);
                            if (onRenameClick != null) {
                                // The file path reports the file name returned in the response,
                                // which can differ from what was typed.
                                onRenameClick.onRenameClick(bean.getData().getFilename());
                            }
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            // The base observer handles the error first. Only the loading
                            // indicator is hidden, so the dialog stays open for another try.
                            super.onError(e);
                            Loading.dismiss();
                        }
                    });
        }
    }

    /**
     * 文件夹重命名
     */
    public void folderRename(Context context, String newName) {
        Loading.show(context, R.string.pan_loading_rename);
        if (fileBean != null) {
            ObvoLorService.getObvoLorService()
                    .folderRename(fileBean.getId() + "", newName, UserUtil.getInstance().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseAppObserver<BaseBean>() {
                        @Override
                        public void onNext(@NotNull BaseBean baseBean) {
                            Loading.dismiss();
                            PanRenameDialog.this.dismiss();
                            ToastUtil.showToast(R.string.pan_rename_success, 1);
                            if (onRenameClick != null) {
                                // The folder path has no name in its response, so it reports the
                                // name the user typed.
                                onRenameClick.onRenameClick(newName);
                            }
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            super.onError(e);
                            Loading.dismiss();
                        }
                    });
        }
    }

    public OnRenameClick getOnRenameClick() {
        return onRenameClick;
    }

    public void setOnRenameClick(OnRenameClick onRenameClick) {
        this.onRenameClick = onRenameClick;
    }

    /**
     * Called only after a successful rename, with the resulting name.
     */
    public interface OnRenameClick {
        void onRenameClick(String newName);
    }

}
