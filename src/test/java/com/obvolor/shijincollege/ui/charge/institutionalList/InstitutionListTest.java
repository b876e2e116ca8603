/*
 * Seeds a user with two friends and a group the user belongs to with member type 3, logs in and
 * opens the institution list from Mine. The list must show rows named 测试机构 at positions 1 and 0.
 * Pressing row 0 opens the detail screen from the intent the list started. The detail must hide
 * its loading view, hold the seeded group's name in its view model, and show its tab indicator and
 * statistics layout.
 */
package com.obvolor.shijincollege.ui.charge.institutionalList;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.view.View;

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

/** M7: Mine › Institutions lists a row per entry the server returns; a row opens the detail, which loads its group and shows its tabs. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionListTest {

    @Test
    public void listOpensLoadedDetail() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000741", "abc12345", "冯医生").id();
        TestServer.friends(me, store.addUser("13800000742", "abc12345", "陈医生").id());
        TestServer.friends(me, store.addUser("13800000743", "abc12345", "卫医生").id());
        // Group 1040 is the group whose name the detail's view model is checked against below.
        store.rows("group").add(new Rec().with("id", 1040).with("number", "10401040").with("group_name", "星河康复中心")
                .with("avatar", "").with("content", ""));
        // This member row ties the logged-in user to group 1040 with type 3.
        store.rows("member").add(new Rec().with("group_id", 1040).with("uid", me).with("type", 3));

        MainActivity main = TestServer.login("13800000741", "冯医生");
        TestServer.openMine(main);
        press(main, R.id.group_more_institutional);
        InstitutionalListActivity list = Robolectric.buildActivity(InstitutionalListActivity.class,
                started(main, InstitutionalListActivity.class)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Rows 1 and 0 carry the same name, so the row to open is picked by position, not by text.
        assertEquals("测试机构", shownText(shownRow(recycler, 1), R.id.tv_name));
        View row = shownRow(recycler, 0);
        assertEquals("测试机构", shownText(row, R.id.tv_name));

        // Pressing the row must start the detail screen, which is then built from the intent the
        // list recorded.
        press(row);
        InstitutionalDetailActivity detail = Robolectric.buildActivity(InstitutionalDetailActivity.class,
                started(list, InstitutionalDetailActivity.class)).setup().get();
        // The detail loads its group asynchronously, so the view model is read only after the
        // loading view becomes GONE.
        TestServer.waitFor(() -> detail.findViewById(R.id.group_loading).getVisibility() == View.GONE);
        assertEquals("星河康复中心", detail.viewModel.mutableLiveData.getValue().getGroup_name());
        TestServer.shown(detail, R.id.magic_indicator1);
        TestServer.shown(detail, R.id.layout_statistic);
    }
}
