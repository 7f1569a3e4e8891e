/*
 * Renders each FrUzmobileServiceModel as a row with a single text view that holds its getnDescUSSD
 * value. getView inflates item_fr_uzmobile_service only when no recycled row is offered, and
 * stores the text view it finds in a ModelViewHolder tag. On reuse it reads that tag back instead
 * of searching the view tree again.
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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.uzmobile.FrUzmobileServiceModel;

public class FrUzmobileServiceModelAdapter extends ArrayAdapter<FrUzmobileServiceModel> {
    private ArrayList<FrUzmobileServiceModel> nModelArrayList;
    private Context nContext;

    public FrUzmobileServiceModelAdapter(Context context, ArrayList<FrUzmobileServiceModel> FrUzmobileServiceModelArrayList) {
        super(context, R.layout.item_fr_uzmobile_service, FrUzmobileServiceModelArrayList);
        nContext = context;
        nModelArrayList = FrUzmobileServiceModelArrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FrUzmobileServiceModel nServiceModel = getItem(position);

        ModelViewHolder nModelViewHolder;
        if (convertView == null) {
            nModelViewHolder = new ModelViewHolder();
            // The constructor gives super this same layout id; inflating with attach false leaves
            // adding the row to the list view.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_uzmobile_service, parent, false);
            nModelViewHolder.nDescUSSDTv = convertView.findViewById(R.id.item_fr_uzmobile_service_descussd_tv);
            convertView.setTag(nModelViewHolder);
        } else {
            nModelViewHolder = (ModelViewHolder) convertView.getTag();
        }

        // The text is overwritten on every bind, so a reused row drops the text of its previous
        // item.
        nModelViewHolder.nDescUSSDTv.setText(nServiceModel.getnDescUSSD());


        return convertView;
    }

    private static class ModelViewHolder {
        TextView nDescUSSDTv;
    }
}
