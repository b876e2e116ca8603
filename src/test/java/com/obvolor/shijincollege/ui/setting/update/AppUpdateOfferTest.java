package com.obvolor.shijincollege.ui.setting.update;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M8: an installed build older than the server's app version is offered the update at Main; the update screen shows the package's size and date, and its button downloads it. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateOfferTest {

    @Test
    public void olderBuildDownloadsTheServersPackage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        File apk = new File(app.getCacheDir(), "SaitsuCollege/download/sjxy.apk");

        MainActivity main = TestServer.login("13800000751", "蒋医生");
        View offer = TestServer.dialogWith(R.id.btn_update).getWindow().getDecorView();
        assertEquals("修复了一些已知问题", shownText(offer, R.id.tv_update_content));
        press(offer, R.id.btn_update);
        android.content.Intent intent = TestServer.started(main, UpdateActivity.class);
        TestServer.waitFor(apk::exists);
        long size = apk.length();
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertEquals(FileUtil.getFormatSize(size), shownText(update, R.id.txt_size));
        assertEquals(TimeUtil.longToString(System.currentTimeMillis(), "yyyy-MM-dd"), shownText(update, R.id.txt_date));

        assertEquals("更新", shownText(update, R.id.btn_update));
        press(update, R.id.btn_update);
        TestServer.waitFor(() -> "安装".equals(shownText(update, R.id.btn_update)));
        assertEquals(size, apk.length());
    }
}
