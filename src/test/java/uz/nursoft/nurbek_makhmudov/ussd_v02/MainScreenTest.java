/*
 * Robolectric tests for the main activity Ac_Basic: its four-page pager with wrap-around arrows,
 * the user header and unseen-news badge on each operator home, the home icons, the navigation
 * drawer items, the permission result and the back key. Each test first stores a registered user
 * through registeredUser with a language code and only then starts the activity, so the stored
 * language and flags decide what the homes show. Intent checks pop the next queued started
 * activity from the application shadow, so each check reads the intent started by the step just
 * before it.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uz.nursoft.nurbek_makhmudov.ussd_v02.database.DB_Helper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.app;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.assertCalled;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.click;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.grantCall;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.idle;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.registeredUser;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.settledDrawer;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.showPage;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.startBasic;

/** Ac_Basic, its drawer and the four operator homes: jobs 4 to 9. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Pops the next queued started intent and returns the class name of its explicit target; a
     * NullPointerException here means nothing was started or the intent had no component.
     */
    private static String nextActivity() {
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The titles are checked in order because each arrow row below starts from the page index in
     * its first value, so titles and arrow rows must describe the same page order.
     */
    @Test
    public void fourPagesAndArrowsMoveInACircle() {
        registeredUser("en");
        Ac_Basic activity = startBasic();
        ViewPager pager = activity.findViewById(R.id.acBasicViewpager);
        assertEquals(4, pager.getAdapter().getCount());
        String[] titles = { "UZMOBILE", "UMS", "UCELL", "BEELINE" };
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        // { page, previous arrow, next arrow } of each home.
        int[][] arrows = {
                { 0, R.id.fr_uzmobile_prev_iv, R.id.fr_uzmobile_next_iv },
                { 1, R.id.fr_ums_prev_iv, R.id.fr_ums_next_iv },
                { 2, R.id.fr_ucell_prev_iv, R.id.fr_ucell_next_iv },
                { 3, R.id.fr_belline_prev_iv, R.id.fr_belline_next_iv } };
        // From start page p the previous arrow must land on (p + 3) % 4 and the next arrow on (p +
        // 1) % 4, so page 0's previous wraps to 3 and page 3's next wraps to 0; showPage runs
        // again before the next arrow so both arrows start from p.
        for (int[] home : arrows) {
            showPage(activity, home[0]);
            click(activity, home[1]);
            assertEquals((home[0] + 3) % 4, pager.getCurrentItem());
            showPage(activity, home[0]);
            click(activity, home[2]);
            assertEquals((home[0] + 1) % 4, pager.getCurrentItem());
        }
    }

    @Test
    public void homesShowUserAndUnseenNewsOfTheirOperator() {
        ShP shP = registeredUser("en");
        DB_Helper db = new DB_Helper(app());
        // Of these five rows only the first two reach page 1's badge of "2": the third has another
        // language, the fourth carries "1" in its last column and is left out of the count, and
        // the fifth is stored under another operator index and gives page 2 its badge of "1".
        db.mInsertNews(shP.mUmsIndex(), "1", "a", "text", "en", "2019-01-01", "0");
        db.mInsertNews(shP.mUmsIndex(), "2", "b", "text", "en", "2019-01-02", "0");
        db.mInsertNews(shP.mUmsIndex(), "3", "c", "text", "ru", "2019-01-02", "0");
        db.mInsertNews(shP.mUmsIndex(), "4", "d", "text", "en", "2019-01-02", "1");
        db.mInsertNews(shP.mUcellIndex(), "5", "e", "text", "en", "2019-01-02", "0");

        Ac_Basic activity = startBasic();
        // The name and phone come from the user stored by registeredUser; the phone is shown with
        // a space after its first four characters.
        assertEquals("Ali", ((TextView) activity.findViewById(R.id.fr_ums_home_user_name_tv)).getText().toString());
        assertEquals("+998 901234567", ((TextView) activity.findViewById(R.id.fr_ums_home_user_phone_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fr_ums_home_news_count_rl).getVisibility());
        assertEquals("2", ((TextView) activity.findViewById(R.id.fr_ums_home_news_count_tv)).getText().toString());
        // Page 0 received no news rows, so its badge container is hidden instead of showing zero.
        assertEquals(View.GONE, activity.findViewById(R.id.fr_uzmobile_home_news_count_rl).getVisibility());
        // English shows the UMS slogan as text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ums_shior_desc_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ums_shior_desc_iv).getVisibility());

        showPage(activity, 2);
        assertEquals("1", ((TextView) activity.findViewById(R.id.fr_ucell_home_news_count_tv)).getText().toString());
    }

    @Test
    public void umsSloganIsAnImageInUzbekAndRussian() {
        // The test stores a second user with another language and starts a new activity, so one
        // test covers both languages; comparing the drawable's source resource id proves which
        // image was loaded, not only that an image is visible.
        registeredUser("uz");
        Ac_Basic activity = startBasic();
        ImageView slogan = activity.findViewById(R.id.ums_shior_desc_iv);
        assertEquals(View.VISIBLE, slogan.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ums_shior_desc_tv).getVisibility());
        assertEquals(R.drawable.ums_desc_uz, shadowOf(slogan.getDrawable()).getCreatedFromResId());

        registeredUser("ru");
        slogan = startBasic().findViewById(R.id.ums_shior_desc_iv);
        assertEquals(R.drawable.ums_desc_ru, shadowOf(slogan.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeIconsOpenDrawerSettingsCallAndBalance() {
        registeredUser("en");
        Ac_Basic activity = startBasic();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The menu icon on a home opens the drawer at the start edge; its state is read through
        // settledDrawer.
        click(activity, R.id.fr_ums_menu_iv);
        assertTrue(settledDrawer(activity).isDrawerOpen(GravityCompat.START));

        // Without CALL_PHONE the operator icon does nothing.
        click(activity, R.id.fr_ums_home_operator_iv);
        // Null means no intent of any kind was queued by the tap, not just no call.
        assertNull(shadowOf(app()).getNextStartedActivity());
        grantCall();
        click(activity, R.id.fr_ums_home_operator_iv);
        // Once CALL_PHONE is granted the operator icon and each balance icon call fixed codes;
        // page 3 is shown first and its balance icon calls a code of its own, different from page
        // 1's.
        assertCalled("0890");
        click(activity, R.id.fr_ums_home_balance_iv);
        assertCalled("*100#");
        showPage(activity, 3);
        click(activity, R.id.fr_belline_home_balance_iv);
        assertCalled("*102#");

        // The settings icon starts Ac_Settings and finishes the main activity as well.
        click(activity, R.id.fr_belline_home_settings_iv);
        assertEquals(Ac_Settings.class.getName(), nextActivity());
        assertTrue(activity.isFinishing());
    }

    /**
     * Starts a fresh activity on each call, opens the drawer without animation and fires one menu
     * item by id, then checks that the drawer closed and returns the popped intent. Only intents
     * with an explicit component, the in-app screens, are expected to finish the activity; view
     * and share intents leave it running. A null intent would fail with a NullPointerException at
     * the component check.
     */
    private static Intent drawerItem(int id) {
        Ac_Basic activity = startBasic();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction fires the item as a tap would, so the activity's navigation
        // handling runs.
        nav.getMenu().performIdentifierAction(id, 0);
        assertFalse(settledDrawer(activity).isDrawerOpen(GravityCompat.START));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent.getComponent() != null) {
            assertTrue(activity.isFinishing());
        }
        return intent;
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLinks() {
        registeredUser("en");
        // The account item opens Ac_Reg and the language item opens Ac_Settings, both explicit
        // intents, so drawerItem also checks that each finished the activity.
        assertEquals(Ac_Reg.class.getName(), drawerItem(R.id.nav_account).getComponent().getClassName());
        assertEquals(Ac_Settings.class.getName(), drawerItem(R.id.nav_change_lang).getComponent().getClassName());

        // The contact and website items are implicit ACTION_VIEW intents carrying fixed links.
        Intent contact = drawerItem(R.id.nav_contact_us);
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals("https://t.me/example_support_bot", contact.getDataString());
        Intent site = drawerItem(R.id.nav_web_site);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://site.example", site.getDataString());

        // The share item wraps a send intent in a chooser; the inner intent is read from
        // EXTRA_INTENT and its text must be the share message, a blank line, then the store link.
        Intent chooser = drawerItem(R.id.nav_share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app().getString(R.string.share_msg)
                        + "\n\nhttps://play.google.com/store/apps/details?id=com.example.ussdapp",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // The rating link is built from the running package name, so this check holds whatever
        // package the app is built under.
        Intent rating = drawerItem(R.id.nav_rating);
        assertEquals("market://details?id=" + app().getPackageName(), rating.getDataString());
    }

    /**
     * The activity asks for its permissions when it starts; the test then feeds results straight
     * into onRequestPermissionsResult and checks the stored flag, the toast and whether the
     * activity finishes.
     */
    @Test
    public void permissionsAreAskedAndTheAnswerKept() {
        ShP shP = registeredUser("en");
        Ac_Basic activity = startBasic();
        // The result calls below reuse request code 101, so the activity must have asked with that
        // code for them to match.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);

        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int granted = PackageManager.PERMISSION_GRANTED;
        // One result per entry: all granted stores true in ShP and keeps the activity running.
        activity.onRequestPermissionsResult(101, asked, new int[] { granted, granted, granted, granted });
        assertTrue(shP.isGranted());
        assertFalse(activity.isFinishing());

        // INTERNET is granted at install; the call permission is the one that can be denied.
        assertEquals(Manifest.permission.CALL_PHONE, asked[2]);
        // Only the third result, the call permission, is denied: the stored flag turns false, the
        // not-granted toast shows and the activity finishes.
        activity.onRequestPermissionsResult(101, asked,
                new int[] { granted, granted, PackageManager.PERMISSION_DENIED, granted });
        assertFalse(shP.isGranted());
        assertEquals(app().getString(R.string.permissions_not_granted), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * Back is handled in three states in turn: an open drawer, a section opened from a home, and a
     * stored flag set to true.
     */
    @Test
    public void backClosesDrawerThenFollowsTheStoredFlag() {
        ShP shP = registeredUser("en");
        Ac_Basic activity = startBasic();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and the activity keeps running.
        activity.onBackPressed();
        assertFalse(settledDrawer(activity).isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // A section clears the flag: back then pops the fragment back stack of the shown page.
        showPage(activity, 1);
        // Opening the tariff section clears the stored back flag, and its list view must be on
        // screen before back is pressed.
        click(activity, R.id.fr_ums_home_tariff_ll);
        assertFalse(shP.mIsBackPressed());
        assertNotNull(activity.findViewById(R.id.fr_ums_tariff_basic_lv));
        activity.onBackPressed();
        // Popping the fragment back stack is asynchronous, so the pending work runs before the
        // list is looked up again.
        idle();
        assertNull(activity.findViewById(R.id.fr_ums_tariff_basic_lv));
        assertFalse(activity.isFinishing());

        // The flag is set by hand to stand for a home being shown; back then finishes the
        // activity.
        shP.mSetnBackPressed(true);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
