package com.obvolor.shijincollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.ui.main.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import stubserver.AppServer;
import stubserver.Store;

/**
 * The server stand-in for a test JVM: the app's production names (api.service.example,
 * socket.example) are put on this machine by src/test/hosts, and the app trusts the certificate
 * made here through the javax.net.ssl.trustStore settings of the pom.
 */
public final class TestServer {
    /**
     * The key stores sit in the trust store's folder that the pom names. The property must be set
     * when the class loads, or new File(null) throws and the class fails to initialise.
     */
    private static final File DIR = new File(System.getProperty("javax.net.ssl.trustStore")).getParentFile();
    private static AppServer server;

    private TestServer() {
    }

    public static synchronized AppServer get() {
        // the device's storage has room (the host reports none, and a download reserves its length first)
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        // There is one server per JVM: the first call starts it and every later test reuses it.
        // The method is synchronized so two threads never start two servers. If a start fails,
        // server stays null and the next call tries again.
        if (server == null) {
            try {
                SSLContext ssl = context();
                // Both hosts share one context, so they present one certificate, and its SAN lists
                // both names.
                server = AppServer.start("api.service.example", 443, ssl, "socket.example", 443, ssl);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    private static SSLContext context() throws Exception {
        // Only trust.p12 is checked, so all three files must be deleted together to remake them,
        // for instance once the 30-day validity has run out.
        if (!new File(DIR, "trust.p12").exists()) {
            DIR.mkdirs();
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            // This keytool comes from the running JVM. Hostname checks read the SAN, so every name
            // the app may call must be listed there.
            run(keytool, "-genkeypair", "-alias", "app", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=api.service.example", "-ext", "SAN=dns:api.service.example,dns:api.example,dns:api.college.example,dns:api.app.example,dns:socket.example",
                    "-keystore", DIR + "/server.p12", "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit");
            // Only the certificate goes to the PEM file and then into trust.p12. The private key
            // stays in server.p12.
            run(keytool, "-exportcert", "-rfc", "-alias", "app", "-keystore", DIR + "/server.p12",
                    "-storepass", "changeit", "-file", DIR + "/server.pem");
            run(keytool, "-importcert", "-noprompt", "-alias", "app", "-file", DIR + "/server.pem",
                    "-keystore", DIR + "/trust.p12", "-storetype", "PKCS12", "-storepass", "changeit");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(DIR, "server.p12"))) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        // The key managers present the server certificate. Null trust managers and random take the
        // JSSE defaults.
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void run(String... cmd) throws Exception {
        // Errors are merged into the output, which is read to the end before waitFor, so a full
        // pipe cannot stall keytool. The output goes into the exception on a non-zero exit.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            throw new IllegalStateException(String.join(" ", cmd) + "\n" + out);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, () -> "timed out");
    }

    public static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> failure) {
        // The 60-second limit runs on nanoTime, so wall-clock changes don't shorten or stretch it.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError(failure.get());
            }
            // idle runs what other threads posted to the main looper, such as network callbacks.
            // The sleep gives those threads time.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // This runs what the last check's work posted, so the caller sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen as a person sees it: the window that holds the view laid out at its real size (the display's,
     * under the qualifiers of robolectric.properties, or the dialog's). A view counts when it and its parents are VISIBLE, it has a size and some of it lies inside the window.
     */
    public static boolean onScreen(View view) {
        if (!view.isAttachedToWindow()) {
            return false;
        }
        View root = view.getRootView();
        DisplayMetrics display = root.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams window = root.getLayoutParams();
        // The root is laid out as its window would be, which also lays out the screen for callers
        // such as settle and shownRow. With no params or MATCH_PARENT it takes exactly the display
        // size.
        root.measure(windowSpec(display.widthPixels, window == null ? ViewGroup.LayoutParams.MATCH_PARENT : window.width),
                windowSpec(display.heightPixels, window == null ? ViewGroup.LayoutParams.MATCH_PARENT : window.height));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // A fully transparent view counts as hidden even when VISIBLE.
            if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0) {
                return false;
            }
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        // the part inside each parent and the window, as the window draws it (not where the host puts a dialog's window)
        RectF shown = new RectF(0, 0, view.getWidth(), view.getHeight());
        // The box moves into each parent's coordinates, less the parent's scroll, and is clipped
        // to that parent. For example, a 100 px view at x=300 in a 360 px parent keeps 300..360.
        // At x=400 nothing is left, so the view is off screen.
        for (View v = view; v != root; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            shown.offset(v.getX() - parent.getScrollX(), v.getY() - parent.getScrollY());
            if (!shown.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return false;
            }
        }
        return true;
    }

    /**
     * One bitmap is reused across calls and remade only when the root's size changes.
     */
    private static Bitmap frame;


    /** A frame passes while a person waits: the clock moves on 16 ms and the window is drawn, which moves a scrolling or sliding view on. */
    private static void frame(View view) {
        // idleFor moves the looper clock and runs what falls due. The draw pass then moves
        // scrollers and animations on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        draw(view);
    }

    /** The colour the window shows at x, y of the view's box (either may lie outside it), the window drawn as it stands. */
    public static int drawnAt(View view, int x, int y) {
        draw(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The root must have a size, or frame is still null. The point must also lie inside the
        // window, or getPixel throws.
        return frame.getPixel(at[0] + x, at[1] + y);
    }

    /** Where the middle of the text's first line lies across the window. */
    public static float textCentre(TextView text) {
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // getLayout is null until the text has been laid out.
        return at[0] + text.getLayout().getLineLeft(0) + text.getLayout().getLineWidth(0) / 2;
    }

    private static void draw(View view) {
        View root = view.getRootView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            // Clearing to transparent keeps pixels from an earlier frame out of places the window
            // leaves undrawn.
            frame.eraseColor(0);
            root.draw(new Canvas(frame));
        }
    }

    /** Scrolls to the view as a person scrolls, and tells whether it is on the screen then. */
    private static boolean scrolledTo(View view) {
        if (onScreen(view)) {
            return true;
        }
        if (view.isAttachedToWindow() && view.getWidth() > 0 && view.getHeight() > 0) {
            // Each scrolling parent is asked to bring the box into view at once, with no smooth
            // scroll. A view not yet laid out waits for the next frame.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
        return onScreen(view);
    }

    /**
     * With a 1080 px display, WRAP_CONTENT gives AT_MOST 1080 and a width of 600 gives EXACTLY
     * 600.
     */
    private static int windowSpec(int size, int dimension) {
        if (dimension == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (dimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(dimension, View.MeasureSpec.EXACTLY);
    }

    /** Waits until the activity's screen shows a view with the id, and returns it. */
    public static <T extends View> T shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    /** Waits until a view with the id under root (a screen, a dialog's window, a row) is on the screen, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(View root, int id) {
        View[] found = new View[1];
        // The array lets the lambda hand back its find. Each miss draws a frame, so scrolling and
        // animations move on between checks.
        waitFor(() -> {
            found[0] = shownIn(root, id);
            if (found[0] == null) {
                frame(root);
            }
            return found[0] != null;
        }, () -> "not on the screen: " + describe(root.findViewById(id), root, id));
        return (T) found[0];
    }

    private static View shownIn(View view, int id) {
        // A match that is off screen doesn't end the search. Rows of a list share ids, so the
        // first match that is on screen wins.
        if (view.getId() == id && scrolledTo(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownIn(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of a view the screen shows. */
    public static String shownText(Activity activity, int id) {
        return ((TextView) shown(activity, id)).getText().toString();
    }

    public static String shownText(View root, int id) {
        return ((TextView) shown(root, id)).getText().toString();
    }

    /** Waits until the list shows the row on the screen (scrolled to it, as a person scrolls), and returns it. */
    public static View shownRow(RecyclerView list, int position) {
        View[] row = new View[1];
        waitFor(() -> {
            // Rows count only while the list itself is on screen.
            if (!onScreen(list)) {
                frame(list);
                return false;
            }
            row[0] = list.getLayoutManager().findViewByPosition(position);
            if (row[0] == null && list.getAdapter() != null && list.getAdapter().getItemCount() > position) {
                // The list scrolls only to a position the adapter holds. onScreen then lays it
                // out, so findViewByPosition sees the new row.
                list.scrollToPosition(position);
                onScreen(list);
                row[0] = list.getLayoutManager().findViewByPosition(position);
            }
            if (row[0] != null && scrolledTo(row[0])) {
                return true;
            }
            frame(list);
            return false;
        }, () -> "row " + position + " not on the screen: " + describe(list, list, list.getId()));
        return row[0];
    }

    /** A person's tap on a control the screen shows: it is on the screen and has a word or art (given while the screen's data arrives); a second passes before it. */
    public static void press(View control) {
        // Tasks due within that second run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> {
            if (scrolledTo(control)) {
                return true;
            }
            frame(control);
            return false;
        }, () -> "not on the screen: " + describe(control, control, control.getId()));
        // Controls get their word or art while data arrives, so an empty control is not yet one a
        // person would tap.
        waitFor(() -> hasWordOrArt(control), () -> "no word or art: " + describe(control, control, control.getId()));
        // performClick calls the listener directly and sends no touch events.
        control.performClick();
    }

    /**
     * A second passes and the window draws its frames, as a display draws them while a person waits: a pager's scroll to a new page,
     * a sliding panel or a drawer ends in them (the host draws none by itself).
     */
    public static void settle(View any) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = any.getRootView();
        // Each pass lays out and draws one frame. Three frames let started scrolls and slides
        // finish.
        for (int i = 0; i < 3; i++) {
            onScreen(root);
            frame(root);
        }
        // This idles the looper once more after the last frame.
        waitFor(() -> true);
    }

    public static void settle(Activity activity) {
        settle(activity.getWindow().getDecorView());
    }

    /** A person taps the main screen's 圈子 tab, which shows the mine page, and sees the page; returns it. */
    public static View openMine(MainActivity main) {
        press(main, R.id.group_tab_circle);
        settle(main);
        return main.mineFragment.getView();
    }

    public static void press(Activity activity, int id) {
        press(shown(activity, id));
    }

    public static void press(View root, int id) {
        press(shown(root, id));
    }

    /** A word (text) or art (an image, a check box, a drawn view of the app's own) that shows on or inside the view. */
    private static boolean hasWordOrArt(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && (((TextView) view).getText().toString().trim().length() > 0
                || java.util.Arrays.stream(((TextView) view).getCompoundDrawables()).anyMatch(d -> d != null))) {
            return true;
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            // A leaf other than a text or image view is art only when its class is outside
            // android.*. A plain View never counts.
            return !(view instanceof TextView || view instanceof ImageView) && !view.getClass().getName().startsWith("android.");
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasWordOrArt(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view, View root, int id) {
        // View.NO_ID is -1, and getResourceEntryName throws for ids that name no resource.
        String name = id <= 0 ? "no id" : root.getResources().getResourceEntryName(id);
        if (view == null) {
            return name + " (not in the layout)";
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return name + " " + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight()
                + " at " + at[0] + "," + at[1] + (view.isShown() ? "" : " (hidden)");
    }

    /** Waits for a shown dialog that holds the view (a loading dialog may come before it). */
    public static Dialog dialogWith(int id) {
        // A loading dialog shown first lacks the view, so the wait goes on until a later dialog
        // holds it.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id) != null);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /**
     * The dialog as a device shows it: a bottom dialog whose window sets y to the display height is kept at the bottom edge,
     * as Android's window manager places it (the host leaves it below, off its window).
     */
    public static Dialog onDevice(Dialog dialog) {
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // A y at or past the display height moves the window to the bottom edge with y 0.
        if (attributes.y >= dialog.getContext().getResources().getDisplayMetrics().heightPixels) {
            attributes.y = 0;
            attributes.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(attributes);
        }
        return dialog;
    }

    /** Waits until a view under root shows the text (a tab's title, a dialog's row), and returns the first one. */
    public static View withText(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = textIn(root, text)) != null, () -> "no view shows " + text);
        return found[0];
    }

    private static View textIn(View view, String text) {
        // The whole text must match exactly, with no trimming.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textIn(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the screen shows a control that has art alone, and the word beside it, in its container. */
    public static void shownWord(View root, int id, String word) {
        // The word sits beside the control in the same parent, so the search starts from that
        // parent.
        assertTrue("not on the screen: " + word, onScreen(withText((View) shown(root, id).getParent(), word)));
    }

    public static void shownWord(Activity activity, int id, String word) {
        shownWord(activity.getWindow().getDecorView(), id, word);
    }

    /** The first text field under the view (a code input's field). */
    public static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A person types into a field the screen shows. */
    public static void enter(Activity activity, int id, String text) {
        ((TextView) shown(activity, id)).setText(text);
    }

    /** Waits until the screen shows the captcha image the server drew, and returns the code a person reads from it. */
    public static String captcha(Activity activity, int imageId) {
        ImageView image = shown(activity, imageId);
        // The code comes from the server's record, so both the drawn image and that record must
        // exist.
        waitFor(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && get().lastCaptcha() != null);
        return get().lastCaptcha();
    }

    /** Waits for the screen to start another one, and returns its intent. */
    public static Intent started(Activity activity, Class<?> expected) {
        // peek waits without using up the intent. getNextStartedActivity then removes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A user (registered here unless the test stored one with this phone) logs in with the password on the login screen, as PasswordLoginTest does,
     * and gets the main screen; job tests start from there.
     */
    public static com.obvolor.shijincollege.ui.main.MainActivity login(String phone, String name) {
        // A user the test stored already keeps its own record but must use this password.
        if (get().store().first("user", u -> phone.equals(u.s("cellphone"))) == null) {
            get().store().addUser(phone, "abc12345", name);
        }
        com.obvolor.base.preference.AppPreferences.getInstance().setBoolean("serverDialog", false);
        Activity login = org.robolectric.Robolectric.buildActivity(
                com.obvolor.shijincollege.ui.user.login.LoginActivity.class).setup().get();
        enter(login, R.id.edt_phone, phone);
        enter(login, R.id.edt_pass, "abc12345");
        press(login, R.id.btn_login);
        return org.robolectric.Robolectric.buildActivity(com.obvolor.shijincollege.ui.main.MainActivity.class,
                started(login, com.obvolor.shijincollege.ui.main.MainActivity.class)).setup().get();
    }

    /** The user follows the other, as the server stores a follow (no notice is sent). */
    public static void follow(int uid, int toUid) {
        Store store = get().store();
        // The row is added while holding the store's lock.
        synchronized (store) {
            store.add("follow", new Store.Rec().with("uid", uid).with("to_uid", toUid));
        }
    }

    /** The two users follow each other: friends, in the app's sense. */
    public static void friends(int a, int b) {
        follow(a, b);
        follow(b, a);
    }

    /** Stores a file of the cloud disk (in a group's files when groupId is not 0) and returns its row. */
    public static Store.Rec storeFile(int id, int uid, int groupId, String dir, String filename, long filesize, String ossUrl) {
        // type is the text after the last dot, so "report.pdf" gives "pdf" and a name with no dot
        // gives the whole name. create_time is in seconds.
        Store.Rec file = new Store.Rec().with("id", id).with("uid", uid).with("group_id", groupId).with("dir", dir).with("real_path", dir)
                .with("filename", filename).with("type", filename.substring(filename.lastIndexOf('.') + 1)).with("filesize", filesize).with("oss_url", ossUrl)
                .with("delete_time", 0L).with("create_time", System.currentTimeMillis() / 1000);
        get().store().rows("file").add(file);
        return file;
    }

    /** Stores a folder of the cloud disk (in a group's files when groupId is not 0) in the dir, and returns its row. */
    public static Store.Rec storeFolder(int id, int uid, int groupId, String dir, String folderName) {
        // real_path puts no double slash at the root: "/" with "docs" gives "/docs", and "/a"
        // gives "/a/docs".
        Store.Rec folder = new Store.Rec().with("id", id).with("uid", uid).with("group_id", groupId).with("dir", dir)
                .with("folder_name", folderName).with("real_path", ("/".equals(dir) ? "" : dir) + "/" + folderName).with("type", "folder").with("delete_time", 0L);
        get().store().rows("folder").add(folder);
        return folder;
    }

    /** Stores the bytes on the server (its upload endpoint) as the file name, and returns their address. */
    public static String uploadFile(String token, String fileName, byte[] bytes) throws Exception {
        String json = new OkHttpClient().newCall(new Request.Builder().url("https://api.service.example/v2/upImg?token=" + token)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build())
                .build()).execute().body().string();
        // This takes the first "url" value. An answer with no such key, or with a line break,
        // comes back unchanged.
        return json.replaceAll(".*\"url\":\"([^\"]+)\".*", "$1");
    }
}
