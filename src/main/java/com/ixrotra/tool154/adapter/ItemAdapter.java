/*
 * Binds majors into a list via BaseRecylerAdapter, which takes the items and row layout and calls
 * onBindItem for each row.
 */
package com.ixrotra.tool154.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aiguok.lmjnr.R;
import com.ixrotra.tool154.entitys.MajorEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Shows each major's name.
 */
public class ItemAdapter extends BaseRecylerAdapter<MajorEntity> {
    public ItemAdapter(Context context, List<MajorEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * The row layout must hold a TextView with id tv_name, or findViewById returns null and
     * setText throws.
     */
    @Override
    protected void onBindItem(View itemView, MajorEntity item) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getName());
    }
}
