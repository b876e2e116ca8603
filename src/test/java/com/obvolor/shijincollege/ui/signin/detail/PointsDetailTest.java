package com.obvolor.shijincollege.ui.signin.detail;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.signin.main.SignInMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** K2: after checking in, the sign-in screen's details list the check-in points and the total. */
@RunWith(RobolectricTestRunner.class)
public class PointsDetailTest {

    @Test
    public void detailsShowCheckInPoints() {
        MainActivity main = TestServer.login("13800005105", "积分人");
        tap(main.findViewById(R.id.group_tab_circle));
        tap(main.mineFragment.getView().findViewById(R.id.btn_sign_in));
        SignInMainActivity signIn = Robolectric.buildActivity(SignInMainActivity.class, started(main, SignInMainActivity.class)).setup().get();
        TestServer.waitFor(() -> signIn.viewModel.weeKLiveData.getValue() != null);
        tap(signIn.findViewById(R.id.btn_sign_in));
        TestServer.dialogWith(R.id.tv_dialog_day).dismiss();

        tap(signIn.findViewById(R.id.btn_detail));
        SignInDetailActivity detail = Robolectric.buildActivity(SignInDetailActivity.class, started(signIn, SignInDetailActivity.class)).setup().get();
        RecyclerView list = detail.findViewById(R.id.recycler);
        TextView total = detail.findViewById(R.id.tv_user_points);
        TestServer.waitFor(() -> total.getText().length() > 0 && detail.adapter.getData().size() == 1);
        assertEquals("5积分", total.getText().toString());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("每日签到", ((TextView) row.findViewById(R.id.tv_point_title)).getText().toString());
        assertEquals("+5", ((TextView) row.findViewById(R.id.tv_point_num)).getText().toString());
    }
}
