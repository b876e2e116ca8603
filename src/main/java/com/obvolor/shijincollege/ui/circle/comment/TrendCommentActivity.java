/*
 * Shows one comment of a moment with its replies and lets the user reply to it or to any reply.
 * init reads the ids from the Intent into the view model, builds the list and requests the first
 * page; the observer on commentLiveData then drives the load-more footer, the empty and error
 * screens and, on the first non-empty result, the header showing the replied comment. Sending
 * posts through the view model and, on success, inserts a local copy of the new reply at the top.
 * Keyboard and emoji panel take turns at the bottom, coordinated through needShowEmoji and the
 * soft input mode.
 */
package com.obvolor.shijincollege.ui.circle.comment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityTrendCommentBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.CommentBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.news.comment.NewsSecondCommentAdapter;
import com.obvolor.shijincollege.ui.news.report.ReportActivity;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.EmojiLayout;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

/**
 * 动态评论的回复列表
 * 需要传入的数据: commentId 评论id, id 动态id, position 评论在列表中的位置
 * 返回数据: position 评论在列表中的位置, comment 更新后的评论 (TrendDetailActivity 的请求 2018)
 */
public class TrendCommentActivity extends BaseAppActivity<ActivityTrendCommentBinding, TrendCommentViewModel> {

    /**
     * Header view with the replied comment, inflated by initTopView.
     */
    public View topView;
    public NewsSecondCommentAdapter adapter;
    /**
     * Height last applied to the emoji panel, so its layout params are only touched when the
     * stored keyboard height changes.
     */
    private int currentEmojiHeight;
    /**
     * Set when the emoji button closes the keyboard; the keyboard-hide callback then opens the
     * emoji panel and clears the flag.
     */
    private boolean needShowEmoji;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trend_comment;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).keyboardEnable(true).init();
        dataBinding.setOnClickListener(this);
        // Missing extras default to 0.
        viewModel.commentId = getIntent().getIntExtra("commentId", 0);
        viewModel.id = getIntent().getIntExtra("id", 0);
        viewModel.position = getIntent().getIntExtra("position", 0);
        // The adapter must exist before the first request, because the observer calls adapter
        // methods as soon as data arrives.
        initRecyclerView();
        setLoadSir(dataBinding.recycler);
        viewModel.refreshCommentList();
    }

    @Override
    public void initObserver() {
        viewModel.commentLiveData.observe(this, new Observer<Resource<ArrayList<CommentBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<CommentBean>> resource) {
                // For state 1 the footer depends on the list size: 25 items with num 10 leaves 5,
                // so loading ends; 20 items leaves 0, so another page may be asked for.
                if (resource.state == 1) {
                    mLoadService.showSuccess();
                    if (resource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (resource.state == 5) {
                    // State 5 shows the empty screen only when nothing is loaded yet, and ends the
                    // footer in every case.
                    if (resource.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 3) {
                    // State 3 shows the error screen and marks the load-more as failed.
                    mLoadService.showCallback(ErrorCallback.class);
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // 被回复的评论取自第一条回复
                if (resource.data.size() > 0 && viewModel.commentBean == null) {
                    // The null check makes this run once, so the header is added a single time
                    // even as more pages arrive.
                    viewModel.commentBean = resource.data.get(0).getFa_comment();
                    initTopView();
                }
                if (viewModel.commentBean != null) {
                    // The count shown is the larger of the server's count and the replies loaded,
                    // so a count of 3 with 10 replies loaded shows 10.
                    viewModel.commentBean.setComment_count(Math.max(viewModel.commentBean.getComment_count(), resource.data.size()));
                    initView();
                }
                // Redraws all rows after the live data changed; the adapter was built from
                // commentLiveData.getList().
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            // Leaving through back() hands the caller the updated comment and its position.
            back();
        } else if (id == R.id.btn_reply_comment) {
            if (viewModel.commentBean != null) {
                // Replying to the top comment makes it the parent of the next sent reply.
                viewModel.replyComment = viewModel.commentBean;
                dataBinding.groupReply.setVisibility(View.VISIBLE);
                dataBinding.etComment.setHint(String.format(ResUtil.getString(R.string.news_hint_reply), viewModel.commentBean.getUsername()));
                AppUtil.showKeyboard(this, dataBinding.etComment);
            }
        } else if (id == R.id.group_reply) {
            // Tapping the reply bar cancels the reply: it hides the bar, clears the text and
            // closes the keyboard.
            dataBinding.groupReply.setVisibility(View.GONE);
            dataBinding.etComment.setText("");
            AppUtil.hideKeyboard(this);
        } else if (id == R.id.btn_send) {
            String comment = dataBinding.etComment.getText().toString();
            if (TextUtils.isEmpty(comment)) {
                ToastUtil.showToast(R.string.check_empty_content, 3);
                return;
            }
            // The view model checks for filtered words first and may return without calling back;
            // the listener runs only after the server accepts the reply, with the new reply's id.
            viewModel.addComment(this, comment, new CommonListener<Integer>() {
                @Override
                public void onSuccess(Integer data) {
                    dataBinding.groupReply.setVisibility(View.GONE);
                    dataBinding.etComment.setText("");
                    AppUtil.hideKeyboard(TrendCommentActivity.this);
                    if (viewModel.commentBean != null) {
                        // The header count is raised locally rather than reloaded from the server.
                        viewModel.commentBean.setComment_count(viewModel.commentBean.getComment_count() + 1);
                        dataBinding.tvTitle.setText(String.format(ResUtil.getString(R.string.news_comment_count), viewModel.commentBean.getComment_count()));
                    }
                    // The new reply is built from the current user's data and the server time, so
                    // the list updates without another request.
                    CommentBean bean = new CommentBean();
                    bean.setUsername(UserUtil.getInstance().getUserName());
                    bean.setUid(UserUtil.getInstance().getUid());
                    bean.setComment_count(0);
                    bean.setComment_id(data);
                    bean.setContent(comment);
                    bean.setCreate_time(CommonUtils.getServiceTime());
                    bean.setHead_img(UserUtil.getInstance().getHeadImg());
                    bean.setFa_comment(viewModel.replyComment);
                    // Index 0 puts the new reply at the top of the list.
                    viewModel.commentLiveData.addList(0, bean);
                }
            });
        } else if (id == R.id.btn_chat_emoji) {
            // Three cases: with the keyboard open it closes it and defers the panel to the hide
            // callback; with the panel open it brings the keyboard back, whose show callback hides
            // the panel; otherwise it opens the panel directly.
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

    public void showEmojiView() {
        // While the panel is up the window pans instead of resizing; hideEmojiView switches back
        // to ADJUST_RESIZE.
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        int windowHeight = GlobalUtil.getRealWindowSize().y;
        // The panel takes the stored keyboard height so it fills the same space; without one it
        // uses 400 or half the window, whichever is smaller, e.g. 300 on a 600-pixel window.
        int keyboardHeight = AppPreferences.getInstance().getInt("keyboardHeight", Math.min(400, windowHeight / 2));
        if (currentEmojiHeight != keyboardHeight) {
            currentEmojiHeight = keyboardHeight;
            ViewGroup.LayoutParams params = dataBinding.emojiLayout.getLayoutParams();
            params.height = currentEmojiHeight;
        }
        dataBinding.emojiLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmojiView() {
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dataBinding.emojiLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        Intent intent = new Intent();
        intent.putExtra("position", viewModel.position);
        // commentBean is still null if no reply page has loaded, and that null is what the caller
        // receives.
        intent.putExtra("comment", viewModel.commentBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        dataBinding.tvTitle.setText(String.format(ResUtil.getString(R.string.news_comment_count), viewModel.commentBean.getComment_count()));
        dataBinding.btnReplyComment.setText(String.format(ResUtil.getString(R.string.news_hint_reply), viewModel.commentBean.getUsername()));
    }

    private void initRecyclerView() {
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsSecondCommentAdapter(viewModel.commentLiveData.getList());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the call, since getCommentList asks for the current
                // page.
                viewModel.page++;
                viewModel.getCommentList();
            }
        });
        // Only these child views report clicks to the listener below.
        adapter.addChildClickViewIds(R.id.tv_reply, R.id.img_list_head, R.id.tv_list_name, R.id.tv_list_name2, R.id.btn_list_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                CommentBean commentBean = (CommentBean) adapter.getData().get(position);
                if (id == R.id.tv_reply) {
                    dataBinding.etComment.setHint(String.format(ResUtil.getString(R.string.news_hint_reply), commentBean.getUsername()));
                    viewModel.replyComment = commentBean;
                    dataBinding.groupReply.setVisibility(View.VISIBLE);
                    AppUtil.showKeyboard(TrendCommentActivity.this, dataBinding.etComment);
                } else if (id == R.id.tv_list_name || id == R.id.img_list_head) {
                    Intent intent = new Intent(TrendCommentActivity.this, FriendInfoActivity.class);
                    intent.putExtra("friendId", commentBean.getUid());
                    startActivity(intent);
                } else if (id == R.id.tv_list_name2) {
                    Intent intent = new Intent(TrendCommentActivity.this, FriendInfoActivity.class);
                    // The second name belongs to the parent comment, so it opens that author's
                    // profile.
                    intent.putExtra("friendId", commentBean.getFa_comment().getUid());
                    startActivity(intent);
                } else if (id == R.id.btn_list_more) {
                    // The more button opens a dialog whose single choice is report.
                    showBottomDialog();
                }
            }
        });
        dataBinding.recycler.setAdapter(adapter);

        // Showing the keyboard always hides the emoji panel; hiding it opens the panel only when
        // the emoji button asked for it.
        setOnSoftKeyBoardChangeListener(new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                hideEmojiView();
            }

            @Override
            public void keyBoardHide(int height) {
                if (needShowEmoji) {
                    needShowEmoji = false;
                    showEmojiView();
                }
            }
        });
        dataBinding.emojiLayout.setOnEmojiListener(new EmojiLayout.OnEmojiListener() {
            @Override
            public void onClickEmoji(String emoji) {
                // The emoji goes in at the cursor; with no cursor (-1) or the cursor at the end it
                // is appended, e.g. index 5 in a 5-character text appends.
                int index = dataBinding.etComment.getSelectionStart();
                Editable editable = dataBinding.etComment.getEditableText();
                if (index < 0 || index >= editable.length()) {
                    editable.append(CommentEmojiUtil.formatEmojiString(emoji));
                } else {
                    editable.insert(index, CommentEmojiUtil.formatEmojiString(emoji));
                }
            }

            @Override
            public void onClickDelete() {
                // Sending a DEL key down and up makes the EditText delete backwards from the
                // cursor as if the key were pressed.
                KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                dataBinding.etComment.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
                dataBinding.etComment.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
            }
        });
    }

    private void initTopView() {
        topView = View.inflate(this, R.layout.layout_comment_top, null);
        TextView name = topView.findViewById(R.id.tv_list_name);
        ImageView head = topView.findViewById(R.id.img_list_head);
        TextView text = topView.findViewById(R.id.tv_list_comment);
        TextView timeText = topView.findViewById(R.id.tv_list_time);
        name.setText(viewModel.commentBean.getUsername());
        text.setText(CommentEmojiUtil.formatEmojiString(viewModel.commentBean.getContent()));
        timeText.setText(TimeUtil.getChatTime(viewModel.commentBean.getCreate_time()));
        Glide.with(this).load(viewModel.commentBean.getHead_img()).apply(GlideUtil.getInstance().getRoundOptions()).into(head);
        // The header sits above the replies in the adapter.
        adapter.addHeaderView(topView);
    }

    private void showBottomDialog() {
        ArrayList<DialogBottomSelectBtnBean> beans = new ArrayList<>();
        beans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_report)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, beans);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                if (position == 0) {
                    startActivity(new Intent(TrendCommentActivity.this, ReportActivity.class));
                }
            }
        });
        dialog.show();
    }
}
