/*
 * Binds video rows exactly as VideoAdapter does, adding nothing; each row shows the name in
 * tv_name.
 */
package com.ixrotra.tool154.adapter;

import android.content.Context;

import com.ixrotra.tool154.entitys.VideoEntity;

import java.util.List;

public class StudyAdapter extends VideoAdapter {
    public StudyAdapter(Context context, List<VideoEntity> list, int layoutId) {
        super(context, list, layoutId);
    }
}
