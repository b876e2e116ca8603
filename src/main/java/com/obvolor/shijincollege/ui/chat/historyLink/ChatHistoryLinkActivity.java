/*
 * Shows a searchable, paged list of chat messages of four link types (meeting, news, class, good
 * meeting) and opens the matching detail screen when a row is tapped. init wires the search box,
 * the list and swipe refresh, then asks the view model for page one with an empty key. Every
 * search edit, swipe and load-more request goes back through the view model, which fills
 * historyLiveData on a background thread. The observer in initObserver picks the empty or content
 * view, sets the load-more state from the result size, stops the refresh spinner and redraws the
 * adapter.
 */
package com.obvolor.shijincollege.ui.chat.historyLink;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ActivityChatHistoryLinkBinding;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.ui.home.goodmeetinginfo.GoodMeetingInfoActivity;
import com.obvolor.shijincollege.ui.meeting.detail.MeetingDetailActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.news.newsdetail.NewsDetailActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ChatHistoryLinkActivity extends BaseAppActivity<ActivityChatHistoryLinkBinding, ChatHistoryLinkViewModel> {

    /**
     * Built in initRecyclerView on the list that historyLiveData holds at that moment; the
     * observer relies on that list when it calls notifyDataSetChanged.
     */
    public ChatHistoryLinkAdapter adapter;

    @Override
    public void init() {
        // Dark status bar icons, with the title view pushed below the status bar so it is not
        // drawn under it.
        ImmersionBar.with( this )
                .statusBarDarkFont( true )
                .titleBarMarginTop( R.id.title_view )
                .init();
        // Clicks from the layout are dispatched to onMyClick; only the cancel button is handled
        // there.
        dataBinding.setOnClickListener( this );

        // Wraps the list so mLoadService can switch between the empty callback and the real
        // content in the observer.
        setLoadSir( dataBinding.recyclerHistory );

        setTextWatchListener();

        // The adapter must exist before the first query runs, because the observer calls methods
        // on it as soon as results arrive.
        initRecyclerView();
        // An empty key loads the first page with no search filter.
        viewModel.refreshHistoryList( "" );
    }

    @Override
    public void initObserver() {
        viewModel.historyLiveData.observe( this, new Observer<Resource< ArrayList<DataBaseMessageBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageBean>> arrayListResource) {
                // An empty result shows the empty view, including after a search that matches
                // nothing.
                if( arrayListResource.data.size()==0 ){
                    mLoadService.showCallback( EmptyCallback.class );
                }else{
                    mLoadService.showSuccess();
                }
                // When state is 1, the result size decides whether more pages may exist. With num
                // 30, 60 rows gives 60 % 30 == 0, so load-more stays open; 45 rows gives 15, so
                // the list is ended. Any other state ends load-more.
                if( arrayListResource.state==1 ) {
                    if (arrayListResource.data.size() % viewModel.num == 0) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }else{
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                // Always clears the spinner, whether this result came from a swipe, a search or
                // load-more.
                dataBinding.swipeRefresh.setRefreshing( false );
                adapter.notifyDataSetChanged();
            }
        } );
    }


    private void setTextWatchListener(){
        dataBinding.edtSearch.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change restarts from page one with the full current text, so typing
                // runs one query per keystroke.
                String key = dataBinding.edtSearch.getEditableText().toString();
                viewModel.refreshHistoryList( key );
            }
        } );
        dataBinding.edtSearch.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = dataBinding.edtSearch.getEditableText().toString();
                viewModel.refreshHistoryList( key );
                // Returning true consumes the editor action, so the keyboard's search or enter key
                // does nothing beyond this refresh.
                return true;
            }
        } );
    }
    private void initRecyclerView(){
        adapter = new ChatHistoryLinkAdapter( viewModel.historyLiveData.getList() );
        // Replaces the library's default footer, so no end-of-list footer is shown.
        adapter.getLoadMoreModule().setLoadMoreView( new NoEndLoadMoreView() );
        dataBinding.recyclerHistory.setAdapter( adapter );
        dataBinding.recyclerHistory.setLayoutManager( new LinearLayoutManager( this ) );

        // Only the avatar is registered, so it is the only child view that reaches the child click
        // listener below.
        adapter.addChildClickViewIds( R.id.img_list_user );
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if( view.getId()==R.id.img_list_user){
                    DataBaseMessageBean bean = (DataBaseMessageBean) adapter.getData().get( position );
                    // A tap on the user's own avatar opens their home page with no extras; any
                    // other sender opens friend info with that sender's id.
                    if( bean.sendUserId== UserUtil.getInstance().getUid()){
                        Intent intent = new Intent( ChatHistoryLinkActivity.this, UserHomePageActivity.class );
                        startActivity( intent );
                    }else{
                        Intent intent = new Intent( ChatHistoryLinkActivity.this, FriendInfoActivity.class );
                        intent.putExtra( "friendId", bean.sendUserId );
                        startActivity( intent );
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DataBaseMessageBean bean = (DataBaseMessageBean) adapter.getData().get( position );
                // These cases match the four item types the adapter registers; any other type does
                // nothing on tap.
                switch (bean.getItemType()) {
                    case 6: {
                        Intent intent = new Intent( ChatHistoryLinkActivity.this, MeetingDetailActivity.class );
                        intent.putExtra( "id", bean.meetingId );
                        startActivity( intent );
                        break;
                    }
                    case 12: {
                        Intent intent = new Intent( ChatHistoryLinkActivity.this, NewsDetailActivity.class );
                        intent.putExtra( "aid", bean.articleId );
                        startActivity( intent );
                        break;
                    }
                    case 13: {
                        Intent intent = new Intent( ChatHistoryLinkActivity.this, GoodClassInfoActivity.class);
                        intent.putExtra( "classId", bean.classId );
                        startActivity( intent );
                        break;
                    }
                    case 14: {
                        Intent intent = new Intent( ChatHistoryLinkActivity.this, GoodMeetingInfoActivity.class);
                        // The good meeting screen is given the bean's classId under the meetingId
                        // key.
                        intent.putExtra( "meetingId", bean.classId );
                        startActivity( intent );
                        break;
                    }
                }
            }
        } );
        adapter.getLoadMoreModule().setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is bumped before the query, so the view model asks for the next
                // page and appends it.
                viewModel.page++;
                viewModel.getHistoryList();
            }
        } );
        dataBinding.swipeRefresh.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reuses the stored key, so a swipe keeps the current search filter instead of
                // clearing it.
                viewModel.refreshHistoryList( viewModel.key );
            }
        } );
    }

    @Override
    public void onMyClick(int id, View view) {
        switch (id) {
            // The cancel button closes the screen.
            case R.id.btn_cancel: {
                finish();
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_history_link;
    }
}
