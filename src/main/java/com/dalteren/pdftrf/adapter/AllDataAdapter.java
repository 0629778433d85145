/*
 * Shows LocalDataBean rows in a ListView. Each row has a name, an icon chosen from the type tag,
 * and a check box that can be hidden. Check states are kept in a map keyed by position. initCheck
 * rebuilds that map for the current list size, and setNewData swaps the list and resets the map.
 * setCkIsShow shows or hides the check box on every row and redraws.
 */
package com.dalteren.pdftrf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.bean.LocalDataBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllDataAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter keeps the caller's list object, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    private List<LocalDataBean> list;
    private boolean ckIsShow = false;
    /**
     * The keys are positions. Replacing the list with setNewData resets every state to
     * unchecked.
     */
    private Map<Integer, Boolean> isCheck = new HashMap<Integer, Boolean>();
    private OnClickListener onClickListener;
    /**
     * This holds the row that getView is binding at the moment; it is replaced on every call.
     */
    private ViewHolder holder;

    /**
     * This swaps the list reference and resets the check map to unchecked for the new items.
     */
    public void setNewData(List<LocalDataBean> newList) {
        this.list = newList;
        initCheck(false);
        notifyDataSetChanged();
    }

    public AllDataAdapter(Context context, List<LocalDataBean> list) {
        this.context = context;
        this.list = list;
        initCheck(false);
    }

    /**
     * Sets every position from 0 to size-1 to b; for example, a list of 3 with true gives {0:true,
     * 1:true, 2:true}. clear first removes keys from a longer earlier list.
     */
    public void initCheck(boolean b) {
        isCheck.clear();
        for (int i = 0; i < list.size(); i++) {
            isCheck.put(i, b);
        }
    }

    /**
     * Returns the live map, so a caller's edits change what getView shows on the next redraw.
     */
    public Map<Integer, Boolean> getMap() {
        return isCheck;
    }

    public void setCkIsShow(boolean b) {
        ckIsShow = b;
        this.notifyDataSetChanged();
    }

    public boolean getCkIsShow() {
        return ckIsShow;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Row views are inflated only when none is offered for reuse; a reused view brings back
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.all_data_item, parent, false);
            holder = new ViewHolder();
            holder.cb = (CheckBox) convertView.findViewById(R.id.all_data_cb);
            holder.name = (TextView) convertView.findViewById(R.id.all_data_name);
            holder.type = (ImageView) convertView.findViewById(R.id.all_data_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).getName());
        String theType = list.get(position).getType();
        // A tag other than "0" to "3" sets no icon, so a reused row keeps the icon it showed last.
        if (theType.equals("0")) {
            holder.type.setImageResource(R.mipmap.pdf_icon);
        } else if (theType.equals("1")) {
            holder.type.setImageResource(R.mipmap.word_icon);
        } else if (theType.equals("2")) {
            holder.type.setImageResource(R.mipmap.excell_icon);
        } else if (theType.equals("3")) {
            holder.type.setImageResource(R.mipmap.image_icon);
        }

        if (ckIsShow)
            holder.cb.setVisibility(View.VISIBLE);
        else
            holder.cb.setVisibility(View.GONE);

        // This fills positions the map lacks, such as rows drawn after an initCheck on an empty
        // list, so setChecked never receives null.
        if (isCheck.get(position) == null) {
            isCheck.put(position, false);
        }

        holder.cb.setChecked(isCheck.get(position));

        return convertView;
    }

    public class ViewHolder {
        public CheckBox cb;
        public TextView name;
        public ImageView type;
    }


    public interface OnClickListener {
        void onClick(View view, int pos);
    }

    public void setOnPlayClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
