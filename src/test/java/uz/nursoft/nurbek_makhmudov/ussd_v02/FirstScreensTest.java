/*
 * Drives the splash, language and registration activities under Robolectric, and checks what each
 * one stores in ShP and which activity it starts next. The tests rely on ShP starting empty in
 * each test: the splash test moves through the three targets by setting one flag at a time. The
 * language and registration tests click buttons on a built activity, then read the preferences and
 * the next started intent.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, language and registration screens: jobs 1 to 3. */
@RunWith(RobolectricTestRunner.class)
public class FirstScreensTest {

    /**
     * One application for all checks, so that ShP instances and the activities share the same
     * preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts Ac_Main from the manifest's launcher intent and waits for the screen it moves to. */
    private String splashTarget() throws InterruptedException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest has to declare a launcher activity for the package.
        assertNotNull(launcher);
        Robolectric.buildActivity(Ac_Main.class, launcher).setup();
        // Polls every 50 ms for up to five seconds, because the move may come after setup returns;
        // on a timeout null is returned and the caller's assertEquals fails.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next.getComponent().getClassName();
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void splashGoesToLanguageThenRegistrationThenMain() throws Exception {
        ShP shP = new ShP(app);
        // Empty preferences count as a first launch, which leads to language choice.
        assertEquals(Ac_Settings.class.getName(), splashTarget());

        shP.mSetFirstTimeLaunch(false);
        // No longer a first launch but not yet registered, so registration follows.
        assertEquals(Ac_Reg.class.getName(), splashTarget());

        shP.mSetReg(true);
        // Both flags set, so the splash goes straight to the main screen.
        assertEquals(Ac_Basic.class.getName(), splashTarget());
    }

    @Test
    public void languagePickStoresItAndMovesOn() {
        ShP shP = new ShP(app);
        ActivityController<Ac_Settings> first = Robolectric.buildActivity(Ac_Settings.class).setup();
        // The Russian button stores "ru", clears the first-launch flag, finishes and opens
        // registration.
        first.get().findViewById(R.id.ac_settings_ru_btn).performClick();
        assertEquals("ru", shP.mGetLang());
        assertFalse(shP.mIsFirstTimeLaunch());
        assertTrue(first.get().isFinishing());
        assertEquals(Ac_Reg.class.getName(),
                shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());

        // The registration screen now speaks Russian.
        Ac_Reg reg = Robolectric.buildActivity(Ac_Reg.class).setup().get();
        // A Russian hint shows that the stored language applies to screens created afterwards.
        assertEquals("Ваше имя", ((TextView) reg.findViewById(R.id.ac_reg_name_actv)).getHint().toString());

        // A later pick goes back to the main screen.
        Ac_Settings later = Robolectric.buildActivity(Ac_Settings.class).setup().get();
        // Because the first-launch flag is now false, a pick leads to the main screen instead of
        // registration.
        later.findViewById(R.id.ac_settings_eng_btn).performClick();
        assertEquals("en", shP.mGetLang());
        assertEquals(Ac_Basic.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        Ac_Reg english = Robolectric.buildActivity(Ac_Reg.class).setup().get();
        assertEquals("Your name", ((TextView) english.findViewById(R.id.ac_reg_name_actv)).getHint().toString());
    }

    @Test
    public void registrationStoresNameAndPhoneAndShowsThemAgain() {
        ShP shP = new ShP(app);
        Ac_Reg reg = Robolectric.buildActivity(Ac_Reg.class).setup().get();
        ((EditText) reg.findViewById(R.id.ac_reg_name_actv)).setText("Ali");
        ((EditText) reg.findViewById(R.id.ac_reg_phone_et)).setText("901234567");
        // Saving adds the country prefix: "901234567" is stored as "+998 901234567".
        reg.findViewById(R.id.ac_reg_save_btn).performClick();

        assertTrue(shP.mIsReg());
        assertEquals("Ali", shP.mGetRegName());
        assertEquals("+998 901234567", shP.mGetRegPhone());
        assertEquals(Ac_Basic.class.getName(),
                shadowOf(reg).getNextStartedActivity().getComponent().getClassName());

        Ac_Reg again = Robolectric.buildActivity(Ac_Reg.class).setup().get();
        // The screen shows the phone again without the prefix that was stored.
        assertEquals("Ali", ((EditText) again.findViewById(R.id.ac_reg_name_actv)).getText().toString());
        assertEquals("901234567", ((EditText) again.findViewById(R.id.ac_reg_phone_et)).getText().toString());
    }

    @Test
    public void emptyNameOrPhoneIsRefused() {
        ShP shP = new ShP(app);
        Ac_Reg reg = Robolectric.buildActivity(Ac_Reg.class).setup().get();
        ((EditText) reg.findViewById(R.id.ac_reg_phone_et)).setText("901234567");
        reg.findViewById(R.id.ac_reg_save_btn).performClick();

        assertEquals(app.getString(R.string.st_data_not_written), ShadowToast.getTextOfLatestToast());
        // Nothing is stored, the screen stays open, and no activity is started.
        assertFalse(shP.mIsReg());
        assertFalse(reg.isFinishing());
        assertNull(shadowOf(reg).getNextStartedActivity());
    }
}
