/*
 * Shows the details of a single cloud-drive file held in the view model's fileLiveData. That value
 * is filled either from the launch intent or from a fileInfo request. When a non-null file
 * arrives, the screen reports the open to the server, fills in the name and icon, and shows the
 * content. A null value shows the deleted-file state and a toast, then closes the screen a second
 * later if it is still resumed. The send, download and more buttons each check for a held file
 * first, then forward it to a picked friend or group, start a download, or open the more menu.
 */
package com.obvolor.shijincollege.ui.pan.fileinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DeleteFileCallback;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanFileInfoBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanDownloadUtil;
import com.obvolor.shijincollege.utils.PanUtil;

public class PanFileInfoActivity extends BaseAppActivity<ActivityPanFileInfoBinding, PanFileInfoViewModel> {
    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .barColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        dataBinding.setOnClickListener(this);
        // LoadSir wraps only groupContent, so the success and deleted-file states replace that
        // area and leave the title bar usable.
        setLoadSir(dataBinding.groupContent);
    }

    @Override
    public void initObserver() {
        viewModel.fileLiveData.observe(this, new Observer<PanServiceFileBean>() {
            @Override
            public void onChanged(PanServiceFileBean panServiceFileBean) {
                if (panServiceFileBean != null) {
                    // Runs on every non-null delivery, so each re-post reports another open and
                    // refreshes PanUtil.lastOpenFileTime.
                    viewModel.openFile();
                    setFileInfo();
                    mLoadService.showSuccess();
                } else {
                    mLoadService.showCallback(DeleteFileCallback.class);
                    ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                    // The one-second delay leaves the toast visible before closing; the RESUMED
                    // check skips finish if the user has already left or covered the screen by
                    // then.
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getLifecycle() != null && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)
                                finish();
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void retry() {
        super.retry();
        // Re-requests only while no file is held; fileInfo uses the id the view model read from
        // the launch intent, so a retry asks for the same file.
        if (viewModel.fileLiveData.getValue() == null) {
            viewModel.fileInfo(this);
        }
    }

    /**
     * Same folder and file rule as the list adapter, but larger: folders, pictures and videos get
     * 62 by 62 dimension units, other files 62 by 80. Does nothing when no file is held.
     */
    private void setFileInfo() {
        if (viewModel.fileLiveData.getValue() != null) {
            dataBinding.tvName.setText(viewModel.fileLiveData.getValue().getFilename());
            if (TextUtils.isEmpty(viewModel.fileLiveData.getValue().getOss_url())) {
                //文件夹
                dataBinding.imgIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this).load(R.drawable.ic_file_folder).apply(GlideUtil.getInstance().getNormalOptions()).into(dataBinding.imgIcon);
                ViewGroup.LayoutParams params = dataBinding.imgIcon.getLayoutParams();
                params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
                params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
            } else {
                //不是文件夹
                ViewGroup.LayoutParams params = dataBinding.imgIcon.getLayoutParams();
                if (PanUtil.isPic(viewModel.fileLiveData.getValue().getFilename())
                        || PanUtil.isVideo(viewModel.fileLiveData.getValue().getFilename())) {
                    params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
                    params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
                } else {
                    params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
                    params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_80);
                }
                PanUtil.setFileIcon(this, viewModel.fileLiveData.getValue().getFilename(), viewModel.fileLiveData.getValue().getOss_url(), true, dataBinding.imgIcon);
            }
        }
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.btn_send) {
            //转发
            if (viewModel.fileLiveData.getValue() == null) {
                ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                return;
            }
            Intent intent = new Intent(this, PickSelectActivity.class);
            // Request code 3002 is matched in onActivityResult to turn the pick into a chat
            // message.
            startActivityForResult(intent, 3002);
        } else if (id == R.id.btn_download) {
            //下载
            if (viewModel.fileLiveData.getValue() == null) {
                ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                return;
            }

            PanDownloadUtil.getInstance().startTask(viewModel.fileLiveData.getValue(), "");
        } else if (id == R.id.btn_more) {
            //更多
            if (viewModel.fileLiveData.getValue() == null) {
                ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                return;
            }
            showMoreDialog();
        }
    }

    private void showMoreDialog() {
        // Both callbacks read fileLiveData again, relying on the null check done in onMyClick
        // before this dialog opened.
        PanUtil.showItemMoreDialog(this,
                null,
                viewModel.fileLiveData.getValue(),
                viewModel.fileLiveData.getValue().getReal_path(),
                new CommonListener() {
                    @Override
                    public void onSuccess(Object data) {
                        finish();
                    }
                }, new CommonListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Changes the held bean in place without re-posting it, so the observer
                        // does not fire and openFile is not called again for a rename.
                        viewModel.fileLiveData.getValue().setFilename(data);
                        dataBinding.tvTitle.setText(data);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 3002) {
            // A returned friendBean selects a single chat; otherwise the pick is treated as a
            // group. Both paths pass the file as "msg" with sendMsgType "cloudMsg". Both use
            // FLAG_ACTIVITY_CLEAR_TOP, so an existing chat activity in the task is brought forward
            // with the activities above it removed.
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            if (friendBean != null) {
                Intent intent = new Intent(this, SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
                intent.putExtra("sendMsgType", "cloudMsg");
                intent.putExtra("msg", viewModel.fileLiveData.getValue());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                Intent intent = new Intent(this, GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
                intent.putExtra("sendMsgType", "cloudMsg");
                intent.putExtra("msg", viewModel.fileLiveData.getValue());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_file_info;
    }
}
