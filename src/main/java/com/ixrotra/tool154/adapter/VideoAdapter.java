/*
 * Binds videos into a list through BaseRecylerAdapter, which calls onBindItem for each row;
 * ProgressAdapter, StudyAdapter and StudyItemAdapter build on it.
 */
package com.ixrotra.tool154.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aiguok.lmjnr.R;
import com.ixrotra.tool154.entitys.VideoEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Shows each video's name in the item layout's tv_name.
 */
public class VideoAdapter extends BaseRecylerAdapter<VideoEntity> {
    public VideoAdapter(Context context, List<VideoEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * ProgressAdapter's override calls this before adding its own text; the row layout must hold a
     * TextView tv_name.
     */
    @Override
    protected void onBindItem(View itemView, VideoEntity item) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getName());
    }
}
