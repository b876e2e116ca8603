/*
 * Composes a post from text with emoji, photos or a single video, a location index and an optional
 * group, then hands the text to the view model's releaseTrend. Selected media are kept in
 * viewModel.uriLiveData: each picker result builds a fresh list of CirclePhotoVideoBean and sets
 * it there, and the observer then refreshes the grid adapter. The photo and video buttons first
 * pass a permission check with request code 5, whose callback opens the picker. Results return
 * through onActivityResult under codes 1000 (photos), 1001 (video) and 1002 (preview edits). The
 * emoji panel and the soft keyboard take turns through needShowEmoji and the window's soft input
 * mode.
 */
package com.obvolor.shijincollege.ui.circle.release;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityCircleReleaseBinding;
import com.obvolor.shijincollege.net.bean.CirclePhotoVideoBean;
import com.obvolor.shijincollege.net.bean.FileBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.common.picturelist.PictureListActivity;
import com.obvolor.shijincollege.ui.common.video.MomentVideoActivity;
import com.obvolor.shijincollege.ui.system.photomultiple.PhotoMultipleActivity;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.widget.EmojiLayout;
import com.obvolor.shijincollege.widget.dialog.SelectGroupDialog;
import com.obvolor.shijincollege.widget.dialog.SelectLocationDialog;

import java.util.ArrayList;

/**
 * Posting a moment: text with emoji, up to maxPicNum photos or one video, an optional group.
 */
public class CircleReleaseActivity extends BaseAppActivity<ActivityCircleReleaseBinding, CircleReleaseViewModel> {

