/*
 * Writes two log files into the app's log folder and reports a mobile network. It opens Settings
 * and taps its title five times to reach the developer menu. Its first entry, the log list, must
 * show both files. Start is pressed twice: once on mobile, where it is refused, and once after
 * switching to Wi-Fi. The test waits until each file is recorded in the server's log table and
 * deleted from the device.
 */
package com.obvolor.shijincollege.ui.setting.menuList;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** N1: five quick taps on the Settings title open the developer menu; its log list shows the saved logs, and "start" uploads them on Wi-Fi only. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperLogUploadTest {

    @Test
    public void savedLogsAreListedAndUploadedOnWifi() throws Exception {
        MainActivity main = TestServer.login("13800000771", "韩医生");
        // The folder lives under the app's files directory, so the files written here land where
        // the log list reads.
        File dir = new File(main.getFilesDir() + "/SJCollegeLog");
        dir.mkdirs();
        File first = new File(dir, "log-2026-12-01 08.00.00.txt"), second = new File(dir, "log-2026-12-02 09.30.00.txt");
        Files.writeString(first.toPath(), "E/socket: Closed callback");
        Files.writeString(second.toPath(), "I/meeting: joined");
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network starts as mobile, so the first press of start below must be refused.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        press(TestServer.openMine(main), R.id.group_more_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();
        View title = shown(setting, R.id.tv_title);
        // Each tap follows 600 ms of idle main looper, so anything the screen posts between taps
        // runs before the next one.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            title.performClick();
        }
        MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class, started(setting, MenuListActivity.class)).setup().get();
        press(shownRow(shown(menu, R.id.recycler), 0));
        LogListActivity logs = Robolectric.buildActivity(LogListActivity.class, started(menu, LogListActivity.class)).setup().get();
        RecyclerView list = shown(logs, R.id.recycler);
        // The wait asks for at least two rows and the check uses containsAll, so other files in
        // the folder do not fail the test.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(shownText(shownRow(list, i), R.id.tv_list_name));
        assertTrue(names.toString(), names.containsAll(Set.of(first.getName(), second.getName())));

        press(logs, R.id.btn_start);
        assertEquals("当前不是wifi环境", ShadowToast.getTextOfLatestToast());
        // Switching the reported network to Wi-Fi lets the second press go through.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        press(logs, R.id.btn_start);
        // For each file, the server's log record appears first, then the local file is gone.
        for (File log : new File[]{first, second}) {
            TestServer.waitFor(() -> TestServer.get().store().first("log", r -> r.s("file_name").equals(log.getName())) != null);
            TestServer.waitFor(() -> !log.exists());
        }
    }
}
