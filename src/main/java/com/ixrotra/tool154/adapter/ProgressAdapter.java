/*
 * Adds a watched percentage to VideoAdapter's rows, so its row layout needs both tv_name and
 * tv_progress.
 */
package com.ixrotra.tool154.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aiguok.lmjnr.R;
import com.ixrotra.tool154.entitys.VideoEntity;

import java.util.List;

/**
 * Shows each video's name and how far it was watched.
 */
public class ProgressAdapter extends VideoAdapter {
    public ProgressAdapter(Context context, List<VideoEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindItem(View itemView, VideoEntity item) {
        // The parent fills tv_name first; this override then adds the progress line, e.g. progress
        // 40 becomes the text 已学习 40%.
        super.onBindItem(itemView, item);
        ((TextView) itemView.findViewById(R.id.tv_progress)).setText("已学习 " + item.getProgress() + "%");
    }
}
