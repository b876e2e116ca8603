/*
 * Shows one post with its paged comment list, and lets the user like, share, comment, reply,
 * follow or unfollow the author, and delete or report content. The activity handles the views and
 * user input, while TrendDetailViewModel holds the ids, paging state and two LiveData streams: the
 * post and its comments. Loading the post triggers the comment refresh, and each comment result
 * drives the load-more state and the empty footer. Replies, follows and deletions go through view
 * model calls, and successful replies are patched locally into the post and the list. On back, the
 * edited post and its list position are returned to the caller.
 */
package com.obvolor.shijincollege.ui.circle.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.DeleteMomentCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityTrendDetailBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.CommentBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.circle.comment.TrendCommentActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.news.newsdetail.NewsCommentAdapter;
import com.obvolor.shijincollege.ui.news.report.ReportActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.EmojiLayout;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 需要传入的数据
 * chatId 私聊id，不是私聊则为0
 * id 帖子id
 * position 列表中的位置
 * systemMessageId 系统消息id，不是系统消息则为0
 */
public class TrendDetailActivity extends BaseAppActivity<ActivityTrendDetailBinding, TrendDetailViewModel> {

    /**
     * Comment list adapter; the post header view is added as its only header, so comment index i
     * sits at adapter position i + 1.
     */
    public NewsCommentAdapter mCommentAdapter;
    /**
     * Placeholder footer shown under the header when a comment load ends with no comments; it is
     * added at most once.
     */
    public View emptyFootView;
    /**
     * Builds the post header view and exposes its video player, which pause, fullscreen back
     * handling and comment-count updates use.
     */
    public TrendDetailHeader mTrendDetailHeader;

    /**
     * Set when the emoji button closes the keyboard, so the keyboard-hide callback opens the emoji
     * panel afterwards; it is cleared once used.
     */
    private boolean needShowEmoji;

