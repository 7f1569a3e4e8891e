/*
 * Lists FrBeelineUssdModel items as ListView rows pairing a USSD code with its description.
 * ArrayAdapter keeps the list given to super and serves it through getItem. Each row inflated here
 * stores a ModelViewHolder in its tag, so recycled rows skip findViewById.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.beeline;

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
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.beeline.FrBeelineUssdModel;

public class FrBeelineUssdModelAdapter extends ArrayAdapter<FrBeelineUssdModel> {
    private Context nContext;
    private ArrayList<FrBeelineUssdModel> nModelArrayList;

    public FrBeelineUssdModelAdapter(Context mContext, ArrayList<FrBeelineUssdModel> mModelAray) {
        super(mContext, R.layout.item_fr_beeline_ussd, mModelAray);
        this.nContext = mContext;
        this.nModelArrayList = mModelAray;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Get the data item for this position
        FrBeelineUssdModel mModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ModelViewHolder viewHolder; // view lookup cache stored in tag

        // Only when no row is recycled is the layout inflated and its code and description
        // TextViews looked up.
        if (convertView == null) {

            viewHolder = new ModelViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_fr_beeline_ussd, parent, false);
            viewHolder.nUSSDTv = convertView.findViewById(R.id.item_fr_beeline_ussd_code_tv);
            viewHolder.nDescTv = convertView.findViewById(R.id.item_fr_beeline_ussd_desc_tv);
            convertView.setTag(viewHolder);
        } else {
            // The tag cast works because every row this adapter inflates gets a holder.
            viewHolder = (ModelViewHolder) convertView.getTag();
        }

        // Code and description are both set each time, replacing the text of the row's earlier
        // item.
        viewHolder.nUSSDTv.setText(mModel.getnUSSD());
        viewHolder.nDescTv.setText(mModel.getnDesc());

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Keeps the two TextViews found at inflation.
     */
    private static class ModelViewHolder {
        TextView nUSSDTv, nDescTv;
    }
}
