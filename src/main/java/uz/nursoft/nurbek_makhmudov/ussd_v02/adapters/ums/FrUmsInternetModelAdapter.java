/*
 * Turns each FrUmsInternetModel in the list held by the ArrayAdapter base into a row of the
 * item_fr_ums_internet layout. getView builds a row once, caches its five TextViews in a
 * ModelViewHolder stored as the view's tag, and on recycled rows only rewrites the text.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ums;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsInternetModel;

public class FrUmsInternetModelAdapter extends ArrayAdapter<FrUmsInternetModel> {
    private Context nContext;
    private ArrayList<FrUmsInternetModel> nModelArrayList;


    public FrUmsInternetModelAdapter(Context nContext, ArrayList<FrUmsInternetModel> modelArrayList) {
        super(nContext, R.layout.item_fr_ums_internet, modelArrayList);
        this.nContext = nContext;
        this.nModelArrayList = modelArrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
         FrUmsInternetModel model = getItem(position);
        ModelViewHolder mHolder;

        // A null convertView means no row is free to recycle, so one is inflated here. Otherwise a
        // row built for an earlier position comes back with its holder still attached.
        if (convertView == null) {
            mHolder = new ModelViewHolder();
            // Passing false gives the row the parent's layout parameters without attaching it,
            // because the AdapterView adds the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_ums_internet,parent,false);
            mHolder.nMBTv = convertView.findViewById(R.id.item_fr_ums_internet_mb_tv);
            mHolder.nMBDescTv = convertView.findViewById(R.id.item_fr_ums_internet_mb_desc_tv);
            mHolder.nToplamNarxiTv = convertView.findViewById(R.id.item_fr_ums_internet_toplam_narxi_tv);
            mHolder.nBerilganTrafikXajmiTv = convertView.findViewById(R.id.item_fr_ums_internet_berilgan_trafik_hajmi_tv);
            mHolder.nAmalQilishMuddatiTv = convertView.findViewById(R.id.item_fr_ums_internet_amal_qilish_mudati_tv);
            convertView.setTag(mHolder);
        }else {
            // The cast holds because rows reaching this branch were inflated and tagged by the
            // branch above.
            mHolder = (ModelViewHolder) convertView.getTag();
        }
        // Every field is rewritten on each call, since a recycled row still shows the values of
        // the item it held before.
        mHolder.nMBTv.setText(model.getnMB());
        mHolder.nMBDescTv.setText(model.getnMBDesc());
        mHolder.nToplamNarxiTv.setText(model.getnToplamNarxi());
        mHolder.nBerilganTrafikXajmiTv.setText(model.getnBerilganTrafikXajmi());
        mHolder.nAmalQilishMuddatiTv.setText(model.getnAmalQilishMuddati());
        return convertView;
    }

    private static class ModelViewHolder{
        TextView nMBTv;
        TextView nMBDescTv;
        TextView nToplamNarxiTv;
        TextView nBerilganTrafikXajmiTv;
        TextView nAmalQilishMuddatiTv;
    }
}
