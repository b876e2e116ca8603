/*
 * Shows a paged, pull-to-refresh list of speakers. init builds the adapter on the view model's
 * speaker list and requests the current page. The observer then reacts to each Resource state by
 * switching the LoadSir page, ending, completing or failing load-more, and redrawing the list.
 * Tapping a row opens the detail screen, and a bean returned from it replaces the row at the same
 * position when the ids match.
 */
package com.obvolor.shijincollege.ui.home.goodspeakerlist;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.obvolor.shijincollege.databinding.ActivityGoodSpeakerListBinding;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

public class GoodSpeakerListActivity extends BaseAppActivity<ActivityGoodSpeakerListBinding, GoodSpeakerListViewModel> {

    /**
     * Assigned in initRecyclerView, which init calls before the first request, and read by the
     * observer.
     */
    public GoodSpeakerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_speaker_list;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();

        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        // The first request uses the view model's page, which starts at 1; results arrive through
        // speakerLiveData in initObserver.
        viewModel.getGroupList();

    }

    @Override
    public void initObserver() {
        viewModel.speakerLiveData.observe(this, new Observer<Resource<ArrayList<GoodSpeakerBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoodSpeakerBean>> arrayListResource) {
                switch (arrayListResource.state) {
                    case 1:
                        mLoadService.showSuccess();
                        // The list size is checked against the page size num to decide whether
                        // another page may exist. With num 10, a list of 23 leaves remainder 3, so
                        // load-more ends; a list of 20 leaves 0, so load-more stays open for one
                        // more request.
                        if (arrayListResource.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 5:
                        // The empty page appears only when the whole list is empty; load-more ends
                        // either way.
                        if (arrayListResource.data.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);

                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;

                    case 3:
                        // The error page replaces the list only when nothing is loaded; otherwise
                        // the items stay and the load-more footer shows the failure.
                        if (arrayListResource.data.size() == 0) {
                            mLoadService.showCallback(ErrorCallback.class);
                        }
                        // This undoes the increment made in onLoadMore while keeping page at least
                        // 1. For example, a failed page 3 goes back to 2, so the next load-more
                        // asks for page 3 again.
                        if (viewModel.page > 1) {
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                }

                // State 0 skips this step. Every other state, including any not listed in the
                // switch, redraws the whole list and stops the refresh spinner.
                if (arrayListResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading callback, then asks again for the current page without changing it.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getGroupList();
    }

    @Override
    public void onMyClick(int id, View view) {
        switch (id) {
            case R.id.group_back:
                finish();
                break;
        }
    }

    private void initRecyclerView() {
        adapter = new GoodSpeakerAdapter(viewModel.speakerLiveData.getList());
        // NoEndLoadMoreView replaces the library's default load-more footer.
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(GoodSpeakerListActivity.this, GoodSpeakerInfoActivity.class);
                // The tapped item's teacher id and its position go to the detail screen. The
                // position comes back in the result so the row can be matched, and 2021 is the
                // request code checked in onActivityResult.
                intent.putExtra("speakerId", ((GoodSpeakerBean) adapter.getData().get(position)).getTeacher_id());
                intent.putExtra("position", position);
                startActivityForResult(intent, 2021);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // The page number is increased before the request, and a failed load-more rolls
                // it back.
                viewModel.page++;
                viewModel.getGroupList();

            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes through refreshGroupList, which resets page to 1; the spinner is
                // stopped by the observer.
                viewModel.refreshGroupList();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an RESULT_OK result for request code 2021 is handled.
        if (resultCode == RESULT_OK && requestCode == 2021) {
            GoodSpeakerBean successBean = data.getParcelableExtra("data");
            // Falls back to position 0 when the extra is absent.
            int position = data.getIntExtra("position", 0);
            if (successBean != null) {
                // The size check and the id check make sure the returned bean replaces the same
                // speaker. If the list shrank, or another speaker now sits at that position,
                // nothing is replaced.
                if (viewModel.speakerLiveData.getList().size() > position) {
                    GoodSpeakerBean bean = viewModel.speakerLiveData.getList().get(position);
                    if (bean.getId() == successBean.getId()) {
                        viewModel.speakerLiveData.setList(position, successBean);
                    }
                }
            }
        }
    }
}
