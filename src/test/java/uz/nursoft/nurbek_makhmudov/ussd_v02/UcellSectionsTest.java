/*
 * Tests the sections opened from the home tiles on pager page 2: the tabbed internet and
 * minutes-and-SMS packages, tariffs, services, the USSD list, news, and the back key from each
 * section. Expected texts and codes are read from the Ussd_Ucell_* data classes and string
 * resources, so each check ties a row's dialog text and dialled code to the same index of those
 * arrays. Most tests grant the call permission first; the USSD test checks a tap both before and
 * after the grant.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uz.nursoft.nurbek_makhmudov.ussd_v02.database.DB_Helper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell.Fr_Ucell_Home;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell.Ussd_Ucell_Internet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell.Ussd_Ucell_MinSms;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell.Ussd_Ucell_Service;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell.Ussd_Ucell_Tariff;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell.Ussd_Ucell_Ussd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.packageText;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.backKey;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.title;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.tab;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.NEGATIVE;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.POSITIVE;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.app;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.text;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.s;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.openSection;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.assertCalled;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.assertDialled;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.click;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.fragmentIn;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.grantCall;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.list;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.message;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.press;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.registeredUser;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.showPage;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.startBasic;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.tapRow;

/** The Ucell sections reached from the Ucell home tiles: issue 6. */
@RunWith(RobolectricTestRunner.class)
public class UcellSectionsTest {

    /**
     * Returns the label of the dialog button of the given kind; a dialog without that button makes
     * getButton return null and this throw NullPointerException.
     */
    private static String button(AlertDialog dialog, int which) {
        return dialog.getButton(which).getText().toString();
    }

