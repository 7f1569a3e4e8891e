/*
 * Turns each FrUmsNewsModel in the list held by the ArrayAdapter base into a row of the
 * item_fr_ums_news layout with a logo and four text fields. getView inflates a row only when no
 * recycled one is given, caches its views in a ModelViewHolder stored as the tag, and then binds
 * the item's values.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters.ums;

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

public class FrUmsNewsModelAdapter extends ArrayAdapter<FrUmsNewsModel> {
    private Context nContext;
    private ArrayList<FrUmsNewsModel> nModelArrayList;


    public FrUmsNewsModelAdapter(Context nContext, ArrayList<FrUmsNewsModel> modelArrayList) {
        super(nContext, R.layout.item_fr_ums_news, modelArrayList);
        this.nContext = nContext;
        this.nModelArrayList = modelArrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
         FrUmsNewsModel model = getItem(position);
        ModelViewHolder mHolder;

        // Without a recycled row, one is inflated with the parent's layout parameters but left
        // unattached, and its views are looked up once. With a recycled row, the holder stored on
        // it is reused.
        if (convertView == null) {
            mHolder = new ModelViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fr_ums_news,parent,false);
            mHolder.nLogoImageIv = convertView.findViewById(R.id.item_fr_ums_news_logo_iv);
            mHolder.nNews_timeTV = convertView.findViewById(R.id.item_fr_ums_news_time_tv);
            mHolder.nNews_titleTV = convertView.findViewById(R.id.item_fr_ums_news_title_tv);
            mHolder.nNews_descTV = convertView.findViewById(R.id.item_fr_ums_news_desc_tv);
            mHolder.nNews_linkTV = convertView.findViewById(R.id.item_fr_ums_news_link_tv);
            convertView.setTag(mHolder);
        }else {
            mHolder = (ModelViewHolder) convertView.getTag();
        }
        // setImageResource takes a drawable resource id, so getnLogoImage must return an id from
        // R.
        mHolder.nLogoImageIv.setImageResource(model.getnLogoImage());
        // The image and all four texts are set on every call, since a recycled row still shows the
        // previous item's values.
        mHolder.nNews_timeTV.setText(model.getnNews_time());
        mHolder.nNews_titleTV.setText(model.getnNews_title());
        mHolder.nNews_descTV.setText(model.getnNews_desc());
        mHolder.nNews_linkTV.setText(model.getnNews_link());
        return convertView;
    }

    private static class ModelViewHolder{
        ImageView nLogoImageIv;
        TextView nNews_timeTV;
        TextView nNews_titleTV;
        TextView nNews_descTV;
        TextView nNews_linkTV;
    }
}
