/*
 * Shows Beeline news read from the local database, then one fixed entry built from string
 * resources, and opens a dialog with the title and description of a tapped row. onCreate makes the
 * helpers, onCreateView finds the ListView and attaches the click handler, and onResume rebuilds
 * the list and adapter each time the screen comes back. Removing this screen puts the Beeline home
 * screen back into the activity's container.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_beeline;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.beeline.FrBeelineNewsModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.database.DB_Helper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsNewsModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

public class Fr_Beeline_News extends Fragment {
    private FrBeelineNewsModelAdapter modelAdapter;
    private ArrayList<FrUmsNewsModel> ussdModels;
    private ShP shP;
    private RetMet retMet;
    private DB_Helper db_helper;

    private ListView fr_belline_news_basic_lv;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helpers are built against the host activity here, before onCreateView and onResume,
        // which both depend on them.
        shP = new ShP(getActivity());
        retMet = new RetMet(getActivity());
        db_helper = new DB_Helper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fr__beeline__news, container, false);
        mFindListner(rootView);
        mFragmentBackPeresed();
        return rootView;
    }

    private void mFindListner(View rootView) {
        fr_belline_news_basic_lv = rootView.findViewById(R.id.fr_belline_news_basic_lv);
        fr_belline_news_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes ussdModels directly because onResume builds the adapter from
                // this same list, so the fixed entry is the last row.
                FrUmsNewsModel ussdModel = ussdModels.get(position);
                retMet.rmAlertDialogUssd(
                        ussdModel.getnNews_title() + "",
                        ussdModel.getnNews_desc() + ""
                ).setNegativeButton(getResources().getString(R.string.ss_back), null).create().show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mAddDataToList();
    }

    private void mAddDataToList() {
        // A new list on every resume keeps rows from piling up when the user returns to the
        // screen.
        ussdModels = new ArrayList<>();

        try {
            // Queried with the Beeline index and current language kept in ShP; a JSONException at
            // any row stops the loop but keeps the rows already added, and the fixed entry below
            // is still appended.
            JSONArray array = db_helper.getNews(shP.mBeelineIndex(), shP.mGetLang());
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                ussdModels.add(new FrUmsNewsModel(
                        R.drawable.beeline_logo // logo
                        , jsonObject.getString("news_title")
                        , jsonObject.getString("news_desc")
                        , null
                        , jsonObject.getString("news_time")));
                // Each loaded row's news_id gets "1" written back under the Beeline index as soon
                // as the row is put in the list.
                db_helper.mUpdateNews(shP.mBeelineIndex(), jsonObject.getString("news_id"), "1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String nTitle = getResources().getString(R.string.beeline_news_beep_title);
        String nDesc = getResources().getString(R.string.beeline_news_beep_desc);
        // Appended after the database rows, so it always shows last, even when the query returns
        // nothing.
        ussdModels.add(new FrUmsNewsModel(
                R.drawable.beeline_logo // logo
                , nTitle
                , nDesc
                , null
                , "2018-07-13"));

        modelAdapter = new FrBeelineNewsModelAdapter(getActivity(), ussdModels);
        fr_belline_news_basic_lv.setAdapter(modelAdapter);
    }

    /**
     * Runs on every onCreateView, so the ShP flag is set to false each time this view is built.
     */
    private void mFragmentBackPeresed() {
        shP.mSetnBackPressed(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only a pop of this screen itself brings the home back, not the teardown of the
        // activity or of the screen that holds it.
        if (!isRemoving()) {
            return;
        }
        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(), new Fr_Beeline_Home(), R.id.ac_basic_fr_container_rl);
    }
}
