/*
 * Shows a paged list of meetings that supports pull-to-refresh. init wires the views and requests
 * the first page. The view model's list LiveData then feeds one observer, which switches the
 * loading overlay, tells the load-more module whether more pages exist and redraws the adapter
 * built on that LiveData's list. Reaching the end bumps the page and loads again, and
 * pull-to-refresh restarts at page 1. Tapping a row opens the meeting's detail screen, and tapping
 * its button joins a live meeting or opens its replay.
 */
package com.obvolor.shijincollege.ui.home.goodmeetinglist;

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
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGoodMeetingListBinding;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.ui.home.goodmeetinginfo.GoodMeetingInfoActivity;
import com.obvolor.shijincollege.ui.home.goodmeetingvideo.GoodMeetingVideoActivity;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.MeetingUtil;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

public class GoodMeetingListActivity extends BaseAppActivity<ActivityGoodMeetingListBinding, GoodMeetingListViewModel> {

    public GoodMeetingAdapter adapter;

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // Attached before the first request, whose outcome the observer reports through
        // mLoadService.
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        viewModel.getGroupList();
    }

    @Override
    public void initObserver() {
        viewModel.meetingLiveData.observe(this, new Observer<Resource<ArrayList<GoodMeetingBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoodMeetingBean>> resource) {
                // State 0 changes nothing. Every other state, handled below or not, redraws the
                // list and stops the refresh spinner.
                switch (resource.state) {
                    case 1:
                        mLoadService.showSuccess();
                        // A page shorter than num marks the end. With num 10, 23 items gives 23 %
                        // 10 = 3 and ends paging, while 20 items gives 0 and allows another load.
                        // An exactly full last page therefore keeps load-more enabled for one more
                        // request.
                        if (resource.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 5:
                        // The empty page appears only when the list holds nothing at all. When
                        // earlier pages are loaded, paging just stops.
                        if(resource.data.size()==0) mLoadService.showCallback(EmptyCallback.class);
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                    case 3:
                        // The error page replaces the list only when it is empty. Otherwise the
                        // footer shows a load failure and the rows already shown stay.
                        if(resource.data.size()==0) mLoadService.showCallback(ErrorCallback.class);
                        if(viewModel.page>1) viewModel.page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                }
                if(resource.state!=0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Retry reloads the current page, not page 1, behind the loading overlay.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getGroupList();
    }

    @Override
    public void onMyClick(int id, View view) {
        if(id==R.id.group_back) {
            finish();
        }
    }

    private void initRecyclerView() {
        // The adapter is constructed on the list held by meetingLiveData. The observer only calls
        // notifyDataSetChanged and never hands the adapter new data.
        adapter = new GoodMeetingAdapter(viewModel.meetingLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(GoodMeetingListActivity.this, GoodMeetingInfoActivity.class);
                // The detail screen gets the bean's id under "meetingId", while the join and
                // replay paths below use meeting_id.
                intent.putExtra("meetingId",((GoodMeetingBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(view.getId()==R.id.btn_list_ok) {
                    GoodMeetingBean goodMeetingBean = (GoodMeetingBean) adapter.getData().get(position);
                    //status:1直播中 2暂无直播 预留
                    if(goodMeetingBean.getStatus()==1) {
                        // Three guards run in order before joining: the OnlineConfigUtil check, a
                        // toast and stop if a video chat is active, and a stop if
                        // checkFloatMeeting returns true. The join then passes the meeting's
                        // has_password flag.
                        if(!OnlineConfigUtil.getInstance().checkOnlineData()) return;
                        if (ZegoUtil.getInstance().isChatVideo()) {
                            ToastUtil.showToast(R.string.video_meeting_voice_float,1);
                            return;
                        }
                        if(LiveUtil.getInstance().checkFloatMeeting()) return;
                        int meetingId = goodMeetingBean.getMeeting_id();
                        int has_password = goodMeetingBean.getHas_password();
                        MeetingUtil.homeJoinMeeting(GoodMeetingListActivity.this,meetingId, has_password, false);
                    } else if(goodMeetingBean.getStatus()==2&&goodMeetingBean.getIs_record()==1) {
                        //intent进入视频
                        if (ZegoUtil.getInstance().isChatVideo()) {
                            ToastUtil.showToast(R.string.video_meeting_voice_float,1);
                            return;
                        }
                        if(LiveUtil.getInstance().checkFloatMeeting()) return;
                        // The replay screen gets the whole bean plus its meeting id, title, record
                        // URL, large image and other_record as separate extras.
                        Intent intent = new Intent(GoodMeetingListActivity.this,GoodMeetingVideoActivity.class);
                        intent.putExtra("goodMeetingBean",goodMeetingBean);
                        intent.putExtra("meetingId",goodMeetingBean.getMeeting_id());
                        intent.putExtra("title",goodMeetingBean.getTitle());
                        intent.putExtra("recordUrl",goodMeetingBean.getRecord_url());
                        intent.putExtra("img",goodMeetingBean.getBig_img());
                        intent.putExtra("other_record", goodMeetingBean.getOther_record());
                        startActivity(intent);
                    }
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page advances before the request; a failed page is rolled back, so retrying
                // fetches the same page number.
                viewModel.page++;
                viewModel.getGroupList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The view model resets page to 1 here, so a later load-more continues from page
                // 2.
                viewModel.refreshGroupList();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_meeting_list;
    }
}
