/*
 * Robolectric tests that drive the UMS page of the main screen (pager index 1) through
 * AppTestSupport. Each test registers an English user, opens a section by tapping one of the UMS
 * home tiles, lays out that section's list by hand, taps rows and checks the dialog's title and
 * text and the intent the press starts. The expected codes are read from new Ussd_Ums_* instances
 * rather than written as literals, so each assertion ties what the screen shows and dials to those
 * data classes. CALL_PHONE is granted only after the screen has opened; startBasic has already
 * dropped the screen's own permission request, so the next started intent is the one the tap
 * causes. The news test writes rows through DB_Helper before the screen starts, so the home badge
 * counts them.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uz.nursoft.nurbek_makhmudov.ussd_v02.database.DB_Helper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_Basic;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_Home;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums.Ussd_Ums_Internet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums.Ussd_Ums_MinSms;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums.Ussd_Ums_Service;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums.Ussd_Ums_Tariff;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums.Ussd_Ums_Ussd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.backKey;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.title;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.tab;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.NEGATIVE;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.POSITIVE;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.app;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.text;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.openSection;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.assertCalled;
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

/** The UMS sections opened from the UMS home tiles: issue 4. */
@RunWith(RobolectricTestRunner.class)
public class UmsSectionsTest {

    /** Taps row position, presses the dialog's positive button and asserts the code called. */
    private static String tapAndActivate(ListView list, int position, String code) {
        // tapRow returns the latest shown dialog, which is the one this tap opened.
        AlertDialog dialog = tapRow(list, position);
        // The message is read before the press, so the returned text is what the row showed,
        // whatever the press then does to the dialog.
        String text = message(dialog);
        press(dialog, POSITIVE);
        // assertCalled takes the next started intent and expects ACTION_CALL with data "tel:" plus
        // the code, where each '#' is written as %23.
        assertCalled(code);
        return text;
    }

    private static void assertHas(String text, String part) {
        // Both the wanted part and the full text go into the failure message, so a failed check
        // shows what the dialog did say.
        assertTrue("'" + part + "' in: " + text, text.contains(part));
    }

    @Test
    public void internetHasSixTabsAndEveryTabDialsItsRowsCode() {
        // Page 1 is UMS; the tile opens the internet section with its tab layout and pager.
        Ac_Basic activity = openSection(1, R.id.fr_ums_home_internet_ll);
        grantCall();
        Ussd_Ums_Internet data = new Ussd_Ums_Internet();
        TabLayout tabs = activity.findViewById(R.id.fr_ums_internet_tablay);
        String[] titles = { "Monthly", "Nightly", "Nightly driver", "Weekly", "Daily", "On-net" };
        int[] lists = { R.id.fr_ums_internet_monthly_lv, R.id.fr_ums_internet_nightly_lv,
                R.id.fr_ums_internet_nightly_driver_lv, R.id.fr_ums_internet_weekly_lv,
                R.id.fr_ums_internet_daily_lv, R.id.fr_ums_internet_onnet_lv };
        // The row counts, titles, list ids and code arrays are parallel: index i of each describes
        // the same tab, so a new tab needs an entry in all four.
        int[] rows = { 10, 7, 3, 3, 10, 10 };
        // Only the last row of each tab is checked, at index rows[i] - 1; for the monthly tab that
        // is codes[0][9].
        String[][] codes = { data.getnMonthlyUssd(), data.getnNightlyUssd(), data.getnNightlyDriverUssd(),
                data.nWeeklyUssd(), data.nDailyUssd(), data.getOnNetMonthlyUssd() };
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            ListView list = tab(activity, R.id.fr_ums_internet_container_pager, i, lists[i]);
            // The tab title is passed as the assertion message, so a wrong count names its tab.
            assertEquals(titles[i], rows[i], list.getAdapter().getCount());
            // The last row of each tab shows and dials the last code of its own array.
            String code = codes[i][rows[i] - 1];
            // The code must hold no space before it is compared with the dialog and the dialled
            // tel: data.
            assertFalse("space in " + code, code.contains(" "));
            // The dialog's Activation line must name the same code that the positive press then
            // dials.
            assertHas(tapAndActivate(list, rows[i] - 1, code), "Activation: " + code);
        }

