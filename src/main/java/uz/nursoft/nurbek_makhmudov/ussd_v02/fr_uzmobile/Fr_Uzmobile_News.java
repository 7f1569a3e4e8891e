/*
 * Shows a news list and opens a dialog for a tapped item. Helpers are built in onCreate.
 * onCreateView inflates the layout, binds the click listener and calls
 * shP.mSetnBackPressed(false). Every onResume rebuilds the list from db_helper.getNews plus one
 * fixed item taken from string resources. When the fragment is being removed, onDetach puts a new
 * Fr_Uzmobile_Home into the activity container.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.fr_uzmobile;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile.FrUzmobileNewsModelAdapter;
import uz.nursoft.nurbek_makhmudov.ussd_v02.database.DB_Helper;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsNewsModel;
import uz.nursoft.nurbek_makhmudov.ussd_v02.retmet.RetMet;
import uz.nursoft.nurbek_makhmudov.ussd_v02.shp.ShP;

/**
 * fragment of Uzmobile news
 */
public class Fr_Uzmobile_News extends Fragment{
    /**
     * It is replaced on each onResume.
     */
    private FrUzmobileNewsModelAdapter modelAdapter;

    private ShP shP;
    private RetMet retMet;
    private DB_Helper db_helper;

    private ListView fr_uzmobile_news_basic_lv;
    /**
     * Rebuilt on each onResume and handed to the adapter as is, so the row position the listener
     * receives indexes this same list.
     */
    private ArrayList<FrUmsNewsModel> ussdModels;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because mFragmentBackPeresed uses shP, the click
        // listener uses retMet, and mAddDataToList uses db_helper and shP.
        shP = new ShP(getActivity());
        db_helper = new DB_Helper(getActivity());
        retMet = new RetMet(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fr__uzmobile__news, container, false);

        mFindListner(view);
        mFragmentBackPeresed();

        return view;
    }



    private void mFindListner(View v){
        fr_uzmobile_news_basic_lv = v.findViewById(R.id.fr_uzmobile_news_basic_lv);
        fr_uzmobile_news_basic_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FrUmsNewsModel model = ussdModels.get(i);
                // Joining with an empty string turns a null title or description into the text
                // "null" instead of throwing.
                retMet.rmAlertDialogUssd(model.getnNews_title()+"",
                        model.getnNews_desc()+"")
                        .setNegativeButton(getResources().getString(R.string.ss_back),null)
                        .create()
                        .show();
            }
        });
    }


    /**
     * on Resume
     */
    @Override
    public void onResume() {
        super.onResume();
                    /*SELECT NEW*/
        mAddDataToList();
    }


    /**
     * collect data into the list
     */
    private void mAddDataToList(){
        ussdModels = new ArrayList<>();
        try {
            // The same shP.mUzmobileIndex() value that selects the rows is also passed to every
            // mUpdateNews call below.
            JSONArray array = db_helper.getNews(shP.mUzmobileIndex(),shP.mGetLang());
            for (int s=0; s<array.length(); s++){
                JSONObject object = array.getJSONObject(s);
                ussdModels.add(new FrUmsNewsModel(R.drawable.uzmobile_logo_white,
                        object.getString("news_title"),
                        object.getString("news_desc"),
                        null,
                        object.getString("news_time")));
                // Runs after the row is added, so if reading news_id throws, that row is still
                // shown but mUpdateNews is not called for it.
                db_helper.mUpdateNews(shP.mUzmobileIndex(),object.getString("news_id"),"1");
            }
        } catch (JSONException e) {
            // A JSON error ends the loop early: rows read before it stay in the list, and the
            // fixed item below is still appended.
            e.printStackTrace();
        }



        /*Millionlar*/
        String news_title = getResources().getString(R.string.uzmobile_news_viktorina_millionlar_title);
        String news_desc = getResources().getString(R.string.uzmobile_news_viktorina_millionlar_desc);
        // Added after the loop, so it always comes after the database rows, and it uses a
        // different drawable from them.
        ussdModels.add(new FrUmsNewsModel(R.drawable.uzmobile_logo1,news_title,news_desc,null,"2019-03-07"));


        // The adapter gets the list built above and is attached to the ListView found in
        // onCreateView, which already exists by the time onResume runs.
        modelAdapter = new FrUzmobileNewsModelAdapter(getActivity(),ussdModels);
        fr_uzmobile_news_basic_lv.setAdapter(modelAdapter);
    }


    /**
     * @Method create method mFragmentBackPeresed
     */
    private void mFragmentBackPeresed(){
        shP.mSetnBackPressed(false);
    }


    /**
     * detach fragment return to Home fragment
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Only a pop of this screen itself brings the home back, not the teardown of the
        // activity or of the screen that holds it.
        if (!isRemoving()) {
            return;
        }
        // Leaving this fragment puts a new Home fragment into the activity's container.
        RetMet.rmReplaceFragment(getActivity().getSupportFragmentManager(),
                new Fr_Uzmobile_Home(),R.id.ac_basic_fr_container_rl);
    }
}
