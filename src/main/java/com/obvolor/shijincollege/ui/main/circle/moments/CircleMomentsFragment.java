/*
 * Runs the circle page: a header (group count, a strip of hot groups, a strip of speakers) sits
 * above a paged list of the user's groups, all fed by LiveData on CircleMomentsViewModel. init
 * sets up click routing, the pop-menu animations and the recycler, then asks the view model for
 * the last data. onResume and pull-to-refresh fire the same four requests, and their observers
 * rebuild the header strips and drive the list's load-more state. The header binding is created
 * inside initRecyclerView, so every header update needs that method to have run before a value
 * arrives.
 */
package com.obvolor.shijincollege.ui.main.circle.moments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentCircleMomentsBinding;
import com.obvolor.shijincollege.databinding.LayoutCircleMomentHeadViewBinding;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.ui.circle.hotcirclelist.HotCircleListActivity;
import com.obvolor.shijincollege.ui.circle.mycircle.MyCircleActivity;
import com.obvolor.shijincollege.ui.group.findgroup.FindGroupActivity;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerlist.GoodSpeakerListActivity;
import com.obvolor.shijincollege.ui.member.findfriend.FindFriendActivity;
import com.obvolor.shijincollege.ui.member.friendlist.FriendListActivity;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

public class CircleMomentsFragment extends BaseFragment<FragmentCircleMomentsBinding, CircleMomentsViewModel> {
  private LayoutCircleMomentHeadViewBinding headViewDataBinding;
  private CircleMyMomentAdapter adapter;

  public Animation animationShow;
  public Animation animationDismiss;

