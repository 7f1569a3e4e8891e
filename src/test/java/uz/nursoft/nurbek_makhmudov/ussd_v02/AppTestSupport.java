package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the screen tests: a registered user, the main screen, dialogs and dialled codes. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A user who picked a language and registered, already confirmed by the server. The API points at a
     * closed local port, so no test reaches outside this machine.
     */
    public static ShP registeredUser(String lang) {
        System.setProperty("api.endpoint", "http://127.0.0.1:9/");
        ShP shP = new ShP(app());
        shP.mSetFirstTimeLaunch(false);
        shP.mSetLang(lang);
        shP.mSetReg_Name("Ali");
        shP.mSetRegPhone("+998 901234567");
        shP.mSetDilerID("000000000");
        shP.mSetReg(true);
        shP.mSetRegServer(true);
        return shP;
    }

    public static void grantCall() {
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** Runs what the main looper has due within a second: posted work and the drawer's slide. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Lets the drawer finish its slide: it moves only from computeScroll while it is drawn, and nothing draws
     * under Robolectric.
     */
    public static DrawerLayout settledDrawer(Ac_Basic activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        return drawer;
    }

    public static Ac_Basic startBasic() {
        Ac_Basic activity = Robolectric.buildActivity(Ac_Basic.class).setup().get();
        idle();
        // Drops the permission request that the screen starts, so that the next started intent is the test's own.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            continue;
        }
        return activity;
    }

    /** Shows the operator page at index (0 Uzmobile, 1 UMS, 2 Ucell, 3 Beeline). */
    public static void showPage(Ac_Basic activity, int index) {
        ((ViewPager) activity.findViewById(R.id.acBasicViewpager)).setCurrentItem(index, false);
        idle();
    }

    /** A registered English user on the main screen, on operator page index, after a tap on tile of its home. */
    public static Ac_Basic openSection(int page, int tile) {
        registeredUser("en");
        Ac_Basic activity = startBasic();
        showPage(activity, page);
        click(activity, tile);
        return activity;
    }

    public static String s(int id) {
        return app().getString(id);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Every added fragment, each followed by those of its child manager: the operator screens are nested (a
     * page's child manager holds its home and section screen, a section screen's child manager holds the section).
     */
    public static List<Fragment> fragments(Ac_Basic activity) {
        return fragments(activity.getSupportFragmentManager(), new ArrayList<Fragment>());
    }

    private static List<Fragment> fragments(FragmentManager fm, List<Fragment> found) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded()) {
                found.add(f);
                fragments(f.getChildFragmentManager(), found);
            }
        }
        return found;
    }

    /** The fragment shown in container, at whatever depth. */
    public static Fragment fragmentIn(Ac_Basic activity, int container) {
        for (Fragment f : fragments(activity)) {
            if (f.getId() == container) {
                return f;
            }
        }
        return null;
    }

    /** Clicks a view of the main screen (a home tile, say) and lets the fragments settle. */
    public static void click(Ac_Basic activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static ListView list(Ac_Basic activity, int id) {
        ListView list = activity.findViewById(id);
        // A ListView outside a laid-out window builds no rows: measure and lay it out by hand.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /** Shows tab index of a section's pager and returns that tab's laid-out list. */
    public static ListView tab(Ac_Basic activity, int pagerId, int index, int listId) {
        ((ViewPager) activity.findViewById(pagerId)).setCurrentItem(index, false);
        idle();
        return list(activity, listId);
    }

    /** The back key as the focused section screen receives it, down then up. */
    public static void backKey(Ac_Basic activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Taps row position of the list and returns the dialog that the tap shows. */
    public static AlertDialog tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    /** The text that RetMet.rmAlertDialogInternet builds. */
    public static String packageText(String price, String volume, String validity, String activation) {
        Application app = app();
        return app.getString(R.string.package_price) + " " + price + "\n" + app.getString(R.string.traffic_volume)
                + " " + volume + "\n" + app.getString(R.string.validity) + " " + validity + "\n"
                + app.getString(R.string.activation) + " " + activation + "\n";
    }

    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    /** Asserts that the last started intent dials code (ACTION_CALL, or ACTION_DIAL where asked). */
    public static void assertDialled(String action, String code) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals("tel:" + code.replace("#", "%23"), intent.getData().toString());
    }

    public static void assertCalled(String code) {
        assertDialled(Intent.ACTION_CALL, code);
    }

    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
