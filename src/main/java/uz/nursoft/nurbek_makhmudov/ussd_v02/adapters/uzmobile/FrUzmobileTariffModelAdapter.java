/*
 * Renders each FrUzmobileTariffModel as a row that shows its title and description. The
 * constructor hands the list and the item_fr_uzmobile_tariff layout to ArrayAdapter. getView takes
 * the model for a position from getItem; only when no recycled row exists does it inflate a row
 * and cache the two text views in a ModelViewHolder tag, and then it writes both texts.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile.FrUzmobileTariffModel;

public class FrUzmobileTariffModelAdapter extends ArrayAdapter<FrUzmobileTariffModel> {
    private ArrayList<FrUzmobileTariffModel> nModelArrayList;
    private Context nContext;

    public FrUzmobileTariffModelAdapter(Context context, ArrayList<FrUzmobileTariffModel> FrUzmobileTariffModelArrayList) {
        super(context, R.layout.item_fr_uzmobile_tariff, FrUzmobileTariffModelArrayList);
        nContext = context;
        nModelArrayList = FrUzmobileTariffModelArrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FrUzmobileTariffModel nTariffModel = getItem(position);

        ModelViewHolder nModelViewHolder;
        if (convertView == null) {
            nModelViewHolder = new ModelViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_uzmobile_tariff, parent, false);
            nModelViewHolder.nTitleTv = convertView.findViewById(R.id.item_fr_uzmobile_tariff_title_tv);
            nModelViewHolder.nDescTv = convertView.findViewById(R.id.item_fr_uzmobile_tariff_desc_tv);
            // Storing the holder as the tag is what lets the else branch skip findViewById for
            // recycled rows.
            convertView.setTag(nModelViewHolder);
        } else {
            nModelViewHolder = (ModelViewHolder) convertView.getTag();
        }

        // Both texts are set on every call, so reused rows show only the current tariff.
        nModelViewHolder.nTitleTv.setText(nTariffModel.getnTitle());
        nModelViewHolder.nDescTv.setText(nTariffModel.getnDesc());


        return convertView;
    }

    private static class ModelViewHolder {
        TextView nTitleTv, nDescTv;
    }
}
