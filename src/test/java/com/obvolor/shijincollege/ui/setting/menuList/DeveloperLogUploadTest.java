package com.obvolor.shijincollege.ui.setting.menuList;

import static com.obvolor.shijincollege.TestServer.row;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.debug.logList.LogListActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.settingmain.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** N1: five quick taps on the Settings title open the developer menu; its log list shows a saved log, and "start" uploads it on Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperLogUploadTest {

    @Test
    public void savedLogIsListedAndUploaded() throws Exception {
        MainActivity main = TestServer.login("13800000771", "韩医生");
        File log = new File(main.getFilesDir() + "/SJCollegeLog", "log-2026-12-01 08.00.00.txt");
        log.getParentFile().mkdirs();
        Files.writeString(log.toPath(), "E/socket: Closed callback");
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        tap(main.findViewById(R.id.group_tab_mine));
        tap(main.findViewById(R.id.group_more_setting));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            setting.findViewById(R.id.tv_title).performClick();
        }
        MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class, started(setting, MenuListActivity.class)).setup().get();
        tap(row(menu.findViewById(R.id.recycler)));
        LogListActivity logs = Robolectric.buildActivity(LogListActivity.class, started(menu, LogListActivity.class)).setup().get();
        RecyclerView list = logs.findViewById(R.id.recycler);
        row(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_list_name)).getText().toString());
        assertTrue(names.contains(log.getName()));

        tap(logs.findViewById(R.id.btn_start));
        TestServer.waitFor(() -> TestServer.get().store().first("log", r -> r.s("file_name").equals(log.getName())) != null);
        TestServer.waitFor(() -> !log.exists());
    }
}
