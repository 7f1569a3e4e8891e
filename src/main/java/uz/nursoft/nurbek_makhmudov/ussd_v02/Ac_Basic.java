/*
 * Hosts the main screen: a drawer menu plus a swipeable pager of four operator pages, each of
 * which keeps its own stack of child screens. onCreate builds the helpers, drawer and pager, then
 * asks for the call permission and, until the server has confirmed registration, sends the stored
 * name, phone and id. A confirmed registration sets a flag and chains a news download whose
 * entries are stored in the database. mGetNeedNewsFromServerById can later fetch only news newer
 * than the highest stored id. The language chosen in Ac_Settings is applied in attachBaseContext,
 * before any resources are loaded.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ViewPagerTransformationAcBasic;
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ViewPagersAdapters;
import uz.nursoft.nurbek_makhmudov.ussd_v02.app_locale.MyContextWrapper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.database.DB_Helper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline.Fr_Beeline_Home1;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ucell.Fr_Ucell_Home1;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_ums.Fr_Ums_Home1;
import uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile.Fr_Uzmobile_Home1;
import uz.nursoft.nurbek_makhmudov.ussd_v02.iface.iFace_Data;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

public class Ac_Basic extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener {

	// START :: Variables
	private ShP shP;
	private DB_Helper db_helper;
	/**
	 * Set once by setupViewPager in onCreate; changeFr and onBackPressed both read it, so neither
	 * may run before onCreate finishes.
	 */
	private ViewPager acBasicViewpager;
	private RetMet retMet;
	// END :: Variables

	@SuppressLint("ResourceType")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The helpers must exist before the calls below: ch_permissions and mSendDataToServer read
		// shP, retMet and db_helper.
		mUseCalasses();

		setContentView(R.layout.ac__basic);

		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer,
				null, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();
		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(Ac_Basic.this);
		setupViewPager();

		// Check Permission
		ch_permissions();

		// Send Registration Data To Server
		mSendDataToServer();
	}

	/**
	 * Runs before onCreate, so the shP field does not exist yet and a separate ShP is built from
	 * base; the stored language is applied to the context that all resources come from.
	 */
	@Override
	protected void attachBaseContext(Context base) {
		ShP shP = new ShP(base);

		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
			super.attachBaseContext(MyContextWrapper.wrap(base,
					shP.mGetLang()));
		} else {
			super.attachBaseContext(MyContextWrapper.wrap(base,
					shP.mGetLang()));
		}
	}

	private void mUseCalasses() {
		shP = new ShP(this);
		retMet = new RetMet(this);
		db_helper = new DB_Helper(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The activity ends whenever it leaves the foreground, so the next start rebuilds it
		// through onCreate, repeating the permission check and the registration send.
		finish();
	}

	// Start :: View Pager Settings
	private void setupViewPager() {
		acBasicViewpager = findViewById(R.id.acBasicViewpager);

		// Add Fragmets
		Fragment[] fragments = { new Fr_Uzmobile_Home1(), new Fr_Ums_Home1(),
				new Fr_Ucell_Home1(), new Fr_Beeline_Home1() };

		// Add Nazvaniya
		String[] Nazivaniya = { "UZMOBILE", "UMS", "UCELL", "BEELINE" };

		ViewPagersAdapters viewPagersAdapters = new ViewPagersAdapters(
				getSupportFragmentManager(), fragments, Nazivaniya);
		acBasicViewpager.setAdapter(viewPagersAdapters);
		// ViewPagerTransformationAcBasic
		acBasicViewpager.setPageTransformer(false,
				new ViewPagerTransformationAcBasic());
	}

	// FUNCTION :: Change Fragments By Click
	public void changeFr(int i) {
		// Maps 1-based page numbers to 0-based pager indices: changeFr(3) shows index 2, the third
		// page; any other value leaves the pager where it is.
		if (i == 1) {
			acBasicViewpager.setCurrentItem(0);
		} else if (i == 2) {
			acBasicViewpager.setCurrentItem(1);
		} else if (i == 3) {
			acBasicViewpager.setCurrentItem(2);
		} else if (i == 4) {
			acBasicViewpager.setCurrentItem(3);
		}
	}

	// FUNCTION :: Open Left Drawer Panel
	public void mOpenDraw() {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);

		// Opening is skipped when the drawer is already open, so repeated calls are harmless.
		if (!drawer.isDrawerOpen(Gravity.START)) {
			drawer.openDrawer(Gravity.START);
		}
	}

	// End :: View Pager Settings

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// Back first closes an open drawer; only when it is closed does it move through screens or
		// leave.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			// When the stored back-pressed flag is set, back leaves at once without popping any
			// page's screens.
			if (shP.mIsBackPressed()) {
				finish();
			} else {
				// The operator pages keep their screens in their own child managers: back pops the
				// shown page's. Its first entry is the page's own home, which stays.
				FragmentManager pageManager = ((Fragment) acBasicViewpager.getAdapter().instantiateItem(
						acBasicViewpager, acBasicViewpager.getCurrentItem())).getChildFragmentManager();
				// Example: a page with entries [home, details] has count 2, so back pops to home;
				// with count 1 or 0 the activity finishes instead.
				if (pageManager.getBackStackEntryCount() <= 1) {
					finish();
				} else {
					pageManager.popBackStack();
				}
			}
		}
	}

	/**
	 * Returns one element chosen uniformly at random; an empty array makes nextInt throw
	 * IllegalArgumentException.
	 */
	private static int getRandom(int[] arr) {
		int rnd = new Random().nextInt(arr.length);
		return arr[rnd];
	}

	// START :: Navigation Drawer Settings
	@SuppressWarnings("StatementWithEmptyBody")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {

		int id = item.getItemId();
		// The account and language items open another activity and finish this one; the other
		// items open external apps or a chooser and keep it.
		if (id == R.id.nav_account) {
			Intent i = new Intent(this, Ac_Reg.class);
			startActivity(i);
			finish();
		} else if (id == R.id.nav_contact_us) {
			mOpenUS();
		} else if (id == R.id.nav_share_app) {
			mShare();
		} else if (id == R.id.nav_change_lang) {
			Intent i = new Intent(this, Ac_Settings.class);
			startActivity(i);
			finish();
		} else if (id == R.id.nav_rating) {
			mOpenPlayMarket();
		} else if (id == R.id.nav_web_site) {
			mOpenWebSite();
		}

		// The drawer is closed in every branch, and returning true marks the item as selected.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// Close Dravewr
		drawer.closeDrawer(Gravity.START);
		return true;
	}

	// Func :: Open Us
	private void mOpenUS() {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://t.me/example_support_bot"));
		startActivity(intent);
	}

	// Func :: Open WebSite
	private void mOpenWebSite(){
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://site.example"));
		startActivity(intent);
	}

	// Share
	private void mShare() {
		String shareBody = getResources()
				.getString(R.string.share_msg);
		// The store link built from the fixed package id is appended after a blank line to the
		// localized share text.
		shareBody = shareBody
				+ "\n\nhttps://play.google.com/store/apps/details?id=com.example.ussdapp";
		Intent sharingIntent = new Intent(
				android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(
				android.content.Intent.EXTRA_TEXT,
				shareBody);
		startActivity(Intent.createChooser(
				sharingIntent,
				getResources().getString(
						R.string.share_using)));
	}

	// Open App In PlayMarket
	private void mOpenPlayMarket() {
		Uri uri;
		Intent intent;
		String packageName = getPackageName();

		// The market scheme needs an installed store app; without one startActivity throws
		// ActivityNotFoundException and the catch opens the same page on the web instead.
		try {
			uri = Uri.parse("market://details?id=" + packageName);
			intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			uri = Uri.parse("https://play.google.com/store/apps/details?id="
					+ packageName);
			intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}
	// END :: Navigation Drawer Settings

	// START :: Permissions Settings
	private void ch_permissions() {
		// Only above API 22 are permissions asked at run time; older systems grant them at
		// install, so the flag is set directly.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
			// Only CALL_PHONE is checked to decide whether to ask, but all four permissions are
			// requested under code 101.
			if (ContextCompat.checkSelfPermission(Ac_Basic.this,
					Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
				// Permission is not granted
				ActivityCompat.requestPermissions(Ac_Basic.this,
						new String[] { Manifest.permission.INTERNET,
								Manifest.permission.ACCESS_NETWORK_STATE,
								Manifest.permission.CALL_PHONE,
								Manifest.permission.ACCESS_WIFI_STATE }, 101);
			} else {
				granted();
			}
		} else {
			granted();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

		// Code 101 must match the code passed in ch_permissions; other codes go to the superclass.
		switch (requestCode) {
		case 101:
			// An interrupted request delivers empty results
			if (grantResults.length > 2
					&& grantResults[2] == PackageManager.PERMISSION_GRANTED) {
				// The third result, CALL_PHONE, decides the outcome; the other three are granted
				// at install.
				granted();
			} else {
				not_granted();
			}
			break;
		default:
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
		}
	}

	private void granted() {
		// The stored flag lets other screens know whether calls may be placed.
		shP.setGranted(true);
	}

	private void not_granted() {
		shP.setGranted(false);
		Toast.makeText(Ac_Basic.this,
				getResources().getString(R.string.permissions_not_granted),
				Toast.LENGTH_SHORT).show();
		// Without the call permission the screen closes after the message is shown.
		finish();
	}

	// FUNCTION :: Send User Personal Data To Server
	private void mSendDataToServer() {
		// Runs only until a reply has set the server registration flag, so each onCreate retries
		// until one succeeds.
		if (!shP.mIsRegServer()) {
			if (retMet.rmCheckInternetConnection()) {
				String id = shP.mGetDilerID();
				String name = shP.mGetRegName();
				String phone = shP.mGetRegPhone();

				RestAdapter restAdapter = new RestAdapter.Builder()
						.setEndpoint(System.getProperty("api.endpoint", "https://site.example/")).build();
				iFace_Data api = restAdapter.create(iFace_Data.class);
				api.iSendDataToServer(id + "", name + "", phone + "",
						new Callback<Response>() {

							// Stays null when reading the body throws, and the null is then passed
							// on.
							String sor;

							@Override
							public void success(Response result, Response response) {

								try {
									BufferedReader reader = new BufferedReader(
											new InputStreamReader(result
													.getBody().in()));
									// Only the first line of the body is read, so the reply is
									// expected on a single line.
									sor = reader.readLine();
									reader.close();
								} catch (IOException e) {
									e.printStackTrace();
								}

								mDataFromServerOK(sor);
							}

							@Override
							public void failure(RetrofitError error) {

							}
						});
			} else {
				Toast.makeText(
						this,
						getResources().getString(
								R.string.trun_on_internet),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	// FUNCTION :: Get Data Reply
	private void mDataFromServerOK(String out) {
		Log.d("log_tag", getClass().getName() + " >> mDataFromServerOK: "
				+ "Reg Server = " + out);
		// Accepts two replies, each with or without JSON quotes; a null or any other reply leaves
		// the flag unset, so the send repeats on the next onCreate.
		if (out != null && (out.equals("\"ok\"")
				|| out.equals("\"bor\"")
				|| out.equals("bor")
				|| out.equals("ok"))) {
			shP.mSetRegServer(true);
			// News is first fetched only here, right after registration is confirmed, and only
			// when that happens in this activity's lifetime.
			mGetNewsFromServer();
		}
	}

	// FUNCTION:: Get News From Server
	private void mGetNewsFromServer() {
		if (retMet.rmCheckInternetConnection()) {
			String dilerId = shP.mGetDilerID();

			RestAdapter restAdapter = new RestAdapter.Builder()
					.setEndpoint(System.getProperty("api.endpoint", "https://site.example/")).build();
			iFace_Data api = restAdapter.create(iFace_Data.class);
			api.iNews(dilerId, new Callback<Response>() {

				String sor;

				@Override
				public void success(Response result, Response response) {

					try {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(result.getBody().in()));
						sor = reader.readLine();
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// A failed read passes null here, which mNewsJson ignores.
					mNewsJson(sor);
				}

				@Override
				public void failure(RetrofitError error) {
					Log.d("log_tag", getClass().getName()
							+ " >> failure: a Error = " + error.getMessage());
				}
			});

		}
	}

	// FUNCTION:: Get News From Server And Insert To DB
	private void mNewsJson(String sor) {
		// An unread or empty reply leaves sor null, and there is nothing to store.
		if (sor == null) {
			return;
		}
		try {
			JSONArray array = new JSONArray(sor);
			// getString throws JSONException on a missing key, which ends the loop; the entries
			// already inserted stay in the database.
			for (int i = 0; i < array.length(); ++i) {
				JSONObject object = array.getJSONObject(i);
				String id_d = object.getString("id_d");
				String kanpanya = object.getString("kanpanya");
				String nomi = object.getString("nomi");
				String matn = object.getString("matn");
				String lang = object.getString("lang");
				String date = object.getString("time");
				// Each new entry is stored with its checked flag at "0".
				String checked = "0";
				db_helper.mInsertNews(kanpanya, id_d, nomi, matn, lang, date, checked);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void mGetNeedNewsFromServerById() {
		if (retMet.rmCheckInternetConnection()) {
			String dilerId = shP.mGetDilerID();
			// Asks only for news after the newest one already stored.
			int id = db_helper.mGetMaxNewsID();

			RestAdapter restAdapter = new RestAdapter.Builder()
					.setEndpoint(System.getProperty("api.endpoint", "https://site.example/")).build();
			iFace_Data api = restAdapter.create(iFace_Data.class);
			// Example: a highest stored id of 41 sends "42" as the starting id.
			api.iNeedNewsIDs(dilerId + "", (id + 1) + "",
					new Callback<Response>() {

						String sor;

						@Override
						public void success(Response result, Response response) {

							try {
								BufferedReader reader = new BufferedReader(
										new InputStreamReader(result.getBody()
												.in()));
								sor = reader.readLine();
								reader.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
							mNeedNewsIdJson(sor);
						}

						@Override
						public void failure(RetrofitError error) {

						}
					});
		}
	}

	private void mNeedNewsIdJson(String sor) {
		// Two quoted marker replies mean there is nothing to insert and skip parsing; any other
		// non-null reply is parsed as a JSON array.
		if (sor != null && !sor.equals("\"ID yo`qq\"")
				&& !sor.equals("\"ID yo`q\"")) {

			try {
				JSONArray array = new JSONArray(sor);
				for (int i = 0; i < array.length(); ++i) {
					JSONObject object = array.getJSONObject(i);
					// This reply names the id field "id", unlike the "id_d" read in mNewsJson, but
					// both are stored in the same column.
					String id_d = object.getString("id");
					String kanpanya = object.getString("kanpanya");
					String nomi = object.getString("nomi");
					String matn = object.getString("matn");
					String lang = object.getString("lang");
					String date = object.getString("time");
					String checked = "0";
					db_helper.mInsertNews(kanpanya, id_d, nomi, matn, lang,
							date, checked);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.d("log_tag", getClass().getName()
						+ " >> mNeedNewsIdJson: JSONException = "
						+ e.getMessage());
			}
		}
	}

}
