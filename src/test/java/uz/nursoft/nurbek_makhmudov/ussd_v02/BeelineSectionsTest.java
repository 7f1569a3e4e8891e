/*
 * Opens each Beeline section from its home tile on page 3 as a registered English user, and checks
 * row counts, dialog texts and dialled codes. Expected dialog texts are built from the
 * Ussd_Beeline_* data classes and string resources through packageText. Each check taps a row with
 * tapRow, presses a button with press, and compares the started intent with the code at the same
 * index as the row. grantCall has to come before the taps, because a call is started only when
 * CALL_PHONE is granted. The last two tests cover the news list, which marks news as seen, and the
 * back key, which puts a new home fragment back.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.Manifest;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uz.nursoft.nurbek_makhmudov.ussd_v02.database.DB_Helper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline.Fr_Beeline_Home;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline.Fr_Beeline_SMS;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline.Ussd_Beeline_Internet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline.Ussd_Beeline_Service;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline.Ussd_Beeline_Sms;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline.Ussd_Beeline_Tariff;
import uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline.Ussd_Beeline_Ussd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.packageText;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.backKey;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.title;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.tab;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.*;

/** The Beeline sections reached from the Beeline home tiles: issue 7. */
@RunWith(RobolectricTestRunner.class)
public class BeelineSectionsTest {

    /** The dialog text of an internet package { amount, price, traffic, days }. */
    private static String internetText(String[] pack, String traffic, String code) {
        // Only the price and day entries come from pack; the caller passes the traffic separately,
        // because a bonus line may follow it. For example, monthly row 4 passes "4000 mb", then a
        // newline, then the social-network bonus of "1 200 mb ".
        return packageText(pack[1] + s(R.string.st_sum), traffic, pack[3] + s(R.string.st_day), code);
    }

    private static String rowText(ListView list, int position, int id) {
        // The row view is built fresh from the adapter with no view to recycle, so the check reads
        // the adapter's binding for that position.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    private static Fragment in(Ac_Basic activity, int container) {
        return AppTestSupport.fragmentIn(activity, container);
    }

    @Test
    public void internetTabsShowPackagesWithBonusAndActivationDialsTheRowCode() {
        Ussd_Beeline_Internet data = new Ussd_Beeline_Internet();
        // Granted before any tap, so that the positive button starts ACTION_CALL.
        grantCall();
        Ac_Basic activity = openSection(3, R.id.fr_belline_home_internet_ll);
        TabLayout tabs = activity.findViewById(R.id.fr_beeline_internet_tablay);
        assertEquals(3, tabs.getTabCount());
        int[] titles = { R.string.ums_internet_monthly, R.string.ums_internet_weekly, R.string.ums_internet_daily };
        for (int i = 0; i < 3; i++) {
            assertEquals(s(titles[i]), tabs.getTabAt(i).getText().toString());
        }
        String social = s(R.string.st_belline_for_social_networks_messengers);

        ListView monthly = tab(activity, R.id.fr_beeline_internet_container_pager, 0, R.id.fr_beeline_internet_monthly_lv);
        // The monthly tab lists 11 packages; row 4 uses index 4 of both the package data and the
        // code array.
        assertEquals(11, monthly.getCount());
        AlertDialog dialog = tapRow(monthly, 4);
        assertEquals("4000 MB", title(dialog));
        assertEquals(internetText(data.getnMonthly_4000(), "4000 mb\n" + social + " 1 200 mb ",
                data.getnMonthlyUssd()[4]), message(dialog));
        // The positive button reads as activation, and pressing it dials.
        assertEquals(s(R.string.ss_activation), dialog.getButton(POSITIVE).getText().toString());
        press(dialog, POSITIVE);
        // assertDialled compares against "tel:" plus the code, with each '#' written as %23.
        assertCalled(data.getnMonthlyUssd()[4]);

        ListView weekly = tab(activity, R.id.fr_beeline_internet_container_pager, 1, R.id.fr_beeline_internet_weekly_lv);
        // The weekly tab has two rows; row 1 (400 mb) has no bonus line.
        assertEquals(2, weekly.getCount());
        dialog = tapRow(weekly, 1);
        assertEquals(internetText(data.getnWeekly_400mb(), "400 mb", data.nWeeklyUssd()[1]), message(dialog));
        press(dialog, POSITIVE);
        assertCalled(data.nWeeklyUssd()[1]);

        ListView daily = tab(activity, R.id.fr_beeline_internet_container_pager, 2, R.id.fr_beeline_internet_daily_lv);
        // The daily tab has four rows.
        assertEquals(4, daily.getCount());
        // Rows 0 and 1 get the TAS-IX bonus, rows 2 and 3 the social one.
        dialog = tapRow(daily, 1);
        assertEquals(internetText(data.nDaily_20mb(), "20 mb\n" + s(R.string.st_belline_for_tasix_bonus) + " 200 mb ",
                data.nDailyUssd()[1]), message(dialog));
        press(dialog, POSITIVE);
        assertCalled(data.nDailyUssd()[1]);
        // Row 2 is the first daily row to carry the social bonus instead of TAS-IX.
        dialog = tapRow(daily, 2);
        assertEquals(internetText(data.nDaily_30mb(), "30 mb\n" + social + " 30 mb ", data.nDailyUssd()[2]),
                message(dialog));
        press(dialog, POSITIVE);
        assertCalled(data.nDailyUssd()[2]);
    }

