/*
 * Turns each FrUmsUssdModel in the list held by the ArrayAdapter base into a row of the
 * item_fr_ums_ussd layout that pairs a code text with a description text. getView inflates a row
 * only when none is passed for reuse and keeps its two TextViews in a ModelViewHolder set as the
 * view's tag. It then fills them from the item at the given position.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsUssdModel;

public class FrUmsUssdModelAdapter extends ArrayAdapter<FrUmsUssdModel> {
    private Context nContext;
    private ArrayList<FrUmsUssdModel> nModelArrayList;


    public FrUmsUssdModelAdapter(Context nContext, ArrayList<FrUmsUssdModel> modelArrayList) {
        super(nContext, R.layout.item_fr_ums_ussd, modelArrayList);
        this.nContext = nContext;
        this.nModelArrayList = modelArrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FrUmsUssdModel model = getItem(position);
        ModelViewHolder mHolder;

        if (convertView == null) {
            mHolder = new ModelViewHolder();
            // Inflating with the parent but false for attach gives the row its layout parameters
            // while the AdapterView adds it itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_ums_ussd,parent,false);
            mHolder.nUSSDTv = convertView.findViewById(R.id.item_fr_ums_ussd_code_tv);
            mHolder.nDescTv = convertView.findViewById(R.id.item_fr_ums_ussd_desc_tv);
            convertView.setTag(mHolder);
        }else {
            mHolder = (ModelViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, since a recycled row keeps the previous item's values.
        mHolder.nUSSDTv.setText(model.getnUSSD());
        mHolder.nDescTv.setText(model.getnDesc());
        return convertView;
    }

    private static class ModelViewHolder{
        TextView nUSSDTv;
        TextView nDescTv;

    }
}
