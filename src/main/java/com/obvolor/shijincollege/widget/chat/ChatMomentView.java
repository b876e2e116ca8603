/*
 * Shows one chat message that shares a circle post, as either an incoming or an outgoing bubble in
 * a single inflated layout. Callers set bShowName, bShowStatus and the list position first, then
 * call setMessage, which reads those values. setMessage picks the half by isReceiver, fills the
 * sender row, and previews the post: author head and name, emoji-formatted text, and either an
 * inline looping video or an image grid. bindVideoPlayer configures the inline video. Click
 * listeners read the most recently bound message when tapped, so they open that post's detail or
 * video screen.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.ui.circle.detail.TrendDetailActivity;
import com.obvolor.shijincollege.ui.common.video.MomentVideoActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.videoplayer.MomentListVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements ChatMessageView so chat list code can drive it through setMessage and the setters.
 * Both halves live in the same inflated layout, and setMessage only toggles which one is visible.
 */
public class ChatMomentView extends LinearLayout implements View.OnClickListener, ChatMessageView {
    private Context mContext;
    /**
     * The most recently bound message, which the click and long-click listeners read at tap time;
     * any tap before the first setMessage call would dereference null.
     */
    private DataBaseMessageBean message;


    private RelativeLayout group_in, group_out;
    private ImageView iv_in_icon, iv_out_icon;
    private TextView tv_in_name_status, tv_out_name_status;
    private RelativeLayout group_info_in,group_info_out;
    private ImageView img_out_status;
    private ProgressBar progress;
    private TextView tv_out_name, tv_in_name;
    private ImageView iv_unread;
    private TextView tv_time;


    private RelativeLayout group_player_in;
    private MomentListVideoPlayer video_item_player_in;
    private View btn_video_in;
    private RelativeLayout group_player_out;
    private MomentListVideoPlayer video_item_player_out;
    private View btn_video_out;


    private ImageView img_moment_user_head_in;
    private TextView tv_moment_user_name_in, tv_moment_detail_in;
    private ChatFourGridLayout four_grid_layout_in;
    private TextView tv_moment_content_in;

    private ImageView img_moment_user_head_out;
    private TextView tv_moment_user_name_out, tv_moment_detail_out;
    private ChatFourGridLayout four_grid_layout_out;
    private TextView tv_moment_content_out;

    /**
     * Both flags are read only inside setMessage, so changing them has no visible effect until the
     * next setMessage call.
     */
    public boolean bShowName= false;
    public boolean bShowStatus = false;

