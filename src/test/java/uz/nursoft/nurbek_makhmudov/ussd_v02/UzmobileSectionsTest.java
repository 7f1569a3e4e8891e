/*
 * Robolectric tests that drive the Uzmobile page of the main screen (pager index 0) through
 * AppTestSupport. Each test registers an English user, opens a section from a home tile, then
 * checks tab titles, list row counts, the dialog that a row tap shows and the call intent that the
 * dialog's positive button starts. Most expected values come from new Ussd_Uzmobile_* instances,
 * so the checks hold the screens to those data classes, not to fixed numbers. CALL_PHONE is
 * granted before the screen opens in every test here, and the USSD test later denies it to check
 * that a tap then starts nothing. The news test stores rows through DB_Helper before startBasic,
 * and then checks which of them count as seen once the list has been shown.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uz.nursoft.nurbek_makhmudov.ussd_v02.database.DB_Helper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_Basic;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_Home;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile.Ussd_Uzmobile_Internet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile.Ussd_Uzmobile_Service;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile.Ussd_Uzmobile_Sms;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile.Ussd_Uzmobile_Tariff;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile.Ussd_Uzmobile_Ussd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.backKey;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.title;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.tab;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.NEGATIVE;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.POSITIVE;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.app;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.openSection;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.text;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.assertCalled;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.click;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.fragmentIn;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.grantCall;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.idle;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.list;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.message;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.press;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.registeredUser;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.startBasic;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.tapRow;

/** The Uzmobile sections reached from the Uzmobile home tiles: the jobs of issue 5. */
@RunWith(RobolectricTestRunner.class)
public class UzmobileSectionsTest {

