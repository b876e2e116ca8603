/*
 * Lists users matching a search keyword with paging, and routes taps to profile, chat or follow
 * actions. SpeakerSearchViewModel fills goodSpeakerLiveData and SearchFriendAdapter renders it.
 * The observer in initObserver maps each Resource state to load-more, empty-view and
 * refresh-indicator updates. setKeyword loads at once when resumed and otherwise leaves the load
 * to onResume, which also reloads once when MainSearchActivity sets bChangeMember. Profiles opened
 * with request code 2010 can return an updated FriendBean that replaces its row.
 */
package com.obvolor.shijincollege.ui.search.main.speakersearch;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentSpeakerSearchBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.search.main.MainSearchActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

/**
 * 讲者查找
 */
public class SpeakerSearchFragment extends BaseFragment<FragmentSpeakerSearchBinding, SpeakerSearchViewModel> {

    /**
     * Kept non-null because setKeyword maps null to an empty string.
     */
    private String keyword = "";

    public SearchFriendAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_speaker_search;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);

        initRecyclerView();
    }

    /**
     * Keyword of the last load; it is null at first, so the first onResume always loads.
     */
    private String lastKeyword;

    @Override
    public void initObserver() {
        viewModel.goodSpeakerLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> resource) {

                // Fewer than num items ends paging. With num 10, 17 items gives 17 % 10 = 7 and
                // calls loadMoreEnd, while 20 gives 0 and keeps load-more open.
                if (resource.state == 1) {
                    if (resource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (resource.state == 5) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 3) {
                    // Steps back a failed page, never below 1, so the next load-more increment
                    // asks for it again. For example, if page 3 fails, page drops to 2, and
                    // load-more raises it back to 3.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                // Empty results show the empty view unless the state is 0, which also skips the
                // redraw and refresh reset below.
                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    if (resource.state != 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                }

                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading view and fetches with the current page value.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getSpeakerList(keyword);
    }

    private void initRecyclerView() {
        // The adapter is built on goodSpeakerLiveData.getList(), the same getter onActivityResult
        // uses to replace rows.
        adapter = new SearchFriendAdapter(viewModel.goodSpeakerLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FriendBean bean = (FriendBean) adapter.getData().get(position);

                // The signed-in user opens their own home page. Other users open the speaker page
                // when teacher_id is nonzero, and the member page otherwise. All three use code
                // 2010, so onActivityResult can pick up the edited bean.
                if (bean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                    Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                    startActivityForResult(intent, 2010);
                } else {
                    if (bean.getTeacher_id() != 0) {
                        Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                        intent.putExtra("speakerId", bean.getTeacher_id());
                        startActivityForResult(intent, 2010);
                    } else {
                        Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                        intent.putExtra("friendId", bean.getFriendBeanId());
                        startActivityForResult(intent, 2010);
                    }
                }
            }
        });

        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.btn_list_ok) {
                    FriendBean friend = (FriendBean) adapter.getData().get(position);
                    // Uses the same flag tests as the adapter's button text. When both flags are 1
                    // it opens chat; when only is_attention_he is 1 it calls the host's
                    // showCancelDialog; otherwise it calls addFriend. The own-user row never
                    // reaches here because its button is gone.
                    if (friend.getRelationship().is_attention_he == 1
                            && friend.getRelationship().is_attention_me == 1) {
                        Intent intent = new Intent(getActivity(), SingleChatActivity.class);
                        intent.putExtra("friendBean", friend);
                        startActivity(intent);
                    } else if (friend.getRelationship().is_attention_he == 1) {
                        ((MainSearchActivity) getActivity()).showCancelDialog(friend, new CommonListener<FriendBean>() {
                            @Override
                            public void onSuccess(FriendBean data) {
                                // Rebinds this row so convert reads the bean's relationship again.
                                adapter.notifyItemChanged(position);
                            }
                        });
                    } else {
                        ((MainSearchActivity) getActivity()).addFriend(friend, new CommonListener<FriendBean>() {
                            @Override
                            public void onSuccess(FriendBean data) {
                                adapter.notifyItemChanged(position);
                            }
                        });
                    }
                }

            }
        });


        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before fetching; the observer steps it back on failure.
                viewModel.page++;
                viewModel.getSpeakerList(keyword);
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshSpeakerList(keyword);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("fragment", "speaker onresume");
        // Reloads when the keyword changed since the last load or the host set bChangeMember. The
        // flag is cleared so it causes only one reload. getActivity() must be a
        // MainSearchActivity.
        if (!keyword.equals(lastKeyword) || ((MainSearchActivity) getActivity()).bChangeMember) {
            ((MainSearchActivity) getActivity()).bChangeMember = false;
            lastKeyword = keyword;
            viewModel.refreshSpeakerList(keyword);
        }
    }

    public void setKeyword(String keyword) {
        if (keyword == null) {
            keyword = "";
        }
        this.keyword = keyword;

        // If resumed, loads now and sets lastKeyword so onResume skips a duplicate request.
        // Otherwise onResume sees the new keyword and loads then.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            lastKeyword = keyword;
            viewModel.refreshSpeakerList(keyword);
        }
    }

    public static SpeakerSearchFragment newInstance() {
        return new SpeakerSearchFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only RESULT_OK (-1) for request code 2010. Any exception in the block is caught
        // and ignored.
        if (resultCode == -1) {
            if (requestCode == 2010) {
                try {
                    ((MainSearchActivity) getActivity()).bChangeAll = true;
                    FriendBean tmp = data.getParcelableExtra("friendBean");
                    // Rebuilds the relationship object from the returned bean's top-level flags,
                    // because the adapter reads them through getRelationship().
                    tmp.setRelationship(new FriendBean.RelationShip(tmp.is_attention_me, tmp.is_attention_he));
                    if (tmp != null) {
                        // Replaces the first row with the same getFriendBeanId and redraws that
                        // position.
                        int i = 0;
                        for (FriendBean friend :
                                viewModel.goodSpeakerLiveData.getList()) {
                            if (tmp.getFriendBeanId() == friend.getFriendBeanId()) {
                                viewModel.goodSpeakerLiveData.getList().set(i, tmp);
                                break;
                            }
                            i++;
                        }
                        adapter.notifyItemChanged(i);
                    }
                } catch (Exception ignored) {
                }

            }
        }
    }


}
