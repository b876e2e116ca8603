/*
 * Previews a cloud-drive file. PanPreviewViewModel supplies the file record through fileLiveData,
 * either straight from the intent or from a server lookup, and the observer then shows a
 * deleted-file page or loads the file. Loading checks a per-object cache under previewCache. When
 * nothing usable is cached, it downloads into a ".temp" file that is renamed to the cache name
 * only once the download completes. The toolbar buttons need a loaded record, and sending goes
 * through a contact picker whose result opens a single or group chat carrying the file as a cloud
 * message.
 */
package com.obvolor.shijincollege.ui.pan.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.obvolor.base.loadsir.DeleteFileCallback;
import com.obvolor.base.loadsir.ErrorPreviewCallback;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanPreviewBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.utils.PanDownloadUtil;
import com.obvolor.shijincollege.utils.PanUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 网盘文件预览页
 */
public class PanPreviewActivity extends BaseAppActivity<ActivityPanPreviewBinding, PanPreviewViewModel> {
    /**
     * Preview download created by startDownloadTask; stays null when the file was served from
     * cache.
     */
    private DownloadTask task;
    /**
     * Set only when taskEnd reports COMPLETED; onDestroy reads it so a finished download is not
     * cancelled.
     */
    public boolean isDownloadComplete;

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .barColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // Registers pdfRoot as the area where mLoadService swaps in the deleted-file and error
        // pages.
        setLoadSir(dataBinding.pdfRoot);
    }

    @Override
    public void initObserver() {
        viewModel.fileLiveData.observe(this, new Observer<PanServiceFileBean>() {
            @Override
            public void onChanged(PanServiceFileBean file) {
                // A non-null record loads the file and reports the open to the server; null
                // arrives when the view model's lookup failed.
                if (file != null) {
                    loadFile();
                    viewModel.openFile();
                } else {
                    mLoadService.showCallback(DeleteFileCallback.class);
                    ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                    // After one second the page closes only if it is still RESUMED; a page that is
                    // paused or stopped by then stays open.
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getLifecycle() == null) {
                                return;
                            }
                            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                                finish();
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An unfinished task is cancelled so it stops writing into the preview cache once the page
        // is gone; a completed one is left alone.
        if (!isDownloadComplete && task != null) {
            task.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // With no record yet the lookup is repeated; with a record only the file load is repeated,
        // from cache or by a fresh download.
        if (viewModel.fileLiveData.getValue() == null) {
            viewModel.fileInfo(this);
        } else {
            mLoadService.showSuccess();
            loadFile();
        }
    }

    private void loadFile() {
        dataBinding.tvTitle.setText(viewModel.fileLiveData.getValue().getFilename());

        String objectKey = viewModel.fileLiveData.getValue().getOss_key();
        // The cache name is the record's oss_key, so each stored object has one cache entry; a
        // zero-length file counts as absent and is downloaded again.
        File cacheFile = new File(getCacheDir() + "/previewCache/" + objectKey);
        if (cacheFile.exists() && cacheFile.length() != 0) {
            openFile(cacheFile.getAbsolutePath());
        } else {
            //开始下载
            startDownloadTask();
        }
    }

    private void startDownloadTask() {
        // Downloading under "<oss_key>.temp" means an interrupted download never matches the name
        // loadFile checks, which has no suffix.
        PanServiceFileBean file = viewModel.fileLiveData.getValue();

        // create the download task into a temporary file in the preview cache
        task = new DownloadTask.Builder(file.getOss_url(), getCacheDir() + "/previewCache", file.getOss_key() + ".temp")
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .build();
        // start the download with the listener tracking its progress
        task.enqueue(downloadListener);
    }


    /**
     * Listener for the preview download; only progress and taskEnd act, and the other callbacks
     * are left empty.
     */
    public DownloadListener4WithSpeed downloadListener = new DownloadListener4WithSpeed() {
        @Override
        public void taskStart(@NonNull DownloadTask task) {

        }

        @Override
        public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

        }

        @Override
        public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {

        }

        @Override
        public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
            //更新进度
            long total = task.getInfo().getTotalLength();
            // The offset is multiplied before dividing so whole percentages survive integer math:
            // 512 of 2048 bytes gives 51200 / 2048 = 25, while dividing first would give 0.
            int progress = (int) (currentOffset * 100 / total);
            dataBinding.progress.setProgress(progress);
        }

        @Override
        public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
            if (cause == EndCause.COMPLETED) {
                // The flag is set before the rename so that onDestroy treats this task as
                // finished.
                isDownloadComplete = true;
                dataBinding.progress.setVisibility(View.INVISIBLE);
                String objectKey = viewModel.fileLiveData.getValue().getOss_key();
                // Renames "<key>.temp" to "<key>", the name loadFile looks for, and then opens
                // that final path.
                FileUtil.rename(getCacheDir() + "/previewCache/" + objectKey + ".temp", getCacheDir() + "/previewCache/" + objectKey);
                openFile(getCacheDir() + "/previewCache/" + objectKey);
            } else {
                // Every non-completed end, including a cancel, shows the error page. retry() loads
                // the file again once file info exists.
                mLoadService.showCallback(ErrorPreviewCallback.class);
            }
        }
    };

    private void openFile(String localPath) {
        // tbsCache under the app cache directory is created on first use.
        String tempPath = getCacheDir() + "/tbsCache";
        File tempFile = new File(tempPath);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        Bundle params = new Bundle();
        params.putString("filePath", localPath);
        params.putString("tempPath", tempPath);
    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.btn_send) {
            // Each button first needs a loaded record, so nothing acts on a file whose lookup
            // failed or has not yet returned.
            if (viewModel.fileLiveData.getValue() == null) {
                ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                return;
            }
            final Intent intent = new Intent(this, PickSelectActivity.class);
            // Request code 3002 is matched in onActivityResult to route the picked contact.
            startActivityForResult(intent, 3002);
        } else if (viewId == R.id.btn_download) {
            if (viewModel.fileLiveData.getValue() == null) {
                ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                return;
            }
            // Hands the record to PanDownloadUtil for a download separate from the preview task.
            PanDownloadUtil.getInstance().startTask(viewModel.fileLiveData.getValue(), "");
        } else if (viewId == R.id.btn_more) {
            if (viewModel.fileLiveData.getValue() == null) {
                ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                return;
            }
            showMoreDialog();
        }
    }

    private void showMoreDialog() {
        // The record and its real path go to the shared item menu. The first listener closes the
        // page on success; the second receives a new name and updates both the in-memory record
        // and the title.
        PanUtil.showItemMoreDialog(this, null, viewModel.fileLiveData.getValue(), viewModel.fileLiveData.getValue().getReal_path(), new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                finish();
            }
        }, new CommonListener<String>() {
            @Override
            public void onSuccess(String o) {
                viewModel.fileLiveData.getValue().setFilename(o);
                dataBinding.tvTitle.setText(o);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for the send request continues.
        if (resultCode != RESULT_OK || requestCode != 3002) {
            return;
        }
        FriendBean friendBean = null;
        GroupBean groupBean = null;
        Intent intent;
        // A picked friend opens a single chat; otherwise the result is read as a group pick and
        // opens a group chat. Both carry the record as "msg" with sendMsgType "cloudMsg" and
        // FLAG_ACTIVITY_CLEAR_TOP, which reuses a running chat activity in the task by closing the
        // activities above it.
        friendBean = data.getParcelableExtra("friendBean");
        if (friendBean != null) {
            intent = new Intent(this, SingleChatActivity.class);
            intent.putExtra("friendBean", friendBean);
            intent.putExtra("sendMsgType", "cloudMsg");
            intent.putExtra("msg", viewModel.fileLiveData.getValue());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            groupBean = data.getParcelableExtra("groupBean");
            intent = new Intent(this, GroupChatActivity.class);
            intent.putExtra("groupBean", groupBean);
            intent.putExtra("sendMsgType", "cloudMsg");
            intent.putExtra("msg", viewModel.fileLiveData.getValue());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_preview;
    }
}
