/*
 * Side panel DialogFragment in which the current host picks a new host from the meeting members.
 * The caller's memberLiveData is observed, and each change runs filter. filter drops the current
 * user, sorts the rest with NewHostComparator, keeps or resets selectFriend, and publishes the
 * result to cloneList. The cloneList observer refreshes the adapter, which shows a check mark on
 * the row matching selectFriend. The confirm button hands selectFriend to SetHostListener, and
 * cancel dismisses. selectFriend is shared by filter, row taps, row binding and the confirm
 * button. init relies on findView having already set recyclerView.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseDialogFragment;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*会议中选择新主持人的成员列表对话框*/
public class MeetingHostMemberListDialog extends BaseDialogFragment<BaseAppModel> {


    public MeetingListRemoteAdapter adapter;


    public RecyclerView recyclerView;
    /**
     * The current choice of new host. filter sets it before it publishes any non-empty list to
     * cloneList, and convert compares each row's id against it.
     */
    private FriendBean selectFriend;

    public ArrayListLiveData<FriendBean> memberLiveData;
    /**
     * The filtered and sorted list that the adapter shows. Its observer only refreshes the
     * adapter; the data itself comes from filter.
     */
    public ArrayListLiveData<FriendBean> cloneList = new ArrayListLiveData<>();



    public TextView btn_ok;
    public TextView btn_cancel;
    public MeetingBean meetingBean;

    public SetHostListener setHostListener;

    /**
     * Only stores the arguments; views, the adapter and the observers are set up later in findView
     * and init.
     */
    public MeetingHostMemberListDialog(ArrayListLiveData<FriendBean> member_list, MeetingBean bean) {
        this.memberLiveData = member_list;
        this.meetingBean = bean;

    }


    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_meeting_host_member_list;
    }





    @Override
    public void setWindowAttributes(Window window) {
        // Dim amount 0 leaves the screen behind the panel undimmed.
        window.setDimAmount(0);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Anchored to the right edge and centred vertically, with a fixed width from a dimension
        // resource and full height.
        wl.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wl.x = 0;
        wl.y = 0;
        wl.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_280);
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Hides the navigation bar. The listener below reapplies a fixed flag set, chosen by SDK
        // level, whenever the system UI visibility changes.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // 系统栏重新出现时再次隐藏
        window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
        int systemUI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 5894 : 1799;
        window.getDecorView().setSystemUiVisibility(systemUI);
        });

    }


    @Override
    public void findView(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        btn_ok = view.findViewById(R.id.btn_ok);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current choice on. This handler does not dismiss the dialog, and a
                // null selectFriend is passed through as is.
                if(setHostListener != null){
                    setHostListener.onSetHost(selectFriend);

                }

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses; SetHostListener.onCancel is not called here.
                dismiss();
            }
        });
    }

    @Override
    public void init() {
        // Runs first because the cloneList observer below calls adapter.notifyDataSetChanged, and
        // adapter is created there.
        initRecyclerView();
        memberLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> listResource) {
                //缓存列表更新
                MeetingHostMemberListDialog.this.filter();
            }
        });

        cloneList.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> listResource) {
                adapter.notifyDataSetChanged();
            }
        });
    }
    private void initRecyclerView() {
        // The adapter is given cloneList's list. New data shows up through the cloneList observer
        // in init.
        adapter = new MeetingListRemoteAdapter(cloneList.getList());
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter parameter shadows the field. A tap changes only the selection, and
                // notifyDataSetChanged then rebinds every row, so only the tapped row shows
                // img_select.
                MeetingHostMemberListDialog.this.selectFriend = (FriendBean) adapter.getData().get(position);

                adapter.notifyDataSetChanged();

            }
        });

    }
    public void filter(){

        // Rebuilt from the full member list on every change, so a member who has left drops out of
        // the next result.
        ArrayList<FriendBean> list = memberLiveData.getList();
        ArrayList<FriendBean> fs = new ArrayList<>();
        for(FriendBean friendBean : list){
            if(friendBean.getFriendBeanId() != UserUtil.getInstance().getUid()){
                fs.add(friendBean);
            }
        }

        // With nobody but the current user left, cloneList is cleared and selectFriend keeps its
        // old value.
        if(fs.size() == 0){
            cloneList.clear();
            return;
        }

        // Sorted before the fallback choice below, so fs.get(0) is the first member in
        // NewHostComparator order.
        Collections.sort(fs,new ListUtil.NewHostComparator());
        // A selection survives only if its id is still in the list. Example: sorted ids [7, 3]
        // with a selection of id 5 reset the selection to 7, while a selection of id 3 stays 3.
        if(selectFriend != null){
            boolean inList = false;
            for(FriendBean f:fs){
                if(f.getFriendBeanId() == selectFriend.getFriendBeanId()){
                    inList = true;
                    break;
                }
            }
            if(!inList){
                selectFriend = fs.get(0);
            }

        }else{
            selectFriend = fs.get(0);
        }

        // Published only after selectFriend is set, so the cloneList observer rebinds rows against
        // the updated selection.
        cloneList.setListNow(fs);




    }


    public class MeetingListRemoteAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

        public MeetingListRemoteAdapter(@Nullable List<FriendBean> data) {
            super(R.layout.item_meeting_host_member, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, FriendBean friendBean) {
            holder.setText(R.id.tv_name, friendBean.getMaybeTrueName());
            // Compares by id, not by object, so a selection taken from an earlier list still
            // matches the new entry for the same member.
            if (selectFriend.getFriendBeanId() == friendBean.getFriendBeanId()) {
                holder.setVisible(R.id.img_select, true);
            } else {
                holder.setVisible(R.id.img_select, false);
            }

            // Loads the member's head image through Glide with the shared round options into
            // img_head.
            Glide.with(getContext())
                    .load(friendBean.getHead_img())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into((ImageView) holder.getView(R.id.img_head));

        }
    }

    @Override
    public void onMyClick(int id) {

    }

    public void setSetHostListener(SetHostListener setHostListener) {
        this.setHostListener = setHostListener;
    }

    /**
     * onSetHost receives the chosen member from the confirm button.
     */
    public interface SetHostListener{
        public void onSetHost(FriendBean friendBean);
        public void onCancel();
    }

    /**
     * Supplies the style for this dialog, one of the values this class gives its base class along
     * with the layout id and the model.
     */
    @Override
    public int getDialogStyle() {
        return R.style.dialog_black_style;
    }
}
