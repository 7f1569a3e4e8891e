/*
 * Turns each FrUmsMinSmsModel in the list held by the ArrayAdapter base into a row of the
 * item_fr_ums_minsms layout. A row is inflated only when no recycled one is passed in. Its five
 * TextViews are then found once and kept in a ModelViewHolder set as the view's tag, so later
 * calls only rewrite text.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsMinSmsModel;

public class FrUmsMinSmsModelAdapter extends ArrayAdapter<FrUmsMinSmsModel> {
    private Context nContext;
    private ArrayList<FrUmsMinSmsModel> nModelArrayList;


    /**
     * getItem reads from this list, so it needs an item at every position the list view asks for.
     */
    public FrUmsMinSmsModelAdapter(Context context, ArrayList<FrUmsMinSmsModel> modelArrayList) {
        super(context, R.layout.item_fr_ums_minsms, modelArrayList);
        this.nContext = context;
        this.nModelArrayList = modelArrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FrUmsMinSmsModel model = getItem(position);
        ModelViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ModelViewHolder();
            // The row is inflated with the parent's layout parameters but not attached, since the
            // AdapterView adds it itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_ums_minsms,parent,false);
            mHolder.nPack1Tv = convertView.findViewById(R.id.item_fr_ums_minsms_pack1_tv);
            mHolder.nMinutesTv = convertView.findViewById(R.id.item_fr_ums_minsms_minutes_tv);
            mHolder.nMinutesPriceTv = convertView.findViewById(R.id.item_fr_ums_minsms_minutes_price_tv);
            mHolder.nMinutesVolumeTv = convertView.findViewById(R.id.item_fr_ums_minsms_minutes_volume_tv);
            mHolder.nMinutesValidityTv = convertView.findViewById(R.id.item_fr_ums_minsms_validity_tv);
            convertView.setTag(mHolder);
        }else {
            mHolder = (ModelViewHolder) convertView.getTag();
        }
        // All five TextViews are set on every call, because a reused row would otherwise keep the
        // values of the item it showed before.
        mHolder.nPack1Tv.setText(model.getnPack1());
        mHolder.nMinutesTv.setText(model.getnMinutes());
        mHolder.nMinutesPriceTv.setText(model.getnMinutesPrice());
        mHolder.nMinutesVolumeTv.setText(model.getnMinutesVolume());
        mHolder.nMinutesValidityTv.setText(model.getnMinutesValidity());
        return convertView;
    }

    private static class ModelViewHolder{
        TextView nPack1Tv;
        TextView nMinutesTv;
        TextView nMinutesPriceTv;
        TextView nMinutesVolumeTv;
        TextView nMinutesValidityTv;
    }

}
