/*
 * Search entry screen: it shows server-provided hot keywords as buttons in a flow layout, the
 * locally stored search history in a list, and a search box. Submitting typed text, tapping a hot
 * keyword and tapping a history row all go through viewModel.goMainSearch, which records the term
 * and opens the main search screen. History is reloaded in onResume, so terms added before leaving
 * show up on return. The history adapter is built on the list held by searchLiveData, so the
 * observer only has to notify it of changes.
 */
package com.obvolor.shijincollege.ui.search.hot;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.database.db.searchhistory.SearchHistoryBean;
import com.obvolor.shijincollege.databinding.ActivityHotSearchBinding;
import com.obvolor.shijincollege.net.bean.HotSearchKeyBean;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

import java.util.ArrayList;

public class HotSearchActivity extends BaseAppActivity<ActivityHotSearchBinding, HotSearchViewModel> {

    /**
     * Created in initRecyclerView over the view model's history list; the searchLiveData observer
     * calls it on every change.
     */
    public SearchHistoryAdapter searchHistoryAdapter;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.title_view).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        initListener();
        initRecyclerView();
        viewModel.getHotSearch();
        // The 500 ms delay lets the search field be laid out before the keyboard is requested for
        // it.
        GlobalUtil.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtil.showKeyboard(HotSearchActivity.this, dataBinding.edtSimpleSearch.getEdt_search());
            }
        }, 500);
    }


    @Override
    public void initObserver() {
        viewModel.searchLiveData.observe(this, new Observer<Resource<ArrayList<SearchHistoryBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<SearchHistoryBean>> arrayListResource) {
                // The adapter shares this list, so notifying it is enough; the clean-all button is
                // shown only while at least one entry exists.
                searchHistoryAdapter.notifyDataSetChanged();
                if (arrayListResource.data.size() > 0) {
                    dataBinding.tvClean.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvClean.setVisibility(View.GONE);
                }
            }
        });
        viewModel.hotKeyLiveData.observe(this, new Observer<Resource<ArrayList<HotSearchKeyBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<HotSearchKeyBean>> arrayListResource) {
                // Rebuilds all keyword buttons from the newly set list.
                addFlowChild(arrayListResource.data);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads history every time the screen becomes visible, so a term recorded by
        // goMainSearch before leaving appears after coming back.
        viewModel.getSearchHistoryData();
    }

    private void initListener() {
        // All three callbacks are empty, so typing triggers nothing until an editor action.
        dataBinding.edtSimpleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dataBinding.edtSimpleSearch.getEdt_search().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Runs for any editor action, such as the keyboard's search or enter key;
                // returning true marks the action consumed.
                String key = dataBinding.edtSimpleSearch.getText();
                // An empty query shows a toast instead of searching.
                if (!TextUtils.isEmpty(key)) {
                    viewModel.goMainSearch(HotSearchActivity.this, key);
                } else {
                    ToastUtil.showToast(R.string.check_empty_search_str, 3);
                }
                return true;
            }
        });
    }

    private void initRecyclerView() {
        // Passing the live data's own list means the adapter and the view model see the same
        // entries.
        searchHistoryAdapter = new SearchHistoryAdapter(viewModel.searchLiveData.getList());
        dataBinding.recyclerHistory.setAdapter(searchHistoryAdapter);
        dataBinding.recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a row repeats that search, which also records the term again through
                // goMainSearch.
                SearchHistoryBean searchHistoryBean = (SearchHistoryBean) adapter.getData().get(position);
                viewModel.goMainSearch(HotSearchActivity.this, searchHistoryBean.text);
            }
        });
        // Only the item_clean view inside a row triggers the child-click listener, which deletes
        // that single entry.
        searchHistoryAdapter.addChildClickViewIds(R.id.item_clean);
        searchHistoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                SearchHistoryBean searchHistoryBean = (SearchHistoryBean) adapter.getData().get(position);
                viewModel.deleteSearchHistoryData(searchHistoryBean);
            }
        });
    }

    private void addFlowChild(final ArrayList<HotSearchKeyBean> listData) {
        // Clearing first keeps repeated posts from stacking duplicate buttons.
        dataBinding.flowLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < listData.size(); i++) {
            // Inflated with no parent because it is added to the flow layout below; each button
            // searches for its own keyword, captured in the final local str.
            RelativeLayout button = (RelativeLayout) inflater.inflate(R.layout.item_hot_search_flow, null);
            final String str = listData.get(i).getSearch_name();
            Button string = button.findViewById(R.id.item_button);
            string.setText(str);
            string.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.goMainSearch(HotSearchActivity.this, str);
                }
            });
            dataBinding.flowLayout.addView(button);
        }
    }

    @Override
    public void onMyClick(int viewIds, View view) {
        if (viewIds == R.id.btn_cancel) {
            finish();
        } else if (viewIds == R.id.tv_clean) {
            // Clearing all history asks for confirmation first; only the confirm button runs
            // deleteAll.
            CustomDialog customDialog = new CustomDialog(AppUtil.getCurrentActivity());
            customDialog.setTitle(ResUtil.getString(R.string.hot_search_clean_dialog_title));
            customDialog.setMessage(ResUtil.getString(R.string.hot_search_clean_dialog));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    viewModel.deleteAll();
                }
            });
            customDialog.show();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_search;
    }
}
