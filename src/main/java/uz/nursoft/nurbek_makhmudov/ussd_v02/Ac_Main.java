/*
 * Works as the splash router: after its layout shows, it picks the next screen from stored flags
 * and starts it after a short delay on a background thread. A first launch goes to language
 * choice, a registered user to the main screen, and anyone else to registration.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

@SuppressLint("ResourceType")
public class Ac_Main extends AppCompatActivity {

	// START :: Variables
	private ShP shP;
	// END :: Variables

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ac__main);
		shP = new ShP(this);

		// The first-launch check comes first, because Ac_Settings clears that flag only after a
		// language is chosen.
		if (shP.mIsFirstTimeLaunch()) {
			mStartLang();
		} else {
			if (shP.mIsReg()) {
				mStartBasic();
			} else {
				mStartReg();
			}
		}
	}

	private void mStartLang() {
		// The sleep runs off the main thread so the splash layout stays drawn; an interrupt skips
		// the start and finish, leaving the splash open.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					TimeUnit.SECONDS.sleep(1);
					startActivity(new Intent(getApplication(), Ac_Settings.class));
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	// FUNCTEION :: Start
	private void mStartReg() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					TimeUnit.SECONDS.sleep(1);
					startActivity(new Intent(getApplication(), Ac_Reg.class));
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void mStartBasic() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// The main screen waits two seconds, one longer than the other routes.
					TimeUnit.SECONDS.sleep(2);
					startActivity(new Intent(getApplication(), Ac_Basic.class));
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

}
