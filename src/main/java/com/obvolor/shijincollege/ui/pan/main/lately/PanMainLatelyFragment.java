/*
 * Shows the signed-in user's recent cloud-drive files in a swipe-to-refresh list and opens a
 * tapped file in a viewer chosen by its type. init wires the adapter to the view model's list,
 * wraps the recycler in the load-state service and starts the first request. The observer then
 * switches between content and empty pages. onResume reloads when a file was opened after the last
 * list arrived. A row's more-menu stores that row in the view model's moreFile, which
 * onActivityResult later sends as a cloud message into the chat returned for request 3002.
 */
package com.obvolor.shijincollege.ui.pan.main.lately;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentPanMainLatelyBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.pan.fileinfo.PanFileInfoActivity;
import com.obvolor.shijincollege.ui.pan.imgpreview.PanImagePreviewActivity;
import com.obvolor.shijincollege.ui.pan.preview.PanPreviewActivity;
import com.obvolor.shijincollege.ui.pan.previewpdf.PanPreviewPdfActivity;
import com.obvolor.shijincollege.ui.pan.videopreview.PanVideoPreviewActivity;
import com.obvolor.shijincollege.utils.PanUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PanMainLatelyFragment extends BaseFragment<FragmentPanMainLatelyBinding,PanMainLatelyViewModel>{

    /**
     * Built in initRecyclerView over the live data's own list, so new results need only
     * notifyDataSetChanged rather than a new data set.
     */
    private PanFileLatelyAdapter adapter;

    public static PanMainLatelyFragment newInstance() {
        return new PanMainLatelyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pan_main_lately;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);

        // The adapter is created before the request starts, so it exists when the observer first
        // calls notifyDataSetChanged.
        initRecyclerView();

        setLoadSir(dataBinding.recycler);

        viewModel.getServiceFiles();
    }

    @Override
    public void initObserver() {
        viewModel.fileLiveData.observe(this, new Observer<Resource<ArrayList<PanServiceFileBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PanServiceFileBean>> resource) {
                // A non-empty list shows content at once, even while state is 0. An empty list
                // shows the empty page only when state is nonzero, so an empty state-0 update
                // leaves the current page in place.
                if (resource.data.size() > 0) mLoadService.showSuccess();
                else if (resource.state != 0){
                    mLoadService.showCallback(EmptyCallback.class);
                }
                // Only a nonzero state redraws the rows and stops the pull-to-refresh spinner.
                if (resource.state != 0){
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only if a file was opened after the last list arrived, since opening a file may
        // change the recent list.
        if(PanUtil.lastRefreshLastlyTime < PanUtil.lastOpenFileTime){
            mLoadService.showCallback(DefaultLoadingCallback.class);
            viewModel.getServiceFiles();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initRecyclerView() {

        // The adapter gets the live data's list, and the image branch below reads the same list,
        // so both see the same entries in the same order.
        adapter = new PanFileLatelyAdapter(viewModel.fileLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull @NotNull View view, int position) {
                PanServiceFileBean file = (PanServiceFileBean) baseAdapter.getData().get(position);
                // Entries without an oss_url do nothing on tap; the adapter draws these with the
                // folder icon.
                if(file == null || TextUtils.isEmpty(file.getOss_url())) return;
                // Previewable documents go to PanPreviewActivity when GlobalUtil.isLoadX5() is
                // true, and to PanPreviewPdfActivity otherwise. Both receive only the file id.
                if (PanUtil.isPreViewFile(file.getFilename())) {
                    if (GlobalUtil.isLoadX5()) {
                        //跳转
                        Intent intent = new Intent(getActivity(), PanPreviewActivity.class);
                        intent.putExtra("id", file.getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PanPreviewPdfActivity.class);
                        intent.putExtra("id", file.getId());
                        startActivity(intent);
                    }
                } else if (PanUtil.isPic(file.getFilename())) {
                    Intent intent = new Intent(getActivity(), PanImagePreviewActivity.class);
                    ArrayList<PanServiceFileBean> fs = new ArrayList<>();
                    // The gallery uses the same filter as the tap check: entries with an oss_url
                    // and an image name, kept in list order. Position points at the tapped file by
                    // id. For example, list [pic A, doc, pic B] with B tapped gives fs [A, B] and
                    // position 1; if no id matches, position stays 0.
                    int position1 = 0;
                    for (int i = 0; i < viewModel.fileLiveData.getList().size(); i++) {
                        PanServiceFileBean f = viewModel.fileLiveData.getList().get(i);
                        if (TextUtils.isEmpty(f.getOss_url()) || !PanUtil.isPic(f.getFilename())) {
                            continue;
                        }
                        fs.add(f);
                        if (f.getId() == file.getId()) {
                            position1 = fs.size() - 1;
                        }
                    }
                    intent.putParcelableArrayListExtra("list", fs);
                    intent.putExtra("position", position1);
                    startActivity(intent);
                } else if(PanUtil.isVideo(file.getFilename())){
                    Intent intent = new Intent(getActivity(), PanVideoPreviewActivity.class);
                    intent.putExtra("file", file);
                    AppUtil.getCurrentActivity().startActivity(intent);
                } else{
                    // Any other type opens the info page, which receives the whole file object as
                    // a parcelable extra.
                    Intent intent = new Intent(getActivity(), PanFileInfoActivity.class);
                    intent.putExtra("file", file);
                    startActivity(intent);
                }
            }
        });

        // Pull-to-refresh reuses the same request without showing the loading page; the observer
        // stops the spinner once a nonzero state arrives.
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getServiceFiles();
            }
        });
        // The button and its group container open the same menu, so both cases fall through to one
        // branch.
        adapter.addChildClickViewIds(R.id.btn_more,R.id.group_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener(){
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int position) {
                PanServiceFileBean fileBean = (PanServiceFileBean) baseQuickAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.btn_more:
                    case R.id.group_more:
                        // Kept so onActivityResult can attach this file after the chat picker
                        // returns. Only the row whose menu was opened last is held.
                        viewModel.moreFile = fileBean;
                        // The first callback removes the row from the shared list. The second
                        // writes the new filename into the same bean and calls refresh on the live
                        // data so observers are notified.
                        PanUtil.showItemMoreDialog(getActivity(), PanMainLatelyFragment.this, fileBean, "/", new CommonListener() {
                            @Override
                            public void onSuccess(Object o) {
                                viewModel.fileLiveData.removeList(fileBean);
                            }
                        }, new CommonListener<String>() {
                            @Override
                            public void onSuccess(String s) {
                                fileBean.setFilename(s);
                                viewModel.fileLiveData.refresh();
                            }
                        });
                        break;
                }

            }
        });

    }

    public void back(){
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 3002 with RESULT_OK is handled. A friendBean extra opens a single chat;
        // otherwise the groupBean extra opens a group chat. Both carry moreFile as a cloudMsg, and
        // CLEAR_TOP removes activities above an existing instance of that chat.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 3002:
                    FriendBean bean = data.getParcelableExtra("friendBean");
                    if(bean != null) {
                        Intent intent = new Intent(getActivity(), SingleChatActivity.class);
                        intent.putExtra("friendBean", bean);
                        intent.putExtra("sendMsgType", "cloudMsg");
                        intent.putExtra("msg", viewModel.moreFile);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }else{
                        GroupBean groupBean = data.getParcelableExtra("groupBean");
                        Intent intent = new Intent(getActivity(), GroupChatActivity.class);
                        intent.putExtra("groupBean", groupBean);
                        intent.putExtra("sendMsgType", "cloudMsg");
                        intent.putExtra("msg", viewModel.moreFile);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                    break;
            }
        }
    }
}
