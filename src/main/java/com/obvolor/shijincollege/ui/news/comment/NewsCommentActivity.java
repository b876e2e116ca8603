/*
 * Shows one comment and its replies, and lets the user reply to it or to any reply, with an emoji
 * panel that takes the soft keyboard's place. init copies ids from the intent into
 * NewsCommentViewModel and starts the load; the observer on commentLiveData then drives the
 * load-more state, the loading callbacks, the header built from the parent comment and the reply
 * count in the title. Sending goes through viewModel.addComment and, on success, prepends a
 * locally built CommentBean. Leaving goes through back(), which returns the position and the
 * possibly updated parent comment to the caller.
 */
package com.obvolor.shijincollege.ui.news.comment;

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
import com.obvolor.base.activity.BaseActivity;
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
import com.obvolor.shijincollege.databinding.ActivityNewsCommentBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.CommentBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.news.report.ReportActivity;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.EmojiLayout;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

public class NewsCommentActivity extends BaseAppActivity<ActivityNewsCommentBinding, NewsCommentViewModel> {

    /**
     * Header showing the parent comment; created by initTopView when the first non-empty data
     * arrives.
     */
    public View topView;
    public NewsSecondCommentAdapter newsSecondCommentAdapter;
    /** 键盘监听器（点击或者收起键盘的时候改变表情键盘相关值）*/
    public BaseActivity.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    /** 本界面表情键盘的高度 */
    private int currentEmojiHeight;
    /** 下次键盘弹出后表情键盘是否需要显示的标志 */
    private boolean needShowEmoji;

    public NewsCommentActivity() {

        // Built in the constructor and registered in initRecyclerView; a shown keyboard hides the
        // emoji panel, and a hidden keyboard opens the panel only when the emoji button asked for
        // it, so the two are not shown together.
        onSoftKeyBoardChangeListener = new BaseActivity.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                hideEmojiView();
            }

