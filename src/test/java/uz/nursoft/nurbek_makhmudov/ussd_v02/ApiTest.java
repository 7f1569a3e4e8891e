package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import apistub.ApiStandIn;
import uz.nursoft.nurbek_makhmudov.ussd_v02.database.DB_Helper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsNewsModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.app;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.click;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.idle;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.list;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.registeredUser;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.showPage;
import static uz.nursoft.nurbek_makhmudov.ussd_v02.AppTestSupport.startBasic;

/** Registration and news against the web API stand-in from stubs/: jobs 10 to 13. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /** Items in stubs/apistub/news.tsv, and the English ones of UMS (company 3). */
    private static final int ALL_NEWS = 13;

    private ApiStandIn api;
    private ShP shP;
    private DB_Helper db;

    @Before
    public void startStandIn() throws Exception {
        shP = registeredUser("en");
        // registeredUser marks the user as confirmed; clearing that makes the first start send a
        // registration.
        shP.mSetRegServer(false);
        api = new ApiStandIn(0, Paths.get("stubs/apistub/news.tsv"));
        System.setProperty("api.endpoint", "http://127.0.0.1:" + api.port() + "/");
        db = new DB_Helper(app());
    }

    @After
    public void stopStandIn() {
        api.stop();
    }

    /** Lets Retrofit's replies reach the main looper until done holds, for at most two seconds. */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        // The sleep gives the HTTP thread time to answer; idle then runs whatever that answer
        // posted to the main looper. The loop stops early once done holds.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Checked once more after the loop, so a condition met in the last round still counts;
        // false means the wait ran out, which the negative checks expect.
        return done.getAsBoolean();
    }

    private int storedNews() {
        return db.getNewsIDs().length();
    }

    @Test
    public void registrationIsSentOnceAndAHeldUserIsAccepted() throws Exception {
        startBasic();
        assertTrue(await(() -> shP.mIsRegServer()));
        assertEquals(1, api.users().size());
        assertTrue(api.users().contains(Arrays.asList("000000000", "Ali", "+998 901234567")));
        assertTrue(await(() -> storedNews() == ALL_NEWS));

        // Confirmed: the next start sends nothing, so nothing is fetched again.
        startBasic();
        // A negative wait runs the full time and expects the count never to grow.
        assertFalse(await(() -> storedNews() > ALL_NEWS));

        // A user the server already holds gets "bor", which confirms too.
        shP.mSetRegServer(false);
        startBasic();
        assertTrue(await(() -> shP.mIsRegServer()));
        assertEquals(1, api.users().size());
    }

    @Test
    public void fetchedNewsShowInBadgesAndNewsScreen() throws Exception {
        startBasic();
        assertTrue(await(() -> storedNews() == ALL_NEWS));

        // A second start, so that the home screens read the news that are now stored.
        Ac_Basic activity = startBasic();
        assertEquals("1", ((TextView) activity.findViewById(R.id.fr_uzmobile_home_news_count_tv)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.fr_ums_home_news_count_tv)).getText().toString());
        // Page 1 is UMS; its news tile opens the news list.
        showPage(activity, 1);
        click(activity, R.id.fr_ums_home_news_rl);
        ListView news = list(activity, R.id.fr_ums_news_basic_lv);
        // Both English UMS items, newest first, then the fixed entry.
        assertEquals(3, news.getCount());
        assertEquals("UMS weekend offer", ((FrUmsNewsModel) news.getItemAtPosition(0)).getnNews_title());
        assertEquals("UMS news", ((FrUmsNewsModel) news.getItemAtPosition(1)).getnNews_title());
    }

    @Test
    public void pausedHomeAsksForNewerNewsOnly() throws Exception {
        // Already confirmed, so starting sends no registration and only the pause asks for news.
        shP.mSetRegServer(true);
        // The newest id is stored first: the request still goes from the largest, 12, on.
        db.mInsertNews("4", "12", "Uzmobile news", "text", "en", "2019-03-04", "1");
        db.mInsertNews("3", "9", "UMS news", "text", "en", "2019-03-03", "1");
        ActivityController<Ac_Basic> controller = Robolectric.buildActivity(Ac_Basic.class).setup();
        idle();
        // Pausing makes the home screens ask for news after the largest stored id.
        controller.pause();
        // The stand-in holds one item after id 12: UMS's number 13.
        assertTrue(await(() -> db.getNews("3", "en").length() > 1));
        // Each home on screen asks: let every reply land.
        await(() -> false);
        int stored = storedNews();
        // The single new item belongs to company 3, so company 4 keeps only its one item.
        assertEquals(1, db.getNews("4", "en").length());

        // Nothing after 13: the stand-in answers "ID yo`q" and nothing is stored.
        controller.resume();
        controller.pause();
        assertFalse(await(() -> storedNews() > stored));
    }

    @Test
    public void anEmptyNewsReplyStoresNothing() throws Exception {
        api.stop();
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // "ok" to the registration, a reply without a body to the news request.
        empty.createContext("/api/api.php", exchange -> {
            // Only the registration body contains "tell=", which tells the two requests apart.
            byte[] reply = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    .contains("tell=") ? "ok".getBytes(StandardCharsets.UTF_8) : new byte[0];
            // A length of -1 tells HttpServer to send no body; 0 would mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        empty.start();
        System.setProperty("api.endpoint", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        try {
            startBasic();
            assertTrue(await(() -> shP.mIsRegServer()));
            await(() -> false);
            // The empty reply is treated as no news.
            assertEquals(0, storedNews());
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            empty.stop(0);
        }
    }

    @Test
    public void withoutConnectionNothingIsSent() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(ConnectivityManager.class);
        // Both mobile and Wi-Fi are reported as disconnected, so the app sees no connection at
        // all.
        for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        startBasic();
        assertEquals(app().getString(R.string.trun_on_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(await(() -> !api.users().isEmpty()));
        // The flag stays false, so a later start with a connection sends the registration again.
        assertFalse(shP.mIsRegServer());
    }
}
