/*
 * Lets the user edit one line of text, set up by intent extras, and submits it as either the
 * current user's new name or a group's new name. init reads the extras and fills the field. The
 * text watcher keeps the complete button and the length counter in step with the content. The
 * complete click runs checkInput before handing the text to the view model. The "type" extra picks
 * the request, and the "max" extra sets an optional length limit.
 */
package com.obvolor.shijincollege.ui.setting.editview;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityEditviewBinding;
import com.obvolor.shijincollege.net.bean.UserInfoBean;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;

public class EditViewActivity extends BaseAppActivity<ActivityEditviewBinding, EditViewViewModel> {
    /**
     * Length limit from the "max" extra; 0 means no filter is installed and init does not make the
     * counter visible.
     */
    private int max;
    /**
     * Chooses the submit path: 1 renames the user, 2 renames the group, and any other value sends
     * nothing.
     */
    private int type;
    /**
     * Group to rename when type is 2, read from the "groupId" extra with default 0.
     */
    private int groupId;
    private String oldName;


    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // The watcher is attached before the old name is written into the field, so that setText
        // already enables the complete button for prefilled text.
        initListener();
        type = getIntent().getIntExtra("type", 1);
        oldName = getIntent().getStringExtra("oldName");
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = ResUtil.getString(R.string.edit_view_title_set_username);
        }
        if (!TextUtils.isEmpty(oldName)) {
            dataBinding.edtContent.setText(oldName);
            // Moves the cursor past the prefilled text; for example, "Tom" gives selection 3.
            dataBinding.edtContent.setSelection(dataBinding.edtContent.getText().toString().length());
        }
        dataBinding.tvTitle.setText(title);
        String hint = getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(hint)) {
            dataBinding.edtContent.setHint(hint);
        }
        max = getIntent().getIntExtra("max", 0);
        if (max > 0) {
            // The length filter limits later edits to max characters. The counter starts at the
            // current length, so "Tom" with max 10 shows "3/10".
            InputFilter[] filters = {new InputFilter.LengthFilter(max)};
            dataBinding.edtContent.setFilters(filters);
            dataBinding.tvMax.setText(dataBinding.edtContent.getEditableText().toString().length() + "/" + max);
            dataBinding.tvMax.setVisibility(View.VISIBLE);
        }
        groupId = getIntent().getIntExtra("groupId", 0);
    }

    private void initListener() {
        dataBinding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The complete button is enabled only while the field holds at least one
                // character.
                if (editable.toString().length() > 0) {
                    dataBinding.btnComplete.setEnabled(true);
                } else {
                    dataBinding.btnComplete.setEnabled(false);
                }
                // The counter text is refreshed on every change, even when max is 0 and init left
                // the counter hidden.
                dataBinding.tvMax.setText(editable.toString().length() + "/" + max);
            }
        });
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.btn_complete) {
            if (!checkInput()) {
                return;
            }
            switch (type) {
                case 1:
                    // Renaming keeps the cached sex, because the request sends both. If no user
                    // info is cached, the click sends nothing.
                    UserInfoBean userInfoBean = UserUtil.getInstance().getUserInfoBean();
                    if (userInfoBean != null) {
                        viewModel.editUserInfo(EditViewActivity.this, dataBinding.edtContent.getEditableText().toString(), userInfoBean.getSex());
                    }
                    break;
                case 2:
                    viewModel.setGroupName(EditViewActivity.this, groupId, dataBinding.edtContent.getEditableText().toString());
                    break;
            }
        }
    }

    private boolean checkInput() {
        // Rejects empty text with a toast before any request is made.
        if (dataBinding.edtContent.getText().toString().length() == 0) {
            ToastUtil.showToast(R.string.check_empty_content, 3);
            return false;
        }
        // Any non-empty result from WordFilter counts as a match; the matched text is shown in the
        // toast and the submit is blocked.
        String wordEx = WordFilter.getFilter(dataBinding.edtContent.getText().toString());
        if (!TextUtils.isEmpty(wordEx)) {
            ToastUtil.showToast("当前内容包含敏感词:  "+wordEx,1);
            return false;
        }
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_editview;
    }
}
