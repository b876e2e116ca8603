/*
 * Shows the user's groups as a paged, refreshable list and opens a group's files on tap. init
 * wires the adapter before the first getGroupList call. After that the list moves in steps of
 * viewModel.num: reaching the end advances viewModel.page and requests again, while
 * pull-to-refresh resets to page one. The observer on groupLiveData turns each Resource state into
 * a LoadSir screen and a load-more outcome. The add button opens a dialog whose options each start
 * a file picker flagged as uploading to the group root.
 */
package com.obvolor.shijincollege.ui.pan.grouplist;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanGroupListBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.pan.filepicker.doc.FilePickerDocActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.image.FilePickerImageActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.tree.FilePickerTreeActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.video.FilePickerVideoActivity;
import com.obvolor.shijincollege.ui.pan.groupfile.PanGroupFileActivity;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;
import com.obvolor.shijincollege.widget.dialog.pan.PanMainMoreDialog;

import java.util.ArrayList;

public class PanGroupListActivity extends BaseAppActivity<ActivityPanGroupListBinding, PanGroupListViewModel> {
    /**
     * Created in initRecyclerView and used by the observer, so it must exist before any list
     * result arrives.
     */
    private PanGroupAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_group_list;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);

        // Registers the recycler with LoadSir, which provides mLoadService for the loading, empty
        // and error screens used below.
        setLoadSir(dataBinding.recycler);

        // Runs before getGroupList so that the adapter exists when the first result reaches the
        // observer.
        initRecyclerView();
        viewModel.getGroupList();
    }

    @Override
    public void initObserver() {
        //监听群组列表的变化
        viewModel.groupLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupBean>> resource) {
                // Only states 1, 5 and 3 are handled here. Every other non-zero state still
                // reaches the redraw at the end.
                switch (resource.state) {

                    case 1:
                        mLoadService.showSuccess();
                        //不足一页时说明没有更多数据
                        if (resource.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;

                    case 5:
                        // The empty screen only replaces the list when nothing has loaded.
                        // Otherwise earlier rows stay and paging simply stops.
                        if (resource.data.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        }

                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;

                    case 3:
                        // When rows are already shown, an error keeps them visible and only marks
                        // the load-more footer as failed.
                        if (resource.data.size() == 0) {
                            mLoadService.showCallback(ErrorCallback.class);
                        }
                        // Undoes the increment made in onLoadMore, so the next attempt asks for
                        // the same page. Page 1 is never lowered.
                        if (viewModel.page > 1) {
                            viewModel.page -= 1;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                }

                // State 0 leaves the list and spinner alone. Any other state redraws the rows and
                // stops the pull-to-refresh spinner.
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading screen, then retries the current page rather than resetting it.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getGroupList();
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.btn_add) {
            showMoreDialog();
        }
    }

    /**
     * Reuses the main drive's more-dialog, hiding its new-folder and send-to-mine entries on this
     * screen.
     */
    private void showMoreDialog(){
        PanMainMoreDialog moreDialog = new PanMainMoreDialog(this);
        moreDialog.showLine2(true);
        moreDialog.showNewFolder(false);
        moreDialog.showSendMine(false);
        moreDialog.setOnPanMainMoreClick(new PanMainMoreDialog.OnPanMainMoreClick() {
            @Override
            public void onUploadPhoto() {
                //上传图片
                Intent intent = new Intent(PanGroupListActivity.this, FilePickerImageActivity.class);
                // Each picker is started with isGroupRoot set to true. No group id is passed from
                // here.
                intent.putExtra("isGroupRoot", true);
                startActivity(intent);
            }

            @Override
            public void onUploadVideo() {
                //上传视频
                Intent intent = new Intent(PanGroupListActivity.this, FilePickerVideoActivity.class);
                intent.putExtra("isGroupRoot", true);
                startActivity(intent);
            }

            @Override
            public void onUploadDoc() {
                //上传文档
                Intent intent = new Intent(PanGroupListActivity.this, FilePickerDocActivity.class);
                intent.putExtra("isGroupRoot", true);
                startActivity(intent);
            }

            @Override
            public void onUploadFile() {
                //上传文件
                Intent intent = new Intent(PanGroupListActivity.this, FilePickerTreeActivity.class);
                intent.putExtra("isGroupRoot", true);
                startActivity(intent);
            }

            // Empty; this dialog hides its entry with showNewFolder(false).
            @Override
            public void onNewFolder() {

            }

            // Empty; this dialog hides its entry with showSendMine(false).
            @Override
            public void onSendMine() {
            }
        });
        moreDialog.show();
    }

    private void initRecyclerView() {
        // The adapter is built on groupLiveData's list. The observer redraws it with
        // notifyDataSetChanged instead of handing it new data.
        adapter = new PanGroupAdapter(viewModel.groupLiveData.getList());
        // NoEndLoadMoreView replaces the default footer shown while paging.
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PanGroupListActivity.this, PanGroupFileActivity.class);
                GroupBean groupBean = (GroupBean) adapter.getData().get(position);
                // PanGroupFileViewModel.getIntent reads these extras back under the same keys
                // "groupId" and "groupName".
                intent.putExtra("groupId", groupBean.getGroup_id());
                // The name the row shows: the remark, or the group's own name without one.
                intent.putExtra("groupName", TextUtils.isEmpty(groupBean.getGroup_name_remark()) ? groupBean.getGroup_name() : groupBean.getGroup_name_remark());
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; a failed load steps it back.
                viewModel.page += 1;
                viewModel.getGroupList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page to 1 before requesting. A load-more, by contrast, keeps the
                // advanced page.
                viewModel.refreshGroupList();
            }
        });
    }
}