    /**
     * Checks the count first, so a missing or extra tab fails before the titles are compared one
     * by one.
     */
    private static void assertTabs(Ac_Basic activity, int tabLayout, String... titles) {
        TabLayout tabs = activity.findViewById(tabLayout);
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void internetTabsListPackagesAndActivationDialsTheRowsCode() {
        // The grant comes before the section opens, so each tap in the test can start a call.
        grantCall();
        Ac_Basic activity = openSection(0, R.id.fr_uzmobile_home_internet_ll);
        assertTabs(activity, R.id.fr_uzmobile_internet_tablay,
                "30 days", "Daily", "Nightly", "TAS-IX", "Non-Stop", "TP constructor");
        Ussd_Uzmobile_Internet data = new Ussd_Uzmobile_Internet();
        int[] lists = { R.id.fr_uzmobile_internet_30_day_lv, R.id.fr_uzmobile_internet_daily_lv,
                R.id.fr_uzmobile_internet_nightly_lv, R.id.fr_uzmobile_internet_tasix_lv,
                R.id.fr_uzmobile_internet_non_stop_lv, R.id.fr_uzmobile_internet_tp_constructor_lv };
        // Lists, row counts and code arrays are parallel by tab index t; the checked row is the
        // last, rows[t] - 1, so TP constructor checks code index 4.
        int[] rows = { 10, 3, 3, 3, 7, 5 };
        String[][] codes = { data.getn30DayUssd(), data.getnDailyUssd(), data.getNightlyUssd(),
                data.getTasIxUssd(), data.getNonStopActivationUssd(), data.getTpConstUssd() };
        for (int t = 0; t < lists.length; t++) {
            ListView list = tab(activity, R.id.fr_uzmobile_internet_container_pager, t, lists[t]);
            assertEquals("rows of tab " + t, rows[t], list.getAdapter().getCount());
            // The last row: its dialog shows its own code and Activation dials it.
            AlertDialog dialog = tapRow(list, rows[t] - 1);
            // The whole message goes in as the assertion message, so a failure shows it.
            assertTrue(message(dialog), message(dialog).contains(codes[t][rows[t] - 1]));
            press(dialog, POSITIVE);
            assertCalled(codes[t][rows[t] - 1]);
        }

        // 30 days, 1 500 MB: price, volume, validity and code.
        ListView month = tab(activity, R.id.fr_uzmobile_internet_container_pager, 0, lists[0]);
        // Row 1 of the 30-day tab is the 1500 MB pack.
        AlertDialog dialog = tapRow(month, 1);
        String[] pack = data.getn30Day1500mb();
        assertEquals(pack[0] + " MB", title(dialog));
        // The expected text appends "sum" and "days" right after the pack values with no space
        // added, so any spacing must come from the pack strings.
        assertEquals("Package price: " + pack[1] + "sum\nTraffic volume: " + pack[2] + "\nValidity: " + pack[3]
                + "days\nActivation: " + data.getn30DayUssd()[1] + "\n", message(dialog));

        // Non-Stop also shows the deactivation and check codes of its row, but dials the activation code.
        ListView nonStop = tab(activity, R.id.fr_uzmobile_internet_container_pager, 4, lists[4]);
        // Row 2 of Non-Stop matches index 2 of the 8000 MB pack, its deactivation codes and its
        // check codes.
        dialog = tapRow(nonStop, 2);
        String text = message(dialog);
        assertTrue(text, text.contains("Traffic volume: " + data.getNonStop8000mb()[2]));
        assertTrue(text, text.contains("Deactivation: " + data.getNonStopDeActivationUssd()[2]));
        assertTrue(text, text.contains("Status: " + data.getnNonStopCheekUssd()[2]));
        press(dialog, POSITIVE);
        // Only the activation code is dialled; the deactivation and check codes are just shown.
        assertCalled(data.getNonStopActivationUssd()[2]);
    }

    @Test
    public void minutesAndSmsTabsListPacksAndDialTheirCodes() {
        grantCall();
        Ac_Basic activity = openSection(0, R.id.fr_uzmobile_home_sms_ll);
        assertTabs(activity, R.id.fr_uzmobile_min_sms_tablay, "Minutes", "SMS");
        Ussd_Uzmobile_Sms data = new Ussd_Uzmobile_Sms();

        ListView minutes = tab(activity, R.id.fr_uzmobile_min_sms_container_pager, 0, R.id.fr_uzmobile_min_basic_lv);
        // Four minute packs; row 3, the last, is the 1200-minute one.
        assertEquals(4, minutes.getAdapter().getCount());
        AlertDialog dialog = tapRow(minutes, 3);
        assertEquals(data.getMin_1200()[0] + " Minutes", title(dialog));
        // Validity is fixed text here, while price and volume come from the pack array.
        assertEquals("Package price: " + data.getMin_1200()[1] + "sum\nTraffic volume: " + data.getMin_1200()[0]
                + " Minutes\nValidity: 30 days\nActivation: " + data.getMinUssd()[3] + "\n", message(dialog));
        press(dialog, POSITIVE);
        assertCalled(data.getMinUssd()[3]);

        ListView sms = tab(activity, R.id.fr_uzmobile_min_sms_container_pager, 1, R.id.fr_uzmobile_sms_basic_lv);
        // Eleven SMS packs; row 10, the last, also carries the international SMS note.
        assertEquals(11, sms.getAdapter().getCount());
        dialog = tapRow(sms, 10);
        String text = message(dialog);
        assertTrue(text, text.contains("Package price: " + data.getMs50MnSMS()[1] + "sum"));
        assertTrue(text, text.contains("Activation: " + data.getnSmsUssd()[10]));
        assertTrue(text, text.contains(app().getString(R.string.xalqaro_sms)));
        press(dialog, POSITIVE);
        assertCalled(data.getnSmsUssd()[10]);
    }

    @Test
    public void tariffsShowTheirDescriptionAndChangeDialsTheTariffsCode() {
        grantCall();
        Ac_Basic activity = openSection(0, R.id.fr_uzmobile_home_tariff_ll);
        ListView tariffs = list(activity, R.id.fr_uzmobile_tariff_basic_lv);
        // 18 tariffs; row 17 is the last.
        assertEquals(18, tariffs.getAdapter().getCount());
        AlertDialog dialog = tapRow(tariffs, 17);
        assertEquals(app().getString(R.string.fr_uzmobile_tariff_uzmobile_4000), title(dialog));
        // The message is the description string alone, with no activation line, yet the press
        // still dials index 17 of the tariff codes.
        assertEquals(app().getString(R.string.fr_uzmobile_tariff_uzmobile_4000_desc), message(dialog));
        press(dialog, POSITIVE);
        assertCalled(new Ussd_Uzmobile_Tariff().getnTariffCode()[17]);
    }

    @Test
    public void servicesShowTheirDescriptionAndActivationDialsTheRowsCode() {
        grantCall();
        Ac_Basic activity = openSection(0, R.id.fr_uzmobile_home_service_ll);
        ListView services = list(activity, R.id.fr_uzmobile_service_basic_lv);
        assertEquals(7, services.getAdapter().getCount());
        AlertDialog dialog = tapRow(services, 6);
        // Row 6, the last of seven services, shows only its description.
        assertEquals(app().getString(R.string.fr_uzmobile_service_ziyonet), message(dialog));
        press(dialog, POSITIVE);
        assertCalled(new Ussd_Uzmobile_Service().getnService()[6]);
    }

    @Test
    public void ussdRowsDialTheirCodeOnlyWithCallPermission() {
        grantCall();
        Ac_Basic activity = openSection(0, R.id.fr_uzmobile_home_ussd_ll);
        String[] codes = new Ussd_Uzmobile_Ussd().getnUssd();
        ListView ussd = list(activity, R.id.fr_uzmobile_ussd_basic_lv);
        assertEquals(3, ussd.getAdapter().getCount());
        View row = ussd.getAdapter().getView(1, null, ussd);
        assertEquals(codes[1], text(row, R.id.item_fr_uzmobile_ussd_code_tv));
        // A USSD row dials on tap, with no dialog between.
        tapRow(ussd, 1);
        assertCalled(codes[1]);

        // Clears the intents started so far, so the check below sees only what the next tap
        // starts.
        shadowOf(app()).clearNextStartedActivities();
        // With CALL_PHONE denied the same tap must start nothing.
        shadowOf(app()).denyPermissions(android.Manifest.permission.CALL_PHONE);
        tapRow(ussd, 1);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void newsListsUzmobileNewsOfTheLanguageNewestFirstAndMarksThemSeen() {
        ShP shP = registeredUser("en");
        DB_Helper db = new DB_Helper(app());
        // All Uzmobile rows share this operator index, from ShP.
        String uzmobile = shP.mUzmobileIndex();
        db.mInsertNews(uzmobile, "1", "Old", "old text", "en", "2019-01-01", "0");
        db.mInsertNews(uzmobile, "2", "New", "new text", "en", "2019-01-02", "0");
        // Same date as "New", but Russian, so it stays out of the English list.
        db.mInsertNews(uzmobile, "3", "Russian", "text", "ru", "2019-01-02", "0");
        db.mInsertNews(shP.mUmsIndex(), "4", "Other operator", "text", "en", "2019-01-02", "0");
        Ac_Basic activity = startBasic();
        // The badge counts the two English Uzmobile rows and no others; no showPage call comes
        // first, as this is page 0.
        assertEquals("2", ((TextView) activity.findViewById(R.id.fr_uzmobile_home_news_count_tv)).getText().toString());

        click(activity, R.id.fr_uzmobile_home_news_rl);
        ListView news = list(activity, R.id.fr_uzmobile_news_basic_lv);
        // Two stored rows, the later date first, then one built-in item from a string resource.
        assertEquals(3, news.getAdapter().getCount());
        String[] titles = { "New", "Old", app().getString(R.string.uzmobile_news_viktorina_millionlar_title) };
        for (int i = 0; i < 3; i++) {
            View row = news.getAdapter().getView(i, null, news);
            assertEquals(titles[i], text(row, R.id.item_fr_uzmobile_news_title_tv));
        }
        AlertDialog dialog = tapRow(news, 0);
        assertEquals("New", title(dialog));
        assertEquals("new text", message(dialog));
        assertEquals("Back", dialog.getButton(NEGATIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(POSITIVE).getVisibility());
        // Once the list has been shown, no English Uzmobile row is left unseen, while the Russian
        // row and the UMS row each stay unseen.
        assertEquals(0, db.getSeeNews(uzmobile, "en").length());
        assertEquals(1, db.getSeeNews(uzmobile, "ru").length());
        assertEquals(1, db.getSeeNews(shP.mUmsIndex(), "en").length());

        // Back on the list: the fresh home has no unseen news left to count.
        dialog.dismiss();
        backKey(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.fr_uzmobile_home_news_count_rl).getVisibility());
    }

    @Test
    public void backKeyOnASectionPutsAFreshHomeBackInItsPage() {
        // All six tiles, news included, go through the same back check.
        int[] tiles = { R.id.fr_uzmobile_home_internet_ll, R.id.fr_uzmobile_home_sms_ll, R.id.fr_uzmobile_home_tariff_ll,
                R.id.fr_uzmobile_home_service_ll, R.id.fr_uzmobile_home_ussd_ll, R.id.fr_uzmobile_home_news_rl };
        grantCall();
        for (int tile : tiles) {
            // Each pass builds a new activity through openSection, which also writes the
            // registered user again.
            Ac_Basic activity = openSection(0, tile);
            assertTrue(fragmentIn(activity, R.id.frUzmobileHome1Container) instanceof Fr_Uzmobile_Basic);
            backKey(activity);
            Fragment home = fragmentIn(activity, R.id.frUzmobileHome1Container);
            assertTrue(String.valueOf(home), home instanceof Fr_Uzmobile_Home);
            assertTrue(home.isVisible());
            // The home shows the name that registeredUser stored.
            assertEquals("Ali", text(home.getView(), R.id.fr_uzmobile_home_user_name_tv));

            // The activity's back pops the section itself; its onDetach places a home in the container it names.
            activity = openSection(0, tile);
            // Unlike backKey, this calls the activity's own back handling directly.
            activity.onBackPressed();
            idle();
            // The section container is gone after back.
            assertNull(fragmentIn(activity, R.id.fr_uzmobile_basic_container_fl));
            // Back from a section must not finish the activity.
            assertFalse(activity.isFinishing());
        }
    }
}
