/*
 * Lists FrUzmobileUssdModel items as rows that pair a code text view with a description text view.
 * ArrayAdapter keeps the list and resolves positions through getItem. getView inflates
 * item_fr_uzmobile_ussd and caches both views in a ModelViewHolder tag only for new rows, and
 * reuses the tag for recycled ones.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile.FrUzmobileUssdModel;

public class FrUzmobileUssdModelAdapter extends ArrayAdapter<FrUzmobileUssdModel> {
    private ArrayList<FrUzmobileUssdModel> nModelArrayList;
    private Context nContext;

    public FrUzmobileUssdModelAdapter(Context context, ArrayList<FrUzmobileUssdModel> FrUzmobileUssdModelArrayList) {
        super(context, R.layout.item_fr_uzmobile_ussd, FrUzmobileUssdModelArrayList);
        nContext = context;
        nModelArrayList = FrUzmobileUssdModelArrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FrUzmobileUssdModel nUssdModel = getItem(position);

        ModelViewHolder nModelViewHolder;
        if (convertView == null) {
            nModelViewHolder = new ModelViewHolder();
            // parent is passed for its layout parameters only; the list view attaches the returned
            // row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_uzmobile_ussd, parent, false);
            nModelViewHolder.nUSSDTv = convertView.findViewById(R.id.item_fr_uzmobile_ussd_code_tv);
            nModelViewHolder.nDescTv = convertView.findViewById(R.id.item_fr_uzmobile_ussd_desc_tv);
            convertView.setTag(nModelViewHolder);
        } else {
            // The cast holds because every row this adapter returns got its ModelViewHolder tag
            // when it was inflated.
            nModelViewHolder = (ModelViewHolder) convertView.getTag();
        }

        // Both views are rewritten on each bind, so nothing from the row's previous item remains.
        nModelViewHolder.nUSSDTv.setText(nUssdModel.getnUSSD());
        nModelViewHolder.nDescTv.setText(nUssdModel.getnDesc());


        return convertView;
    }

    private static class ModelViewHolder {
        TextView nUSSDTv, nDescTv;
    }
}
