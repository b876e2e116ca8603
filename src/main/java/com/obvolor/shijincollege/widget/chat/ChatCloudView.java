/*
 * Renders one chat message that shares a cloud-drive file or folder, in either an incoming or an
 * outgoing layout, and lets the user save that file into their own drive. The owner first calls
 * the ChatMessageView setters to store display flags and the peer's avatar, then calls setMessage,
 * which reads those stored values while binding. The bound message is kept and reused later by the
 * long-press handler and the save buttons. Image loading goes through Glide, and sizes come from
 * dimension resources.
 */
package com.obvolor.shijincollege.widget.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.WidgetChatCloudViewBinding;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.RoundedCornersTransform;
import com.obvolor.shijincollege.ui.pan.selectfolder.PanSelectFolderActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements ChatMessageView so a chat list can treat it like other message views. The setters
 * only store values and redraw nothing, so they take effect at the next setMessage call.
 */
public class ChatCloudView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    /**
     * Read only in setMessage, where it switches the sender-name label between VISIBLE and GONE
     * for both directions.
     */
    public boolean bShowName = false;
    /**
     * When true, setMessage shows a role tag for message.type 2 or 3 and hides it for any other
     * type. When false, the tag is always hidden.
     */
    public boolean bShowStatus = false;

    private Context mContext;
    private RequestOptions options;
    /**
     * If non-empty, this replaces message.sendUserHeadImg as the incoming avatar source.
     */
    private String chatUserHead;
    private Timer timer = null;
    private TimerTask timerTask=null;
    private int position;
    /**
     * Null until setMessage runs. The long-press handler and saveMine dereference it, so neither
     * should fire before a message is bound.
     */
    private DataBaseMessageBean message;

    public WidgetChatCloudViewBinding dataBindingView;

    public ChatCloudView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatCloudView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatCloudView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so the layout and listeners are set up the same way
     * however the view is created.
     */
    private void init(Context context) {
        mContext=context;
        // Passing this as the parent with attach=true puts the inflated layout inside this
        // LinearLayout, and the binding keeps references to its child views.
        dataBindingView = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.widget_chat_cloud_view, this, true);
        // Gives this view to the binding as its click listener, which routes the layout's button
        // clicks to onClick below.
        dataBindingView.setOnClickListener(this);
        setOrientation(VERTICAL);

        dataBindingView.groupCloudOut.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the message bound at press time, so after rebinding, a long press acts on
                // the new message.
                ChatUtil.showRevoke(v,v.getContext(),message);
                return true;
            }
        });

        // options is always null on the first call, so this block runs once per instance and
        // builds rounded-corner request options with an 11dp radius.
        if(options==null){
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(getContext(), ResUtil.dp2px(11));
            roundedCornersTransform.setNeedCorner(true,true,false,false);
            options=new RequestOptions()
                    .placeholder(R.color.bg_holder)
                    .transform(roundedCornersTransform);
        }
    }

    @Override
    public void setRollback(boolean bRollback) {

    }

    @Override
    public void setbShowName(boolean bShowName) {
        this.bShowName=bShowName;
    }

    @Override
    public void setbShowStatus(boolean bShowStatus) {
        this.bShowStatus=bShowStatus;
    }

    @Override
    public void setChatUserHead(String userHead) {
        chatUserHead = userHead;
    }

    @Override
    public void setPosition(int position) {
        this.position=position;
    }

    /**
     * Wraps the message's cloud id and URL in a PanServiceFileBean and opens the folder picker in
     * "SAVE_MINE" mode. The picker is launched from the app's current activity rather than this
     * view's context.
     */
    private void saveMine() {
        PanServiceFileBean serviceFileBean=new PanServiceFileBean();
        serviceFileBean.setId(message.cloudId);
        serviceFileBean.setOss_url(message.cloudUrl);
        Intent intent = new Intent(AppUtil.getCurrentActivity(), PanSelectFolderActivity.class);
        intent.putExtra("type", "SAVE_MINE");
        intent.putExtra("serviceFileBean", serviceFileBean);
        AppUtil.getCurrentActivity().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The incoming and outgoing save buttons do the same thing. Clicks from any other id are
        // ignored.
        if (id == R.id.btn_cloud_save_in||id == R.id.btn_cloud_save_out) {
            saveMine();
        }
    }

    /**
     * Every visibility is set explicitly in both branches so a recycled view keeps nothing from an
     * earlier message. The one exception is the send-status switch below.
     */
    @Override
    public void setMessage(DataBaseMessageBean data) {
        message = data;
        // Incoming messages show groupIn and hide groupOut. Outgoing messages do the reverse, and
        // each branch then fills only its own side's views.
        if (message.isReceiver) {
            dataBindingView.groupIn.setVisibility(VISIBLE);
            dataBindingView.groupOut.setVisibility(GONE);
            // The avatar stored with setChatUserHead takes priority. For example, an empty
            // chatUserHead falls back to the sender's avatar stored on the message.
            Glide.with(getContext()).load(TextUtils.isEmpty(chatUserHead)?message.sendUserHeadImg:chatUserHead).apply(
                    GlideUtil.getInstance().getRoundOptions()
            ).into(dataBindingView.ivInIcon);
            if (bShowName) {
                dataBindingView.tvInName.setVisibility(VISIBLE);
            } else {
                dataBindingView.tvInName.setVisibility(GONE);
            }
            if (bShowStatus) {
                // For example, type 2 shows the admin tag with its background, type 3 shows the
                // host tag, and type 1 hides the tag.
                if (message.type == 2) {
                    dataBindingView.tvInNameStatus.setVisibility(VISIBLE);
                    dataBindingView.tvInNameStatus.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    dataBindingView.tvInNameStatus.setText(R.string.group_admin_admin);
                } else if (message.type == 3) {
                    dataBindingView.tvInNameStatus.setVisibility(VISIBLE);
                    dataBindingView.tvInNameStatus.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    dataBindingView.tvInNameStatus.setText(R.string.group_admin_host);
                }else {
                    dataBindingView.tvInNameStatus.setVisibility(GONE);
                }
            } else {
                dataBindingView.tvInNameStatus.setVisibility(GONE);
            }
            // A non-empty remarkName wins over the sender's own name.
            dataBindingView.tvInName.setText(TextUtils.isEmpty(message.remarkName) ? message.sendUserName : message.remarkName);

            // An empty cloudUrl is treated as a folder share. The view shows a fixed folder icon
            // at 32x34 dimens and only the second name label, and hides the buttons, info block
            // and size.
            if (TextUtils.isEmpty(message.cloudUrl)) {
                ViewGroup.LayoutParams lp = dataBindingView.imgCloudIconIn.getLayoutParams();
                lp.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                lp.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);
                dataBindingView.imgCloudIconIn.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getContext()).load(R.drawable.ic_file_folder).apply(
                        GlideUtil.getInstance().getNormalOptions()
                ).into(dataBindingView.imgCloudIconIn);
                dataBindingView.groupCloudBtnsIn.setVisibility(GONE);
                dataBindingView.groupCloudInfoIn.setVisibility(GONE);
                dataBindingView.tvCloudSizeIn.setVisibility(GONE);
                dataBindingView.tvCloudName2In.setVisibility(VISIBLE);
            } else {
                ViewGroup.LayoutParams lp = dataBindingView.imgCloudIconIn.getLayoutParams();
                // Files that are neither pictures nor videos get a taller 32x41 icon box, while
                // pictures and videos get a square 32x32 box. The layout params are changed in
                // place before setFileIcon loads into the view.
                if (!PanUtil.isPic(message.cloudName) && !PanUtil.isVideo(message.cloudName)) {
                    lp.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    lp.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
                } else {
                    lp.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    lp.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                }
                PanUtil.setFileIcon(getContext(), message.cloudName,message.cloudUrl, true, dataBindingView.imgCloudIconIn);
                dataBindingView.groupCloudBtnsIn.setVisibility(VISIBLE);
                // On the incoming side the button group is always shown for files, but the preview
                // button and its divider appear only for previewable types.
                if (PanUtil.isPreViewFile(message.cloudName)) {
                    dataBindingView.btnCloudPreviewIn.setVisibility(VISIBLE);
                    dataBindingView.lineIn.setVisibility(VISIBLE);
                }else {
                    dataBindingView.btnCloudPreviewIn.setVisibility(GONE);
                    dataBindingView.lineIn.setVisibility(GONE);
                }
                dataBindingView.tvCloudName2In.setVisibility(GONE);
                dataBindingView.tvCloudSizeIn.setVisibility(VISIBLE);
                dataBindingView.groupCloudInfoIn.setVisibility(VISIBLE);
            }
            // Both name labels and the size label are filled every time, even when the branch
            // above hid some of them.
            dataBindingView.tvCloudNameIn.setText(message.cloudName);
            dataBindingView.tvCloudName2In.setText(message.cloudName);
            dataBindingView.tvCloudSizeIn.setText(FileUtil.getFormatSize(message.cloudSize));
        } else {
            dataBindingView.groupIn.setVisibility(GONE);
            dataBindingView.groupOut.setVisibility(VISIBLE);
            // Outgoing messages always show the logged-in user's avatar from UserUtil and ignore
            // chatUserHead.
            Glide.with(getContext()).load(UserUtil.getInstance().getHeadImg()).apply(
                    GlideUtil.getInstance().getRoundOptions()
            ).into(dataBindingView.ivOutIcon);
            // Without a remarkName, the outgoing label falls back to the current user's name, not
            // a name stored on the message.
            dataBindingView.tvOutName.setText(TextUtils.isEmpty(message.remarkName) ? UserUtil.getInstance().getUserName() : message.remarkName);
            if (bShowName) {
                dataBindingView.tvOutName.setVisibility(VISIBLE);
            } else {
                dataBindingView.tvOutName.setVisibility(GONE);
            }
            if (bShowStatus) {
                if (message.type == 2) {
                    dataBindingView.tvOutNameStatus.setVisibility(VISIBLE);
                    dataBindingView.tvOutNameStatus.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    dataBindingView.tvOutNameStatus.setText(R.string.group_admin_admin);
                } else if (message.type == 3) {
                    dataBindingView.tvOutNameStatus.setVisibility(VISIBLE);
                    dataBindingView.tvOutNameStatus.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    dataBindingView.tvOutNameStatus.setText(R.string.group_admin_host);
                }else {
                    dataBindingView.tvOutNameStatus.setVisibility(GONE);
                }
            }else {
                dataBindingView.tvOutNameStatus.setVisibility(GONE);
            }

            // 1: sent, 2: sending, 3: failed
            switch (message.sentStatus) {
                // Status 3 shows the failure icon, 1 hides both indicators, and 2 shows the
                // progress spinner. Any other value leaves both views as the previous bind set
                // them.
                case 3:
                    dataBindingView.imgOutStatus.setVisibility(VISIBLE);
                    dataBindingView.progress.setVisibility(GONE);
                    break;
                case 1:
                    dataBindingView.imgOutStatus.setVisibility(GONE);
                    dataBindingView.progress.setVisibility(GONE);
                    break;
                case 2:
                    dataBindingView.imgOutStatus.setVisibility(GONE);
                    dataBindingView.progress.setVisibility(VISIBLE);
                    break;
            }

            // Handles folder shares on the outgoing side the same way as the incoming branch,
            // using the Out views.
            if (TextUtils.isEmpty(message.cloudUrl)) {
                ViewGroup.LayoutParams lp = dataBindingView.imgCloudIconOut.getLayoutParams();
                lp.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                lp.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);
                dataBindingView.imgCloudIconOut.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getContext()).load(R.drawable.ic_file_folder).apply(
                        GlideUtil.getInstance().getNormalOptions()
                ).into(dataBindingView.imgCloudIconOut);
                dataBindingView.groupCloudBtnsOut.setVisibility(GONE);
                dataBindingView.groupCloudInfoOut.setVisibility(GONE);
                dataBindingView.tvCloudSizeOut.setVisibility(GONE);
                dataBindingView.tvCloudName2Out.setVisibility(VISIBLE);
            } else {
                ViewGroup.LayoutParams lp = dataBindingView.imgCloudIconOut.getLayoutParams();
                if (!PanUtil.isPic(message.cloudName) && !PanUtil.isVideo(message.cloudName)) {
                    lp.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    lp.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
                } else {
                    lp.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    lp.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                }
                PanUtil.setFileIcon(getContext(), message.cloudName,message.cloudUrl, true, dataBindingView.imgCloudIconOut);
                // Unlike the incoming side, the whole outgoing button group, save button included,
                // is hidden for types that cannot be previewed.
                if (PanUtil.isPreViewFile(message.cloudName)) {
                    dataBindingView.groupCloudBtnsOut.setVisibility(VISIBLE);
                }else {
                    dataBindingView.groupCloudBtnsOut.setVisibility(GONE);
                }
                dataBindingView.tvCloudName2Out.setVisibility(GONE);
                dataBindingView.tvCloudSizeOut.setVisibility(VISIBLE);
                dataBindingView.groupCloudInfoOut.setVisibility(VISIBLE);
            }
            dataBindingView.tvCloudNameOut.setText(message.cloudName);
            dataBindingView.tvCloudName2Out.setText(message.cloudName);
            dataBindingView.tvCloudSizeOut.setText(FileUtil.getFormatSize(message.cloudSize));
        }
    }

    /**
     * Gives the owning list the timestamp label so it can fill or hide the time itself. This view
     * never writes to it.
     */
    @Override
    public TextView getTimeTextView() {
        return dataBindingView.tvTime;
    }


}
