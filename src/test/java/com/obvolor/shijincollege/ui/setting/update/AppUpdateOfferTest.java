package com.obvolor.shijincollege.ui.setting.update;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.AppVersionUtil;
import com.obvolor.shijincollege.utils.DownloadUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** M8: an installed build older than the server's app version is offered the update at Main; the update screen shows the package's size and date, its button downloads it, and a part-way percentage shows on the filled bar. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateOfferTest {

    @Test
    public void olderBuildDownloadsTheServersPackage() {
        Application app = RuntimeEnvironment.getApplication();
        // Version code 0 is older than any server version, so Main offers the update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        // downloaded() reads the package from this folder.
        File dir = new File(app.getCacheDir(), "SaitsuCollege/download");

        MainActivity main = TestServer.login("13800000751", "蒋医生");
        // The check-in prompt may open after the offer, so the offer is looked for among all dialogs shown.
        Dialog[] shown = new Dialog[1];
        TestServer.waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.btn_update) != null).findFirst().orElse(null)) != null);
        View offer = shown[0].getWindow().getDecorView();
        assertEquals("修复了一些已知问题", shownText(offer, R.id.tv_update_content));
        press(offer, R.id.btn_update);
        android.content.Intent intent = TestServer.started(main, UpdateActivity.class);
        // The size is read only once the whole package is there and no "UPDATE" task is running,
        // so the value is final.
        TestServer.waitFor(() -> downloaded(dir) > 0 && DownloadUtil.getTask("UPDATE") == null);
        long size = downloaded(dir);
        // Built after the download, so the size and date it shows come from the finished package.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertEquals(FileUtil.getFormatSize(size), shownText(update, R.id.txt_size));
        // The date is today's, in yyyy-MM-dd form.
        assertEquals(TimeUtil.longToString(System.currentTimeMillis(), "yyyy-MM-dd"), shownText(update, R.id.txt_date));

        // The code's 100 % report (renaming the file, 安装) depends on when the host runs okdownload's callbacks, so the package's bytes are what is read.
        assertEquals("更新", shownText(update, R.id.btn_update));
        press(update, R.id.btn_update);
        // The same full size and no running task mean the second download has finished.
        TestServer.waitFor(() -> downloaded(dir) == size && DownloadUtil.getTask("UPDATE") == null);

        // A download part-way is reported as DownloadUtil reports it (the stand-in's small package arrives in one piece, at 100 %):
        // from 55 % the percentage turns white, on the bar's filled part.
        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.APP_UPDATE, 60));
        // The event carries the raw percentage; the screen appends the % sign.
        assertEquals("60%", shownText(update, R.id.tv_progress));
        // Pixel (0,0) of the percentage must have the filled bar's colour: at 60 % the bar already
        // reaches under the text.
        assertEquals("the percentage is not on the filled bar", ResUtil.getColor(R.color.bg_main_color), TestServer.drawnAt(update.findViewById(R.id.tv_progress), 0, 0));
    }

    /** The length of the update package in the download folder (the finished or the temporary name), 0 while it is not all there. */
    private static long downloaded(File dir) {
        // The volume is the server's package size as text; a file counts only when its length
        // matches it exactly, so a partial file gives 0.
        String volume = AppVersionUtil.getInstance().getAppVersionBean().getVolume();
        // Both names are checked because the rename to .apk may or may not have happened yet.
        for (String name : new String[]{"sjxy.apk", "sjxy.temp"}) {
            File f = new File(dir, name);
            if (f.exists() && String.valueOf(f.length()).equals(volume)) {
                return f.length();
            }
        }
        return 0;
    }
}