    public ChatMomentView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatMomentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatMomentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so the view is fully wired whichever one the layout
     * inflater or code uses.
     */
    private void init(Context context) {
        this.mContext = context;

        // Attaching to this view makes the layout's children children of this LinearLayout, which
        // is why the findViewById calls below can resolve them on this.
        LayoutInflater.from(context).inflate(R.layout.widget_chat_moment_view, this, true);
        setOrientation(LinearLayout.VERTICAL);

        group_in = findViewById(R.id.group_in);
        group_out = findViewById(R.id.group_out);

        iv_in_icon = findViewById(R.id.iv_in_icon);
        iv_out_icon = findViewById(R.id.iv_out_icon);

        tv_in_name_status = findViewById(R.id.tv_in_name_status);
        tv_out_name_status = findViewById(R.id.tv_out_name_status);

        group_info_in = findViewById(R.id.group_info_in);
        group_info_out = findViewById(R.id.group_info_out);

        img_out_status = findViewById(R.id.img_out_status);

        tv_in_name = findViewById(R.id.tv_in_name);

        tv_out_name = findViewById(R.id.tv_out_name);

        iv_unread = findViewById(R.id.iv_unread);
        progress = findViewById(R.id.progress);
        tv_time = findViewById(R.id.tv_time);

        group_player_in=findViewById(R.id.group_player_in);
        video_item_player_in=findViewById(R.id.video_item_player_in);
        btn_video_in=findViewById(R.id.btn_video_in);
        group_player_out = findViewById(R.id.group_player_out);
        video_item_player_out=findViewById(R.id.video_item_player_out);
        btn_video_out = findViewById(R.id.btn_video_out);

        img_moment_user_head_in=findViewById(R.id.img_moment_user_head_in);
        tv_moment_user_name_in=findViewById(R.id.tv_moment_user_name_in);
        tv_moment_detail_in=findViewById(R.id.tv_moment_detail_in);
        four_grid_layout_in=findViewById(R.id.four_grid_layout_in);
        tv_moment_content_in=findViewById(R.id.tv_moment_content_in);

        img_moment_user_head_out=findViewById(R.id.img_moment_user_head_out);
        tv_moment_user_name_out=findViewById(R.id.tv_moment_user_name_out);
        tv_moment_detail_out=findViewById(R.id.tv_moment_detail_out);
        four_grid_layout_out=findViewById(R.id.four_grid_layout_out);
        tv_moment_content_out=findViewById(R.id.tv_moment_content_out);

        // A view keeps a single click listener, so the anonymous listeners set further down
        // replace these two.
        group_info_in.setOnClickListener(this);
        group_info_out.setOnClickListener(this);
        // Hidden by default; callers reach it through getTimeTextView to decide when a timestamp
        // is shown.
        tv_time.setVisibility(GONE);

        //长按撤回
        group_info_out.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatUtil.showRevoke(v, v.getContext(), ChatMomentView.this.message);
                return true;
            }
        });
        //打开动态详情
        group_info_in.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), TrendDetailActivity.class);
                intent.putExtra("chatId", ChatMomentView.this.message.serviceId);
                intent.putExtra("id", ChatMomentView.this.message.momentId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });
        group_info_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), TrendDetailActivity.class);
                intent.putExtra("chatId", ChatMomentView.this.message.serviceId);
                intent.putExtra("id", ChatMomentView.this.message.momentId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void setMessage(DataBaseMessageBean message) {
        this.message = message;
        // isReceiver selects the incoming half and hides the outgoing one; the else branch does
        // the reverse.
        if (this.message.isReceiver) {//别人发的
            group_in.setVisibility(VISIBLE);
            group_out.setVisibility(GONE);

            Glide.with(getContext())
                    .load(this.message.sendUserHeadImg)
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_in_icon);
            // A non-empty remarkName wins; otherwise the sender's own name is shown, so an empty
            // remark such as "" falls back to sendUserName.
            tv_in_name.setText(TextUtils.isEmpty(this.message.remarkName) ? this.message.sendUserName : this.message.remarkName);
            //显示身份
            if (bShowName) {
                tv_in_name.setVisibility(VISIBLE);
            } else {
                tv_in_name.setVisibility(GONE);
            }
            // The badge appears only when bShowStatus is set and type is 2 or 3. Any other type,
            // or the flag being off, hides it.
            if(bShowStatus){
                if(message.type==2){// 是管理员
                    tv_in_name_status.setVisibility(VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_in_name_status.setText(R.string.group_admin_admin);
                }else if(message.type==3){//是群主
                    tv_in_name_status.setVisibility(VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_in_name_status.setText(R.string.group_admin_host);
                }else{
                    tv_in_name_status.setVisibility(GONE);
                }
            }else{
                tv_in_name_status.setVisibility(GONE);
            }

            // These fields describe the shared post's author, which is separate from the chat
            // sender shown above.
            Glide.with(getContext())
                    .load(this.message.momentHeadImg)
                    .apply(GlideUtil.getInstance().getHeadCircleOptions())
                    .into(img_moment_user_head_in);
            tv_moment_user_name_in.setText(this.message.momentUserName);
            // Set on every bind, before either the grid or the video is filled.
            four_grid_layout_in.setSpacing(15F);

            //视频或动态图片
            if(message.momentVideoWidth!=0&&message.momentVideoHeight!=0){
                four_grid_layout_in.setVisibility(GONE);
                // Video dimensions with no URL hide both the player and the grid, so the post
                // shows only its header and text.
                if(TextUtils.isEmpty(this.message.momentImgs)){
                    group_player_in.setVisibility(GONE);
                    video_item_player_in.setVisibility(GONE);
                }else {
                    group_player_in.setVisibility(VISIBLE);
                    video_item_player_in.setVisibility(VISIBLE);
                    // A new listener is set on each bind. It pauses the inline player before
                    // opening the full video screen with the same URL, so both do not play at
                    // once.
                    btn_video_in.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //播放视频
                            video_item_player_in.onVideoPause();
                            Intent intent = new Intent(AppUtil.getCurrentActivity(), MomentVideoActivity.class);
                            intent.putExtra("url", ChatMomentView.this.message.momentImgs);
                            AppUtil.getCurrentActivity().startActivity(intent);
                        }
                    });
                    final int videoWidth = message.momentVideoWidth;
                    final int videoHeight = message.momentVideoHeight;
                    //正常情况下的满宽度
                    final int normalImageSize = ResUtil.getDimensionPixelSize(R.dimen.moment_chat_width)-2*ResUtil.getDimensionPixelSize(R.dimen.moment_margin);
                    //需要显示的宽高
                    int realShowWidth=0,realShowHeight=0;
                    // Example for landscape: with normalImageSize 600, the width is 600*3/4 = 450
                    // and the height is 450*3/4 = 337 after integer division. Equal width and
                    // height are not "greater", so square video takes the portrait branch.
                    if(videoWidth>videoHeight){//横图 ；图片显示宽度为普通宽度的3/4，高度为宽度的3/4；
                        realShowWidth = normalImageSize * 3 / 4;
                        realShowHeight = realShowWidth * 3/4;
                    }else{//竖图
                        // Example for portrait: with 600, the width is 300 and the height is
                        // 300/3*4 = 400. The division happens first, so a width of 301 also gives
                        // 100*4 = 400.
                        realShowWidth = normalImageSize/2;//图片宽度缩小
                        realShowHeight = realShowWidth /3*4;
                    }
                    // Edits the existing layout params in place and reassigns them, so the
                    // container must already have params from the inflated layout.
                    ViewGroup.LayoutParams params = group_player_in.getLayoutParams();
                    params.width = realShowWidth;
                    params.height = realShowHeight;
                    group_player_in.setLayoutParams(params);
                    // position comes from setPosition, so setPosition must run before setMessage
                    // for the player to get this row's play position.
                    bindVideoPlayer(position, video_item_player_in ,message);
                }
            }else{
                // Image mode: momentImgs is a comma-separated URL list. For example, "a.jpg,b.jpg"
                // becomes two grid entries.
                group_player_in.setVisibility(GONE);
                //图片情况：
                if(TextUtils.isEmpty(this.message.momentImgs)){
                    four_grid_layout_in.setVisibility(GONE);
                }else{
                    List<String> urlList = new ArrayList<>();
                    // String.split drops trailing empty pieces, so a trailing comma adds no empty
                    // URL. An empty piece in the middle, as in "a,,b", is kept.
                    String[] medias=this.message.momentImgs.split(",");
                    for(int i=0;i<medias.length;i++){
                        urlList.add(medias[i]);
                    }
                    four_grid_layout_in.setUrlList(urlList);
                    four_grid_layout_in.setVisibility(VISIBLE);
                }
            }


            // Empty text hides the view; otherwise emoji markup in the text is converted before
            // display.
            if(TextUtils.isEmpty(this.message.momentContent)){
                tv_moment_content_in.setVisibility(GONE);
            }else{
                tv_moment_content_in.setVisibility(VISIBLE);
                tv_moment_content_in.setText(CommentEmojiUtil.formatEmojiString(this.message.momentContent));
            }


        } else {//我发的
            // Mirrors the incoming branch, but the avatar and default name come from the logged-in
            // user, and the send status is shown at the end.
            group_in.setVisibility(GONE);
            group_out.setVisibility(VISIBLE);

            // The outgoing avatar comes from UserUtil, not from the message, so it always reflects
            // the current user's head image.
            Glide.with(getContext())
                    .load(UserUtil.getInstance().getHeadImg())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_out_icon);

            // Falls back to the current user's name when the message has no remark name.
            tv_out_name.setText(TextUtils.isEmpty(this.message.remarkName) ? UserUtil.getInstance().getUserName() : this.message.remarkName);
            if (bShowName) {
                tv_out_name.setVisibility(VISIBLE);
            } else {
                tv_out_name.setVisibility(GONE);
            }
            //显示身份
            if(bShowStatus){
                if(message.type==2){// 是管理员
                    tv_out_name_status.setVisibility(VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_out_name_status.setText(R.string.group_admin_admin);
                }else if(message.type==3){//是群主
                    tv_out_name_status.setVisibility(VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_out_name_status.setText(R.string.group_admin_host);
                }else{
                    tv_out_name_status.setVisibility(GONE);
                }
            } else {
                tv_out_name_status.setVisibility(GONE);
            }

            Glide.with(getContext())
                    .load(this.message.momentHeadImg)
                    .apply(GlideUtil.getInstance().getHeadCircleOptions())
                    .into(img_moment_user_head_out);
            tv_moment_user_name_out.setText(this.message.momentUserName);
            four_grid_layout_out.setSpacing(15F);

            //视频或动态图片
            if(message.momentVideoWidth!=0&&message.momentVideoHeight!=0){
                four_grid_layout_out.setVisibility(GONE);
                if(TextUtils.isEmpty(this.message.momentImgs)){
                    group_player_out.setVisibility(GONE);
                    video_item_player_out.setVisibility(GONE);
                }else {
                    group_player_out.setVisibility(VISIBLE);
                    video_item_player_out.setVisibility(VISIBLE);
                    btn_video_out.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //播放视频
                            video_item_player_out.onVideoPause();
                            Intent intent = new Intent(AppUtil.getCurrentActivity(), MomentVideoActivity.class);
                            intent.putExtra("url", ChatMomentView.this.message.momentImgs);
                            AppUtil.getCurrentActivity().startActivity(intent);
                        }
                    });
                    final int videoWidth = message.momentVideoWidth;
                    final int videoHeight = message.momentVideoHeight;
                    //正常情况下的满宽度
                    final int normalImageSize = ResUtil.getDimensionPixelSize(R.dimen.moment_chat_width)-2*ResUtil.getDimensionPixelSize(R.dimen.moment_margin);
                    //需要显示的宽高
                    int realShowWidth=0,realShowHeight=0;
                    if(videoWidth>videoHeight){//横图 ；图片显示宽度为普通宽度的3/4，高度为宽度的3/4；
                        realShowWidth = normalImageSize * 3 / 4;
                        realShowHeight = realShowWidth * 3/4;
                    }else{//竖图
                        realShowWidth = normalImageSize/2;//图片宽度缩小
                        realShowHeight = realShowWidth /3*4;
                    }
                    ViewGroup.LayoutParams params = group_player_out.getLayoutParams();
                    params.width = realShowWidth;
                    params.height = realShowHeight;
                    group_player_out.setLayoutParams(params);
                    // Uses the same play position as the incoming branch; only one half is visible
                    // for a given message.
                    bindVideoPlayer(position, video_item_player_out ,message);
                }
            }else{
                group_player_out.setVisibility(GONE);
                //图片情况：
                if(TextUtils.isEmpty(this.message.momentImgs)){
                    four_grid_layout_out.setVisibility(GONE);
                }else{
                    List<String> urlList = new ArrayList<>();
                    String[] medias=this.message.momentImgs.split(",");
                    for(int i=0;i<medias.length;i++){
                        urlList.add(medias[i]);
                    }
                    four_grid_layout_out.setUrlList(urlList);
                    four_grid_layout_out.setVisibility(VISIBLE);
                }
            }


            if(TextUtils.isEmpty(this.message.momentContent)){
                tv_moment_content_out.setVisibility(GONE);
            }else{
                tv_moment_content_out.setVisibility(VISIBLE);
                tv_moment_content_out.setText(CommentEmojiUtil.formatEmojiString(this.message.momentContent));
            }


            // Status 1 hides both indicators, 2 shows the progress spinner, and 3 shows the
            // failure icon. Any other value matches no case and leaves both views with whatever
            // visibility they already had.
            switch (this.message.sentStatus) {
                case 1://发送成功
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(GONE);
                    break;
                case 2://发送中
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(VISIBLE);
                    break;
                case 3://发送失败
                    img_out_status.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public void setbShowName(boolean bShowName) {
        this.bShowName = bShowName;
    }

    @Override
    public void setbShowStatus(boolean bShowStatus) {
        this.bShowStatus = bShowStatus;
    }

    @Override
    public TextView getTimeTextView() {
        return tv_time;
    }

    @Override
    public void setRollback(boolean rollback) {
    }

    @Override
    public void setChatUserHead(String userHead) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Stored by setPosition and passed to the video builder as the play position on the next
     * setMessage.
     */
    private int position;

    @Override
    public void setPosition(int position){
        this.position =position;
    }

    private Timer timer = null;
    private TimerTask timerTask = null;

    /**
     * 正文视频播放器的显示
     */
    public void bindVideoPlayer(final int playPosition, final MomentListVideoPlayer videoPlayer, DataBaseMessageBean item) {
        String url = item.momentImgs;
        //增加封面
        if(TextUtils.isEmpty(url)) return;
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A fresh ImageView is made on every call and filled by loading the video URL with a fixed
        // query suffix appended. The builder then uses it as the player's thumbnail.
        Glide.with(getContext())
                .load(url + "?vframe/jpg/offset/0")
                .apply(GlideUtil.getInstance().getNormalOptions())
                .into(imageView);

        //备注：进入全屏的时候，有多个地方会使用默认的 title：silentPlayer.getTitleTextView().setText((String)objects[0]);
        //切换分辨率的时候：String title = (String)objects[0]
        //如果希望全屏的时候显示当前真实名字，请使用：videoPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        //禁止触摸
        builder.setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(playPosition)
                .setLooping(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (!videoPlayer.isIfCurrentIsFullscreen()) {
                            //静音
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        //全屏不静音
                        GSYVideoManager.instance().setNeedMute(false);
                        //currentPlayer 设置 title
                        videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(videoPlayer);

    }
}
