/*
 * Turns a list of FrUzmobileInternetModel items into list rows, one row per item, each filling
 * five text views from the item's getters. The list given to the constructor goes to ArrayAdapter,
 * whose getItem supplies the item that getView binds for each position. getView inflates the row
 * layout only when no recycled row arrives, and caches its five text views in a ModelViewHolder
 * stored as the row's tag, so later binds skip the lookups.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.uzmobile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile.FrUzmobileInternetModel;

public class FrUzmobileInternetModelAdapter extends ArrayAdapter<FrUzmobileInternetModel> {
    private ArrayList<FrUzmobileInternetModel> nModelArrayList;
    private Context nContext;

    /**
     * The layout id passed to super is the same one getView inflates.
     */
    public FrUzmobileInternetModelAdapter(Context context, ArrayList<FrUzmobileInternetModel> FrUzmobileInternetModelArrayList) {
        super(context, R.layout.item_fr_uzmobile_internet, FrUzmobileInternetModelArrayList);
        nContext = context;
        nModelArrayList = FrUzmobileInternetModelArrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FrUzmobileInternetModel nInternetModel = getItem(position);

        ModelViewHolder nModelViewHolder;
        if (convertView == null) {
            nModelViewHolder = new ModelViewHolder();
            // Passing parent with attach false gives the row the parent's layout parameters and
            // leaves adding it to the list view, which attaches the returned row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_uzmobile_internet, parent, false);
            nModelViewHolder.nMBTv = convertView.findViewById(R.id.item_fr_uzmobile_internet_mb_tv);
            nModelViewHolder.nMBDescTv = convertView.findViewById(R.id.item_fr_uzmobile_internet_mb_desc_tv);
            nModelViewHolder.nToplamNarxiTv = convertView.findViewById(R.id.item_fr_uzmobile_internet_toplam_narxi_tv);
            nModelViewHolder.nBerilganTrafikXajmiTv = convertView.findViewById(R.id.item_fr_uzmobile_internet_berilgan_trafik_hajmi_tv);
            nModelViewHolder.nAmalQilishMuddatiTv = convertView.findViewById(R.id.item_fr_uzmobile_internet_amal_qilish_mudati_tv);
            convertView.setTag(nModelViewHolder);
        } else {
            // The cast relies on the row being one this adapter built, since only those carry a
            // ModelViewHolder tag.
            nModelViewHolder = (ModelViewHolder) convertView.getTag();
        }

        // All five views are rewritten on every call, so a recycled row never keeps text from the
        // item it showed before.
        nModelViewHolder.nMBTv.setText(nInternetModel.getnMB());
        nModelViewHolder.nMBDescTv.setText(nInternetModel.getnMBDesc());
        nModelViewHolder.nToplamNarxiTv.setText(nInternetModel.getnToplamNarxi());
        nModelViewHolder.nBerilganTrafikXajmiTv.setText(nInternetModel.getnBerilganTrafikXajmi());
        nModelViewHolder.nAmalQilishMuddatiTv.setText(nInternetModel.getnAmalQilishMuddati());


        return convertView;
    }

    private static class ModelViewHolder {
        TextView nMBTv, nMBDescTv, nToplamNarxiTv, nBerilganTrafikXajmiTv, nAmalQilishMuddatiTv;
    }
}
