package com.obvolor.shijincollege.ui.charge.institutionalList;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.charge.institutionalDetail.InstitutionalDetailActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** M7: Mine › Institutions lists a row per entry the server returns; a row opens the detail, which loads its group. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionListTest {

    @Test
    public void listOpensLoadedDetail() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000741", "abc12345", "冯医生").id();
        int friend = store.addUser("13800000742", "abc12345", "陈医生").id();
        store.rows("follow").add(new Rec().with("uid", me).with("to_uid", friend));
        store.rows("follow").add(new Rec().with("uid", friend).with("to_uid", me));
        store.rows("group").add(new Rec().with("id", 1040).with("number", "10401040").with("group_name", "星河康复中心")
                .with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 1040).with("uid", me).with("type", 3));

        MainActivity main = TestServer.login("13800000741", "冯医生");
        tap(main.findViewById(R.id.group_tab_mine));
        tap(main.findViewById(R.id.group_more_institutional));
        InstitutionalListActivity list = Robolectric.buildActivity(InstitutionalListActivity.class,
                started(main, InstitutionalListActivity.class)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        TestServer.waitFor(() -> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 1080, 1920);
            return recycler.getChildCount() > 0;
        });
        assertEquals(1, list.adapter.getData().size());
        assertEquals("测试机构", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        tap(recycler.getChildAt(0));
        InstitutionalDetailActivity detail = Robolectric.buildActivity(InstitutionalDetailActivity.class,
                started(list, InstitutionalDetailActivity.class)).setup().get();
        TestServer.waitFor(() -> detail.findViewById(R.id.group_loading).getVisibility() == View.GONE);
        assertEquals("星河康复中心", detail.viewModel.mutableLiveData.getValue().getGroup_name());
    }
}
