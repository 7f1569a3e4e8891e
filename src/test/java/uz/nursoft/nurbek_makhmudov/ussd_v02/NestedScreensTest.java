/*
 * Tests that each operator page keeps its home and the section opened from a home as nested
 * fragments inside its own pager page. The each helper runs one lambda per table row and gathers
 * every failure, so one run reports all operators at once. basic builds Ac_Basic through an
 * ActivityController so tests can recreate, pause, stop and destroy it, while resumed and inside
 * inspect the fragment tree and the view hierarchy. The cases are survival across recreate, the
 * back key, repeat visits that must not stack pages, and no fragment commits while the activity is
 * destroyed.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline.Fr_Beeline_Tariff;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell.Fr_Ucell_MinSMS_Minutes;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell.Fr_Ucell_Tariff;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_MinSMS_Minutes;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_Tariff;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_Min;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_Tariff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.backKey;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.click;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.fragments;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.idle;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.list;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.registeredUser;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.showPage;

/**
 * Each operator page holds its home, section screen and section as nested fragments: they go with their page,
 * come back after the screen is recreated, and leave the activity's own container alone.
 */
@RunWith(RobolectricTestRunner.class)
public class NestedScreensTest {

    /** Page, tariff tile, tariff list, tariff fragment, service tile and service list of each operator. */
    private static final Object[][] OPERATORS = {
            { 0, R.id.fr_uzmobile_home_tariff_ll, R.id.fr_uzmobile_tariff_basic_lv, Fr_Uzmobile_Tariff.class,
                    R.id.fr_uzmobile_home_service_ll, R.id.fr_uzmobile_service_basic_lv },
            { 1, R.id.fr_ums_home_tariff_ll, R.id.fr_ums_tariff_basic_lv, Fr_Ums_Tariff.class,
                    R.id.fr_ums_home_service_ll, R.id.fr_ums_service_basic_lv },
            { 2, R.id.fr_ucell_home_tariff_ll, R.id.fr_ucell_tariff_basic_lv, Fr_Ucell_Tariff.class,
                    R.id.fr_ucell_home_service_ll, R.id.fr_ucell_service_basic_lv },
            { 3, R.id.fr_belline_home_tariff_ll, R.id.fr_beeline_tariff_basic_lv, Fr_Beeline_Tariff.class,
                    R.id.fr_belline_home_service_ll, R.id.fr_beeline_service_basic_lv } };

    /**
     * Row actions may throw checked exceptions, so each can wrap any failure the same way.
     */
    private interface Case {
        void run(Object[] row) throws Exception;
    }

