package com.dalteren.pdftrf.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.bean.LocalDataBean;

import java.util.List;
import java.util.Map;

/**
 * Shows the images as a grid of thumbnails, with the check map, initCheck and setCkIsShow of
 * AllDataAdapter.
 */
public class ImageDataAdapter extends AllDataAdapter {

    private Context context;

    public ImageDataAdapter(Context context, List<LocalDataBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.image_data_item, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.image_data_img);
        CheckBox cb = (CheckBox) convertView.findViewById(R.id.image_data_cb);
        // A quarter of each side is enough for a thumbnail.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        img.setImageBitmap(BitmapFactory.decodeFile(((LocalDataBean) getItem(position)).getPath(), options));
        cb.setVisibility(getCkIsShow() ? View.VISIBLE : View.GONE);
        // As in AllDataAdapter, a position not seen before defaults to unchecked.
        Map<Integer, Boolean> isCheck = getMap();
        if (isCheck.get(position) == null) {
            isCheck.put(position, false);
        }
        cb.setChecked(isCheck.get(position));
        return convertView;
    }
}
