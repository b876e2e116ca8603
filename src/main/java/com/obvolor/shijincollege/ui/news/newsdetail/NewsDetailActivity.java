/*
 * Shows one news article with its comment thread and lets the user like, favorite, share, comment,
 * reply and follow its author. init reads the intent extras into the view model and calls
 * getDetail. The liveData observer then fills the title bar, the list header and the bottom
 * counters. When the header finishes loading the article, comments are fetched, and the
 * commentLiveData observer drives paging and the empty-comment footer. The view model's commentId
 * and replyPosition are set by the comment and reply buttons and read by the send handler. On
 * leaving, the possibly updated article is handed back as the result.
 */
package com.obvolor.shijincollege.ui.news.newsdetail;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityNewsDetailBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.CommentBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.news.comment.NewsCommentActivity;
import com.obvolor.shijincollege.ui.news.report.ReportActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;
import com.obvolor.shijincollege.widget.EmojiLayout;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsDetailActivity extends BaseAppActivity<ActivityNewsDetailBinding, NewsDetailViewModel> implements LoadMoreModule {


    /**
     * The adapter's data list is the view model's comment list itself, so adding or setting items
     * through commentLiveData changes what this adapter shows.
     */
    public NewsCommentAdapter mNewsCommentAdapter;
    public NewsDetailHeader mNewsDetailHeader;
    /**
     * Inflated once in initView and reused as the footer shown when a comment load returns no
     * rows.
     */
    public View emptyFootView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();

        // initView must run before getDetail, because the liveData observer writes into the header
        // and adapter that initView creates.
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recyclerview);
        initView();
        // All four extras default to 0 when absent; chatId is only used to filter recall events in
        // onEventBus.
        viewModel.chatId = getIntent().getIntExtra("chatId", 0);
        viewModel.aid = getIntent().getIntExtra("aid", 0);
        viewModel.position = getIntent().getIntExtra("position", 0);
        viewModel.msgId = getIntent().getIntExtra("systemMessageId", 0);
        viewModel.getDetail();
    }

    @Override
    public void initObserver() {
        viewModel.liveData.observe(this, news -> {
            // Every detail result ends the swipe refresh, whether it succeeded or not.
            dataBinding.refreshLayout.setRefreshing(false);
            if (news != null) {
                dataBinding.tvDetailTitle.setText(news.getTitle());
                dataBinding.tvListName.setText(news.getUsername());
                Glide.with(this).load(news.getHead_img()).apply(GlideUtil.getInstance().getHeadCircleOptions()).into(dataBinding.imgListUser);

                setAttentionBtn(news);
                mNewsDetailHeader.setTitle(news.getTitle());
                // create_time is multiplied by 1000 before formatting, so it is read as seconds;
                // for example 1600000000 becomes 1600000000000 ms.
                mNewsDetailHeader.setTime(TimeUtil.longToString(news.getCreate_time() * 1000L, "yyyy-MM-dd"));
                mNewsDetailHeader.setRead(String.format(ResUtil.getString(R.string.news_read_num), news.getHits()));
                mNewsDetailHeader.setComment(news.getComment());
                // The header reports back through DetailLoadListener once this URL has loaded, and
                // that callback is what starts the comment request.
                mNewsDetailHeader.loadUrl(news.getContent_url());

                dataBinding.btnThumb.setSelected(news.getIs_zan() == 1);
                dataBinding.tvThumb.setText("" + news.getZan());
                dataBinding.btnFavorite.setSelected(news.getIs_collect() == 1);
                dataBinding.tvFavorite.setText("" + news.getCollect());
                dataBinding.tvMessage.setText("" + news.getComment());


                dataBinding.imgListUser.setVisibility(View.VISIBLE);
                dataBinding.tvListName.setVisibility(View.VISIBLE);
                dataBinding.btnAddAttention.setVisibility(View.VISIBLE);
                dataBinding.btnMore.setVisibility(View.VISIBLE);
                dataBinding.groupBottom.setVisibility(View.VISIBLE);
            } else {
                // With no article, the list switches to the error layout, which can call retry,
                // and the author row and bottom bar are hidden so they cannot act on a null
                // article.
                mLoadService.showCallback(ErrorCallback.class);

                dataBinding.imgListUser.setVisibility(View.GONE);
                dataBinding.tvListName.setVisibility(View.GONE);
                dataBinding.btnAddAttention.setVisibility(View.GONE);
                dataBinding.btnMore.setVisibility(View.GONE);
                dataBinding.groupBottom.setVisibility(View.GONE);
            }
        });

        viewModel.commentLiveData.observe(this, resource -> {

            // A page whose size is not a multiple of num is taken as the last one. With num 10, 25
            // loaded rows give 25 % 10 = 5 and paging ends, while 20 rows leave paging open for
            // another request.
            if(resource.state == 1){
                if(resource.data.size() % viewModel.num != 0){
                    mNewsCommentAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    mNewsCommentAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }else if(resource.state == 5){
                mNewsCommentAdapter.getLoadMoreModule().loadMoreEnd();
            }else if(resource.state == 3){
                // In state 3 the page counter that onLoadMore incremented is rolled back, so the
                // next load-more retries the same page; page 1 is never decremented.
                if(viewModel.page > 1){
                    viewModel.page--;
                }
                mNewsCommentAdapter.getLoadMoreModule().loadMoreFail();
            }

            // The footer is removed before being added so a repeated empty result never stacks two
            // copies. State 0 always leaves it off.
            if (resource.state != 0 && resource.data.size() == 0) {
                if (mNewsCommentAdapter.getFooterLayoutCount() > 0) {
                    mNewsCommentAdapter.removeFooterView(emptyFootView);
                }
                mNewsCommentAdapter.addFooterView(emptyFootView);
            } else {
                mNewsCommentAdapter.removeFooterView(emptyFootView);
            }

            mNewsCommentAdapter.notifyDataSetChanged();
            // Jumps to msgScrollPosition only when it is non-zero and enough rows have loaded. The
            // 100 ms delay lets the list lay out the new rows before scrolling.
            if(viewModel.msgScrollPosition != 0 && resource.data.size() > viewModel.msgScrollPosition){
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((LinearLayoutManager)dataBinding.recyclerview.getLayoutManager()).scrollToPositionWithOffset(viewModel.msgScrollPosition, 0);
                    }
                }, 100);
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading layout again and repeats the whole detail request; comments follow
        // once the header reloads.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getDetail();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so recall events are only handled
        // while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case RECALL_MESSAGE_DIALOG:
                // The event data is cast to int and compared with the chatId extra. A recall for
                // any other chat is ignored.
                int chatId = (int) (messageEvent.getData());
                if (chatId == viewModel.chatId) {
                    ChatUtil.showRecallMessageDialog(this);
                }
                break;
        }
    }

    /**
     * Picks one of four button states. Your own article hides the button. Mutual follow shows a
     * grey message label, following only shows a grey label, and being followed or not followed
     * shows a blue button. The plus icon appears only when neither side follows the other.
     * onMyClick's btn_add_attention branch uses the same tests to choose chat, unfollow or follow.
     */
    private void setAttentionBtn(NewsBean newsBean) {
        if (newsBean.getUid() == UserUtil.getInstance().getUid()) {
            dataBinding.btnAddAttention.setVisibility(View.GONE);
        } else if (newsBean.getIs_focus() == 1 && newsBean.getIs_focus_me() == 1) {
            dataBinding.btnAddAttention.setVisibility(View.VISIBLE);
            dataBinding.tvAttention.setText(R.string.my_attention_message);
            dataBinding.btnAddAttention.setBackgroundResource(R.drawable.btn_hollow_grey);
            dataBinding.tvAttention.setTextColor(ResUtil.getColor(R.color.txt_black));
            dataBinding.imgAdd.setVisibility(View.GONE);
        } else if (newsBean.getIs_focus() == 1) {
            dataBinding.btnAddAttention.setVisibility(View.VISIBLE);
            dataBinding.tvAttention.setText(R.string.my_attention_once);
            dataBinding.btnAddAttention.setBackgroundResource(R.drawable.btn_hollow_grey);
            dataBinding.tvAttention.setTextColor(ResUtil.getColor(R.color.txt_black));
            dataBinding.imgAdd.setVisibility(View.GONE);
        } else if (newsBean.getIs_focus_me() == 1) {
            dataBinding.btnAddAttention.setVisibility(View.VISIBLE);
            dataBinding.tvAttention.setText(R.string.friend_info_add_attention_too);
            dataBinding.btnAddAttention.setBackgroundResource(R.drawable.btn_common_blue);
            dataBinding.tvAttention.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
            dataBinding.imgAdd.setVisibility(View.GONE);
        } else {
            dataBinding.btnAddAttention.setVisibility(View.VISIBLE);
            dataBinding.tvAttention.setText(R.string.friend_info_add_attention);
            dataBinding.btnAddAttention.setBackgroundResource(R.drawable.btn_common_blue);
            dataBinding.tvAttention.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
            dataBinding.imgAdd.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        emptyFootView = View.inflate(this, R.layout.layout_empty_comment, null);
        dataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Comments are fetched only after the header's article content finishes loading, from
        // onLoadComplete below.
        mNewsCommentAdapter = new NewsCommentAdapter(viewModel.commentLiveData.getList());
        mNewsDetailHeader = new NewsDetailHeader();
        mNewsDetailHeader.setDetailLoadListener(new NewsDetailHeader.DetailLoadListener() {
            @Override
            public void onLoadComplete() {
                mLoadService.showSuccess();
                viewModel.refreshCommentList();
            }
        });
        View headView = mNewsDetailHeader.getView(dataBinding.recyclerview);

        // The header takes adapter position 0, which is why positions shifted by one appear in the
        // send handler and the group_message scroll.
        mNewsCommentAdapter.addHeaderView(headView);
        dataBinding.recyclerview.setAdapter(mNewsCommentAdapter);
        mNewsCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });


        // Only these child views raise onItemChildClick; the item click listener above has an
        // empty body.
        mNewsCommentAdapter.addChildClickViewIds(R.id.tv_reply, R.id.btn_list_more, R.id.group_reply_count, R.id.img_list_head, R.id.tv_list_name);
        mNewsCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommentBean commentBean = (CommentBean) adapter.getData().get(position);

                int id = view.getId();
                if (id == R.id.tv_reply) {
                    dataBinding.groupReply.setVisibility(View.VISIBLE);
                    // Stores the target comment and its data index so the send handler knows this
                    // is a reply and which row's reply count to bump.
                    viewModel.commentId = commentBean.getComment_id();
                    viewModel.replyPosition = position;
                    dataBinding.etComment.setHint(String.format(ResUtil.getString(R.string.news_hint_reply), commentBean.getUsername()));
                    AppUtil.showKeyboard(NewsDetailActivity.this, dataBinding.etComment);
                } else if (id == R.id.group_reply_count) {
                    Intent intent = new Intent(NewsDetailActivity.this, NewsCommentActivity.class);
                    intent.putExtra("commentId", ((CommentBean) adapter.getData().get(position)).getComment_id());
                    intent.putExtra("aid", viewModel.aid);
                    intent.putExtra("position", position);
                    // Opens the reply thread; the changed comment comes back in onActivityResult
                    // under request code 2018 together with this position.
                    startActivityForResult(intent, 2018);
                } else if (id == R.id.btn_list_more) {
                    showBottomDialog(commentBean);
                } else if (id == R.id.tv_list_name || id == R.id.img_list_head) {
                    Intent intent = new Intent(NewsDetailActivity.this, FriendInfoActivity.class);
                    intent.putExtra("friendId", commentBean.getUid());
                    startActivity(intent);
                }
            }
        });

        mNewsCommentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; a state 3 result in the comment
                // observer rolls it back.
                viewModel.page++;
                viewModel.getCommentList();
            }
        });

        dataBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the detail; the comment list refreshes after the
                // header reports load complete.
                viewModel.getDetail();
            }
        });


        setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
        dataBinding.emojiLayout.setOnEmojiListener(new EmojiLayout.OnEmojiListener() {
            @Override
            public void onClickEmoji(String emojiName) {
                // Inserts at the cursor. With no selection (-1) or the cursor at or past the end,
                // the emoji text is appended instead.
                int index = dataBinding.etComment.getSelectionStart();
                Editable editable = dataBinding.etComment.getEditableText();
                if (index < 0 || index >= editable.length()) {
                    editable.append(CommentEmojiUtil.formatEmojiString(emojiName));
                } else {
                    editable.insert(index, CommentEmojiUtil.formatEmojiString(emojiName));
                }
            }

            @Override
            public void onClickDelete() {
                // Sends a DEL key press and release to the input, so deletion goes through the
                // EditText's normal key handling at the cursor.
                KeyEvent key1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent key2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                dataBinding.etComment.onKeyDown(KeyEvent.KEYCODE_DEL, key1);
                dataBinding.etComment.onKeyUp(KeyEvent.KEYCODE_DEL, key2);
            }
        });

    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            back();
        } else if (id == R.id.btn_more) {
            // Passing null gives a menu with report only, since deleting needs a comment owned by
            // the current user.
            showBottomDialog(null);
        } else if (id == R.id.img_list_user || id == R.id.tv_list_name) {
            if (viewModel.liveData.getValue() != null) {
                // A teacher_id of 0 opens the author's user profile; any other value opens the
                // speaker profile for that id.
                if (viewModel.liveData.getValue().getTeacher_id() == 0) {
                    Intent intent = new Intent(this, FriendInfoActivity.class);
                    intent.putExtra("friendId", viewModel.liveData.getValue().getUid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, GoodSpeakerInfoActivity.class);
                    intent.putExtra("speakerId", viewModel.liveData.getValue().getTeacher_id());
                    startActivity(intent);
                }
            }
        } else if (id == R.id.group_share) {
            if (viewModel.liveData.getValue() != null) {
                ShareUtil.showShareDialog(this, viewModel.liveData.getValue(), true, new CommonListener() {
                    @Override
                    public void onSuccess(Object value) {
                        GlobalUtil.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The share count is bumped on the held article one second after
                                // the share callback succeeds. No view is refreshed here; the new
                                // value goes back to the caller through back().
                                viewModel.liveData.getValue().setShare(viewModel.liveData.getValue().getShare() + 1);
                            }
                        }, 1000);
                    }
                });
            }
        } else if (id == R.id.group_thumb) {
            if (viewModel.liveData.getValue() != null) {
                viewModel.setThumb(dataBinding.btnThumb, dataBinding.tvThumb);
            }
        } else if (id == R.id.group_favorite) {
            if (viewModel.liveData.getValue() != null) {
                viewModel.setFavorite(dataBinding.btnFavorite, dataBinding.tvFavorite);
            }
        } else if (id == R.id.btn_comment) {
            if (viewModel.liveData.getValue() != null) {
                dataBinding.groupReply.setVisibility(View.VISIBLE);
                // commentId 0 and replyPosition -1 mark the next send as a top-level comment
                // rather than a reply.
                viewModel.commentId = 0;
                viewModel.replyPosition = -1;
                dataBinding.etComment.setHint(ResUtil.getString(R.string.news_write_comment2));
                AppUtil.showKeyboard(NewsDetailActivity.this, dataBinding.etComment);
            }
        } else if (id == R.id.group_reply) {
            // Closing the input discards the draft text and hides the keyboard.
            dataBinding.etComment.setText("");
            dataBinding.groupReply.setVisibility(View.GONE);
            AppUtil.hideKeyboard(NewsDetailActivity.this);
        } else if (id == R.id.btn_send) {
            String newComment = dataBinding.etComment.getText().toString();
            if (TextUtils.isEmpty(newComment)) {
                ToastUtil.showToast(R.string.check_empty_content, 3);
                return;
            }
            // WordFilter returns the blocked word it found, or an empty string; any non-empty
            // result stops the send and is shown in the toast.
            String emoji = WordFilter.getFilter(newComment);
            if (!TextUtils.isEmpty(emoji)) {
                ToastUtil.showToast("当前内容包含敏感词:  " + emoji, 1);
                return;
            }
            viewModel.addComment(this, newComment, new CommonListener<Integer>() {
                @Override
                public void onSuccess(Integer value) {

                    dataBinding.etComment.setText("");
                    dataBinding.groupReply.setVisibility(View.GONE);
                    AppUtil.hideKeyboard(NewsDetailActivity.this);

                    // The article's comment total grows by one for both top-level comments and
                    // replies, and the header and bottom bar are updated to match.
                    viewModel.liveData.getValue().setComment(viewModel.liveData.getValue().getComment() + 1);
                    mNewsDetailHeader.setComment(viewModel.liveData.getValue().getComment());
                    dataBinding.tvMessage.setText("" + viewModel.liveData.getValue().getComment());

                    if (viewModel.replyPosition != -1) {
                        CommentBean mCommentBean = mNewsCommentAdapter.getData().get(viewModel.replyPosition);
                        mCommentBean.setComment_count(mCommentBean.getComment_count() + 1);
                        // replyPosition is a data index, and the +1 skips the header row to reach
                        // the matching adapter item.
                        mNewsCommentAdapter.notifyItemChanged(viewModel.replyPosition + 1);
                    } else {
                        CommentBean mCommentBean = new CommentBean();
                        mCommentBean.setUsername(UserUtil.getInstance().getUserName());
                        mCommentBean.setUid(UserUtil.getInstance().getUid());
                        mCommentBean.setComment_count(0);
                        // The id passed to onSuccess becomes the new comment's id, so reply and
                        // delete actions on this locally built row refer to the stored comment.
                        mCommentBean.setComment_id(value);
                        mCommentBean.setContent(newComment);
                        mCommentBean.setCreate_time(CommonUtils.getServiceTime());
                        mCommentBean.setHead_img(UserUtil.getInstance().getHeadImg());
                        viewModel.commentLiveData.addList(0, mCommentBean);
                    }
                }
            });
        } else if (id == R.id.btn_add_attention) {
            if (viewModel.liveData.getValue() != null) {
                // Mutual follow opens a direct chat with the author, following only asks twice
                // before unfollowing, and any other state follows straight away.
                if (viewModel.liveData.getValue().getIs_focus() == 1 && viewModel.liveData.getValue().getIs_focus_me() == 1) {
                    Intent intent = new Intent(this, SingleChatActivity.class);
                    FriendBean friendBean = new FriendBean();
                    friendBean.setUid(viewModel.liveData.getValue().getUid());
                    friendBean.setUsername(viewModel.liveData.getValue().getUsername());
                    friendBean.setHead_img(viewModel.liveData.getValue().getHead_img());
                    intent.putExtra("friendBean", friendBean);
                    startActivity(intent);
                } else if (viewModel.liveData.getValue().getIs_focus() == 1) {
                    showCancelDialog();
                } else {
                    addFriend();
                }
            }
        } else if (id == R.id.group_message) {
            //滚动到头部下方的第一条评论
            try {
                dataBinding.recyclerview.scrollToPosition(1);
            } catch (Exception e) {
            }
        } else if (id == R.id.btn_chat_emoji) {
            // If the keyboard is up, it is hidden first and needShowEmoji defers the panel until
            // keyBoardHide fires. If the panel is already open, showing the keyboard triggers
            // keyBoardShow, which hides the panel.
            if (AppUtil.isbKeyboardShow()) {
                AppUtil.hideKeyboard(AppUtil.getCurrentActivity());
                needShowEmoji = true;
            } else if (dataBinding.emojiLayout.getVisibility() == View.VISIBLE) {
                AppUtil.showKeyboard(AppUtil.getCurrentActivity(), dataBinding.etComment);
            } else {
                showEmojiView();
            }
        }
    }


    /**
     * Last height applied to the emoji panel, starting at 0, so layout params change only when the
     * stored height differs.
     */
    private int currentEmojiHeight;

    public void showEmojiView() {
        // ADJUST_PAN while the panel is visible keeps the window from resizing under it;
        // hideEmojiView restores ADJUST_RESIZE.
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        int screenHeight = GlobalUtil.getRealWindowSize().y;
        // Uses the stored keyboardHeight so the panel matches the keyboard. Without it, the
        // default is min(400, half the screen): a 2340 px screen gives 400 and a 700 px screen
        // gives 350.
        int height = AppPreferences.getInstance().getInt("keyboardHeight",
                Math.min(400, screenHeight / 2));
        if (currentEmojiHeight != height) {
            currentEmojiHeight = height;
            dataBinding.emojiLayout.getLayoutParams().height = currentEmojiHeight;
        }
        dataBinding.emojiLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmojiView() {
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dataBinding.emojiLayout.setVisibility(View.GONE);
    }


    /**
     * Set only when the emoji button hides the keyboard, and cleared once the panel has been
     * shown.
     */
    private boolean needShowEmoji;
    public BaseActivity.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new BaseActivity.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            // Any keyboard appearance closes the emoji panel so the two never share the bottom of
            // the screen.
            hideEmojiView();
        }

        @Override
        public void keyBoardHide(int height) {
            if (needShowEmoji) {
                needShowEmoji = false;
                showEmojiView();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Both the system back key and the back button go through back(), so the result is always
        // set before finishing.
        back();
    }

    private void back(){
        Intent intent = new Intent();
        // Returns the original list position and the current article, including changed like,
        // favorite, comment and share data, so the caller can update its row.
        intent.putExtra("position", viewModel.position);
        intent.putExtra("news", viewModel.liveData.getValue());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showBottomDialog(CommentBean commentBean) {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        // canDelete is true only for a non-null comment written by the current user.
        boolean canDelete = commentBean != null && commentBean.getUid() == UserUtil.getInstance().getUid();
        if (canDelete) {
            list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_delete)));
        }
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_report)));
        CustomBottomSelectCenterDialog mCustomBottomSelectCenterDialog = new CustomBottomSelectCenterDialog(this, list);
        mCustomBottomSelectCenterDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                // The delete entry, when present, is first and shifts report to index 1. Your own
                // comment gives [delete, report]; anything else gives [report] at index 0.
                if (canDelete && position == 0) {
                    viewModel.deleteComment(NewsDetailActivity.this, commentBean.getComment_id());
                } else if (position == (canDelete ? 1 : 0)) {
                    Intent intent = new Intent(NewsDetailActivity.this, ReportActivity.class);
                    startActivity(intent);
                }
            }
        });
        mCustomBottomSelectCenterDialog.show();
    }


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


    private void showCancelDialog() {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));
        CustomBottomSelectCenterDialog mCustomBottomSelectCenterDialog = new CustomBottomSelectCenterDialog(this, list);
        mCustomBottomSelectCenterDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                // Any selection in this one-entry menu leads to a second confirmation dialog
                // rather than unfollowing directly.
                showCancelCommitDialog();
            }
        });
        mCustomBottomSelectCenterDialog.show();
    }


    private void showCancelCommitDialog() {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));
        CustomBottomSelectCenterDialog mCustomBottomSelectCenterDialog = new CustomBottomSelectCenterDialog(this, list);
        mCustomBottomSelectCenterDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                // Unfollowing runs only after this second confirmation.
                removeFriend();
            }
        });
        mCustomBottomSelectCenterDialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        mCustomBottomSelectCenterDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2018) {
            // The thread screen returns the updated comment and the position it was opened from.
            CommentBean commentBean = data.getParcelableExtra("comment");
            int position = data.getIntExtra("position", 0);
            if (commentBean != null && viewModel.commentLiveData.getList().size() > position) {
                CommentBean oldCommentBean = viewModel.commentLiveData.getList().get(position);
                // The id check ensures the row at that position is still the same comment before
                // it is replaced.
                if (oldCommentBean.getComment_id() == commentBean.getComment_id()) {
                    // Only the difference is added to the article total; for example, an old reply
                    // count of 3 and a new one of 5 add 2.
                    int count = commentBean.getComment_count() - oldCommentBean.getComment_count();
                    viewModel.liveData.getValue().setComment(viewModel.liveData.getValue().getComment() + count);
                    mNewsDetailHeader.setComment(viewModel.liveData.getValue().getComment());
                    viewModel.commentLiveData.setList(position, commentBean);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 2014) {
            // A result with code 2014 carries either a friendBean or a groupBean. The article is
            // sent as an ArticleMsg to that single or group chat.
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            if (friendBean != null) {
                Intent intent = new Intent(this, SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
                intent.putExtra("sendMsgType", "ArticleMsg");
                intent.putExtra("msg", viewModel.liveData.getValue());
                // CLEAR_TOP reuses an existing chat screen in the task instead of stacking a new
                // one above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                Intent intent = new Intent(this, GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
                intent.putExtra("sendMsgType", "ArticleMsg");
                intent.putExtra("msg", viewModel.liveData.getValue());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNewsDetailHeader != null) {
            // Releases the header's web view together with the activity; the null check covers an
            // activity destroyed before initView ran.
            mNewsDetailHeader.releaseWebView();
        }
    }
}
