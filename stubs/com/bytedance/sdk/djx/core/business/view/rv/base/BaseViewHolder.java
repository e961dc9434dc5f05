// Stand-in for the content SDK's list widgets (com.bytedance.sdk.djx): the holder of one list row.
package com.bytedance.sdk.djx.core.business.view.rv.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
