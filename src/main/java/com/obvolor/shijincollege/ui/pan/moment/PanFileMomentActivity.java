/*
 * Shows a paged feed of cloud-drive upload messages and opens a preview screen that suits the
 * tapped entry's file type. init sets up the load-state views and the list, then asks the view
 * model for the current page. The view model writes into momentLiveData, whose list also backs the
 * adapter, and the observer here turns each state change into load-state views, load-more footer
 * state and a redraw. Paging state lives in the view model's public page and num fields: this
 * activity bumps page before a load-more, steps it back on failure and compares list size with num
 * to decide whether more pages exist. Pull-to-refresh goes through refreshMomentList, which
 * restarts at page 1.
 */
package com.obvolor.shijincollege.ui.pan.moment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanFileMomentBinding;
import com.obvolor.shijincollege.net.bean.PanGroupMomentBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.pan.fileinfo.PanFileInfoActivity;
import com.obvolor.shijincollege.ui.pan.imgpreview.PanImagePreviewActivity;
import com.obvolor.shijincollege.ui.pan.preview.PanPreviewActivity;
import com.obvolor.shijincollege.ui.pan.previewpdf.PanPreviewPdfActivity;
import com.obvolor.shijincollege.ui.pan.videopreview.PanVideoPreviewActivity;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.SettingMessageUtil;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * @ClassName: PanFileMomentActivity
 * @Description: 云盘动态
 */
