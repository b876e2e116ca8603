/*
 * Shows a full-height panel anchored to the bottom right that lists members to pick as a message
 * target in a live session. The constructor copies the given list, leaving out the entry whose id
 * equals the current user's uid. init then builds a LiveMemberMessageSelectAdapter over that copy
 * and also gives it the host id and the invite list. Tapping a row reports the FriendBean through
 * onBtnSelect, and the close button reports onClose. Both actions dismiss the dialog whether or
 * not a listener is set.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.live.LiveMemberMessageSelectAdapter;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class LiveSelectMessageMemberDialog extends Dialog {


    /**
     * This dialog's own list of entries, so adding to or removing from the caller's list after
     * construction does not change what is shown.
     */
    private ArrayList<FriendBean> friendBeans = new ArrayList<>();
    private ImageView btn_dialog_close;
    private RecyclerView recycler_dialog;
    public LiveMemberMessageSelectAdapter adapter;
    public int hostId;
    /**
     * The empty list created here is replaced by the constructor argument, which may be null.
     */
    public ArrayList<FriendBean> inviteList = new ArrayList<>();
    private OnBtnSelectListener onBtnSelectListener;

    public LiveSelectMessageMemberDialog(@NonNull @NotNull Activity context, ArrayList<FriendBean> arr, int hostId, ArrayList<FriendBean> inviteList) {
        super(context, R.style.dialog_video_bottom_select);
        this.hostId = hostId;
        this.inviteList = inviteList;
        this.friendBeans.clear();
        // Example: entries with ids 1, 2 and 3 and a current uid of 2 leave 1 and 3 in the list. A
        // null arr throws here, before any view is built.
        for(FriendBean friendBean:arr){
            if(friendBean.getFriendBeanId() != UserUtil.getInstance().getUid()){
                friendBeans.add(friendBean);
            }
        }
        // Runs last because the adapter setup in init reads friendBeans, hostId and inviteList.
        init(context);
    }

    private void init(Activity context) {
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_live_select_message_member, null);

        btn_dialog_close = layout.findViewById(R.id.btn_dialog_close);
        recycler_dialog = layout.findViewById(R.id.recycler_dialog);

        adapter = new LiveMemberMessageSelectAdapter(friendBeans, false);
        adapter.setHostId(hostId);
        adapter.setInviteList(inviteList);
        recycler_dialog.setAdapter(adapter);
        recycler_dialog.setLayoutManager(new LinearLayoutManager(recycler_dialog.getContext()));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The listener gets the row's entry from the adapter's data at the tapped
                // position.
                if (onBtnSelectListener != null) {
                    onBtnSelectListener.onBtnSelect((FriendBean) adapter.getData().get(position));
                }

                // Dismisses even without a listener, so a tap always closes the panel.
                dismiss();
            }
        });


        btn_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnSelectListener != null) {
                    onBtnSelectListener.onClose();
                }
                dismiss();
            }
        });

        setContentView(layout);

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_camera_animation);
        WindowManager.LayoutParams wl = window.getAttributes();

        // The width comes from a dimension resource and the height fills the screen; with gravity
        // RIGHT | BOTTOM the panel sits at the right edge.
        wl.width = ResUtil.getDimensionPixelSize(R.dimen.dialog_video_member_select_width);
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        onWindowAttributesChanged(wl);
        setCanceledOnTouchOutside(true);
    }


    public void setOnBtnSelectListener(OnBtnSelectListener onBtnListener) {
        this.onBtnSelectListener = onBtnListener;
    }

    /**
     * onClose fires only from the close button; onBtnSelect fires once per row tap.
     */
    public interface OnBtnSelectListener {
        public void onClose();

        public void onBtnSelect(FriendBean friendBean);
    }



}
