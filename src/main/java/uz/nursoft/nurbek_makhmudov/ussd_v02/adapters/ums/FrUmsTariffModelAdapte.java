/*
 * Turns each FrUmsTariffModel in the list held by the ArrayAdapter base into a row of the
 * item_fr_ums_tariff layout with a title and a description. getView inflates a row only when none
 * is passed for reuse and stores its two TextViews in a ModelViewHolder as the view's tag. On
 * every call it writes both texts from the item at that position.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsTariffModel;

public class FrUmsTariffModelAdapte extends ArrayAdapter<FrUmsTariffModel> {
    private Context nContext;
    private ArrayList<FrUmsTariffModel> nModelArrayList;


    public FrUmsTariffModelAdapte(Context nContext, ArrayList<FrUmsTariffModel> modelArrayList) {
        super(nContext, R.layout.item_fr_ums_tariff, modelArrayList);
        this.nContext = nContext;
        this.nModelArrayList = modelArrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FrUmsTariffModel model = getItem(position);
        ModelViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ModelViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_ums_tariff,parent,false);
            mHolder.nTitleTv = convertView.findViewById(R.id.item_fr_ums_tariff_title_tv);
            mHolder.nDescTv = convertView.findViewById(R.id.item_fr_ums_tariff_desc_tv);
            convertView.setTag(mHolder);
            }else {
            mHolder = (ModelViewHolder) convertView.getTag();
        }
        // Both texts are rewritten each time because the reused row still shows the item it held
        // before.
        mHolder.nTitleTv.setText(model.getnTitle());
        mHolder.nDescTv.setText(model.getnDesc());
        return convertView;
    }

    private static class ModelViewHolder{
        TextView nTitleTv;
        TextView nDescTv;
    }
}
