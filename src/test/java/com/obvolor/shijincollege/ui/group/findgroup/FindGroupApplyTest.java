package com.obvolor.shijincollege.ui.group.findgroup;

import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.widget.SimpleSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** F1: Discover › 查找群组: the group found by its number is listed; applying stores the request and disables the button. */
@RunWith(RobolectricTestRunner.class)
public class FindGroupApplyTest {

    @Test
    public void foundGroupIsListedAndApplyIsStored() {
        Store store = TestServer.get().store();
        int owner = store.addUser("13800000812", "abc12345", "郑主任").id();
        store.rows("group").add(new Rec().with("id", 811).with("number", "42345678").with("group_name", "眼科交流群")
                .with("avatar", "").with("content", "眼科病例讨论"));
        store.rows("member").add(new Rec().with("group_id", 811).with("uid", owner).with("type", 3));
        TestServer.login("13800000811", "冯医生");
        int me = store.first("user", u -> "13800000811".equals(u.s("cellphone"))).id();

        FindGroupActivity find = Robolectric.buildActivity(FindGroupActivity.class, new Intent()).setup().get();
        SimpleSearchView search = find.findViewById(R.id.edt_simple_search);
        search.getEdt_search().setText("42345678");
        search.getEdt_search().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = find.findViewById(R.id.recycler);
        Runnable lay = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        };
        TestServer.waitFor(() -> { lay.run(); return list.getChildCount() > 0; });
        assertEquals("眼科交流群(1)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_list_name)).getText().toString());
        TextView apply = list.getChildAt(0).findViewById(R.id.btn_list_ok);
        assertEquals("申请加入", apply.getText().toString());

        tap(apply);
        TestServer.waitFor(() -> store.first("apply", a -> a.i("group_id") == 811 && a.i("uid") == me && a.i("apply_status") == 0) != null);
        TestServer.waitFor(() -> { lay.run(); return !list.getChildAt(0).findViewById(R.id.btn_list_ok).isEnabled(); });
        assertEquals("已申请", ((TextView) list.getChildAt(0).findViewById(R.id.btn_list_ok)).getText().toString());
        assertNotNull(store.first("sysmsg", m -> m.i("uid") == owner && m.s("sub").equals("group")));
    }
}
