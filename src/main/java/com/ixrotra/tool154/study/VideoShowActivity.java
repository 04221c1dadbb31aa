/*
 * Plays one video passed in the "data" extra and shows a two-column grid of further videos, each
 * of which opens another instance of this screen. initView reads the VideoEntity, sets up the
 * player with its URL, strips a trailing .mp4 from its name for the title, fills the grid from the
 * DAO and loads the first frame as the player's cover. onPause reads the player's state and
 * position, writes a percentage progress back through the DAO and releases all players.
 * onBackPressed lets the player handle back first.
 */
package com.ixrotra.tool154.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;

import com.aiguok.lmjnr.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.tool154.adapter.VideoAdapter;
import com.ixrotra.tool154.dao.DatabaseManager;
import com.ixrotra.tool154.databinding.ActivityVideoShowBinding;
import com.ixrotra.tool154.entitys.VideoEntity;

import java.util.List;

public class VideoShowActivity extends WrapperBaseActivity<ActivityVideoShowBinding, BasePresenter> {
    private VideoEntity videoEntity;
    private Bundle bundle;
    VideoAdapter videoAdapter;
    private List<VideoEntity> videoEntities;

    public static void start(Context context,VideoEntity videoEntity) {
        Intent intent = new Intent(context, VideoShowActivity.class);
        intent.putExtra("data", videoEntity);
        context.startActivity(intent);
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // videoAdapter is created in initView, so this needs initView to have run first.
        videoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                VideoShowActivity.start(mContext, (VideoEntity) item);
            }
        });

    }

    @Override
    public void initView() {
        bundle=getIntent().getExtras();
        // The extra must be a Serializable VideoEntity sent through start; a launch with no extras
        // leaves bundle null here.
        videoEntity= (VideoEntity) bundle.getSerializable("data");
        initToolBar("课程详情");
        binding.mJC.setUp(videoEntity.getVideoUrl(),0,"");
        String title = videoEntity.getName();
        // contains is case-sensitive, but the regex removes only a trailing ".mp4" in any case.
        // "Lesson.mp4" becomes "Lesson", "intro.mp4 part" is left as it is, and "A.MP4" never
        // reaches the regex.
        if (title != null && title.contains(".mp4")) {
            title = title.replaceAll("(?i)\\.mp4$", "");
        }
        binding.tvTitle.setText(title != null ? title.trim() : null);
        // This query runs on the current thread, unlike the io-scheduler queries in the list
        // screens, and it does not depend on the video being shown.
        videoEntities = DatabaseManager.getInstance(mContext).getVideoDao().queryList(4);
        videoAdapter = new VideoAdapter(mContext, videoEntities, R.layout.item_skillslearning);
        binding.recycler01.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        binding.recycler01.addItemDecoration(new ItemDecorationPading(16));
        binding.recycler01.setAdapter(videoAdapter);
        // 用视频首帧作为播放器封面
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(0L).centerCrop())
                .load(videoEntity.getVideoUrl())
                .into(binding.mJC.thumbImageView);
        CoreManager.getInstance().showForActivity(this);
        CoreManager.getInstance().showContainerView(this,binding.container);
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return; // 如果播放器已处理返回事件，则不处理 Activity 的返回事件
        }
        super.onBackPressed(); // 否则，调用父类方法处理返回事件
    }

    @Override
    public void onClickCallback(View view) {
        view.getId();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.mJC != null) {
            // Progress is saved only in the playing, auto-complete or paused states; any other
            // state is only logged.
            if (binding.mJC.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING || binding.mJC.currentState == JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE || binding.mJC.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE) {
                long position = binding.mJC.getCurrentPositionWhenPlaying();
                // Example: position 30000 and duration 120000 give (30000 / 120000f) * 100 = 25. A
                // duration of zero or less gives 0 instead of dividing by it.
                long duration = binding.mJC.getDuration();

                // 计算进度百分比
                int currentProgress = duration > 0 ? (int) ((position / (float) duration) * 100) : 0;
                Log.d("VideoProgress", "Current Progress: " + position + ", Total Duration: " + duration + ", Progress Percent: " + currentProgress);

                if (videoEntity != null) {
                    // On completion, 100 is stored instead of the computed percentage.
                    if (binding.mJC.currentState == JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                        // 如果视频播放完毕，更新进度为100
                        videoEntity.setProgress(100);
                        DatabaseManager.getInstance(mContext).getVideoDao().updateProgress(videoEntity);
                    } else {
                        // 更新进度
                        videoEntity.setProgress(currentProgress);
                        DatabaseManager.getInstance(mContext).getVideoDao().updateProgress(videoEntity);
                    }
                }
            } else {
                Log.d("VideoPlayer", "Video is not playing or not initialized properly.");
            }
            // Runs in every state once mJC is non-null, so playback is released whenever the
            // screen pauses.
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_show);

    }

}