    /**
     * Height last applied to the emoji panel; it starts at 0, so the first showEmojiView applies
     * the stored keyboard height unless that height is 0.
     */
    private int currentEmojiHeight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trend_detail;
    }

    @Override
    public void init() {
        // Offsets the title view below the status bar and uses dark status icons; keyboardEnable
        // lets the layout respond to the soft keyboard.
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).keyboardEnable(true).init();

        dataBinding.setOnClickListener(this);

        // Load states (loading, deleted) are shown over the RecyclerView only, so the title bar
        // stays usable.
        setLoadSir(dataBinding.recyclerview);
        // initView runs before the ids are read; the adapter is bound to the view model's comment
        // list object, which later loads fill.
        initView();
        // Each extra defaults to 0 when it is absent, and the view model treats chatId 0 and
        // systemMessageId 0 as "not from a chat or system message".
        viewModel.chatId = getIntent().getIntExtra("chatId", 0);
        viewModel.id = getIntent().getIntExtra("id", 0);
        viewModel.position = getIntent().getIntExtra("position", 0);
        viewModel.msgId = getIntent().getIntExtra("systemMessageId", 0);
        // Only the post is requested here; the first comment page is requested by the post
        // observer once the post arrives.
        viewModel.getDetail();
    }

    @Override
    public void initObserver() {
        viewModel.liveData.observe(this, new Observer<TrendsBean>() {
            @Override
            public void onChanged(TrendsBean trendsBean) {
                // A null post value is treated as deleted: the deleted-post callback replaces the
                // list, and the author and bottom controls are hidden.
                if (trendsBean != null) {
                    mLoadService.showSuccess();
                    // Each successful post load, including pull-to-refresh and retry, reloads the
                    // comments from the start.
                    viewModel.refreshCommentList();
                    dataBinding.refreshLayout.setRefreshing(false);
                    dataBinding.imgListUser.setVisibility(View.VISIBLE);
                    dataBinding.tvListName.setVisibility(View.VISIBLE);
                    dataBinding.btnAddAttention.setVisibility(View.VISIBLE);
                    dataBinding.btnMore.setVisibility(View.VISIBLE);
                    dataBinding.groupBottom.setVisibility(View.VISIBLE);
                    dataBinding.tvListName.setText(trendsBean.getUsername());
                    Glide.with(TrendDetailActivity.this).load(trendsBean.getHead_img()).apply(GlideUtil.getInstance().getHeadCircleOptions()).into(dataBinding.imgListUser);

                    // The follow button may be hidden again here for the user's own post, right
                    // after the general VISIBLE above.
                    setAttentionBtn(trendsBean);
                    //头部
                    mTrendDetailHeader.setData(trendsBean);

                    //底部
                    dataBinding.btnThumb.setSelected(trendsBean.getIs_zan() == 1);
                    // Like and comment counts are ints, joined with an empty string to give text
                    // rather than a string resource id.
                    dataBinding.tvThumb.setText(trendsBean.getZan() + "");
                    dataBinding.tvMessage.setText(trendsBean.getComment() + "");
                } else {
                    //已删除
                    dataBinding.refreshLayout.setRefreshing(false);
                    mLoadService.showCallback(DeleteMomentCallback.class);

                    dataBinding.imgListUser.setVisibility(View.GONE);
                    dataBinding.tvListName.setVisibility(View.GONE);
                    dataBinding.btnAddAttention.setVisibility(View.GONE);
                    dataBinding.btnMore.setVisibility(View.GONE);
                    dataBinding.groupBottom.setVisibility(View.GONE);
                }
            }
        });

        viewModel.commentLiveData.observe(this, new Observer<Resource<ArrayList<CommentBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<CommentBean>> listResource) {
                // The page is treated as the last one when the size is not a multiple of the page
                // size: with num 10, 25 items ends loading, while 30 items allows another load.
                if (listResource.state == 1) {
                    if (listResource.data.size() % viewModel.num != 0) {
                        mCommentAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mCommentAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (listResource.state == 5) {
                    mCommentAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (listResource.state == 3) {
                    mCommentAdapter.getLoadMoreModule().loadMoreFail();
                }

                // Any state except 0 with an empty list shows the empty footer; the footer-count
                // check stops a second copy being added on repeated empty results.
                if (listResource.state != 0 && listResource.data.size() == 0) {
                    if (mCommentAdapter.getFooterLayoutCount() == 0) {
                        mCommentAdapter.addFooterView(emptyFootView);
                    }
                } else {
                    mCommentAdapter.removeFooterView(emptyFootView);
                }
                mCommentAdapter.notifyDataSetChanged();
                // When msgScrollPosition points inside the loaded list, scrolling waits 100 ms so
                // the adapter has laid out the new rows first; a value of 0 means no scroll
                // target.
                if (viewModel.msgScrollPosition != 0 && listResource.data.size() > viewModel.msgScrollPosition) {
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((LinearLayoutManager)dataBinding.recyclerview.getLayoutManager()).scrollToPositionWithOffset(viewModel.msgScrollPosition, 0);
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // The header may have no video player, and errors from pausing are ignored so onPause
        // always finishes.
        if(mTrendDetailHeader!=null && mTrendDetailHeader.getVideoPlayer() != null) {
            try {
                mTrendDetailHeader.getVideoPlayer().onVideoPause();
            }catch (Exception ignore) {}
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart and removal in onStop stay paired, so events arrive only while
        // the activity is visible and the subscriber is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event){
        switch (event.getMessage()){
            case RECALL_MESSAGE_DIALOG:
                // The event data must be an Integer; the recall dialog is shown only when it
                // matches this screen's chatId.
                if((int)event.getData() == viewModel.chatId)
                    ChatUtil.showRecallMessageDialog(this);
                break;
            default:
        }
    }

    @Override
    public void retry() {
        // Shows loading again before refetching; the post observer then switches to success or the
        // deleted state.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getDetail();
    }

    /**
     * Chooses the follow button look from the two follow flags, with the user's own post hiding
     * the button.
     */
    private void setAttentionBtn(TrendsBean trendsBean) {
        if(trendsBean.getUid() == UserUtil.getInstance().getUid()) {
            //我的
            dataBinding.btnAddAttention.setVisibility(View.GONE);
        }else {
            //别人的
            if(trendsBean.getIs_attention_he()==1 && trendsBean.getIs_attention_me()==1) {
                //我的关注
                dataBinding.btnAddAttention.setVisibility(View.VISIBLE);
                dataBinding.tvAttention.setText(R.string.my_attention_message);
                dataBinding.btnAddAttention.setBackgroundResource(R.drawable.btn_hollow_grey);
                dataBinding.tvAttention.setTextColor(ResUtil.getColor(R.color.txt_black));
                dataBinding.imgAdd.setVisibility(View.GONE);
            }else if(trendsBean.getIs_attention_he()==1) {
                //我的关注
                dataBinding.btnAddAttention.setVisibility(View.VISIBLE);
                dataBinding.tvAttention.setText(R.string.my_attention_once);
                dataBinding.btnAddAttention.setBackgroundResource(R.drawable.btn_hollow_grey);
                dataBinding.tvAttention.setTextColor(ResUtil.getColor(R.color.txt_black));
                dataBinding.imgAdd.setVisibility(View.GONE);
            }else if(trendsBean.getIs_attention_me()==1) {
                dataBinding.btnAddAttention.setVisibility(View.VISIBLE);
                dataBinding.tvAttention.setText(R.string.friend_info_add_attention_too);
                dataBinding.btnAddAttention.setBackgroundResource(R.drawable.btn_common_blue);
                dataBinding.tvAttention.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
                dataBinding.imgAdd.setVisibility(View.GONE);
            }else {
                // Neither follows the other: a plain follow button with the add icon.
                dataBinding.btnAddAttention.setVisibility(View.VISIBLE);
                dataBinding.tvAttention.setText(R.string.friend_info_add_attention);
                dataBinding.btnAddAttention.setBackgroundResource(R.drawable.btn_common_blue);
                dataBinding.tvAttention.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
                dataBinding.imgAdd.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initView() {
        // Inflated with no parent; it is attached to the adapter only as a footer when the comment
        // list is empty.
        emptyFootView = View.inflate(this, R.layout.layout_empty_comment, null);

        dataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new NewsCommentAdapter(viewModel.commentLiveData.getList());
        mTrendDetailHeader = new TrendDetailHeader();
        mCommentAdapter.addHeaderView(mTrendDetailHeader.getView(dataBinding.recyclerview));
        dataBinding.recyclerview.setAdapter(mCommentAdapter);

        // Tapping a comment row does nothing; all actions go through the child views registered
        // below.
        mCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });

        // Only these child ids reach the child-click listener below.
        mCommentAdapter.addChildClickViewIds(R.id.tv_reply, R.id.btn_list_more, R.id.group_reply_count, R.id.img_list_head, R.id.tv_list_name);
        mCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int replyPosition) {
                // replyPosition is an index into the adapter data, which holds no header, so it is
                // used directly with the comment list.
                CommentBean commentBean = (CommentBean) adapter.getData().get(replyPosition);
                int viewId = view.getId();
                if (viewId == R.id.tv_reply) {
                    //点击回复
                    dataBinding.groupReply.setVisibility(View.VISIBLE);
                    // Stores the reply target; btn_send later uses commentId and replyPosition to
                    // decide between a reply and a new top-level comment.
                    viewModel.commentId = commentBean.getComment_id();
                    viewModel.replyPosition = replyPosition;
                    dataBinding.etComment.setHint(String.format(ResUtil.getString(R.string.news_hint_reply), commentBean.getUsername()));
                    AppUtil.showKeyboard(TrendDetailActivity.this, dataBinding.etComment);
                } else if (viewId == R.id.group_reply_count) {
                    //点击评论
                    Intent intent = new Intent(TrendDetailActivity.this, TrendCommentActivity.class);
                    // The data index is passed along and returned in onActivityResult, where it is
                    // checked against the comment id before any update.
                    intent.putExtra("commentId", ((CommentBean) adapter.getData().get(replyPosition)).getComment_id());
                    intent.putExtra("id", viewModel.id);
                    intent.putExtra("position", replyPosition);
                    // Request code 2018 is matched in onActivityResult to merge changes from the
                    // reply page.
                    startActivityForResult(intent, 2018);
                } else if (viewId == R.id.btn_list_more) {
                    //点击更多
                    showBottomDialog(commentBean);
                } else if (viewId == R.id.tv_list_name || viewId == R.id.img_list_head) {
                    //查看用户信息
                    Intent intent1 = new Intent(TrendDetailActivity.this, FriendInfoActivity.class);
                    intent1.putExtra("friendId", commentBean.getUid());
                    startActivity(intent1);
                }
            }
        });
        mCommentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request; the comment observer then ends,
                // completes or fails the load-more footer.
                viewModel.page++;
                viewModel.getCommentList();
            }
        });

        dataBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only reloads the post; the post observer stops the spinner and reloads
                // the comments.
                viewModel.getDetail();
            }
        });

        // Switches between keyboard and emoji panel so that at most one of them is open.
        setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
        //表情包
        dataBinding.emojiLayout.setOnEmojiListener(new EmojiLayout.OnEmojiListener() {
            @Override
            public void onClickEmoji(String emoji) {
                int index = dataBinding.etComment.getSelectionStart();
                Editable editable = dataBinding.etComment.getEditableText();
                // A cursor of -1 or at the end appends; with 5 characters and the cursor at 5, the
                // emoji is appended rather than inserted.
                if (index < 0 || index >= editable.length()) {
                    editable.append(CommentEmojiUtil.formatEmojiString(emoji));
                } else {
                    editable.insert(index, CommentEmojiUtil.formatEmojiString(emoji));
                }
            }

            @Override
            public void onClickDelete() {
                // Sends a down and up DEL key pair to the EditText, so the emoji delete button
                // removes text as the keyboard's backspace does.
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL);
                KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL);
                dataBinding.etComment.onKeyDown(
                        KeyEvent.KEYCODE_DEL, keyEventDown);

                dataBinding.etComment.onKeyUp(KeyEvent.KEYCODE_DEL,
                        keyEventUp);
            }
        });
    }

    public OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            // An opening keyboard always closes the emoji panel, so the two never stack.
            hideEmojiView();
        }

        @Override
        public void keyBoardHide(int i) {
            // The emoji panel opens only after a close caused by the emoji button, not after any
            // other keyboard close.
            if (needShowEmoji) {
                //切换到表情面板
                needShowEmoji = false;
                showEmojiView();
            }
        }
    };

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            back();
        } else if (id== R.id.btn_more) {
            showBottomDialog(null);
        } else if(id == R.id.img_list_user || id == R.id.tv_list_name) {
            // Author navigation is ignored until a post has loaded or after it was deleted.
            if(viewModel.liveData.getValue() == null) {
                return;
            }
            // A non-zero teacher id sends the tap to the speaker page; otherwise it goes to the
            // user's own home page or the other user's info page.
            if(viewModel.liveData.getValue().getTeacher_id()!=0) {
                Intent intent = new Intent(TrendDetailActivity.this, GoodSpeakerInfoActivity.class);
                intent.putExtra("speakerId", viewModel.liveData.getValue().getTeacher_id());
                startActivity(intent);
            }else if(viewModel.liveData.getValue().getUid() == UserUtil.getInstance().getUid()) {
                startActivity(new Intent(TrendDetailActivity.this, UserHomePageActivity.class));
            }else {
                Intent intent = new Intent(TrendDetailActivity.this, FriendInfoActivity.class);
                intent.putExtra("friendId", viewModel.liveData.getValue().getUid());
                startActivity(intent);
            }
        } else if (id== R.id.group_share) {
            if(viewModel.liveData.getValue() != null) {
                ShareUtil.showShareDialog(this, viewModel.liveData.getValue(), true, new CommonListener());
            }
        } else if (id== R.id.group_thumb) {
            if(viewModel.liveData.getValue() != null) {
                // The like state is flipped on screen first; setThumb receives the button and
                // count views to finish the change.
                dataBinding.btnThumb.setSelected(!dataBinding.btnThumb.isSelected());
                viewModel.setThumb(dataBinding.btnThumb, dataBinding.tvThumb);
            }
        } else if (id== R.id.btn_comment) {
            if(viewModel.liveData.getValue() != null) {
                dataBinding.groupReply.setVisibility(View.VISIBLE);
                // commentId 0 and replyPosition -1 mark a top-level comment on the post instead of
                // a reply.
                viewModel.commentId = 0;
                viewModel.replyPosition = -1;
                dataBinding.etComment.setHint(ResUtil.getString(R.string.news_write_comment2));
                AppUtil.showKeyboard(TrendDetailActivity.this, dataBinding.etComment);
            }
        } else if (id== R.id.group_reply) {
            dataBinding.groupReply.setVisibility(View.GONE);
            AppUtil.hideKeyboard(TrendDetailActivity.this);
        } else if (id== R.id.btn_send) {
            // Only fully empty text is rejected; whitespace-only content is still sent.
            String content = dataBinding.etComment.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(R.string.check_empty_content, 3);
                return;
            }

            viewModel.addComment(this, content, new CommonListener<Integer>() {
                @Override
                public void onSuccess(Integer commentId) {
                    dataBinding.etComment.setText("");
                    dataBinding.groupReply.setVisibility(View.GONE);
                    AppUtil.hideKeyboard(TrendDetailActivity.this);
                    // Raises the post's comment total by one and mirrors it in the header and the
                    // bottom bar without reloading.
                    viewModel.liveData.getValue().setComment(viewModel.liveData.getValue().getComment() + 1);
                    mTrendDetailHeader.setComment(viewModel.liveData.getValue().getComment());
                    dataBinding.tvMessage.setText(viewModel.liveData.getValue().getComment() + "");
                    // A reply raises the parent comment's reply count; its adapter position is
                    // replyPosition + 1 because of the header.
                    if (viewModel.replyPosition != -1) {
                        CommentBean commentBean = mCommentAdapter.getData().get(viewModel.replyPosition);
                        commentBean.setComment_count(commentBean.getComment_count() + 1);
                        // +1 头布局
                        mCommentAdapter.notifyItemChanged(viewModel.replyPosition + 1);
                    } else {
                        // A new top-level comment is built from the current user's data and the id
                        // returned by the server, then put at the top of the list without
                        // reloading.
                        CommentBean commentBean = new CommentBean();
                        commentBean.setUsername(UserUtil.getInstance().getUserName());
                        commentBean.setUid(UserUtil.getInstance().getUid());
                        commentBean.setComment_count(0);
                        commentBean.setComment_id(commentId);
                        commentBean.setContent(content);
                        commentBean.setCreate_time(CommonUtils.getServiceTime());
                        commentBean.setHead_img(UserUtil.getInstance().getHeadImg());
                        viewModel.commentLiveData.addList(0, commentBean);
                    }
                }
            });
        } else if (id== R.id.btn_add_attention) {
            // Mutual follow opens a private chat, following only asks to unfollow through two
            // dialogs, and otherwise the user follows the author.
            if(viewModel.liveData.getValue().getIs_attention_he()==1 && viewModel.liveData.getValue().getIs_attention_me()==1) {
                Intent intent = new Intent(this, SingleChatActivity.class);
                FriendBean friendBean = new FriendBean();
                friendBean.setUid(viewModel.liveData.getValue().getUid());
                friendBean.setUsername(viewModel.liveData.getValue().getUsername());
                friendBean.setHead_img(viewModel.liveData.getValue().getHead_img());
                intent.putExtra("friendBean", friendBean);
                startActivity(intent);
            }else if(viewModel.liveData.getValue().getIs_attention_he()==1) {
                showCancelDialog();
            }else {
                addFriend();
            }
        }else if(id == R.id.group_message) {
            try {
                // Position 1 is the first comment under the header; scroll errors are ignored.
                dataBinding.recyclerview.scrollToPosition(1);
            }catch (Exception ignore) {}
        }else if(id == R.id.btn_chat_emoji) {
            // While the keyboard is open it is closed first and the flag makes keyBoardHide open
            // the panel; when the panel is already open, showing the keyboard closes it through
            // keyBoardShow.
            if (AppUtil.isbKeyboardShow()) {
                AppUtil.hideKeyboard(AppUtil.getCurrentActivity());
                needShowEmoji = true;
            } else {
                if (dataBinding.emojiLayout.getVisibility() == View.VISIBLE) {
                    AppUtil.showKeyboard(AppUtil.getCurrentActivity(), dataBinding.etComment);
                } else {
                    //显示表情面板
                    showEmojiView();
                }
            }
        }
    }

    /**
     * Opens the emoji panel at the last known keyboard height, so swapping from keyboard to panel
     * keeps the input bar in place.
     */
    public void showEmojiView() {
        //键盘弹出时键盘会覆盖掉底部的视图 该操作可以使键盘的弹出不影响底部视图的高度
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        int keyboardHeight;
        int windowHeight = GlobalUtil.getRealWindowSize().y;

        // The stored keyboard height is used when present; otherwise the smaller of 400 and half
        // the window height, so a 700 px window gives 350 and a 2000 px window gives 400.
        keyboardHeight = AppPreferences.getInstance().getInt("keyboardHeight", Math.min(400, windowHeight / 2));

        // Layout params are changed only when the height differs from the last one applied.
        if(currentEmojiHeight != keyboardHeight) {
            currentEmojiHeight = keyboardHeight;
            dataBinding.emojiLayout.getLayoutParams().height = currentEmojiHeight;
        }

        dataBinding.emojiLayout.setVisibility(View.VISIBLE);

    }

    public void hideEmojiView() {
        // Puts the resize mode back so the keyboard resizes the layout again while the panel is
        // closed.
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dataBinding.emojiLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // A fullscreen video leaves fullscreen on back instead of closing the screen.
        if(mTrendDetailHeader.getVideoPlayer()!=null && mTrendDetailHeader.getVideoPlayer().isIfCurrentIsFullscreen()) {
            mTrendDetailHeader.getVideoPlayer().onBackFullscreen();
        }else {
            // The caller gets the list position and the current post, which may be null after a
            // deletion, so it can update its list entry.
            if(viewModel.liveData != null) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("type", "normal");
                returnIntent.putExtra("position", viewModel.position);
                returnIntent.putExtra("moment", viewModel.liveData.getValue());
                setResult(Activity.RESULT_OK, returnIntent);
            }
            finish();
        }
    }

    /**
     * A null comment means the options are for the post itself; otherwise they are for that
     * comment.
     */
    private void showBottomDialog(CommentBean commentBean) {
        if(viewModel.liveData.getValue() == null) {
            return;
        }
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        // Delete is added only for the user's own content and always comes before report, so index
        // 0 is delete for own content and report for others.
        if(commentBean == null) {
            //动态
            if(viewModel.liveData.getValue().getUid() == UserUtil.getInstance().getUid()) {
                list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_delete)));
            }
            list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_report)));
        }else {
            if(commentBean.getUid() == UserUtil.getInstance().getUid()) {
                list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_delete)));
            }
            list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_report)));
        }

        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                // Ownership is checked again when a button is chosen, to read index 0 as delete or
                // report.
                if((commentBean == null ? viewModel.liveData.getValue().getUid() : commentBean.getUid()) == UserUtil.getInstance().getUid()) {
                    if(position == 0) {
                        if(commentBean == null) {
                            viewModel.deleteTrend(TrendDetailActivity.this);
                        }else {
                            viewModel.deleteComment(TrendDetailActivity.this, commentBean.getComment_id());
                        }
                    }
                }else {
                    if(position == 0) {
                        Intent intent = new Intent(TrendDetailActivity.this, ReportActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * On success the follow button is redrawn from the current post value; on failure only a toast
     * is shown.
     */
    private void addFriend() {
        viewModel.addFriend(new CommonListener() {
            @Override
            public void onSuccess(Object value) {
                setAttentionBtn(viewModel.liveData.getValue());
                ToastUtil.showToast(R.string.friend_info_attention_success, 2);
            }

            @Override
            public void onFail(Object value) {
                ToastUtil.showToast(R.string.friend_info_attention_fail, 3);
            }
        });
    }

    /**
     * Same flow as addFriend, for removing the follow.
     */
    private void removeFriend() {
        viewModel.removeFriend(new CommonListener() {
            @Override
            public void onSuccess(Object value) {
                setAttentionBtn(viewModel.liveData.getValue());
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
            }

            @Override
            public void onFail(Object value) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    /**
     * First step of unfollowing; selecting its single button opens the confirmation dialog.
     */
    private void showCancelDialog() {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));

        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                showCancelCommitDialog();
            }
        });
        dialog.show();
    }

    /**
     * Second step; confirming calls removeFriend, so an unfollow needs two selections.
     */
    private void showCancelCommitDialog() {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));

        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                removeFriend();
            }
        });
        dialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the reply page opened with request 2018; a null comment means nothing
        // changed.
        if(resultCode == Activity.RESULT_OK && requestCode == 2018) {
            //评论页数据变动
            CommentBean commentBean = data.getParcelableExtra("comment");
            int position = data.getIntExtra("position", 0);
            if(commentBean == null) {
                //评论没有变动
                return;
            }
            // The returned position is used only when it is inside the list and still holds a
            // comment with the same id.
            if(viewModel.commentLiveData.getList().size() > position) {
                CommentBean oriCommentBean = viewModel.commentLiveData.getList().get(position);
                if(oriCommentBean.getComment_id() == commentBean.getComment_id()) {
                    //确认为同一条评论
                    int commentCount = commentBean.getComment_count() - oriCommentBean.getComment_count();

                    viewModel.liveData.getValue().setComment(viewModel.liveData.getValue().getComment() + commentCount);
                    mTrendDetailHeader.setComment(viewModel.liveData.getValue().getComment());

                    // Replaces the stored comment with the returned one so its reply count and
                    // data match the reply page.
                    viewModel.commentLiveData.setList(position, commentBean);
                }
            }

        }else if (resultCode == Activity.RESULT_OK && requestCode == 2014) {
            //分享给好友或群
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            // Share target from request 2014: a friend opens a private chat, otherwise a group
            // chat; both send the post as a moment message.
            if(friendBean != null) {
                Intent intent = new Intent(this, SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
                intent.putExtra("sendMsgType", "MomentMsg");
                intent.putExtra("msg", viewModel.liveData.getValue());
                // CLEAR_TOP reuses an existing chat activity in the task and closes the screens
                // above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                Intent intent = new Intent(this, GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
                intent.putExtra("sendMsgType", "MomentMsg");
                intent.putExtra("msg", viewModel.liveData.getValue());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }
}
