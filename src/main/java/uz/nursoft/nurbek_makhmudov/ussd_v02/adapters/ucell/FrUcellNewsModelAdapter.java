/*
 * Shows news entries in a list. Each FrUmsNewsModel, taken from the ums models package, fills an
 * image and four text views in an item_fr_ucell_news row. The list passed to the constructor
 * becomes ArrayAdapter's data, and getView reads it through getItem. A tagged holder keeps the
 * five looked-up views with each row so that reused rows skip the lookups.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ucell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import uz.nursoft.nurbek_makhmudov.ussd_v02.R;
import uz.nursoft.nurbek_makhmudov.ussd_v02.models.ums.FrUmsNewsModel;

public class FrUcellNewsModelAdapter extends ArrayAdapter<FrUmsNewsModel> {

    private Context nContext;
    private ArrayList<FrUmsNewsModel> nModelArrayList;

    /**
     * ArrayAdapter uses this list directly for getCount and getItem. Later changes to it need
     * notifyDataSetChanged before they show.
     */
    public FrUcellNewsModelAdapter(Context context, ArrayList<FrUmsNewsModel> modelArrayList) {
        super(context, R.layout.item_fr_ucell_news, modelArrayList);
        this.nContext = context;
        this.nModelArrayList = modelArrayList;
    }

    @Override
    @NonNull
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final FrUmsNewsModel model = getItem(position);
        ModelViewHolder holder;
        // A fresh row is inflated only when none is offered for reuse. Its five views are located
        // once here and kept in the holder.
        if (convertView == null) {
            holder = new ModelViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_ucell_news, parent, false);

            holder.nLogoImageIv = convertView.findViewById(R.id.item_fr_ucell_news_logo_iv);
            holder.nNews_timeTV = convertView.findViewById(R.id.item_fr_ucell_news_time_tv);
            holder.nNews_titleTV = convertView.findViewById(R.id.item_fr_ucell_news_title_tv);
            holder.nNews_descTV = convertView.findViewById(R.id.item_fr_ucell_news_desc_tv);
            holder.nNews_linkTV = convertView.findViewById(R.id.item_fr_ucell_news_link_tv);

            // The tag ties the holder to the row, so the else branch can fetch the cached views.
            convertView.setTag(holder);
        } else {
            holder = (ModelViewHolder) convertView.getTag();
        }
        // The model's logo value is passed to setImageResource, so it is treated as a drawable
        // resource id.
        holder.nLogoImageIv.setImageResource(model.getnLogoImage());
        holder.nNews_timeTV.setText(model.getnNews_time());
        holder.nNews_titleTV.setText(model.getnNews_title());
        holder.nNews_descTV.setText(model.getnNews_desc());
        // The link is set only as text, and no click handling is attached here. The image and all
        // four texts are rewritten on each call, so reused rows show only the current item.
        holder.nNews_linkTV.setText(model.getnNews_link());
        return convertView;
    }

    /**
     * Static holder for one row's image view and four text views.
     */
    private static class ModelViewHolder {
        ImageView nLogoImageIv;
        TextView nNews_timeTV;
        TextView nNews_titleTV;
        TextView nNews_descTV;
        TextView nNews_linkTV;

    }
}