public class PanFileMomentActivity extends BaseAppActivity<ActivityPanFileMomentBinding, PanFileMomentViewModel> {
    /**
     * Created in initRecyclerView; the observer and every listener use it, so it must be set
     * before the first momentLiveData change is handled.
     */
    private PanFileMomentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_file_moment;
    }

    @Override
    public void init() {
        // Offsets titleView by the status-bar height and switches the status-bar text and icons to
        // dark.
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();

        // Registers this activity as the click listener for the layout's bound views; the back
        // button is handled in onMyClick.
        dataBinding.setOnClickListener(this);

        // Lays the LoadSir state views over the recycler, so mLoadService can show loading, empty
        // or error in place of the list.
        setLoadSir(dataBinding.recycler);

        // The adapter is wired before the first request so the observer has a list and a load-more
        // module to update.
        initRecyclerView();

        viewModel.getMomentList();
    }

    @Override
    public void initObserver() {
        viewModel.momentLiveData.observe(this, new Observer<Resource<ArrayList<SettingMessageBean<PanGroupMomentBean>>>>() {
            @Override
            public void onChanged(Resource<ArrayList<SettingMessageBean<PanGroupMomentBean>>> resource) {
                switch (resource.state) {
                    case 1:
                        mLoadService.showSuccess();
                        // With num 10, a list of 23 leaves a remainder of 3, so the footer ends;
                        // at 20 the footer completes and allows another page. A total that is an
                        // exact multiple of num ends only when the next request comes back empty.
                        if ((resource.data.size() % viewModel.num) != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 5:
                        // Only an empty list shows the empty view; when earlier pages are already
                        // shown, the footer just ends.
                        if (resource.data.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                    // A failed request swaps an empty list for the error view, steps a load-more
                    // page back and marks load-more as failed, so the footer retries that page.
                    case 3:
                        if (resource.data.size() == 0) {
                            mLoadService.showCallback(ErrorCallback.class);
                        }
                        if (viewModel.page > 1) {
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                }

                // Every state except 0 redraws the whole list, because the adapter is never handed
                // the new items directly, and stops the pull-to-refresh spinner whether the
                // request came from refresh, load-more or retry.
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to this screen, so upload messages that arrive while it is in the
        // background are also marked read.
        SettingMessageUtil.setMsgAllReaded("cloud_upload");
    }

    @Override
    public void retry() {
        // Shows the loading view, then requests the current page again; page is not reset here, so
        // after a failed first load it asks for page 1.
        mLoadService.showCallback(DefaultLoadingCallback.class);

        viewModel.getMomentList();
    }

    @Override
    public void onMyClick(int id, View view) {
        switch (id) {
            // The back control in the title bar closes the screen.
            case R.id.group_back:
                finish();
                break;
        }
    }

    private void initRecyclerView() {
        // The adapter is built on momentLiveData's own list, which preview() also walks, so the
        // positions the adapter reports match that list.
        adapter = new PanFileMomentAdapter(viewModel.momentLiveData.getList());

        // Replaces the default load-more footer view with the project's NoEndLoadMoreView.
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Each row's params carry the file record that preview() needs.
                SettingMessageBean<PanGroupMomentBean> settingMessageBean = (SettingMessageBean<PanGroupMomentBean>) adapter.getData().get(position);
                preview(settingMessageBean.getParams());
            }
        });

        // A tap on the avatar goes to the child listener below, which opens the sender's profile.
        adapter.addChildClickViewIds(R.id.img_user_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_user_head:
                        Intent intent1 = new Intent(PanFileMomentActivity.this, FriendInfoActivity.class);
                        SettingMessageBean data = (SettingMessageBean) adapter.getData().get(position);
                        // The sender is identified by the message's from_uid.
                        intent1.putExtra("friendId", data.getFrom_uid());
                        startActivity(intent1);
                        break;
                }
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is bumped before the request and is rolled back on failure, so a
                // failed load-more followed by another load-more asks for the same page.
                viewModel.page++;
                viewModel.getMomentList();
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts again at page 1 and replaces the list instead of appending; the observer
                // stops the spinner.
                viewModel.refreshMomentList();
            }
        });
    }

    /**
     * 文件预览
     */
    private void preview(PanGroupMomentBean bean) {
        // Pictures open a gallery of every picture in the loaded list. Other files are routed by
        // type: previewable documents, then videos, then a file-info screen for anything else.
        if (PanUtil.isPic(bean.getFilename())) {
            Intent intent = new Intent(this, PanImagePreviewActivity.class);

            ArrayList<PanServiceFileBean> imgs = new ArrayList<>();
            int newPosition = 0;
            // Walks the list from last to first, so the gallery holds pictures in reverse list
            // order. With pictures A, B and C at list positions 0, 2 and 5 and B tapped, imgs is
            // C, B, A and newPosition is 1.
            for (int i = viewModel.momentLiveData.getList().size() - 1; i >= 0; i--) {
                PanGroupMomentBean panGroupFiles = viewModel.momentLiveData.getList().get(i).getParams();
                if (PanUtil.isPic(panGroupFiles.getFilename())) {
                    // Copies the id, size, URL and name into a PanServiceFileBean, the type the
                    // gallery's list extra carries.
                    PanServiceFileBean serviceFileBean = new PanServiceFileBean();
                    serviceFileBean.setId(panGroupFiles.getId());
                    serviceFileBean.setFilesize(panGroupFiles.getFilesize());
                    serviceFileBean.setOss_url(panGroupFiles.getOss_url());
                    serviceFileBean.setFilename(panGroupFiles.getFilename());
                    imgs.add(serviceFileBean);

                    // Matched by id. If nothing matches, newPosition stays 0; with repeated ids
                    // the last match in the walk, which is the earliest in the list, wins.
                    if (panGroupFiles.getId() == bean.getId()) {
                        newPosition = imgs.size() - 1;
                    }
                }
            }

            intent.putParcelableArrayListExtra("list", imgs);
            intent.putExtra("position", newPosition);
            startActivity(intent);
            // Fades between screens instead of using the default transition.
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            // Returns so a picture never falls through to the document and video routing below.
            return;
        }

        if (PanUtil.isPreViewFile(bean.getFilename())) {
            // Documents go to PanPreviewActivity when GlobalUtil reports X5 loaded and to the PDF
            // preview screen otherwise; each screen receives only the file id.
            if (GlobalUtil.isLoadX5()) {
                Intent intent = new Intent(this, PanPreviewActivity.class);

                intent.putExtra("id", bean.getId());

                AppUtil.getCurrentActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(this, PanPreviewPdfActivity.class);

                intent.putExtra("id", bean.getId());

                AppUtil.getCurrentActivity().startActivity(intent);
            }
        } else if (PanUtil.isVideo(bean.getFilename())) {
            // Videos get their own preview screen and receive only the id.
            Intent intent = new Intent(this, PanVideoPreviewActivity.class);

            intent.putExtra("id", bean.getId());

            AppUtil.getCurrentActivity().startActivity(intent);
        } else {
            // Files of any other type open the file-info screen by id.
            Intent intent = new Intent(this, PanFileInfoActivity.class);

            intent.putExtra("id", bean.getId());

            AppUtil.getCurrentActivity().startActivity(intent);
        }
    }
}
