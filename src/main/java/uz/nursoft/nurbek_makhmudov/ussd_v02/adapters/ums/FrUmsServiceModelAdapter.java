/*
 * Turns each FrUmsServiceModel in the list held by the ArrayAdapter base into a row of the
 * item_fr_ums_service layout. Each row shows a single text, the item's getnDescUSSD value. The
 * row's TextView is found once, kept in a ModelViewHolder set as the view's tag, and reused when
 * the list hands the row back.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsServiceModel;

public class FrUmsServiceModelAdapter extends ArrayAdapter<FrUmsServiceModel> {
    private Context nContext;
    private ArrayList<FrUmsServiceModel> nModelArrayList;


    public FrUmsServiceModelAdapter(Context nContext, ArrayList<FrUmsServiceModel> modelArrayList) {
        super(nContext, R.layout.item_fr_ums_service, modelArrayList);
        this.nContext = nContext;
        this.nModelArrayList = modelArrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FrUmsServiceModel model = getItem(position);
        ModelViewHolder mHolder;

        // A null convertView means no row is free for reuse, so one is inflated with the parent's
        // layout parameters but left for the AdapterView to attach.
        if (convertView == null) {
            mHolder = new ModelViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_ums_service,parent,false);
            mHolder.nDescUSSDTv = convertView.findViewById(R.id.item_fr_ums_service_descussd_tv);
            convertView.setTag(mHolder);
        }else {
            mHolder = (ModelViewHolder) convertView.getTag();
        }
        // Set on every call, because a reused row keeps the previous item's text.
        mHolder.nDescUSSDTv.setText(model.getnDescUSSD());
        return convertView;
    }

    private static class ModelViewHolder{
        TextView nDescUSSDTv;
    }

}