    /**
     * Grid adapter, created in initView over the list the view model holds at that moment.
     */
    public CircleReleasePicAdapter adapter;
    /**
     * The group label's text as loaded from the layout, captured in init before any group choice
     * overwrites tvGroup, so closing a group can put it back.
     */
    private CharSequence groupText;
    /**
     * Tells the permission callback which picker to open; it must be set before each permission
     * request because the callback only receives the request code.
     */
    private boolean isPhoto;
    /**
     * Set when the emoji button hides the keyboard; keyBoardHide clears it and shows the panel
     * once, after the keyboard is gone.
     */
    private boolean needShowEmoji;
    /**
     * Last height written to the emoji panel's layout params; it starts at 0, so params are only
     * touched when the stored keyboard height differs from it.
     */
    private int currentEmojiHeight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_release;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).keyboardEnable(true).init();
        dataBinding.setOnClickListener(this);
        groupText = dataBinding.tvGroup.getText();
        dataBinding.btnCloseGroup.setVisibility(View.GONE);
        initView();
        // Fetched up front so the group dialog has the view model's group list when btn_group is
        // pressed.
        viewModel.getGroupList();
    }

    @Override
    public void initObserver() {
        // The resource's content is not read; any change just triggers a full redraw of the grid.
        viewModel.uriLiveData.observe(this, new Observer<Resource<ArrayList<CirclePhotoVideoBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<CirclePhotoVideoBean>> resource) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        adapter = new CircleReleasePicAdapter(viewModel.uriLiveData.getList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The position indexes the view model's list directly, the same list the adapter
                // was built over.
                CirclePhotoVideoBean bean = viewModel.uriLiveData.getList().get(position);
                if (bean.isPhoto()) {
                    // 预览/删除照片
                    ArrayList<Uri> list = new ArrayList<>();
                    // In this activity's result handling a list that holds a video holds nothing
                    // else, so every item here is a photo; the preview gets all their Uris plus
                    // the tapped position and reports back under 1002.
                    for (CirclePhotoVideoBean item : viewModel.uriLiveData.getList()) {
                        list.add(item.getPhotoUri());
                    }
                    Intent intent = new Intent(CircleReleaseActivity.this, PictureListActivity.class);
                    intent.putExtra("list", list);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 1002);
                } else {
                    // Videos play in a separate screen and return no result.
                    Intent intent = new Intent(CircleReleaseActivity.this, MomentVideoActivity.class);
                    intent.putExtra("uri", bean.getVideoUri());
                    startActivity(intent);
                }
            }
        });
        dataBinding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        dataBinding.recycler.setAdapter(adapter);

        // A keyboard that appears always hides the emoji panel; a keyboard that hides only brings
        // up the panel when the emoji button asked for it.
        setOnSoftKeyBoardChangeListener(new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                hideEmojiView();
            }

            @Override
            public void keyBoardHide(int height) {
                if (needShowEmoji) {
                    needShowEmoji = false;
                    showEmojiView();
                }
            }
        });
        dataBinding.emojiLayout.setOnEmojiListener(new EmojiLayout.OnEmojiListener() {
            @Override
            public void onClickEmoji(String emoji) {
                // Emoji go in at the cursor. A selection start of -1 or one at the end appends
                // instead: with "ab" and the cursor at 2 the emoji is appended, and with the
                // cursor at 1 it lands between a and b.
                int index = dataBinding.edtContent.getSelectionStart();
                Editable editable = dataBinding.edtContent.getEditableText();
                if (index < 0 || index >= editable.length()) {
                    editable.append(CommentEmojiUtil.formatEmojiString(emoji));
                } else {
                    editable.insert(index, CommentEmojiUtil.formatEmojiString(emoji));
                }
            }

            @Override
            public void onClickDelete() {
                // Deletion is sent as a DEL key down and up pair to the text field, so one tap
                // removes whatever a single backspace would remove at the cursor.
                KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                dataBinding.edtContent.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
                dataBinding.edtContent.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.btn_complete) {
            String content = dataBinding.edtContent.getText().toString();
            // Posting is refused only when both the text and the media list are empty; text made
            // only of spaces still passes because it is not trimmed.
            if (TextUtils.isEmpty(content) && viewModel.uriLiveData.getList().size() == 0) {
                ToastUtil.showToast(R.string.check_empty_content, 3);
                return;
            }
            viewModel.releaseTrend(this, content);
        } else if (id == R.id.btn_location) {
            // The dialog opens on the current location index, and a choice is written straight
            // back to the view model.
            SelectLocationDialog dialog = new SelectLocationDialog(this, viewModel.positionLocation);
            dialog.setOnLocationClickListener(new SelectLocationDialog.OnLocationClickListener() {
                @Override
                public void onLocationClick(int position) {
                    viewModel.positionLocation = position;
                }
            });
            dialog.show();
        } else if (id == R.id.btn_group) {
            SelectGroupDialog dialog = new SelectGroupDialog(this, viewModel.groupLiveData.getList());
            dialog.setOnGroupClickListener(new SelectGroupDialog.OnGroupClickListener() {
                @Override
                public void onGroupClick(GroupBean groupBean) {
                    // Choosing a group stores the bean, shows "#" plus its name and swaps the add
                    // button for the close button; btn_close_group undoes all four steps.
                    viewModel.groupBean = groupBean;
                    dataBinding.tvGroup.setText("#" + groupBean.getGroup_name());
                    dataBinding.btnAddGroup.setVisibility(View.GONE);
                    dataBinding.btnCloseGroup.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else if (id == R.id.btn_close_group) {
            viewModel.groupBean = null;
            dataBinding.tvGroup.setText(groupText);
            dataBinding.btnAddGroup.setVisibility(View.VISIBLE);
            dataBinding.btnCloseGroup.setVisibility(View.GONE);
        } else if (id == R.id.btn_pic) {
            // Both media buttons request the same permission under code 5; only isPhoto tells them
            // apart later.
            isPhoto = true;
            PermissionUtil.checkPermission(this, 5, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo_storage));
        } else if (id == R.id.btn_video) {
            isPhoto = false;
            PermissionUtil.checkPermission(this, 5, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo_storage));
        } else if (id == R.id.btn_chat_emoji) {
            // Three cases: if the keyboard is up, hide it and defer the panel to keyBoardHide; if
            // the panel is showing, bring the keyboard back, and keyBoardShow then hides the
            // panel; otherwise show the panel at once.
            if (AppUtil.isbKeyboardShow()) {
                AppUtil.hideKeyboard(AppUtil.getCurrentActivity());
                needShowEmoji = true;
            } else if (dataBinding.emojiLayout.getVisibility() == View.VISIBLE) {
                AppUtil.showKeyboard(AppUtil.getCurrentActivity(), dataBinding.edtContent);
            } else {
                showEmojiView();
            }
        }
    }

    /**
     * Switches the window to pan mode while the panel is shown; hideEmojiView switches it back to
     * resize.
     */
    public void showEmojiView() {
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        int windowHeight = GlobalUtil.getRealWindowSize().y;
        // The stored "keyboardHeight" preference wins; without it the panel gets min(400, half the
        // window height), e.g. 400 for a 1600 px window and 350 for a 700 px window.
        int keyboardHeight = AppPreferences.getInstance().getInt("keyboardHeight", Math.min(400, windowHeight / 2));
        if (currentEmojiHeight != keyboardHeight) {
            currentEmojiHeight = keyboardHeight;
            dataBinding.emojiLayout.getLayoutParams().height = currentEmojiHeight;
        }
        dataBinding.emojiLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmojiView() {
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dataBinding.emojiLayout.setVisibility(View.GONE);
    }

    /**
     * Only the first item is checked, which is enough because a video is only ever stored as a
     * one-item list.
     */
    private boolean hasVideo() {
        return viewModel.uriLiveData.getList().size() > 0 && !viewModel.uriLiveData.getList().get(0).isPhoto();
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        if (requestCode != 5) {
            return;
        }
        if (isPhoto) {
            // 照片和视频不能同时发布, 选照片时替换已选的视频
            int maxNum = hasVideo() ? viewModel.maxPicNum : viewModel.maxPicNum - viewModel.uriLiveData.getList().size();
            if (maxNum <= 0) {
                ToastUtil.showToast(String.format(ResUtil.getString(R.string.pan_upload_max), viewModel.maxPicNum), 3);
                return;
            }
            Intent intent = new Intent(this, PhotoMultipleActivity.class);
            intent.putExtra("maxNum", maxNum);
            startActivityForResult(intent, 1000);
        } else {
            // Opens the system picker for videos in external media storage; the result returns
            // under 1001.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data leave the selection untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1000) {
            ArrayList<FileBean> list = data.getParcelableArrayListExtra("fileBeans");
            if (list == null) {
                return;
            }
            // New photos are appended to the photos already chosen, or replace a chosen video.
            ArrayList<CirclePhotoVideoBean> beans = hasVideo() ? new ArrayList<>() : new ArrayList<>(viewModel.uriLiveData.getList());
            for (FileBean fileBean : list) {
                beans.add(new CirclePhotoVideoBean(true, fileBean.getUri()));
            }
            viewModel.uriLiveData.setList(beans);
        } else if (requestCode == 1001 && data.getData() != null) {
            ArrayList<CirclePhotoVideoBean> beans = new ArrayList<>();
            beans.add(new CirclePhotoVideoBean(false, data.getData()));
            viewModel.uriLiveData.setList(beans);
        } else if (requestCode == 1002) {
            // 预览页删除后的照片
            ArrayList<Uri> list = data.getParcelableArrayListExtra("list");
            ArrayList<CirclePhotoVideoBean> beans = new ArrayList<>();
            // If the preview returns no list, the selection becomes empty.
            if (list != null) {
                for (Uri uri : list) {
                    beans.add(new CirclePhotoVideoBean(true, uri));
                }
            }
            viewModel.uriLiveData.setList(beans);
        }
    }
}
