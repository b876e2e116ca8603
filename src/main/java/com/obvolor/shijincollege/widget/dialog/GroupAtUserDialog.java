/*
 * Lets the user pick a group member to mention from a searchable, letter-indexed list in a bottom
 * dialog. filter() builds a new list of matching members from the caller's list, sorts it, and
 * puts an "all members" entry at the top. It then copies the result into cloneList, the list the
 * adapter shows. The search box reruns filter on every edit, and the side letter bar scrolls to
 * the first entry with the touched letter. A tap on a member row goes to the ItemClickListener,
 * and the adapter draws letter header rows and member rows.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.ClearEditText;
import com.obvolor.shijincollege.widget.SlideBar;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupAtUserDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView tv_dialog_close;
    private SlideBar slide_bar;
    private ClearEditText edt_search;
    private LinearLayoutManager layoutManager;

    public GroupMemberAdapter adapter;
    /**
     * The source list from the caller. It is read on every filter and not modified here.
     */
    public ArrayList<GroupBean.MemberDTO> memberBeans;
    /**
     * The adapter's backing list. filter refills it in place, so the adapter keeps holding the
     * same list instance.
     */
    public ArrayList<GroupBean.MemberDTO> cloneList = new ArrayList<>();

    public GroupAtUserDialog(Activity activity, ArrayList<GroupBean.MemberDTO> data) {
        super(activity, R.style.dialog_release_style);
        memberBeans = data;
        init(activity);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void init(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout dialogView = (LinearLayout) inflater.inflate(R.layout.dialog_group_at_user, null);
        recyclerView = dialogView.findViewById(R.id.recycler);
        tv_dialog_close = dialogView.findViewById(R.id.tv_dialog_close);
        slide_bar = dialogView.findViewById(R.id.slide_bar);
        edt_search = dialogView.findViewById(R.id.edt_search);
        tv_dialog_close.setOnClickListener(this);

        setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The adapter is created on cloneList while the list is still empty; filter("") below
        // fills it.
        adapter = new GroupMemberAdapter(cloneList);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Without a registered listener, taps are ignored altogether.
                if (itemClickListener != null) {
                    GroupBean.MemberDTO item = (GroupBean.MemberDTO) baseQuickAdapter.getData().get(i);
                    // Letter header rows are no member, so taps on them are ignored.
                    if (item.getItemType() == SortStatusEnum.TYPE_CHARACTER) {
                        return;
                    }
                    itemClickListener.onItemClick(item);
                }
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the filter with the full current text.
                filter(s.toString());
            }
        });

        slide_bar.setOnTouchAssortListener(new SlideBar.OnTouchAssortListener() {
            @Override
            public void onTouchAssortListener(String str) {
                // Maps the touched letter to the first matching row and scrolls so that row sits
                // at the top.
                int position = getSelectIndex(str);
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        // An empty keyword matches every phone, because contains("") is always true. The first
        // view therefore lists all members except the current user.
        filter("");

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialog_release_animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        final int realWindowSize = GlobalUtil.getRealWindowSize().y;
        // Multiplying before dividing keeps integer precision: a real height of 2400 gives a
        // window of 1920.
        lp.height = realWindowSize * 4 / 5;
        this.onWindowAttributesChanged(lp);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_close) {
            dismiss();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String keyword) {
        final ArrayList<GroupBean.MemberDTO> users = new ArrayList<>();
        for (GroupBean.MemberDTO item : memberBeans) {
            final String phone = item.getPhone();
            // Matching is a case-sensitive substring test on the phone only, not on the name. The
            // current user is always left out.
            if (phone.contains(keyword) && item.getUid() != UserUtil.getInstance().getUid()) {
                users.add(item);
            }
        }
        {
            // The count is read before sorting, so the label of the "all" entry shows the number
            // of matched members.
            final int size = users.size();
            ListUtil.sortGroupMemberList(users);

            GroupBean.MemberDTO mSelectIndex = new GroupBean.MemberDTO(String.format(ResUtil.getString(R.string.group_chat_at_all), size));
            mSelectIndex.setUsername(String.format(ResUtil.getString(R.string.group_chat_at_all), size));
            // Type 1 makes convert hide the role tag. A uid of -1 lets a listener tell this entry
            // apart from real members.
            mSelectIndex.setType(1);
            mSelectIndex.setUid(-1);
            // The entry is inserted after sorting, so it always stays at index 0.
            users.add(0, mSelectIndex);
        }
        cloneList.clear();
        cloneList.addAll(users);
        adapter.notifyDataSetChanged();
        // The slide bar receives the refreshed list, so its letters follow the current filter.
        slide_bar.display(cloneList);
    }

    /**
     * Scans from the top and returns the index of the first entry whose first character equals the
     * letter. It returns -1 when no entry matches.
     */
    public int getSelectIndex(String str) {
        for (int i = 0; i < cloneList.size(); i++) {
            String sortStr = cloneList.get(i).getFirstCharacter();
            if (sortStr.equals(str)) {
                return i;
            }
        }
        return -1;
    }

    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(GroupBean.MemberDTO bean);
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Picks the row layout by item type: letter headers use the character layout, and members use
     * the member layout.
     */
    public class GroupMemberAdapter extends BaseMultiItemQuickAdapter<GroupBean.MemberDTO, BaseViewHolder> {
        public GroupMemberAdapter(@Nullable List<GroupBean.MemberDTO> data) {
            super(data);
            addItemType(SortStatusEnum.TYPE_CHARACTER, R.layout.item_meeting_member_character);
            addItemType(SortStatusEnum.TYPE_DATA, R.layout.item_group_member_at);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, GroupBean.MemberDTO item) {
            if (item.getItemType() == SortStatusEnum.TYPE_CHARACTER) {
                // Header rows show only the item's getPy() text.
                helper.setText(R.id.tv_character, item.getPy());
            } else {
                helper.setText(R.id.tv_member_name, item.getName());
                // TextUtils.isEmpty also treats null as empty, so a missing phone hides the phone
                // view.
                if (TextUtils.isEmpty(item.getPhone())) {
                    helper.setGone(R.id.tv_member_phone, true);
                } else {
                    helper.setGone(R.id.tv_member_phone, false);
                    helper.setText(R.id.tv_member_phone, "(" + item.getPhone() + ")");
                }
                // Role type 1 hides the tag, 2 shows the admin style and 3 shows the host style.
                switch (item.getType()) {
                    case 1:
                        helper.setGone(R.id.tv_list_admin, true);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_list_admin, false);
                        helper.setBackgroundResource(R.id.tv_list_admin, R.drawable.bg_group_list_item_tag_admin);
                        helper.setText(R.id.tv_list_admin, R.string.group_admin_admin);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_list_admin, false);
                        helper.setBackgroundResource(R.id.tv_list_admin, R.drawable.bg_group_list_item_tag_host);
                        helper.setText(R.id.tv_list_admin, R.string.group_admin_host);
                        break;
                }
                // Without an avatar URL, the alternate image is shown and the avatar view is
                // hidden.
                if (TextUtils.isEmpty(item.getHead_img())) {
                    helper.setVisible(R.id.img_member_user, false);
                    helper.setVisible(R.id.img_member_user_all, true);
                } else {
                    helper.setVisible(R.id.img_member_user_all, false);
                    helper.setVisible(R.id.img_member_user, true);
                    // The avatar is loaded with Glide using the adapter's context and the shared
                    // round options.
                    Glide.with(getContext())
                            .load(item.getHead_img())
                            .apply(GlideUtil.getInstance().getRoundOptions())
                            .into((ImageView) helper.getView(R.id.img_member_user));
                }
            }
        }
    }
}
