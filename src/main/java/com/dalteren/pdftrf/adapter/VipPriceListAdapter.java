/*
 * Shows price rows from MemberPriceBean.DataBean items in a RecyclerView, with a title, the
 * current price and a struck-through old price. Only the row at defItem gets the selected
 * background; setDefSelect moves the selection and redraws every row. Row taps go to the listener
 * set with setOnItemClickListener, along with the holder's position at the moment of the tap.
 */
package com.dalteren.pdftrf.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.bean.MemberPriceBean;

import java.util.List;

public class VipPriceListAdapter extends RecyclerView.Adapter<VipPriceListAdapter.ViewHolder> {

    private List<MemberPriceBean.DataBean> data;
    /**
     * This starts at 0, so the first row is selected until setDefSelect is called.
     */
    private int defItem;

    /**
     * The position is not range-checked; a value outside the list leaves every row with the
     * unselected background.
     */
    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    public VipPriceListAdapter(List<MemberPriceBean.DataBean> mDatas) {
        this.data = mDatas;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public VipPriceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_price_list_item, parent, false);
        VipPriceListAdapter.ViewHolder holder = new VipPriceListAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final VipPriceListAdapter.ViewHolder holder, final int position) {
        holder.name.setText(data.get(position).getTitle());
        holder.price.setText(data.get(position).getPrice());
        // The old price gets a fixed prefix character before the market price.
        holder.oldPrice.setText("\uffe5" + data.get(position).getMarket_price());
        // Strike-through is added to the paint's existing flags, which are otherwise kept.
        // It is applied on every bind.
        holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both branches set a background, so a reused holder never keeps another row's selection.
        if (defItem == position) {
            holder.bag.setBackgroundResource(R.drawable.vip_bag_selected);
        } else {
            holder.bag.setBackgroundResource(R.drawable.vip_bag_unselected);
        }
        // The tip appears only on the row at index 1. INVISIBLE, unlike GONE, keeps the tip's
        // space, so every row keeps the same layout.
        if (position == 1) {
            holder.tip.setVisibility(View.VISIBLE);
        } else {
            holder.tip.setVisibility(View.INVISIBLE);
        }
        // Each bind attaches a new click listener. It reads onClickListener at tap time, so a
        // listener set after binding still works.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // getLayoutPosition gives the row's current position rather than the captured
                    // bind-time value, which can be out of date after the data changes.
                    int pos = holder.getLayoutPosition();
                    onClickListener.onClick(holder.itemView, pos);
                }
            }
        });

    }

    private OnClickListener onClickListener;
    public void setOnItemClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vip_price_list_tip)
        RelativeLayout tip;
        @BindView(R.id.vip_price_list_name)
        TextView name;
        @BindView(R.id.vip_price_list_present_price)
        TextView price;
        @BindView(R.id.vip_price_list_old_price)
        TextView oldPrice;
        @BindView(R.id.vip_price_list_bag)
        LinearLayout bag;

        /**
         * ButterKnife.bind fills the annotated fields from itemView; they are null until this
         * call.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnClickListener {
        void onClick(View view, int pos);
    }

}
