/*
 * Shows a paged, pull-to-refresh list of meetings matching a keyword. A row tap opens
 * GoodMeetingInfoActivity, and the row's btn_list_ok button either joins a meeting or plays its
 * recording, depending on the bean's status. The keyword arrives through setKeyword. The list
 * refreshes at once if the fragment is resumed, otherwise on the next onResume if the keyword
 * changed. Reaching the list end raises viewModel.page and fetches the next page, while one
 * LiveData observer turns each Resource into load-more state, the empty or success view, and the
 * swipe spinner.
 */
package com.obvolor.shijincollege.ui.search.main.meetingsearch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentMeetingSearchBinding;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.ui.home.goodmeetinginfo.GoodMeetingInfoActivity;
import com.obvolor.shijincollege.ui.home.goodmeetinglist.GoodMeetingAdapter;
import com.obvolor.shijincollege.ui.home.goodmeetingvideo.GoodMeetingVideoActivity;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.MeetingUtil;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

public class MeetingSearchFragment extends BaseFragment<FragmentMeetingSearchBinding, MeetingSearchViewModel> {

    public GoodMeetingAdapter adapter;
    private String keyword = "";
    /**
     * Keyword of the last refresh issued. It starts null, so the first onResume always differs
     * from keyword (initially "") and triggers a load.
     */
    private String lastKeyword;

    public static MeetingSearchFragment newInstance() {
        return new MeetingSearchFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_search;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
    }

    @Override
    public void initObserver() {
        viewModel.goodMeetingLiveData.observe(this, new Observer<Resource<ArrayList<GoodMeetingBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoodMeetingBean>> resource) {
                if(resource.state == 1){
                    // Full-page test on the list size, with num 10: 30 items gives 30 % 10 = 0 and
                    // keeps load-more open, while 27 gives 7 and ends it. An exact multiple always
                    // allows one more request, and an empty list (0 % 10 = 0) takes the complete
                    // branch.
                    if(resource.data.size() % viewModel.num != 0){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else if(resource.state == 5){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else if(resource.state == 3){
                    // Undo the increment made in onLoadMore so the next attempt asks for the same
                    // page again. The page is never lowered below 1.
                    if(viewModel.page > 1){
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                // The empty view is shown only for a non-zero state. With state 0 and no data, the
                // current load-sir view is left unchanged.
                if(resource.data.size() > 0){
                    mLoadService.showSuccess();
                }else if(resource.state != 0){
                    mLoadService.showCallback(EmptyCallback.class);
                }
                // State 0 skips the adapter update and leaves the swipe spinner running.
                if(resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        mLoadService.showCallback(DefaultLoadingCallback.class);
        // Retry uses the current page rather than resetting it, so the page that failed is
        // requested again.
        viewModel.getMeetingList(keyword);
    }

    private void initRecyclerView() {
        // The adapter is built on goodMeetingLiveData's list and is never given a new list. The
        // observer therefore only calls notifyDataSetChanged.
        adapter = new GoodMeetingAdapter(viewModel.goodMeetingLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), GoodMeetingInfoActivity.class);
                // The row tap passes the bean's id as meetingId, while the button actions below
                // use getMeeting_id.
                intent.putExtra("meetingId", ((GoodMeetingBean)adapter.getData().get(position)).getId());
                startActivity(intent);

            }
        });
        // Only btn_list_ok inside a row is routed to the child click listener below.
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_list_ok) {
                    GoodMeetingBean goodMeetingBean = (GoodMeetingBean) adapter.getData().get(position);
                    // Status 1 joins the meeting, and status 2 with is_record 1 opens the
                    // recording. Any other status or is_record value does nothing.
                    if (goodMeetingBean.getStatus() == 1) {
                        // Each guard stops the join: the online-config check returns silently, an
                        // active video chat shows a toast, and checkFloatMeeting returns if it
                        // reports true.
                        if (!OnlineConfigUtil.getInstance().checkOnlineData())
                            return;
                        if (ZegoUtil.getInstance().isChatVideo()) {
                            ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                            return;
                        }

                        if (LiveUtil.getInstance().checkFloatMeeting()) {
                            return;
                        }
                        int meetingId = goodMeetingBean.getMeeting_id();
                        int hasPassword = goodMeetingBean.getHas_password();

                        // The last argument to homeJoinMeeting is passed as false on this path.
                        MeetingUtil.homeJoinMeeting(getActivity(), meetingId, hasPassword, false);
                    }else if(goodMeetingBean.getStatus() == 2) {
                        // The recording branch repeats the video-chat and checkFloatMeeting guards
                        // but has no online-config check.
                        if (goodMeetingBean.getIs_record() == 1) {
                            if (ZegoUtil.getInstance().isChatVideo()) {
                                ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                                return;
                            }

                            if (LiveUtil.getInstance().checkFloatMeeting()) {
                                return;
                            }
                            Intent intent = new Intent(getActivity(), GoodMeetingVideoActivity.class);
                            // The extras carry the whole bean together with fields copied from it:
                            // the meeting id, title, record URL, big image and other_record.
                            intent.putExtra("goodMeetingBean", goodMeetingBean);
                            intent.putExtra("meetingId", goodMeetingBean.getMeeting_id());
                            intent.putExtra("title", goodMeetingBean.getTitle());
                            intent.putExtra("recordUrl", goodMeetingBean.getRecord_url());
                            intent.putExtra("img", goodMeetingBean.getBig_img());
                            intent.putExtra("other_record", goodMeetingBean.getOther_record());
                            startActivity(intent);

                        }
                    }
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and rolled back on failure, so a retry
                // reloads that same page.
                viewModel.page++;
                // Uses the same advance-then-request order as the class list, so a failure rolled
                // back in the observer refetches this page.
                viewModel.getMeetingList(keyword);
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refreshMeetingList resets page to 1 before requesting.
                viewModel.refreshMeetingList(keyword);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("fragment", "meeting onresume");
        // Reload only if the keyword changed since the last refresh, so resuming with the same
        // keyword does not fetch the results again.
        if(!keyword.equals(lastKeyword)){
            lastKeyword = keyword;
            viewModel.refreshMeetingList(lastKeyword);
        }
    }

    public void setKeyword(String keyword){
        // A null keyword is stored as "", so keyword.equals in onResume never runs on null.
        if(keyword == null){
            keyword = "";
        }
        this.keyword = keyword;
        // Only a resumed fragment loads at once. Otherwise lastKeyword keeps its old value, and
        // onResume performs the load later.
        if(getLifecycle().getCurrentState() == Lifecycle.State.RESUMED){
            lastKeyword = keyword;
            viewModel.refreshMeetingList(keyword);
        }
    }
}
