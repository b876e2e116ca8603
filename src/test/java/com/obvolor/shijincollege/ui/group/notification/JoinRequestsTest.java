package com.obvolor.shijincollege.ui.group.notification;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.group.joinapply.GroupJoinApplyActivity;
import com.obvolor.shijincollege.ui.group.refuseedit.GroupRefuseEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** F7: the group owner's join-request list (an orphan screen, started plainly): one request agreed in the list, one refused with a reason; both stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class JoinRequestsTest {

    @Test
    public void agreeAndRefuseAreStoredAndShown() {
        Store store = TestServer.get().store();
        int first = store.addUser("13800000842", "abc12345", "沈医生").id();
        int second = store.addUser("13800000843", "abc12345", "韩医生").id();
        TestServer.login("13800000841", "杨主任");
        int me = store.first("user", u -> "13800000841".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 841).with("number", "72345678").with("group_name", "麻醉科群")
                .with("avatar", "").with("content", "麻醉科病例"));
        store.rows("member").add(new Rec().with("group_id", 841).with("uid", me).with("type", 3));
        store.rows("apply").add(new Rec().with("id", 8411).with("group_id", 841).with("uid", first).with("apply_status", 0));
        store.rows("apply").add(new Rec().with("id", 8412).with("group_id", 841).with("uid", second).with("apply_status", 0));

        GroupNotificationActivity list = Robolectric.buildActivity(GroupNotificationActivity.class, new Intent()).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        Runnable lay = () -> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 1080, 1920);
        };
        TestServer.waitFor(() -> { lay.run(); return recycler.getChildCount() > 1; });
        assertEquals("韩医生", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_list_name)).getText().toString());
        tap(recycler.getChildAt(0).findViewById(R.id.btn_list_ok)); // 同意
        TestServer.waitFor(() -> store.first("member", m -> m.i("group_id") == 841 && m.i("uid") == second) != null);

        tap(recycler.getChildAt(1));
        Intent applyIntent = started(list, GroupJoinApplyActivity.class);
        GroupJoinApplyActivity apply = Robolectric.buildActivity(GroupJoinApplyActivity.class, applyIntent).setup().get();
        tap(apply.findViewById(R.id.btn_refuse));
        Intent refuseIntent = started(apply, GroupRefuseEditActivity.class);
        GroupRefuseEditActivity refuse = Robolectric.buildActivity(GroupRefuseEditActivity.class, refuseIntent).setup().get();
        TestServer.type(refuse, R.id.edt_content, "本群仅限麻醉科医生");
        tap(refuse.findViewById(R.id.btn_commit));
        TestServer.waitFor(refuse::isFinishing);
        shadowOf(apply).receiveResult(refuseIntent, Activity.RESULT_OK, shadowOf(refuse).getResultIntent());
        shadowOf(list).receiveResult(applyIntent, Activity.RESULT_OK, shadowOf(apply).getResultIntent());

        assertNull(store.first("member", m -> m.i("group_id") == 841 && m.i("uid") == first));
        assertEquals("本群仅限麻醉科医生", store.first("apply", a -> a.id() == 8411 && a.i("apply_status") == 2).s("deny_message"));
        lay.run();
        assertEquals("已同意", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("已拒绝", ((TextView) recycler.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());
    }
}