    /** Runs the case for every row and reports each row that fails, not only the first. */
    private static void each(Object[][] rows, Case c) {
        // Catching Throwable also collects AssertionError, so a failed assert on one row does not
        // stop later rows; each entry names the row's page (row[0]) and the exception text.
        List<String> failed = new ArrayList<>();
        for (Object[] row : rows) {
            try {
                c.run(row);
            } catch (Throwable e) {
                failed.add("page " + row[0] + ": " + e);
            }
        }
        // The joined failures become the assertion message; an empty list passes.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    /**
     * Stores an English user, runs create, start and resume through setup, lets posted work run
     * with idle, then moves to the given page; the controller is returned so tests can drive later
     * lifecycle steps.
     */
    private static ActivityController<Ac_Basic> basic(int page) {
        registeredUser("en");
        ActivityController<Ac_Basic> controller = Robolectric.buildActivity(Ac_Basic.class).setup();
        idle();
        showPage(controller.get(), page);
        return controller;
    }

    /** The resumed fragments of type, at whatever depth. */
    private static List<Fragment> resumed(Ac_Basic activity, Object type) {
        // type arrives as Object because the tables are Object[] rows, and is cast to Class here,
        // so a row column that is not a Class throws ClassCastException; only resumed fragments
        // count, so stopped or detached copies are ignored.
        List<Fragment> found = new ArrayList<>();
        for (Fragment f : fragments(activity)) {
            if (((Class<?>) type).isInstance(f) && f.isResumed()) {
                found.add(f);
            }
        }
        return found;
    }

    /**
     * Starts from the view's parent, so a view is never counted as inside itself; a detached view
     * returns false and a null view throws NullPointerException.
     */
    private static boolean inside(View view, View ancestor) {
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * After the tile is tapped and the activity recreated, the section's list must be shown and
     * exactly one fragment of its type resumed: none would mean the section was lost on restore,
     * two that it was both restored and added again. After the back key none may stay resumed.
     */
    @Test
    public void sectionComesBackAfterRecreateAndStopsWithItsHost() {
        each(OPERATORS, row -> {
            ActivityController<Ac_Basic> controller = basic((Integer) row[0]);
            click(controller.get(), (Integer) row[1]);
            controller.recreate();
            idle();
            View list = controller.get().findViewById((Integer) row[2]);
            assertNotNull(list);
            assertTrue(list.isShown());
            assertEquals(1, resumed(controller.get(), row[3]).size());

            backKey(controller.get());
            assertEquals("running after the back key", 0, resumed(controller.get(), row[3]).size());
        });
    }

    @Test
    public void backFromAListShowsTheHomeInItsPage() {
        // Focus on the list makes the back key go through the activity; afterwards the activity
        // must keep running with one child in its own container, and both the home's service tile
        // and the service list it opens must sit inside the pager.
        each(OPERATORS, row -> {
            Ac_Basic activity = basic((Integer) row[0]).get();
            click(activity, (Integer) row[1]);
            // A tapped row takes the focus, so back reaches the activity.
            ListView rows = list(activity, (Integer) row[2]);
            rows.setFocusableInTouchMode(true);
            assertTrue(rows.requestFocus());
            backKey(activity);
            assertFalse(activity.isFinishing());
            // A section added to the activity's own container instead of the page would raise this
            // count above one.
            assertEquals("views over the pager", 1,
                    ((RelativeLayout) activity.findViewById(R.id.ac_basic_fr_container_rl)).getChildCount());
            View pager = activity.findViewById(R.id.acBasicViewpager);
            assertTrue(inside(activity.findViewById((Integer) row[4]), pager));
            click(activity, (Integer) row[4]);
            assertTrue(inside(activity.findViewById((Integer) row[5]), pager));
        });
    }

    @Test
    public void backOnAPageShowingItsHomeKeepsThatHome() {
        // Page 2's tariff section clears the flag, then page 3 is shown with its home still in
        // place; back there must leave that home as it is and finish the activity even though the
        // flag stays cleared.
        Ac_Basic activity = basic(2).get();
        click(activity, R.id.fr_ucell_home_tariff_ll);
        // Beeline's page already stands beside Ucell's, so nothing resets the flag the section cleared.
        showPage(activity, 3);
        backKey(activity);
        assertNotNull(activity.findViewById(R.id.fr_belline_home_tariff_ll));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void minutesAndSmsPagesDoNotPileUp() {
        // Each row holds the page, the minutes and SMS tile, the section's inner pager and the
        // fragment type of its pages.
        Object[][] rows = {
                { 0, R.id.fr_uzmobile_home_sms_ll, R.id.fr_uzmobile_min_sms_container_pager, Fr_Uzmobile_Min.class },
                { 1, R.id.fr_ums_home_sms_ll, R.id.fr_ums_min_sms_container_pager, Fr_Ums_MinSMS_Minutes.class },
                { 2, R.id.fr_ucell_home_sms_ll, R.id.fr_ucell_min_sms_container_pager, Fr_Ucell_MinSMS_Minutes.class } };
        each(rows, row -> {
            Ac_Basic activity = basic((Integer) row[0]).get();
            // Three open-and-back cycles, then one more open: exactly one page fragment of the
            // type may be resumed and its view must sit in the section's inner pager, not be left
            // over from an earlier visit.
            for (int visit = 0; visit < 3; visit++) {
                click(activity, (Integer) row[1]);
                backKey(activity);
            }
            click(activity, (Integer) row[1]);
            List<Fragment> pages = resumed(activity, row[3]);
            assertEquals("pages running", 1, pages.size());
            assertTrue(inside(pages.get(0).getView(), activity.findViewById((Integer) row[2])));
        });
    }

    @Test
    public void leavingTheScreenWithASectionOpenCommitsNothing() {
        // All four section tiles of page 0, each destroyed in turn with that section open.
        Object[][] tiles = { { 0, R.id.fr_uzmobile_home_tariff_ll }, { 0, R.id.fr_uzmobile_home_ussd_ll },
                { 0, R.id.fr_uzmobile_home_service_ll }, { 0, R.id.fr_uzmobile_home_sms_ll } };
        each(tiles, row -> {
            ActivityController<Ac_Basic> controller = basic(0);
            click(controller.get(), (Integer) row[1]);
            // State is saved before destroy, so any commit made during destroy would come after
            // the state was saved.
            controller.pause().stop().saveInstanceState(new Bundle());
            // Debug logging is on only around destroy and the log is cleared first, so only
            // commits logged by destroy are counted; finally turns logging off even if destroy
            // throws, keeping later rows clean.
            FragmentManager.enableDebugLogging(true);
            ShadowLog.clear();
            try {
                controller.destroy();
            } finally {
                FragmentManager.enableDebugLogging(false);
            }
            int commits = 0;
            // The fragment manager's debug log writes a line starting with "Commit: " for each
            // commit, so counting those lines under its tag counts the commits.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FragmentManager")) {
                if (item.msg.startsWith("Commit: ")) {
                    commits++;
                }
            }
            assertEquals("commits while destroyed, tile " + row[1], 0, commits);
        });
    }
}