    @Test
    public void minutesAndSmsListsSixPackagesAndDialsTheRowCode() {
        Ussd_Beeline_Sms data = new Ussd_Beeline_Sms();
        grantCall();
        Ac_Basic activity = openSection(3, R.id.fr_belline_home_sms_ll);
        // The tile puts the SMS section into the Beeline section container.
        assertTrue(in(activity, R.id.fr_beeline_basic_container_fl) instanceof Fr_Beeline_SMS);
        ListView sms = list(activity, R.id.fr_beeline_sms_basic_lv);
        // Six packages are listed; row 5 is the NonStop one.
        assertEquals(6, sms.getCount());

        // Only the NonStop row carries the note under its code.
        String nonStop = data.getNonStop250()[0] + " " + s(R.string.ums_min_sms_smss) + s(R.string.non_stop);
        // The title is the amount, the SMS word and the non-stop suffix, compared after trimming
        // the ends.
        AlertDialog dialog = tapRow(sms, 5);
        assertEquals(nonStop, title(dialog).trim());
        // Validity is fixed at one day; the activation part is the code, a blank line, and then
        // the NonStop note.
        assertEquals(packageText(data.getNonStop250()[1] + s(R.string.st_sum), nonStop, "1 " + s(R.string.st_day),
                data.getnSmsUssd()[5] + "\n\n" + s(R.string.nonDesc)), message(dialog));
        press(dialog, POSITIVE);
        assertCalled(data.getnSmsUssd()[5]);

        dialog = tapRow(sms, 1);
        // Without a note, the code is followed by the two separator newlines plus packageText's
        // own closing newline, which makes three.
        assertTrue(message(dialog).endsWith(data.getnSmsUssd()[1] + "\n\n\n"));
        press(dialog, POSITIVE);
        assertCalled(data.getnSmsUssd()[1]);
    }

    @Test
    public void tariffsListTwentySixAndChangeDialsTheTariffCode() {
        grantCall();
        Ac_Basic activity = openSection(3, R.id.fr_belline_home_tariff_ll);
        ListView tariffs = list(activity, R.id.fr_beeline_tariff_basic_lv);
        // 26 tariffs; row 12 shows the Click Plus title and description.
        assertEquals(26, tariffs.getCount());

        AlertDialog dialog = tapRow(tariffs, 12);
        assertEquals(s(R.string.fr_beeline_tariff_click_plus), title(dialog));
        assertEquals(s(R.string.fr_beeline_tariff_click_plus_desc), message(dialog));
        // The change button reuses the UMS tariff-change label.
        assertEquals(s(R.string.fr_ums_tariff_change), dialog.getButton(POSITIVE).getText().toString());
        press(dialog, POSITIVE);
        // The dialled code is index 12 of the tariff code array, the same index as the row.
        assertCalled(new Ussd_Beeline_Tariff().getnTariffCode()[12]);
    }

    @Test
    public void servicesListElevenAndActivationDialsTheServiceCode() {
        grantCall();
        Ac_Basic activity = openSection(3, R.id.fr_belline_home_service_ll);
        ListView services = list(activity, R.id.fr_beeline_service_basic_lv);
        // Eleven services; the row 1 message is the call-waiting and hold description, and
        // pressing the button dials service code 1.
        assertEquals(11, services.getCount());

        AlertDialog dialog = tapRow(services, 1);
        assertEquals(s(R.string.fr_belline_service_сall_waiting_and_hold), message(dialog));
        press(dialog, POSITIVE);
        assertCalled(new Ussd_Beeline_Service().getnService()[1]);
    }