            @Override
            public void keyBoardHide(int height) {
                if(needShowEmoji){
                    // Cleared before showing so that a later, unrelated keyboard hide does not
                    // open the panel again.
                    needShowEmoji = false;
                    showEmojiView();
                }
            }
        };
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        dataBinding.setOnClickListener(this);
        // Each extra falls back to 0 when missing; position is not used for loading and is only
        // handed back by back().
        viewModel.commentId = getIntent().getIntExtra("commentId",0);
        viewModel.aid = getIntent().getIntExtra("aid",0);
        viewModel.position = getIntent().getIntExtra("position",0);
        viewModel.msgId = getIntent().getIntExtra("systemMessageId",0);
        // The adapter has to exist before refreshCommentList starts the load, because the observer
        // calls newsSecondCommentAdapter without a null check.
        initRecyclerView();
        setLoadSir(dataBinding.recycler);
        viewModel.refreshCommentList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_comment;
    }

    @Override
    public void initObserver() {
        viewModel.commentLiveData.observe(this, new Observer<Resource<ArrayList<CommentBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<CommentBean>> resource) {
                int state = resource.state;
                if (state == 1) {
                    mLoadService.showSuccess();
                    // Load more ends for good when the list size is not a multiple of
                    // viewModel.num: with num 10, 25 items leaves remainder 5 and calls
                    // loadMoreEnd, while 20 items leaves 0 and calls loadMoreComplete, keeping
                    // further pages open.
                    if(resource.data.size() % viewModel.num != 0){
                        newsSecondCommentAdapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        newsSecondCommentAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (state == 5) {
                    // In this branch an empty list swaps in the empty callback, a non-empty one
                    // keeps the current view, and load more ends either way.
                    if(resource.data.size() == 0){
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    newsSecondCommentAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (state == 3) {
                    mLoadService.showCallback(ErrorCallback.class);
                    newsSecondCommentAdapter.getLoadMoreModule().loadMoreFail();
                }
                // The parent comment is taken from the fa_comment of the first reply, and only
                // while commentBean is still null, so the header is added once although this
                // observer runs on every update.
                if(resource.data.size() > 0 && viewModel.commentBean == null){
                    viewModel.commentBean = resource.data.get(0).getFa_comment();
                    initTopView();
                }
                if(viewModel.commentBean != null){
                    // The server's reply total stays unless more replies than that are loaded.
                    viewModel.commentBean.setComment_count(Math.max(viewModel.commentBean.getComment_count(), resource.data.size()));
                    initView();
                }

                newsSecondCommentAdapter.notifyDataSetChanged();

                // When a message position is set and more items than it are loaded, the list
                // scrolls that item to the top; the scroll is posted 100 ms later on GlobalUtil's
                // handler rather than run right after notifyDataSetChanged. Example:
                // msgScrollPosition 12 scrolls only once at least 13 items are loaded.
                if(viewModel.msgScrollPosition != 0 && resource.data.size() > viewModel.msgScrollPosition){
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayoutManager layoutManager =
                                    (LinearLayoutManager) dataBinding.recycler.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(viewModel.msgScrollPosition, 0);
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        if(id == R.id.group_back){
            back();
        }else if(id == R.id.btn_reply_comment){
            if(viewModel.commentBean != null){
                // The parent becomes the reply target, and later the fa_comment of the locally
                // inserted reply.
                viewModel.replyComment = viewModel.commentBean;
                dataBinding.groupReply.setVisibility(View.VISIBLE);
                dataBinding.etComment.setHint(String.format(ResUtil.getString(R.string.news_hint_reply),
                        viewModel.commentBean.getUsername()));
                AppUtil.showKeyboard(this, dataBinding.etComment);
            }

        }else if(id == R.id.group_reply){
            // Cancelling the reply bar also clears the typed text and closes the keyboard.
            dataBinding.groupReply.setVisibility(View.GONE);
            dataBinding.etComment.setText("");
            AppUtil.hideKeyboard(this);
        }else if(id == R.id.btn_send){
            String comment = dataBinding.etComment.getText().toString();
            // Only an empty string is refused; whitespace-only text passes, since
            // TextUtils.isEmpty checks length only.
            if(TextUtils.isEmpty(comment)){
                ToastUtil.showToast(R.string.check_empty_content, 3);
                return;
            }
            viewModel.addComment(this, comment, new CommonListener<Integer>() {
                @Override
                public void onSuccess(Integer data) {
                    dataBinding.groupReply.setVisibility(View.GONE);
                    dataBinding.etComment.setText("");
                    AppUtil.hideKeyboard(NewsCommentActivity.this);
                    // When the parent comment is loaded, the counter is raised locally
                    // instead of reloading.
                    if(viewModel.commentBean != null){
                        viewModel.commentBean.setComment_count(viewModel.commentBean.getComment_count() + 1);
                        dataBinding.tvTitle.setText(
                                String.format(ResUtil.getString(R.string.news_comment_count),
                                        viewModel.commentBean.getComment_count()));
                    }
                    // data is the new comment id that addComment passes on success; the reply is
                    // built locally from the current user's data and CommonUtils' server time
                    // instead of reloading, and inserted at index 0 so it appears first.
                    CommentBean bean = new CommentBean();
                    bean.setUsername(UserUtil.getInstance().getUserName());
                    bean.setUid(UserUtil.getInstance().getUid());
                    bean.setComment_count(0);
                    bean.setComment_id(data);
                    bean.setContent(comment);
                    bean.setCreate_time(CommonUtils.getServiceTime());
                    bean.setHead_img(UserUtil.getInstance().getHeadImg());
                    bean.setFa_comment(viewModel.replyComment);
                    viewModel.commentLiveData.addList(0, bean);
                }
            });

        }else if(id == R.id.btn_chat_emoji){
            // With the keyboard up, it is hidden and needShowEmoji makes keyBoardHide open the
            // panel afterwards; with the panel open, the keyboard comes up and keyBoardShow hides
            // the panel; otherwise the panel opens directly.
            if(AppUtil.isbKeyboardShow()){
                AppUtil.hideKeyboard(AppUtil.getCurrentActivity());
                needShowEmoji = true;
            }else if(dataBinding.emojiLayout.getVisibility() == View.VISIBLE){
                AppUtil.showKeyboard(AppUtil.getCurrentActivity(), dataBinding.etComment);
            }else {
                showEmojiView();
            }
        }
    }

    /** 显示表情布局 */
    public void showEmojiView(){
        // Pan mode keeps the window from resizing while the panel sits where the keyboard was;
        // hideEmojiView switches back to resize mode.
        AppUtil.getCurrentActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //软键盘高度
        int bottomHeight = GlobalUtil.getRealWindowSize().y;
        // Uses the stored keyboard height, or with none stored the smaller of 400 and half the
        // real window height: a 1920-pixel window gives min(400, 960) = 400, a 600-pixel one gives
        // 300.
        int softInputHeight = AppPreferences.getInstance().getInt("keyboardHeight", Math.min(400, bottomHeight / 2));
        // Layout params change only when the height differs from currentEmojiHeight, which starts
        // at 0, so the first call always sets them.
        if(currentEmojiHeight != softInputHeight){
            currentEmojiHeight = softInputHeight;
            ViewGroup.LayoutParams params = dataBinding.emojiLayout.getLayoutParams();
            params.height = currentEmojiHeight;
        }
        dataBinding.emojiLayout.setVisibility(View.VISIBLE);
    }
    /** 隐藏表情面板 */
    public void hideEmojiView(){
        AppUtil.getCurrentActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dataBinding.emojiLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the back button, so the caller always gets a result.
        back();
    }

    private void back(){
        Intent intent = new Intent();
        intent.putExtra("position", viewModel.position);
        // commentBean is null if nothing was loaded; otherwise it carries the reply count as
        // adjusted on this screen.
        intent.putExtra("comment", viewModel.commentBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Refreshes the title count and the reply button text; its caller checks commentBean is not
     * null first.
     */
    private void initView(){
        dataBinding.tvTitle.setText(
                String.format(ResUtil.getString(R.string.news_comment_count),
                        viewModel.commentBean.getComment_count()));
        dataBinding.btnReplyComment.setText(String.format(ResUtil.getString(R.string.news_hint_reply),
                viewModel.commentBean.getUsername()));
    }

    private void initRecyclerView(){
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // The observer never hands data to the adapter and only calls notifyDataSetChanged, so the
        // adapter sees the comments through this list from commentLiveData.getList().
        newsSecondCommentAdapter = new NewsSecondCommentAdapter(viewModel.commentLiveData.getList());
        newsSecondCommentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so getCommentList reads the next
                // page.
                viewModel.page ++;
                viewModel.getCommentList();
            }
        });
        newsSecondCommentAdapter.addChildClickViewIds(R.id.tv_reply, R.id.img_list_head,
                R.id.tv_list_name, R.id.tv_list_name2, R.id.btn_list_more);
        newsSecondCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
                                         int position) {
                int id = view.getId();
                CommentBean commentBean = (CommentBean) adapter.getData().get(position);
                if(id == R.id.tv_reply){
                    dataBinding.etComment.setHint(
                            String.format(ResUtil.getString(R.string.news_hint_reply),
                                    commentBean.getUsername()));
                    viewModel.replyComment = commentBean;
                    dataBinding.groupReply.setVisibility(View.VISIBLE);
                    AppUtil.showKeyboard(NewsCommentActivity.this, dataBinding.etComment);
                } else if(id == R.id.tv_list_name || id == R.id.img_list_head){
                    Intent infoIntent = new Intent(NewsCommentActivity.this, FriendInfoActivity.class);
                    infoIntent.putExtra("friendId", commentBean.getUid());
                    startActivity(infoIntent);
                }else if(id == R.id.tv_list_name2){
                    Intent infoIntent = new Intent(NewsCommentActivity.this, FriendInfoActivity.class);
                    // Opens the profile of the comment this reply answers, read from its
                    // fa_comment.
                    infoIntent.putExtra("friendId", commentBean.getFa_comment().getUid());
                    startActivity(infoIntent);
                }
                else if(id == R.id.btn_list_more){
                    showBottomDialog();
                }
            }
        });
        dataBinding.recycler.setAdapter(newsSecondCommentAdapter);
        setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);

        dataBinding.emojiLayout.setOnEmojiListener(new EmojiLayout.OnEmojiListener() {
            @Override
            public void onClickEmoji(String emoji) {
                // The emoji goes in at the cursor; a negative selection or one at the end falls
                // back to append. With "ab" and the cursor at 1, insert gives a, emoji, b; with
                // the cursor at 2 it appends.
                int index = dataBinding.etComment.getSelectionStart();
                Editable editable = dataBinding.etComment.getEditableText();
                if (index < 0 || index >= editable.length() ){
                    editable.append(CommentEmojiUtil.formatEmojiString(emoji));
                }else{
                    editable.insert(index, CommentEmojiUtil.formatEmojiString(emoji));
                }
            }

            @Override
            public void onClickDelete() {
                // Delete is sent as a DEL key down and up pair, so the text field removes text as
                // the keyboard's delete key would.
                KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                dataBinding.etComment.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
                dataBinding.etComment.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
            }
        });
    }

    private void initTopView(){
        // Header inflated with the parent's name, emoji-formatted content, chat-style time and
        // round avatar, then placed above the replies.
        topView = View.inflate(this, R.layout.layout_comment_top, null);
        TextView name = topView.findViewById(R.id.tv_list_name);
        ImageView head = topView.findViewById(R.id.img_list_head);
        TextView text = topView.findViewById(R.id.tv_list_comment);
        TextView timeText = topView.findViewById(R.id.tv_list_time);

        name.setText(viewModel.commentBean.getUsername());
        text.setText(CommentEmojiUtil.formatEmojiString(viewModel.commentBean.getContent()));
        timeText.setText(TimeUtil.getChatTime(viewModel.commentBean.getCreate_time()));

        Glide.with(this).load(viewModel.commentBean.getHead_img())
                .apply(GlideUtil.getInstance().getRoundOptions())
                .into(head);

        newsSecondCommentAdapter.addHeaderView(topView);
    }

    /**
     * Offers a single action, report, with id 0; picking it opens ReportActivity with no extras.
     */
    private void showBottomDialog(){
        ArrayList<DialogBottomSelectBtnBean> beans = new ArrayList<>();
        beans.add(new DialogBottomSelectBtnBean(
                0, ResUtil.getString(R.string.custom_dialog_btn_report)));

        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, beans);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                if(position == 0){
                    Intent intent = new Intent(NewsCommentActivity.this, ReportActivity.class);
                    startActivity(intent);
                }
            }
        });
        dialog.show();
    }
}
