/*
 * Runs the teacher side of a live class: it shows a shared whiteboard inside a container, lets the
 * board's owner pick a drawing tool and its settings, and sends each choice to the whiteboard
 * through ZegoUtil. init wires the button clicks and the four tool panels, starts the document and
 * whiteboard modules, and registers a room event handler with the live activity. When the room
 * reports CONNECTED and no board is attached yet, createWhiteboard looks up the board list,
 * attaches the one the activity names, and lets an admin create a board named after their own uid.
 * The tool choice lives in int fields. setPaintBtn restyles the buttons from them, then
 * setZegoWhiteboardTool applies them to the attached board.
 */
package com.obvolor.shijincollege.ui.live.onlineteacher;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.databinding.FragmentOnlineTeacherBinding;
import com.obvolor.shijincollege.utils.OnlineTeachPaintUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.OnlineTeachPaintView;
import com.obvolor.shijincollege.widget.OnlineTeachShapeView;
import com.obvolor.shijincollege.widget.OnlineTeachTextView;
import com.obvolor.shijincollege.widget.OnlineTeachToolsView;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegowhiteboard.ZegoWhiteboardManager;
import im.zego.zegowhiteboard.ZegoWhiteboardView;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardCreateListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardGetListListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardManagerListener;
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class OnlineTeacherFragment extends LiveBaseFragment<FragmentOnlineTeacherBinding, OnlineTeacherViewModel>
    implements View.OnClickListener {

    /**
     * The attached board, or null until createWhiteboard or changeWhiteBroad finds one. The layout
     * listener, the undo and text buttons, and setZegoWhiteboardTool all check it for null first,
     * and the room handler only looks up a board while it is still null.
     */
    public ZegoWhiteboardView zegoWhiteboardView;

    public static OnlineTeacherFragment newInstance() {
        return new OnlineTeacherFragment();
    }

    @Override
    public void init() {
        // onMyClick below handles the button ids. initView runs last, but its listener is harmless
        // before a board exists because it skips while zegoWhiteboardView is null.
        dataBinding.setOnClickListener(this);
        setPaintListener();
        initZego();
        initView();
    }

    private void initView() {
        // Runs on every layout of rlWhiteboard. In portrait, or with no board attached,
        // groupWhiteboard is left alone.
        dataBinding.rlWhiteboard.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (AppUtil.isLandscape() && zegoWhiteboardView != null) {
                    //横屏时按白板宽高比调整白板布局的宽高
                    int height = bottom - top;
                    int width = right - left;
                    LogUtil.e("ztt", "height: " + height + " width: " + width);
                    // The board model's aspect ratio, for example 16 by 9. The divisions below are
                    // integer, so each side comes out as a whole multiple of its aspect unit.
                    int nowWidth = zegoWhiteboardView.getWhiteboardViewModel().getAspectWidth();
                    int nowHeight = zegoWhiteboardView.getWhiteboardViewModel().getAspectHeight();
                    //假设以高为准算宽
                    int newWidth = (height / nowHeight) * nowWidth;
                    if (newWidth > width) {
                        //宽放不下，要以宽的算高
                        height = (width / nowWidth) * nowHeight;
                    } else {
                        width = newWidth;
                    }
                    ViewGroup.LayoutParams layoutParams = dataBinding.groupWhiteboard.getLayoutParams();
                    // setLayoutParams asks for a new layout pass, which can fire this listener
                    // again. Writing only when the size differs stops that from repeating.
                    if (layoutParams.width != width || layoutParams.height != height) {
                        layoutParams.width = width;
                        layoutParams.height = height;
                        dataBinding.groupWhiteboard.setLayoutParams(layoutParams);
                    }
                    LogUtil.e("ztt", "height_result: " + height + " width_result: " + width);
                }
            }
        });
    }

    /**
     * 所有的画笔工具
     */
    private int currentTool = 0;
    /**
     * Enum indices for the pen, shape and text tools. OnlineTeachPaintUtil turns them into preview
     * sizes and colors, and ZegoUtil receives them raw. paintType starts at 1 and the others start
     * at 0. The eraser reuses the pen's type, color and size.
     */
    private int paintType = 1;
    private int paintSize = 0;
    private int paintColor = 0;
    private int shapeType = 0;
    private int shapeSize = 0;
    private int shapeColor = 0;
    private int textSize = 0;
    private int textColor = 0;

    /**
     * Stores the picked tool code, sets btnCurrent's icon, and calls setPaintBtn, which restyles
     * the other buttons and applies the tool to the board. Then it closes the picker. A code
     * outside 0 to 4 changes only currentTool, because none of the switches here handle it.
     */
    public OnlineTeachToolsView.OnToolSelectedListener onToolSelectedListener =
        new OnlineTeachToolsView.OnToolSelectedListener() {
            @Override
            public void onSelect(int currentTool) {
                OnlineTeacherFragment.this.currentTool = currentTool;
                switch (currentTool) {
                    case 0: //移动
                        dataBinding.btnCurrent.setBackgroundResource(R.drawable.btn_online_teach_current_move);
                        break;
                    case 1: //画笔
                        dataBinding.btnCurrent.setBackgroundResource(R.drawable.btn_online_teach_current_paint);
                        break;
                    case 2: //图形
                        dataBinding.btnCurrent.setBackgroundResource(R.drawable.btn_online_teach_current_shape);
                        break;
                    case 4: //橡皮擦
                        dataBinding.btnCurrent.setBackgroundResource(R.drawable.btn_online_teach_current_eraser);
                        break;
                    case 3: //文字
                        dataBinding.btnCurrent.setBackgroundResource(R.drawable.btn_online_teach_current_text);
                        break;
                }
                setPaintBtn(currentTool);
                dataBinding.viewTools.supposeHide();
            }
        };

    /**
     * Records the pen settings and refreshes the button as tool 1. currentTool is left as it is:
     * this panel only opens from showToolPaintView when currentTool is 1, so the pen is normally
     * the active tool already.
     */
    public OnlineTeachPaintView.OnPaintSelectedListener onPaintSelectedListener =
        new OnlineTeachPaintView.OnPaintSelectedListener() {
            @Override
            public void onPaintSelect(int color, int size, int type) {
                OnlineTeacherFragment.this.paintColor = color;
                OnlineTeacherFragment.this.paintSize = size;
                OnlineTeacherFragment.this.paintType = type;
                setPaintBtn(1);
            }
        };

    /**
     * Records the shape settings. This panel opens only while currentTool is 2, so setPaintBtn(2)
     * matches the tool that gets applied.
     */
    public OnlineTeachShapeView.OnShapeSelectedListener onShapeSelectedListener =
        new OnlineTeachShapeView.OnShapeSelectedListener() {
            @Override
            public void onShapeSelect(int color, int size, int type) {
                OnlineTeacherFragment.this.shapeColor = color;
                OnlineTeacherFragment.this.shapeSize = size;
                OnlineTeacherFragment.this.shapeType = type;
                setPaintBtn(2);
            }
        };

    /**
     * Records the text color and size index. The text panel opens only while currentTool is 3.
     */
    public OnlineTeachTextView.OnTextSelectedListener onTextSelectedListener =
        new OnlineTeachTextView.OnTextSelectedListener() {
            @Override
            public void onTextSelect(int color, int size) {
                OnlineTeacherFragment.this.textColor = color;
                OnlineTeacherFragment.this.textSize = size;
                setPaintBtn(3);
            }
        };

    /**
     * Connects each of the four panels to the matching listener field above. Until this runs,
     * selections in the panels do not reach this fragment.
     */
    private void setPaintListener() {
        dataBinding.viewTools.setOnToolSelectedListener(onToolSelectedListener);
        dataBinding.viewPaint.setOnPaintSelectedListener(onPaintSelectedListener);
        dataBinding.viewShape.setOnShapeSelectedListener(onShapeSelectedListener);
        dataBinding.viewText.setOnTextSelectedListener(onTextSelectedListener);
    }

    /**
     * The whiteboard init callbacks do nothing. The board is attached later, from
     * onRoomStateUpdate, not from onSuccess.
     */
    private void initZego() {
        //初始化文档
        ZegoUtil.getInstance().initDocs();
        // Lets the live activity pass its room events on to iZegoEventHandler, which is how
        // createWhiteboard gets triggered.
        getLiveActivity().setiZegoEventHandlerChild(iZegoEventHandler);
        //初始化白板
        ZegoUtil.getInstance()
            .initWhiteBoard(getActivity(), new ZegoUtil.initWhiteBoardListener() {
                @Override
                public void onFail() {

                }

                @Override
                public void onSuccess() {

                }
            });

        //设置白板监听事件
        ZegoWhiteboardManager.getInstance().setWhiteboardManagerListener(new IZegoWhiteboardManagerListener() {
            //返回错误码
            @Override
            public void onError(int errorCode) {
                //打印错误码
                LogUtil.i("board", errorCode + "");
            }

            //白板添加回调
            @Override
            public void onWhiteboardAdded(ZegoWhiteboardView whiteboardView) {
                //打印白板view
                LogUtil.i("board", whiteboardView + "");
            }

            //白板移除回调
            @Override
            public void onWhiteboardRemoved(long whiteboardID) {
                LogUtil.i("board", whiteboardID + "");
            }
        });
    }

    /**
     * Room callbacks handed on by the live activity. Only the state update does any work; the user
     * and stream updates just log the room id.
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode,
            JSONObject extendedData) {
            //房间内连接状态发生监听回调
            if (state == ZegoRoomState.CONNECTED) {
                // A later CONNECTED event, for example after a reconnect, keeps the board already
                // attached and does not repeat the lookup.
                if (zegoWhiteboardView == null) {
                    //如果是连接状态，并且zegoWhiteboardView没有被设置
                    createWhiteboard(roomID);
                }
            }
        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType,
            ArrayList<ZegoUser> userList) {
            //房间内用户更新
            LogUtil.i("room", roomID);
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType,
            ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            LogUtil.i("room", roomID);
        }
    };

    @Override
    public void onMyClick(int id, View v) {
        // btn_current opens the tool picker and btn_paint opens the settings panel for the current
        // tool. Undo and text insertion do nothing while no board is attached.
        if (id == R.id.btn_current) {
            showToolView();
        } else if (id == R.id.btn_paint) {
            showToolPaintView();
        } else if (id == R.id.btn_revoke) {
            if (zegoWhiteboardView != null) zegoWhiteboardView.undo();
        } else if (id == R.id.btn_input_text) {
            if (zegoWhiteboardView != null) {
                ZegoUtil.getInstance().addText(getActivity(), zegoWhiteboardView);
            }
        }
    }

    /**
     * Closes the three settings panels first, so that the tool picker is the only panel open.
     */
    private void showToolView() {
        dataBinding.viewPaint.supposeHide();
        dataBinding.viewShape.supposeHide();
        dataBinding.viewText.supposeHide();
        dataBinding.viewTools.display();
    }

    private void showToolPaintView() {
        // Move (0) and eraser (4) have no settings panel, so a click on btnPaint does nothing for
        // them. The other tools close every other panel and open their own.
        switch (currentTool) {
            case 0:
                break;
            case 1:
                dataBinding.viewTools.supposeHide();
                dataBinding.viewShape.supposeHide();
                dataBinding.viewText.supposeHide();
                dataBinding.viewPaint.display();
                break;
            case 4:
                break;
            case 2:
                dataBinding.viewTools.supposeHide();
                dataBinding.viewShape.display();
                dataBinding.viewText.supposeHide();
                dataBinding.viewPaint.supposeHide();
                break;
            case 3:
                dataBinding.viewTools.supposeHide();
                dataBinding.viewShape.supposeHide();
                dataBinding.viewText.display();
                dataBinding.viewPaint.supposeHide();
                break;
        }
    }

    /**
     * 设置所有的显示逻辑
     */
    private void showControlView(int visibility) {
        // GONE hides every control and panel, for a viewer looking at someone else's board.
        // VISIBLE shows only btnCurrent and btnRevoke. setPaintBtn then decides btnPaint and
        // btnInputText for the current tool and applies that tool to the board. Panels stay closed
        // until opened again.
        if (visibility == View.GONE) {
            dataBinding.btnCurrent.setVisibility(visibility);
            dataBinding.btnInputText.setVisibility(visibility);
            dataBinding.btnPaint.setVisibility(visibility);
            dataBinding.btnRevoke.setVisibility(visibility);
            dataBinding.viewTools.setVisibility(visibility);
            dataBinding.viewShape.setVisibility(visibility);
            dataBinding.viewText.setVisibility(visibility);
            dataBinding.viewPaint.setVisibility(visibility);
        } else {
            //总是有一个出现的
            dataBinding.btnCurrent.setVisibility(visibility);
            dataBinding.btnRevoke.setVisibility(visibility);
            //按当前工具刷新画笔按钮的样式
            setPaintBtn(currentTool);
        }
    }

    private void createWhiteboard(String roomID) {
        // An errorCode other than 0, or a null list, leaves the fragment with no board. If several
        // boards carry the activity's chosen name, the last one in the list stays attached.
        ZegoWhiteboardManager.getInstance().getWhiteboardViewList(new IZegoWhiteboardGetListListener() {
            @Override
            public void onGetList(int errorCode, ZegoWhiteboardView[] whiteboardViewList) {
                if (errorCode == 0) {
                    if (whiteboardViewList != null) {
                        boolean hasMe = false;
                        for (int i = 0; i < whiteboardViewList.length; i++) {
                            ZegoWhiteboardView whiteboardView = whiteboardViewList[i];
                            if (whiteboardView.getWhiteboardViewModel().getName()
                                .equals(getLiveActivity().getViewModel().getWhiteBroadName())) {
                                zegoWhiteboardView = whiteboardViewList[i];
                                // Clears any earlier board so the container holds one board view.
                                // The board fills groupWhiteboard, whose size the layout listener
                                // sets in landscape.
                                dataBinding.groupWhiteboard.removeAllViews();
                                dataBinding.groupWhiteboard.addView(zegoWhiteboardView, 0,
                                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT));
                                // Board names are compared with the uid as a string. A board named
                                // after the current user gets the controls and the current tool;
                                // any other board hides them.
                                if (whiteboardView.getWhiteboardViewModel().getName().equals(UserUtil.getInstance().getUid() + "")) {
                                    showControlView(View.VISIBLE);
                                    setZegoWhiteboardTool();
                                } else {
                                    //是其他人的白板，隐藏控制按钮
                                    showControlView(View.GONE);
                                }
                            }
                            // Checked for every board, whether or not it is the chosen one. It
                            // only decides whether a new board must be created.
                            if (whiteboardView.getWhiteboardViewModel().getName().equals(UserUtil.getInstance().getUid() + "")) {
                                hasMe = true; //列表中已有自己的白板
                            }
                        }
                        //列表中没有自己的白板并且是管理员时创建白板
                        if (!hasMe  && getLiveActivity().getViewModel().isAdmin()) {
                            ZegoWhiteboardViewModel zegoWhiteboardViewModel =
                                ZegoUtil.getInstance().createZegoWhiteboardViewModel(roomID);
                            //创建白板view
                            ZegoWhiteboardManager.getInstance()
                                .createWhiteboardView(zegoWhiteboardViewModel, new IZegoWhiteboardCreateListener() {
                                    @Override
                                    public void onCreate(int errorCode, @Nullable ZegoWhiteboardView whiteboardView) {
                                        if (errorCode == 0) {
                                            if (whiteboardView != null) {
                                                // The new board is shown only when the activity's
                                                // chosen name is this user's uid. Otherwise it is
                                                // created but left unattached here.
                                                if (getLiveActivity().getViewModel().getWhiteBroadName().equals(UserUtil.getInstance().getUid() + "")) {
                                                    zegoWhiteboardView = whiteboardView;
                                                    dataBinding.groupWhiteboard.removeAllViews();
                                                    dataBinding.groupWhiteboard.addView(whiteboardView, 0,
                                                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                            ViewGroup.LayoutParams.MATCH_PARENT));
                                                    showControlView(View.VISIBLE);
                                                    setZegoWhiteboardTool();
                                                }
                                            }
                                        }
                                    }
                                });
                        }
                    }
                }
            }
        });
    }

    @Override
    public void clickExit() {
        super.clickExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 切换白板
     */
    @Override
    public void changeWhiteBroad(String whiteBroadName) {
        // Fetches the board list again and attaches the board named whiteBroadName. If no name
        // matches, or the call fails, the current board stays attached. showControlView(VISIBLE)
        // reaches setZegoWhiteboardTool through setPaintBtn, so the stored tool is applied to the
        // new board as well.
        ZegoWhiteboardManager.getInstance().getWhiteboardViewList(new IZegoWhiteboardGetListListener() {
            @Override
            public void onGetList(int errorCode, ZegoWhiteboardView[] whiteboardViewList) {
                if (errorCode == 0) {
                    if (whiteboardViewList != null) {
                        for (int i = 0; i < whiteboardViewList.length; i++) {
                            ZegoWhiteboardView whiteboardView = whiteboardViewList[i];
                            if (whiteboardView.getWhiteboardViewModel().getName().equals(whiteBroadName)) {
                                zegoWhiteboardView = whiteboardViewList[i];
                                dataBinding.groupWhiteboard.removeAllViews();
                                dataBinding.groupWhiteboard.addView(whiteboardView, 0,
                                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT));
                                if (whiteboardView.getWhiteboardViewModel().getName().equals(UserUtil.getInstance().getUid() + "")) {
                                    showControlView(View.VISIBLE);
                                } else {
                                    //是其他人的白板，隐藏控制按钮
                                    showControlView(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public StandardGSYVideoPlayer getPlayer() {
        // Hands the layout's video player to the base class.
        return dataBinding.videoPlayer;
    }

    private void setPaintBtn(int currentTool) {
        // btnInputText shows only for text (3). The pen and shape tools show a circle preview;
        // text shows a label preview. Move and eraser hide btnPaint.
        switch (currentTool) {
            case 0:
                dataBinding.btnCurrent.setBackgroundResource(R.drawable.btn_online_teach_current_move);
                dataBinding.btnPaint.setVisibility(View.GONE);
                dataBinding.btnInputText.setVisibility(View.GONE);
                break;
            case 1:
                dataBinding.btnCurrent.setBackgroundResource(R.drawable.btn_online_teach_current_paint);
                dataBinding.btnPaint.setVisibility(View.VISIBLE);
                dataBinding.paintTextView.setVisibility(View.GONE);
                dataBinding.paintCircleView.setVisibility(View.VISIBLE);
                dataBinding.btnInputText.setVisibility(View.GONE);
                dataBinding.paintCircleView.setRadius(OnlineTeachPaintUtil.getPaintSizeByEnum(paintSize));
                dataBinding.paintCircleView.setColor(OnlineTeachPaintUtil.getPaintColorByEnum(paintColor));
                break;
            case 2:
                dataBinding.btnCurrent.setBackgroundResource(R.drawable.btn_online_teach_current_shape);
                dataBinding.btnPaint.setVisibility(View.VISIBLE);
                dataBinding.paintTextView.setVisibility(View.GONE);
                dataBinding.paintCircleView.setVisibility(View.VISIBLE);
                dataBinding.btnInputText.setVisibility(View.GONE);
                // Shapes reuse the circle preview, taking its size and color from the shape fields
                // instead of the pen fields.
                dataBinding.paintCircleView.setRadius(OnlineTeachPaintUtil.getPaintSizeByEnum(shapeSize));
                dataBinding.paintCircleView.setColor(OnlineTeachPaintUtil.getPaintColorByEnum(shapeColor));
                break;
            case 4:
                dataBinding.btnCurrent.setBackgroundResource(R.drawable.btn_online_teach_current_eraser);
                dataBinding.btnPaint.setVisibility(View.GONE);
                dataBinding.btnInputText.setVisibility(View.GONE);
                break;
            case 3:
                dataBinding.btnCurrent.setBackgroundResource(R.drawable.btn_online_teach_current_text);
                dataBinding.btnPaint.setVisibility(View.VISIBLE);
                dataBinding.paintTextView.setVisibility(View.VISIBLE);
                dataBinding.paintCircleView.setVisibility(View.GONE);
                dataBinding.btnInputText.setVisibility(View.VISIBLE);
                dataBinding.paintTextView.setText(OnlineTeachPaintUtil.getTextStringByEnum(textSize));
                dataBinding.paintTextView.setTextColor(OnlineTeachPaintUtil.getPaintColorByEnum(textColor));
                // The text size index sets both the label shown and its pixel size.
                dataBinding.paintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, OnlineTeachPaintUtil.getTextSizeByEnum(textSize));
                break;
        }
        // Called on every tool or setting change, so the board always follows the latest choice.
        setZegoWhiteboardTool();
    }

    /**
     * 每次改变画笔工具都记得在外面调用这个！
     */
    private void setZegoWhiteboardTool() {
        // With no board attached this does nothing. createWhiteboard calls it again once a board
        // is attached, which applies settings chosen earlier. The arguments are the tool code,
        // then the type, color and size indices. Move sends zeros, and text sends type 0 with the
        // text color and size.
        if (zegoWhiteboardView == null) return;
        switch (currentTool) {
            case 0:
                ZegoUtil.getInstance().setWhiteBoardToolType(zegoWhiteboardView, getActivity(), currentTool,
                    0, 0, 0);
                break;
            case 1:
                ZegoUtil.getInstance().setWhiteBoardToolType(zegoWhiteboardView, getActivity(), currentTool,
                    paintType, paintColor, paintSize);
                break;
            case 2:
                ZegoUtil.getInstance().setWhiteBoardToolType(zegoWhiteboardView, getActivity(), currentTool,
                    shapeType, shapeColor, shapeSize);
                break;
            case 4:
                ZegoUtil.getInstance().setWhiteBoardToolType(zegoWhiteboardView, getActivity(), currentTool,
                    paintType, paintColor, paintSize);
                break;
            case 3:
                ZegoUtil.getInstance().setWhiteBoardToolType(zegoWhiteboardView, getActivity(), currentTool,
                    0, textColor, textSize);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated into FragmentOnlineTeacherBinding.
        return R.layout.fragment_online_teacher;
    }

    /**
     * Nothing is observed from OnlineTeacherViewModel.
     */
    @Override
    public void initObserver() {

    }

}