    @Test
    public void internetTabsListPackagesAndActivationDialsTheRowCode() {
        grantCall();
        Ac_Basic activity = openSection(2, R.id.fr_ucell_home_internet_ll);
        TabLayout tabs = activity.findViewById(R.id.fr_ucell_internet_tablay);
        ViewPager pager = activity.findViewById(R.id.fr_ucell_internet_container_pager);
        Ussd_Ucell_Internet data = new Ussd_Ucell_Internet();
        String[] titles = { s(R.string.ums_internet_monthly), s(R.string.ums_internet_weekly),
                s(R.string.ums_internet_daily), s(R.string.ums_internet_nightly), "Trafik+" };
        int[] lists = { R.id.fr_ucell_internet_monthly_lv, R.id.fr_ucell_internet_weekly_lv,
                R.id.fr_ucell_internet_daily_lv, R.id.fr_ucell_internet_tungi_lv, R.id.fr_ucell_internet_trafik_lv };
        int[] rows = { 12, 3, 9, 2, 3 };
        String[][] codes = { data.getnMonthlyUssd(), data.nWeeklyUssd(), data.nDailyUssd(), data.tungiUssd(),
                data.getTrafikUssd() };
        // The row tapped on each tab, its package data, its unit and the text after its code. Monthly row 3
        // is the first one past the MB/GB cut-off.
        int[] row = { 3, 2, 8, 1, 2 };
        String[][] pack = { data.getnMonthly_1gb(), data.getnWeekly_320mb(), data.nDaily_150mb(), data.getTungi20gb(),
                data.getTrafik5000MB() };
        String[] unit = { " GB", " MB", " MB", " GB", " MB" };
        String[] after = { "", "", "", "\n\n" + s(R.string.ucell_internet_nightly_desc), "\n\n" + s(R.string.trafik_desc) };

        // For tab i the tapped row is row[i]: the title is pack[i][0] plus the unit, and the
        // message joins the price with the sum suffix, pack[i][2], the duration with the day
        // suffix, and the row's code followed by after[i]. For example, tab 0 taps row 3, so its
        // title is getnMonthly_1gb()[0] + " GB" and the positive button must call
        // getnMonthlyUssd()[3].
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            ListView list = tab(activity, pager.getId(), i, lists[i]);
            assertEquals(rows[i], list.getAdapter().getCount());
            AlertDialog dialog = tapRow(list, row[i]);
            String[] p = pack[i];
            assertEquals(p[0] + unit[i], title(dialog));
            assertEquals(packageText(p[1] + s(R.string.st_sum), p[2], p[3] + s(R.string.st_day), codes[i][row[i]] + after[i]),
                    message(dialog));
            assertEquals(s(R.string.ss_activation), button(dialog, POSITIVE));
            assertEquals(s(R.string.ss_back), button(dialog, NEGATIVE));
            // The positive button must call the same code shown in the message, so text and action
            // come from one array index.
            press(dialog, POSITIVE);
            assertCalled(codes[i][row[i]]);
        }
    }

    @Test
    public void minutesAndSmsTabsShowEachGroupsDescriptionAndDialTheRowCode() {
        grantCall();
        Ac_Basic activity = openSection(2, R.id.fr_ucell_home_sms_ll);
        TabLayout tabs = activity.findViewById(R.id.fr_ucell_min_sms_tablay);
        ViewPager pager = activity.findViewById(R.id.fr_ucell_min_sms_container_pager);
        Ussd_Ucell_MinSms data = new Ussd_Ucell_MinSms();
        assertEquals(2, tabs.getTabCount());
        assertEquals(s(R.string.ums_min_sms_minutes), tabs.getTabAt(0).getText().toString());
        assertEquals(s(R.string.ums_min_sms_smss), tabs.getTabAt(1).getText().toString());

        ListView minutes = tab(activity, pager.getId(), 0, R.id.fr_ucell_minsms_minutes_basic_lv);
        assertEquals(3, minutes.getAdapter().getCount());
        // Row 2 of the minutes tab uses getnMin_1200: the title is pack[0], a space and the
        // minutes label, the duration is a fixed "30" plus the day suffix, and the code is
        // getnMinUssd()[2].
        AlertDialog dialog = tapRow(minutes, 2);
        String[] pack = data.getnMin_1200();
        assertEquals(pack[0] + " " + s(R.string.ums_min_sms_minutes), title(dialog));
        assertEquals(packageText(pack[1] + s(R.string.st_sum), pack[0] + " " + s(R.string.ums_min_sms_st_minutes),
                "30 " + s(R.string.st_day), data.getnMinUssd()[2]), message(dialog));
        press(dialog, POSITIVE);
        assertCalled(data.getnMinUssd()[2]);

        ListView sms = tab(activity, pager.getId(), 1, R.id.fr_ucell_minsms_sms_basic_lv);
        assertEquals(9, sms.getAdapter().getCount());
        // Rows 0-2 are 30-day packs (no description), 3-5 daily packs, 6-8 international (XS) packs.
        String[] description = { "", s(R.string.ucell_kunlik_sms_desc), s(R.string.ucell_xalqaro_sms_des) };
        // position = group * 3 + 2 picks the last row of each group: 2, 5 and 8. The message must
        // end with a space, the code, a blank line, the group's description and a newline; group
        // 0's description is empty, so its message ends with the code and three newlines.
        for (int group = 0; group < 3; group++) {
            int position = group * 3 + 2;
            String code = data.getnSmsUssd()[position];
            dialog = tapRow(sms, position);
            assertTrue(message(dialog), message(dialog).endsWith(" " + code + "\n\n" + description[group] + "\n"));
            assertEquals(s(R.string.ss_activation), button(dialog, POSITIVE));
            press(dialog, POSITIVE);
            assertCalled(code);
        }
    }

    @Test
    public void tariffsShowTheirDescriptionAndChangeDialsTheTariffCode() {
        grantCall();
        ListView list = list(openSection(2, R.id.fr_ucell_home_tariff_ll), R.id.fr_ucell_tariff_basic_lv);
        // Twenty-nine tariffs; row 19 shows title and description from string resources, its
        // positive button reads as a tariff change, and pressing it calls getnTariffCode()[19].
        assertEquals(29, list.getAdapter().getCount());
        AlertDialog dialog = tapRow(list, 19);
        assertEquals(s(R.string.fr_ucell_tariff_st_happy25plus), title(dialog));
        assertEquals(s(R.string.fr_ucell_tariff_st_happy25plus_desc), message(dialog));
        assertEquals(s(R.string.fr_ums_tariff_change), button(dialog, POSITIVE));
        assertEquals(s(R.string.ss_back), button(dialog, NEGATIVE));
        press(dialog, POSITIVE);
        assertCalled(new Ussd_Ucell_Tariff().getnTariffCode()[19]);
    }

    @Test
    public void servicesOpenTheDialerForTheFirstTwoAndDialTheRest() {
        grantCall();
        ListView list = list(openSection(2, R.id.fr_ucell_home_service_ll), R.id.fr_ucell_service_basic_lv);
        assertEquals(10, list.getAdapter().getCount());
        String[] codes = new Ussd_Ucell_Service().getnService();
        String[] names = { s(R.string.fr_ucell_service_secret_call), s(R.string.fr_ucell_service_call_me),
                s(R.string.fr_ucell_service_my_numbers) };
        // Only the first three of the ten rows are checked: the message is just the service name,
        // rows 0 and 1 open the dialer with ACTION_DIAL, and row 2 places an ACTION_CALL.
        for (int position = 0; position < 3; position++) {
            AlertDialog dialog = tapRow(list, position);
            assertEquals(names[position], message(dialog));
            assertEquals(s(R.string.ss_activation), button(dialog, POSITIVE));
            press(dialog, POSITIVE);
            assertDialled(position < 2 ? Intent.ACTION_DIAL : Intent.ACTION_CALL, codes[position]);
        }
    }

    @Test
    public void ussdRowsDialTheirCodeOnlyWithCallPermission() {
        // No grantCall before this section opens, so the first tap runs without CALL_PHONE; the
        // row view at position 2 is built straight from the adapter to read its code and
        // description.
        ListView list = list(openSection(2, R.id.fr_ucell_home_ussd_ll), R.id.fr_ucell_ussd_basic_lv);
        String[] codes = new Ussd_Ucell_Ussd().getnUssd();
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals(codes[2], text(row, R.id.item_fr_ucell_ussd_code_tv));
        assertEquals(s(R.string.ucell_ussd_balance_limits), text(row, R.id.item_fr_ucell_ussd_desc_tv));

        // The start asks for its permissions with an intent of its own; the tap adds none without CALL_PHONE.
        shadowOf(app()).clearNextStartedActivities();
        // Position and id are both 2; with no permission the tap queues no intent, and after
        // grantCall the same tap calls codes[2].
        list.performItemClick(row, 2, 2);
        assertNull(shadowOf(app()).getNextStartedActivity());
        grantCall();
        list.performItemClick(row, 2, 2);
        assertCalled(codes[2]);
    }

    @Test
    public void newsListsThisOperatorsNewsNewestFirstAndMarksThemSeen() {
        // Four news rows: two English ones for this operator on different dates, one Russian one,
        // and one for another operator; only the two English ones make the badge show "2".
        ShP shP = registeredUser("en");
        DB_Helper db = new DB_Helper(app());
        db.mInsertNews(shP.mUcellIndex(), "1", "old", "old text", "en", "2019-01-01", "0");
        db.mInsertNews(shP.mUcellIndex(), "2", "new", "new text", "en", "2019-01-02", "0");
        db.mInsertNews(shP.mUcellIndex(), "3", "russian", "text", "ru", "2019-01-02", "0");
        db.mInsertNews(shP.mUmsIndex(), "4", "ums", "text", "en", "2019-01-02", "0");
        Ac_Basic activity = startBasic();
        showPage(activity, 2);
        assertEquals("2", text(activity.getWindow().getDecorView(), R.id.fr_ucell_home_news_count_tv));

        click(activity, R.id.fr_ucell_home_news_rl);
        ListView list = list(activity, R.id.fr_ucell_news_basic_lv);
        // Newest first, so "new" comes before "old", followed by one more row whose title comes
        // from a string resource rather than the database; the Russian row and the other
        // operator's row are not listed.
        String[] titles = { "new", "old", s(R.string.ucell_news_chiroyli_raqam_chigirma_title) };
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(list.getAdapter().getView(i, null, list), R.id.item_fr_ucell_news_title_tv));
        }
        // A news dialog shows the stored title and text with only a back button; the positive
        // button exists but is hidden.
        AlertDialog dialog = tapRow(list, 0);
        assertEquals("new", title(dialog));
        assertEquals("new text", message(dialog));
        assertEquals(s(R.string.ss_back), button(dialog, NEGATIVE));
        assertEquals(View.GONE, dialog.getButton(POSITIVE).getVisibility());
        dialog.dismiss();

        // Only the listed news are marked seen.
        assertEquals(0, db.getSeeNews(shP.mUcellIndex(), "en").length());
        assertEquals(1, db.getSeeNews(shP.mUcellIndex(), "ru").length());
        assertEquals(1, db.getSeeNews(shP.mUmsIndex(), "en").length());
        backKey(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.fr_ucell_home_news_count_rl).getVisibility());
    }

    @Test
    public void backKeyOnEverySectionPutsAFreshHomeBack() {
        // For each tile the home in frUcellHome1Container is recorded, the section opened, then
        // back pressed. The flag must be false while the section is open and true again
        // afterwards, and back must put a new Fr_Ucell_Home instance in the container with its
        // tiles shown. The home recorded at the top of the next pass is the one put back by the
        // previous back, so every tile starts from a fresh home.
        ShP shP = registeredUser("en");
        Ac_Basic activity = startBasic();
        showPage(activity, 2);
        int[] tiles = { R.id.fr_ucell_home_internet_ll, R.id.fr_ucell_home_sms_ll, R.id.fr_ucell_home_tariff_ll,
                R.id.fr_ucell_home_service_ll, R.id.fr_ucell_home_ussd_ll, R.id.fr_ucell_home_news_rl };
        for (int tile : tiles) {
            Fragment home = fragmentIn(activity, R.id.frUcellHome1Container);
            click(activity, tile);
            assertFalse(shP.mIsBackPressed());
            backKey(activity);
            Fragment now = fragmentIn(activity, R.id.frUcellHome1Container);
            assertTrue(now instanceof Fr_Ucell_Home);
            assertNotSame(home, now);
            assertTrue(shP.mIsBackPressed());
            assertTrue(now.getView().findViewById(R.id.fr_ucell_home_internet_ll).isShown());
        }
    }
}
