// Stand-in for the content SDK's list widgets (com.bytedance.sdk.djx): a list adapter showing each item's text.
package com.bytedance.sdk.djx.core.business.view.rv.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.core.business.view.rv.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiItemTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final List<Object> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, Object item, BaseViewHolder holder, int position);

        boolean onItemLongClick(View view, Object item, BaseViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // A null list adds nothing.
    public void addAll(List<?> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 24, 24, 24);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Object item = items.get(position);
        ((TextView) holder.itemView).setText(String.valueOf(item));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, item, holder, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> listener != null && listener.onItemLongClick(v, item, holder, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