        // Daily 5000 MB: price (once mistyped "24 0000"), volume and validity.
        ListView daily = tab(activity, R.id.fr_ums_internet_container_pager, 4, R.id.fr_ums_internet_daily_lv);
        // Tab 4 is Daily, and row 8 is the ninth of its ten rows, the 5000 MB package.
        AlertDialog dialog = tapRow(daily, 8);
        assertEquals("5000 MB", title(dialog));
        String text = message(dialog);
        // Each expected line ends in "\n", which pins where one value stops and the next label
        // starts, as packageText builds the text.
        assertHas(text, "Package price: 24 000 sum\n");
        assertHas(text, "Traffic volume: 5000 mb\n");
        // The expected text keeps "1 days" exactly as the screen shows it.
        assertHas(text, "Validity: 1 days\n");
        assertHas(text, "Activation: " + data.nDailyUssd()[8]);
        press(dialog, POSITIVE);
        assertCalled(data.nDailyUssd()[8]);
    }

    @Test
    public void minutesAndSmsHaveTwoTabsWhoseRowsDialTheirCodes() {
        // The SMS tile opens a section of two tabs, minutes first.
        Ac_Basic activity = openSection(1, R.id.fr_ums_home_sms_ll);
        grantCall();
        Ussd_Ums_MinSms data = new Ussd_Ums_MinSms();
        TabLayout tabs = activity.findViewById(R.id.fr_ums_min_sms_tablay);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Minutes", tabs.getTabAt(0).getText().toString());
        assertEquals("SMS", tabs.getTabAt(1).getText().toString());

        ListView minutes = tab(activity, R.id.fr_ums_min_sms_container_pager, 0, R.id.fr_ums_minsms_minutes_basic_lv);
        assertEquals(7, minutes.getAdapter().getCount());
        // Row 6 is the last of the seven minute packages.
        String text = tapAndActivate(minutes, 6, data.getnMinUssd()[6]);
        // The whole message is compared, down to the newline after the activation code.
        assertEquals("Package price: 62 000 sum\nTraffic volume: 1800 minutes\nValidity: 30 days\n"
                + "Activation: " + data.getnMinUssd()[6] + "\n", text);

        ListView sms = tab(activity, R.id.fr_ums_min_sms_container_pager, 1, R.id.fr_ums_minsms_sms_basic_lv);
        assertEquals(3, sms.getAdapter().getCount());
        // The on-net row has its own title, price and validity.
        AlertDialog dialog = tapRow(sms, 2);
        // The expected title holds the word SMS twice.
        assertEquals("SMS SMS within the network", title(dialog));
        assertEquals("Package price: 430 sum\nTraffic volume: 50 SMS\nValidity: every day\n"
                + "Activation: " + data.getnSmsUssd()[2] + "\n", message(dialog));
        press(dialog, POSITIVE);
        assertCalled(data.getnSmsUssd()[2]);
    }

    @Test
    public void tariffsListTwentyEightAndChangeDialsTheCode() {
        Ac_Basic activity = openSection(1, R.id.fr_ums_home_tariff_ll);
        grantCall();
        // Index 27 is the last of the 28 tariffs, the one the dialog titles VIP.
        String code = new Ussd_Ums_Tariff().getnTariffCode()[27];
        ListView list = list(activity, R.id.fr_ums_tariff_basic_lv);
        assertEquals(28, list.getAdapter().getCount());
        AlertDialog dialog = tapRow(list, 27);
        assertEquals("VIP", title(dialog));
        // A tariff dialog shows its description, a blank line and the activation code, with no
        // newline at the end, unlike the package dialogs.
        assertEquals(app().getString(R.string.fr_ums_tariff_st_vip_desc) + "\n\nActivation: " + code, message(dialog));
        // The positive button reads "Change tariff" here, not the activation label.
        assertEquals("Change tariff", dialog.getButton(POSITIVE).getText().toString());
        press(dialog, POSITIVE);
        assertCalled(code);
    }

    @Test
    public void servicesListSixAndActivationDialsTheRowsCode() {
        Ac_Basic activity = openSection(1, R.id.fr_ums_home_service_ll);
        grantCall();
        // The six rows match the six codes by position.
        String[] codes = new Ussd_Ums_Service().getnService();
        ListView list = list(activity, R.id.fr_ums_service_basic_lv);
        assertEquals(6, list.getAdapter().getCount());
        // Only the first row names its code.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(app().getString(R.string.fr_ums_service_borrowing_3_doolr) + "\nActivation: " + codes[0],
                text(first, R.id.item_fr_ums_service_descussd_tv));
        // Row 5, the last, shows only its description string; the test expects no activation line
        // in that dialog, though its press still dials codes[5].
        assertEquals(app().getString(R.string.fr_ums_service_anti_aoh), tapAndActivate(list, 5, codes[5]));
    }

    @Test
    public void ussdCodesListTwentyFiveAndATapDialsOnlyWithPermission() {
        // CALL_PHONE is not granted at first, so the first tap runs without it.
        Ac_Basic activity = openSection(1, R.id.fr_ums_home_ussd_ll);
        String code = new Ussd_Ums_Ussd().getnUssd()[24];
        ListView list = list(activity, R.id.fr_ums_ussd_basic_lv);
        assertEquals(25, list.getAdapter().getCount());
        View row = list.getAdapter().getView(24, null, list);
        // Each row shows its own code and a description; row 24 is the last of 25.
        assertEquals(code, text(row, R.id.item_fr_ums_ussd_code_tv));
        assertEquals("Borrow credit", text(row, R.id.item_fr_ums_ussd_desc_tv));

        // The tap dials at once, without a dialog; without CALL_PHONE nothing starts. The screen's own
        // permission request, started when it opened, is set aside first.
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        // The tap opens no dialog, so tapRow finds none shown in this test and returns null.
        assertNull(tapRow(list, 24));
        assertNull(shadowOf(app()).getNextStartedActivity());
        grantCall();
        // With the permission granted the same tap now starts the call.
        tapRow(list, 24);
        assertCalled(code);
    }

    @Test
    public void newsListsOwnUnseenNewsNewestFirstAndClearsTheBadge() {
        // The news rows go in before startBasic, so the home counts them when it is built.
        ShP shP = registeredUser("en");
        DB_Helper db = new DB_Helper(app());
        db.mInsertNews(shP.mUmsIndex(), "1", "old", "old text", "en", "2019-01-01", "0");
        db.mInsertNews(shP.mUmsIndex(), "2", "new", "new text", "en", "2019-01-02", "0");
        // A Russian row of UMS and an English row of Ucell must both stay out of the English UMS
        // list and count.
        db.mInsertNews(shP.mUmsIndex(), "3", "russian", "text", "ru", "2019-01-03", "0");
        db.mInsertNews(shP.mUcellIndex(), "4", "ucell", "text", "en", "2019-01-04", "0");
        Ac_Basic activity = startBasic();
        showPage(activity, 1);
        // The badge counts only the two English UMS rows, so it reads "2".
        assertEquals("2", ((TextView) activity.findViewById(R.id.fr_ums_home_news_count_tv)).getText().toString());
        click(activity, R.id.fr_ums_home_news_rl);

        ListView list = list(activity, R.id.fr_ums_news_basic_lv);
        // Three rows: the two stored ones, the later date first, and then one built-in item whose
        // title comes from a string resource.
        assertEquals(3, list.getAdapter().getCount());
        String[] titles = { "new", "old", app().getString(R.string.ums_news_chilla_title) };
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], text(list.getAdapter().getView(i, null, list), R.id.item_fr_ums_news_title_tv));
        }
        AlertDialog dialog = tapRow(list, 0);
        assertEquals("new", title(dialog));
        assertEquals("new text", message(dialog));
        // A news dialog hides its positive button and leaves only Back.
        assertEquals(View.GONE, dialog.getButton(POSITIVE).getVisibility());
        assertEquals("Back", dialog.getButton(NEGATIVE).getText().toString());
        press(dialog, NEGATIVE);
        // Back only closes the dialog; the list stays.
        assertFalse(dialog.isShowing());

        // Listing marked them seen: the UMS home, rebuilt on back, hides its badge; Ucell keeps its own.
        backKey(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.fr_ums_home_news_count_rl).getVisibility());
        // getSeeNews for Ucell in English still returns its one row, since only the UMS list was
        // shown.
        assertEquals(1, db.getSeeNews(shP.mUcellIndex(), "en").length());
    }

    @Test
    public void backKeyOnASectionPutsAFreshHomeInTheUmsPage() {
        registeredUser("en");
        Ac_Basic activity = startBasic();
        showPage(activity, 1);
        // The home shown before any section is kept, so the test can compare it with the one put
        // back after back.
        Object home = fragmentIn(activity, R.id.frUmsHome1Container);
        click(activity, R.id.fr_ums_home_internet_ll);
        // The section screen now fills the same container as the home did.
        assertTrue(fragmentIn(activity, R.id.frUmsHome1Container) instanceof Fr_Ums_Basic);

        backKey(activity);
        Object fresh = fragmentIn(activity, R.id.frUmsHome1Container);
        assertTrue(fresh instanceof Fr_Ums_Home);
        // Back puts a new home instance in the container, not the earlier one.
        assertNotSame(home, fresh);
        // The section screen's container is gone from the view tree.
        assertNull(activity.findViewById(R.id.fr_ums_basic_container_fl));
        // The fresh home opens sections again.
        click(activity, R.id.fr_ums_home_tariff_ll);
        // The tariff list appears after a tap on the new home, so the new home's tiles open
        // sections.
        assertNotNull(activity.findViewById(R.id.fr_ums_tariff_basic_lv));
    }

}