    @Test
    public void ussdCodesListFiveAndATapDialsDirectlyOnlyWithCallPermission() {
        String[] codes = new Ussd_Beeline_Ussd().getnUssd();
        grantCall();
        Ac_Basic activity = openSection(3, R.id.fr_belline_home_ussd_ll);
        ListView ussd = list(activity, R.id.fr_beeline_ussd_basic_lv);
        assertEquals(5, ussd.getCount());
        // Row 4 shows its code and the "my number" description.
        assertEquals(codes[4], rowText(ussd, 4, R.id.item_fr_beeline_ussd_code_tv));
        assertEquals(s(R.string.ums_ussd_my_number), rowText(ussd, 4, R.id.item_fr_beeline_ussd_desc_tv));

        // No dialog has been shown, so the tap dialled directly.
        assertNull(tapRow(ussd, 4));
        assertCalled(codes[4]);
        // Without CALL_PHONE the tap starts nothing.
        shadowOf(app()).denyPermissions(Manifest.permission.CALL_PHONE);
        // Earlier intents are cleared, so that the null check sees only what this tap started.
        shadowOf(app()).clearNextStartedActivities();
        tapRow(ussd, 4);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void newsListsBeelineNewsOfTheLanguageNewestFirstAndMarksThemSeen() {
        // The returned ShP supplies the company indexes used for the stored news.
        ShP shP = registeredUser("en");
        DB_Helper db = new DB_Helper(app());
        // Two English Beeline items dated one day apart, one Russian Beeline item and one English
        // UMS item, all stored with the same last flag.
        db.mInsertNews(shP.mBeelineIndex(), "1", "old", "old text", "en", "2019-01-01", "0");
        db.mInsertNews(shP.mBeelineIndex(), "2", "new", "new text", "en", "2019-01-02", "0");
        db.mInsertNews(shP.mBeelineIndex(), "3", "russian", "text", "ru", "2019-01-02", "0");
        db.mInsertNews(shP.mUmsIndex(), "4", "ums", "text", "en", "2019-01-02", "0");
        Ac_Basic activity = startBasic();
        showPage(activity, 3);
        // The badge counts only the two English Beeline items.
        assertEquals("2", ((TextView) activity.findViewById(R.id.fr_beeline_home_news_count_tv)).getText().toString());

        click(activity, R.id.fr_belline_home_news_rl);
        ListView news = list(activity, R.id.fr_belline_news_basic_lv);
        // The two items with the later date first, then the fixed beep entry last.
        assertEquals(3, news.getCount());
        String[] titles = { "new", "old", s(R.string.beeline_news_beep_title) };
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], rowText(news, i, R.id.item_fr_beeline_news_title_tv));
        }
        AlertDialog dialog = tapRow(news, 0);
        assertEquals("new", title(dialog));
        assertEquals("new text", message(dialog));
        // The news dialog hides its positive button and leaves only back.
        assertEquals(View.GONE, dialog.getButton(POSITIVE).getVisibility());
        assertEquals(s(R.string.ss_back), dialog.getButton(NEGATIVE).getText().toString());
        press(dialog, NEGATIVE);

        // Listing marked only the listed news seen: the badge is gone, the Russian and UMS news stay unseen.
        assertEquals(0, db.getSeeNews(shP.mBeelineIndex(), "en").length());
        assertEquals(1, db.getSeeNews(shP.mBeelineIndex(), "ru").length());
        assertEquals(1, db.getSeeNews(shP.mUmsIndex(), "en").length());
        // Back rebuilds the home screen, so the badge is read again from the database.
        backKey(activity);
        // With no unseen news left, the whole badge container is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.fr_beeline_home_news_count_rl).getVisibility());
    }

    @Test
    public void backKeyOnEverySectionPutsAFreshBeelineHomeBack() {
        ShP shP = registeredUser("en");
        Ac_Basic activity = startBasic();
        showPage(activity, 3);
        int[] tiles = { R.id.fr_belline_home_internet_ll, R.id.fr_belline_home_sms_ll, R.id.fr_belline_home_tariff_ll,
                R.id.fr_belline_home_service_ll, R.id.fr_belline_home_ussd_ll, R.id.fr_belline_home_news_rl };
        // Holds the previous tile's section, so that each tile can be shown to give a new
        // instance.
        Fragment section = null;
        for (int tile : tiles) {
            Fragment home = in(activity, R.id.frBeelineHome1Container);
            assertTrue(home instanceof Fr_Beeline_Home);
            click(activity, tile);
            // The first argument is evaluated before the assignment, so the previous section is
            // compared with the one just shown.
            assertNotSame(section, section = in(activity, R.id.fr_beeline_basic_container_fl));
            assertNotNull(section.getView().getParent());
            backKey(activity);
            assertTrue(in(activity, R.id.frBeelineHome1Container) instanceof Fr_Beeline_Home);
            // The home fragment after back is a new instance, not the one from before the tap.
            assertNotSame(home, in(activity, R.id.frBeelineHome1Container));
            // The key went to the section's screen, not the activity: nothing covers the pager.
            assertNull(in(activity, R.id.ac_basic_fr_container_rl));
            // Set by the section screen's key handling.
            assertTrue(shP.mIsBackPressed());
            // The pager stays on the Beeline page after every back key.
            assertEquals(3, ((ViewPager) activity.findViewById(R.id.acBasicViewpager)).getCurrentItem());
        }
    }
}