  /**
   * Position of the last list row tapped to open group info. onActivityResult reads it for request
   * 2008 to patch that row.
   */
  private int index = 0;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_circle_moments;
  }

  @Override
  public void init() {
    // Bound views report taps to this fragment, and onMyClick then branches on the view id.
    dataBinding.setOnClickListener(this);
    // Puts the loading/error overlay over the recycler; observers clear it with
    // mLoadService.showSuccess once a non-zero state arrives.
    setLoadSir(dataBinding.recycler);

    initAnim();
    // Must run before readLastData, because it creates the adapter and header binding that the
    // observers write into.
    initRecyclerView();
    viewModel.readLastData();
  }

  @Override
  public void initObserver() {
    viewModel.myGroupCountLiveData.observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        if (integer > 0) {
          headViewDataBinding.tvGroupCount.setVisibility(View.GONE);
          headViewDataBinding.tvGroupCount.setText(String.format(ResUtil.getString(R.string.circle_moments_group_count), integer));
        } else {
          headViewDataBinding.tvGroupCount.setVisibility(View.GONE);
        }
      }
    });
    viewModel.hotGroupLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean>>>() {
      @Override
      public void onChanged(Resource<ArrayList<GroupBean>> listResource) {
        // Rebuilds the hot-group strip from scratch on each emission; removeAllViews keeps
        // repeated refreshes from stacking duplicate items.
        if (listResource.data.size() > 0) {
          headViewDataBinding.tvGroupNull.setVisibility(View.GONE);
          headViewDataBinding.groupMyGroup.setVisibility(View.VISIBLE);
          headViewDataBinding.groupMyGroup.removeAllViews();
          LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          for (int i = 0; i < listResource.data.size(); i++) {
            GroupBean bean = listResource.data.get(i);
            // Inflated with a null parent, so the item has no layout params until addView gives it
            // the container's params.
            LinearLayout lytItem = (LinearLayout) mInflater.inflate(R.layout.layout_circle_hot_moment, null);
            ImageView imgAvatar = lytItem.findViewById(R.id.img_list_user);
            TextView tvName = lytItem.findViewById(R.id.tv_list_name);
            TextView tvCount = lytItem.findViewById(R.id.tv_list_count);
            Glide.with(getActivity()).load(bean.getAvatar())
                    .apply(GlideUtil.getInstance().getRoundOptions()
                            .placeholder(R.drawable.ic_group_avatar)
                            .error(R.drawable.ic_group_avatar)).into(imgAvatar);
            tvName.setText(bean.getGroup_name());
            tvCount.setText(String.format(ResUtil.getString(R.string.circle_moments_group_member_count), bean.getMember_count()));

            // bean is a fresh local on each pass, so each item's listener opens its own group.
            lytItem.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
                intent.putExtra("groupId", bean.getGroup_id());
                intent.putExtra("inGroup", bean.getIn_group());
                startActivity(intent);
              }
            });
            headViewDataBinding.groupMyGroup.addView(lytItem);
            // Read only after addView, because that is when the LinearLayout params are attached.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lytItem.getLayoutParams();
            params.leftMargin = ResUtil.getDimensionPixelSize(R.dimen.circle_hot_group_margin_left_right);
            // Every item gets a left margin and only the last also gets a right one. With three
            // groups that is three left gaps plus one trailing gap, so the strip ends with the
            // same spacing it starts with.
            if (i == listResource.data.size() - 1) {
              params.rightMargin = ResUtil.getDimensionPixelSize(R.dimen.circle_hot_group_margin_left_right);
            }
            lytItem.setLayoutParams(params);
          }
        } else {
          headViewDataBinding.tvGroupNull.setVisibility(View.VISIBLE);
          headViewDataBinding.groupMyGroup.setVisibility(View.GONE);
        }
      }
    });
    viewModel.myGroupLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean>>>() {
      @Override
      public void onChanged(Resource<ArrayList<GroupBean>> resource) {
        // Only a non-empty list is cached. The key carries the user id, so two accounts on one
        // device keep separate copies.
        if (resource.data.size() > 0) {
          DataPreferences.getInstance().setString("circleMyGroup" + UserUtil.getInstance().getUid(), GsonUtil.toJson(resource.data));
          headViewDataBinding.groupJoinEmpty.setVisibility(View.GONE);
        } else {
          headViewDataBinding.groupJoinEmpty.setVisibility(View.VISIBLE);
        }
        // State 0 leaves the loading overlay in place; any other state shows the content.
        if (resource.state != 0) {
          mLoadService.showSuccess();
        }
        switch (resource.state) {
          case 1:
            // A short page means the end was reached. With num 10, 23 rows give 23 % 10 = 3 and
            // load-more ends, while 20 rows give 0 and load-more stays open for page 3.
            if (resource.data.size() % viewModel.num != 0) {
              adapter.getLoadMoreModule().loadMoreEnd();
            } else {
              adapter.getLoadMoreModule().loadMoreComplete();
            }
            break;
          case 5:
            adapter.getLoadMoreModule().loadMoreEnd();
            break;
          // Undoes the page++ made in onLoadMore so the retry asks for the same page again; page
          // never drops below 1 here.
          case 3:
            if (viewModel.page > 1) {
              viewModel.page--;
            }
            adapter.getLoadMoreModule().loadMoreFail();
            break;
          default:
            break;
        }
        // For every non-zero state the list is redrawn and the refresh spinner stopped, including
        // after a failure.
        if (resource.state != 0) {
          adapter.notifyDataSetChanged();
          dataBinding.swipeRefresh.setRefreshing(false);
        }
      }
    });
    viewModel.speakerLiveData.observe(this, new Observer<Resource<ArrayList<GoodSpeakerBean>>>() {
      @Override
      public void onChanged(Resource<ArrayList<GoodSpeakerBean>> listResource) {
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same rebuild pattern as the hot-group strip: clear, inflate with a null parent, then set
        // the params after addView.
        headViewDataBinding.groupSpeaker.removeAllViews();
        for (int i = 0; i < listResource.data.size(); i++) {
          GoodSpeakerBean bean = listResource.data.get(i);
          RelativeLayout lytItem = (RelativeLayout) mInflater.inflate(R.layout.item_good_speaker_home, null);
          TextView tvUsername = lytItem.findViewById(R.id.tv_list_username);
          TextView tvHospital = lytItem.findViewById(R.id.tv_list_hospital);
          TextView tvWork = lytItem.findViewById(R.id.tv_list_work);
          ImageView imgHead = lytItem.findViewById(R.id.img_list_head);
          tvUsername.setText(bean.getTruename());
          tvHospital.setText(bean.getCompany());
          tvWork.setText(bean.getPosition());
          Glide.with(getContext()).load(bean.getHead_img()).apply(GlideUtil.getInstance().getRoundOptions()
                  .placeholder(R.drawable.ic_default_portrait)
                  .error(R.drawable.ic_default_portrait)).into(imgHead);
          lytItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
              intent.putExtra("speakerId", bean.getId());
              startActivity(intent);
            }
          });
          headViewDataBinding.groupSpeaker.addView(lytItem);
          LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lytItem.getLayoutParams();
          params.leftMargin = ResUtil.getDimensionPixelSize(R.dimen.home_speaker_margin);
          if (i == listResource.data.size() - 1) {
            params.rightMargin = ResUtil.getDimensionPixelSize(R.dimen.top_tab_unselect_text_size);
          }
          // Each speaker card gets a fixed width from resources, in place of whatever width its
          // layout declares.
          params.width = ResUtil.getDimensionPixelSize(R.dimen.home_speaker_width);
          lytItem.setLayoutParams(params);
        }
      }
    });
  }

  @Override
  public void retry() {
    // Shows the loading overlay again and refetches only the group list; the header data is not
    // requested here.
    mLoadService.showCallback(DefaultLoadingCallback.class);
    viewModel.getGroupList();
  }

  @Override
  public void onResume() {
    super.onResume();
    ImmersionBar.with(this)
        .titleBarMarginTop(R.id.recycler)
        .statusBarDarkFont(true)
        .init();
    // All four requests run only on first entry or while the hot-group list is still empty.
    // Returning to the tab otherwise keeps the data already shown.
    if (viewModel.hotGroupLiveData.getList().size() == 0 || isFirstEnter) {
      viewModel.getMyGroupCount();
      viewModel.getHotGroup();
      viewModel.refreshGroupList();
      viewModel.getHomeData();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    //如果切换tab时还没刷新完成，那就终止刷新动画，不然下次进没刷新球也没有
    if (dataBinding.swipeRefresh != null && dataBinding.swipeRefresh.isRefreshing()) {
      dataBinding.swipeRefresh.setRefreshing(false);
    }
  }

  @Override
  public void onMyClick(int viewId, View v) {
    switch (viewId) {
      // The arrow and the count text both open MyCircleActivity.
      case R.id.img_arrow:
      case R.id.tv_group_count:
        startActivity(new Intent(getActivity(), MyCircleActivity.class));
        break;
      case R.id.img_friend:
        startActivity(new Intent(getActivity(), FriendListActivity.class));
        break;
      case R.id.btn_more:
        //这里加清除一把，不然多按几次animationShow出不来了？
        dataBinding.groupPopMore.clearAnimation();
        // The backdrop is made visible before the show animation starts, so it also catches taps
        // that arrive during the animation.
        dataBinding.groupPopMoreBg.setVisibility(View.VISIBLE);
        dataBinding.groupPopMore.startAnimation(animationShow);
        break;
      case R.id.group_pop_more_bg:
        // Tapping the backdrop plays the dismiss animation; the backdrop itself is hidden in that
        // animation's end callback.
        hidePopView();
        break;
      case R.id.btn_pop_find_friend:
        startActivity(new Intent(getActivity(), FindFriendActivity.class));
        // On leaving for another screen the backdrop is hidden at once, without the dismiss
        // animation.
        dataBinding.groupPopMoreBg.setVisibility(View.GONE);
        break;
      case R.id.btn_pop_create_group:
        Intent intent = new Intent(getActivity(), MemberInvitationActivity.class);
        // The invitation screen is opened with type 3 under request code 1010.
        intent.putExtra("invitationType", 3);
        startActivityForResult(intent, 1010);
        dataBinding.groupPopMoreBg.setVisibility(View.GONE);
        break;
      case R.id.btn_pop_find_group:
        startActivity(new Intent(getActivity(), FindGroupActivity.class));
        dataBinding.groupPopMoreBg.setVisibility(View.GONE);
        break;
      case R.id.group_speaker_more:
        startActivity(new Intent(getActivity(), GoodSpeakerListActivity.class));
        break;
      case R.id.group_hot_more:
        startActivity(new Intent(getActivity(), HotCircleListActivity.class));
        break;
    }
  }

  public void hidePopView() {
    // Public, so it returns early when the binding or backdrop is absent rather than touching
    // views.
    if (dataBinding == null || dataBinding.groupPopMoreBg == null) {
      return;
    }
    dataBinding.groupPopMore.clearAnimation();
    // The backdrop stays visible until animationDismiss ends, when its listener sets it to GONE.
    dataBinding.groupPopMore.startAnimation(animationDismiss);
  }

  private void initAnim() {
    animationShow = AnimationUtils.loadAnimation(getContext(), R.anim.anim_circlr_more_in);
    animationShow.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Sets the backdrop visible again at the end of the show animation; onMyClick has normally
        // made it visible already.
        dataBinding.groupPopMoreBg.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    animationDismiss = AnimationUtils.loadAnimation(getContext(), R.anim.anim_circle_more_out);
    animationDismiss.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // This is the only place the dismiss path hides the backdrop, so cutting the animation
        // short by clearAnimation can leave it shown until the next hide.
        dataBinding.groupPopMoreBg.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

  }

  private void initRecyclerView() {
    // The adapter is built on the list returned by getList, which is why the observers call
    // notifyDataSetChanged instead of passing new data.
    adapter = new CircleMyMomentAdapter(viewModel.myGroupLiveData.getList());
    dataBinding.recycler.setAdapter(adapter);
    dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Saved before launching, because onActivityResult gets no position back from
        // GroupInfoActivity.
        index = position;
        GroupBean bean = (GroupBean) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
        intent.putExtra("groupId", bean.getGroup_id());
        intent.putExtra("inGroup", bean.getIn_group());
        // Opened for a result, unlike the header and button paths, so a change of membership can
        // be written back to this row.
        startActivityForResult(intent, 2008);
      }
    });
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Advances the page before fetching; the state-3 branch in the observer rolls it back on
        // failure.
        viewModel.page++;
        viewModel.getGroupList();
      }
    });
    dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Same four requests as the first visit in onResume. The spinner stops when
        // myGroupLiveData emits a non-zero state.
        viewModel.getMyGroupCount();
        viewModel.getHotGroup();
        viewModel.refreshGroupList();
        viewModel.getHomeData();
      }
    });
    // Registers the row button so its taps go to the child-click listener instead of the row
    // click.
    adapter.addChildClickViewIds(R.id.btn_list_ok);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
          case R.id.btn_list_ok:
            GroupBean bean = (GroupBean) adapter.getData().get(position);
            // An in_group of 0 calls applyGroup. Any other value opens group info without a
            // result, so index and the row stay unchanged on that path.
            if (bean.getIn_group() == 0) {
              viewModel.applyGroup(getActivity(), bean);
            } else {
              Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
              intent.putExtra("groupId", bean.getGroup_id());
              intent.putExtra("inGroup", bean.getIn_group());
              startActivity(intent);
            }
            break;
        }
      }
    });
    // The header is inflated here and attached as the adapter's header view, so it scrolls with
    // the list.
    headViewDataBinding = LayoutCircleMomentHeadViewBinding.inflate(getLayoutInflater());
    headViewDataBinding.setOnClickListener(this);
    adapter.addHeaderView(headViewDataBinding.getRoot());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 2008) {
        // A missing extra reads as 0.
        int inGroup = data.getIntExtra("inGroup", 0);
        // The index comes from a tap on the recycler list and is applied to that list; the size
        // check only keeps it from going out of bounds.
        if (viewModel.myGroupLiveData.getList().size() > index) {
          viewModel.myGroupLiveData.getList().get(index).setIn_group(inGroup);
          // Redraws the whole list so the row's button reflects the new in_group value.
          adapter.notifyDataSetChanged();
        }
      }
    }
  }

  public static CircleMomentsFragment newInstance() {
    return new CircleMomentsFragment();
  }
}
