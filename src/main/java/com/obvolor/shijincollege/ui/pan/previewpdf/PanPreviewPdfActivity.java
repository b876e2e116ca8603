/*
 * Shows a cloud-drive file as a PDF, driven by the file bean that the view model publishes in
 * fileLiveData. When a bean arrives, loadFile picks a URL, MyTask opens a stream to it off the
 * main thread, and onPostExecute hands the stream to the PDF view, while mLoadService shows the
 * loading, success or error state. Scrolling updates a page counter that is hidden again through a
 * shared handler runnable. The bottom buttons send the file to a chat picked in
 * PickSelectActivity, download it, or open a more-actions dialog. A null bean shows a deleted-file
 * state and closes the screen after one second.
 */
package com.obvolor.shijincollege.ui.pan.previewpdf;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.DeleteFileCallback;
import com.obvolor.base.loadsir.ErrorPreviewCallback;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanPreviewPdfBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.utils.PanDownloadUtil;
import com.obvolor.shijincollege.utils.PanUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class PanPreviewPdfActivity extends BaseAppActivity<ActivityPanPreviewPdfBinding, PanPreviewPdfViewModel> {
    /**
     * Loaded once in initAnim; its end listener hides tvPage, so setPage must not run before init.
     */
    private Animation animationPage;
    /**
     * Total page count last reported by the page-change listener; it stays 0 until the first
     * report and is also read by the scroll listener.
     */
    public int pageCount;

    @Override
    public void init() {
        //白色状态栏
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .barColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // Registers pdfRoot with the load-state helper, so later mLoadService calls swap the state
        // shown over the PDF area.
        setLoadSir(dataBinding.pdfRoot);

        initAnim();
    }

    @Override
    public void initObserver() {
        // A null value arrives when fileInfo fails or the server returns no data; a non-null value
        // starts loading the PDF and reports the open.
        viewModel.fileLiveData.observe(this, bean -> {
            if (bean != null) {
                loadFile();
                // openFile reads fileLiveData.getValue().getId(), so it is only called from the
                // non-null branch.
                viewModel.openFile();
            } else {
                mLoadService.showCallback(DeleteFileCallback.class);
                ToastUtil.showToast(R.string.pan_preview_file_null, Toast.LENGTH_LONG);
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The one-second delay leaves the toast visible before closing, and the
                        // screen only finishes if it is still in the RESUMED state when the
                        // runnable fires.
                        if (getLifecycle() != null && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)
                            finish();
                    }
                }, 1000);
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
        // With no bean yet, the file details are fetched again by id; otherwise only the PDF
        // stream is reopened, with the loading state shown first.
        if (viewModel.fileLiveData.getValue() == null) {
            viewModel.fileInfo(this);
        } else {
            mLoadService.showCallback(DefaultLoadingCallback.class);
            loadFile();
        }
    }

    private void initAnim() {
        animationPage = AnimationUtils.loadAnimation(this, R.anim.anim_pan_preview_page);
        animationPage.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the counter once the animation ends, so it stays hidden until the next
                // setPage call makes it visible again.
                dataBinding.tvPage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * A single shared instance, so setPage can remove a pending post before posting it again.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dataBinding.tvPage.startAnimation(animationPage);
        }
    };

    /**
     * Example: page 3 of 10 shows "3/10". Each call cancels a running animation, shows the label
     * and restarts the 2000 ms timer, so the counter stays up while the user scrolls and animates
     * out 2 seconds after the last scroll event.
     */
    private void setPage(int page, int pageTotal) {
        dataBinding.tvPage.setText(page + "/" + pageTotal);
        animationPage.cancel();
        dataBinding.tvPage.setVisibility(View.VISIBLE);
        GlobalUtil.getHandler().removeCallbacks(runnable);
        GlobalUtil.getHandler().postDelayed(runnable, 2000);
    }

    /**
     * URL choice: a non-empty preview URL wins. Otherwise a file such as "report.pdf", whose
     * suffix equals "pdf", uses oss_url as is, and any other suffix, for example "notes.docx",
     * uses oss_url with "?doc-convert/preview" appended.
     */
    private void loadFile() {
        if (viewModel.fileLiveData.getValue() != null) {
            dataBinding.tvTitle.setText(viewModel.fileLiveData.getValue().getFilename());
            String url = viewModel.fileLiveData.getValue().getOss_preview_url();
            if (TextUtils.isEmpty(url)) {
                if (FileUtil.getSuffixName(viewModel.fileLiveData.getValue().getFilename()).equals("pdf")) {
                    url = viewModel.fileLiveData.getValue().getOss_url();
                } else {
                    url = viewModel.fileLiveData.getValue().getOss_url() + "?doc-convert/preview";
                }
            }
            getPdf(url);
        }
    }

    private void getPdf(String url) {
        // Each call starts a new task; the stream it opens reaches the PDF view only in
        // onPostExecute.
        new MyTask(this, url).execute();
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.btn_send) {
            if (viewModel.fileLiveData.getValue() == null) {
                ToastUtil.showToast(R.string.pan_preview_file_null, Toast.LENGTH_LONG);
            } else {
                Intent intent = new Intent(PanPreviewPdfActivity.this, PickSelectActivity.class);
                // Request code 3002 is matched in onActivityResult to forward the file to the
                // chosen chat.
                startActivityForResult(intent, 3002);
            }
        } else if (id == R.id.btn_download) {
            if (viewModel.fileLiveData.getValue() == null) {
                ToastUtil.showToast(R.string.pan_preview_file_null, Toast.LENGTH_LONG);
            } else {
                PanDownloadUtil.getInstance().startTask(viewModel.fileLiveData.getValue(), "");
            }
        } else if (id == R.id.btn_more) {
            if (viewModel.fileLiveData.getValue() == null) {
                ToastUtil.showToast(R.string.pan_preview_file_null, Toast.LENGTH_LONG);
            } else {
                showMoreDialog();
            }
        }
    }

    private void showMoreDialog() {
        // The first listener closes the screen. The second receives a new name and writes it into
        // the bean held by fileLiveData.
        PanUtil.showItemMoreDialog(this, null,
                viewModel.fileLiveData.getValue(),
                viewModel.fileLiveData.getValue().getReal_path(),
                new CommonListener() {
                    @Override
                    public void onSuccess(Object s) {
                        finish();
                    }
                },
                new CommonListener<String>() {
                    @Override
                    public void onSuccess(String name) {
                        // Changing the bean in place does not notify LiveData observers, so the
                        // rename updates the title without reloading the PDF.
                        viewModel.fileLiveData.getValue().setFilename(name);
                        dataBinding.tvTitle.setText(name);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 3002) {
                // A result carrying "friendBean" opens a single chat; any other OK result opens a
                // group chat with "groupBean". Both pass the current bean as "msg" with
                // sendMsgType "cloudMsg" and FLAG_ACTIVITY_CLEAR_TOP.
                FriendBean friendBean = data.getParcelableExtra("friendBean");
                if (friendBean != null) {
                    Intent intent = new Intent(PanPreviewPdfActivity.this, SingleChatActivity.class);
                    intent.putExtra("friendBean", friendBean);
                    intent.putExtra("sendMsgType", "cloudMsg");
                    intent.putExtra("msg", viewModel.fileLiveData.getValue());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    GroupBean groupBean = data.getParcelableExtra("groupBean");
                    Intent intent = new Intent(PanPreviewPdfActivity.this, GroupChatActivity.class);
                    intent.putExtra("groupBean", groupBean);
                    intent.putExtra("sendMsgType", "cloudMsg");
                    intent.putExtra("msg", viewModel.fileLiveData.getValue());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_preview_pdf;
    }

    /**
     * Static and holding the activity only through a WeakReference, so a running task does not
     * keep a closed screen in memory. The String result is always null; the opened stream is
     * handed over through the input array.
     */
    public static class MyTask extends AsyncTask<Void, Void, String> {

        private WeakReference<PanPreviewPdfActivity> activityReference;
        public String url;
        /**
         * One-element holder written in doInBackground and read on the UI thread in onPostExecute,
         * which AsyncTask runs after the background step finishes.
         */
        public final InputStream[] input = new InputStream[1];

        public MyTask(PanPreviewPdfActivity a, String url) {
            activityReference = new WeakReference<>(a);
            this.url = url;
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                URL urls = new URL(url);
                // If opening the URL throws IOException, the trace is printed and input[0] keeps
                // its previous value, which is null on a fresh task.
                input[0] = urls.openStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            PanPreviewPdfActivity activity = activityReference.get();
            // Skips loading when the activity has been collected or is finishing.
            if (activity != null && !activity.isFinishing()) {
                // Pages are fitted to the view width one page at a time, without automatic
                // spacing; the listeners below report the load result and the page position back
                // to the activity.
                activity.dataBinding.pdfViewer.fromStream(input[0])
                        .autoSpacing(false)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .fitEachPage(true)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                activity.mLoadService.showSuccess();
                            }
                        })
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                // Files larger than 20 * 1024 * 1024 = 20,971,520 bytes get a
                                // size-specific message; both branches then show the error-preview
                                // state.
                                if (activity.viewModel.fileLiveData.getValue().getFilesize() > 20 * 1024 * 1024) {
                                    ToastUtil.showToast(R.string.pan_preview_load_fail_20M, 3);
                                } else {
                                    ToastUtil.showToast(R.string.pan_preview_load_fail, 3);
                                }
                                activity.mLoadService.showCallback(ErrorPreviewCallback.class);
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                activity.pageCount = pageCount;
                            }
                        })
                        .onPageScroll(new OnPageScrollListener() {
                            @Override
                            public void onPageScrolled(int page, float positionOffset) {
                                // pageNow is at least 1, so page 0 displays as 1. Before any
                                // page-change report, pageCount is set to pageNow so the label
                                // never reads "x/0". An offset of exactly 1 is treated as the end
                                // of the document: with pageCount 10 it shows "10/10".
                                int pageNow = Math.max(1, page);
                                if (activity.pageCount == 0) activity.pageCount = pageNow;
                                activity.setPage(positionOffset == 1 ? activity.pageCount : pageNow, activity.pageCount);
                            }
                        })
                        .load();
            }
        }
    }
}
