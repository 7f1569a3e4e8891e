/*
 * Bundles helpers that act through one stored Context: swapping fragments, checking network state,
 * building alert dialogs and placing USSD calls. The connectivity check reads per-type network
 * info through rmState, which turns absent info into UNKNOWN. Both call helpers pass the code
 * through m_USSD_sender to get a tel: URI, and they start an activity only when CALL_PHONE is
 * already granted. The dialog helpers return an unshown builder, so the caller adds buttons and
 * calls show(). rmReplaceFragment is static and needs no instance.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.retmet;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;

public class RetMet {

    private Context context;

    public RetMet(Context context) {
        this.context = context;
    }

    /**
     * Replaces whatever is in the container whose view id is place, and adds the change to the
     * back stack so Back restores the previous fragment. commitAllowingStateLoss avoids the
     * exception a plain commit throws after state is saved, but the change can be lost if the
     * activity is recreated.
     */
    public static void rmReplaceFragment(FragmentManager fragmentManager, Fragment fragment, int place) {
        fragmentManager.beginTransaction().replace(place, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Returns true when the mobile or Wi-Fi network is connected or connecting. Every other
     * combination returns false.
     */
    public boolean rmCheckInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // rmState is called again for each comparison, so state is read up to six times. UNKNOWN
        // (no info) or any other state, such as DISCONNECTING, matches neither branch and reaches
        // the final false.
        if (rmState(connectivityManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                rmState(connectivityManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                rmState(connectivityManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                rmState(connectivityManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if
                (rmState(connectivityManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                rmState(connectivityManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }

    // A device without that network type (a Wi-Fi-only tablet has no mobile radio) has no info.
    private NetworkInfo.State rmState(ConnectivityManager connectivityManager, int type) {
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(type);
        // For example, asking for TYPE_MOBILE on such a device yields UNKNOWN rather than a
        // NullPointerException from getState().
        return networkInfo == null ? NetworkInfo.State.UNKNOWN : networkInfo.getState();
    }

    /**
     * Builds a four-line message, each line a localized label, a space and the matching argument,
     * ending in a newline. With price "13 472 ", the first line is the package_price string, a
     * space, then "13 472 ".
     */
    public AlertDialog.Builder rmAlertDialogInternet(String title, String nPackege_Price, String nTraffic_Value,
                                                     String nValidity, String nActivation) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String nPackage = context.getResources().getString(R.string.package_price);
        String nTraffic = context.getResources().getString(R.string.traffic_volume);
        String nValid = context.getResources().getString(R.string.validity);
        String nActive = context.getResources().getString(R.string.activation);
        builder.setTitle(title);
        builder.setMessage(nPackage + " " + nPackege_Price + "\n" + nTraffic + " " + nTraffic_Value +
                "\n" + nValid + " " + nValidity + "\n" + nActive + " " + nActivation + "\n");
        return builder;
    }

    public AlertDialog.Builder rmAlertDialogUssd(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        return builder;
    }

    /**
     * Places the call at once. If CALL_PHONE is not granted, it returns silently without asking.
     */
    public void rmUSSD(String ussd) {
        // The intent is built, and the code logged, before the permission check, so the log line
        // appears even when no call is placed.
        Intent callIntent = new Intent(Intent.ACTION_CALL, m_USSD_sender(ussd));
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        context.startActivity(callIntent);
    }

    // Builds a tel: URI, encoding '#' so the USSD code is dialled intact
    private Uri m_USSD_sender(String ussd) {
        Log.d("log_tag", getClass().getName() + " >> m_USSD_sender: USSD = " + ussd);
        String uri = "";
        // A code already starting with "tel:" keeps a single prefix. "*102#" becomes "tel:*102%23"
        // because Uri.encode turns '#' into "%23"; '*' is copied as-is.
        if (!ussd.startsWith("tel:")) {
            uri += "tel:";
        }
        for (char schar : ussd.toCharArray()) {
            switch (schar) {
                case '#':
                    uri += Uri.encode("#");
                    break;
                default:
                    uri += schar;
                    break;
            }
        }
        return Uri.parse(uri);
    }

    /**
     * ACTION_DIAL opens the dialer with the code filled in and leaves pressing call to the user.
     * It uses the same CALL_PHONE gate as rmUSSD, so without that permission nothing opens.
     */
    public void rmCallDIAL(String ussd) {
        Intent intent = new Intent(Intent.ACTION_DIAL, m_USSD_sender(ussd));
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        context.startActivity(intent);
    }
}
