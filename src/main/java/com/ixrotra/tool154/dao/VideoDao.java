/*
 * Stores and reads the video table through the helper DatabaseManager passes in. Every read builds
 * its SQL tail and hands it to the private query method, which runs SELECT * and turns each row
 * into a VideoEntity; the progress column splits videos into unfinished, finished and ever-started
 * lists.
 */
package com.ixrotra.tool154.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrotra.tool154.entitys.VideoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Videos in id order. Progress is a percentage: above 0 means started, 100 finished.
 */
public class VideoDao {
    private final SQLiteOpenHelper helper;

    VideoDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public long queryCount() {
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "video");
    }

    public void insert(List<VideoEntity> videos) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction per call: a failing insertOrThrow skips setTransactionSuccessful, so
        // endTransaction rolls back the whole batch.
        db.beginTransaction();
        try {
            for (VideoEntity video : videos) {
                ContentValues values = new ContentValues();
                values.put("name", video.getName());
                values.put("url", video.getUrl());
                values.put("videoUrl", video.getVideoUrl());
                values.put("type", video.getType());
                values.put("see", video.getSee());
                // The boolean goes in as 1 or 0; query turns only 1 back into true.
                values.put("playing", video.isPlaying() ? 1 : 0);
                values.put("progress", video.getProgress());
                // Writes the new row id into the entity, which updateProgress later uses to find
                // the row.
                video.setId(db.insertOrThrow("video", null, values));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** At most limit videos. */
    public List<VideoEntity> queryList(int limit) {
        // The limit is bound as a string in place of the ?; e.g. limit 3 returns the three lowest
        // ids.
        return query("ORDER BY id LIMIT ?", String.valueOf(limit));
    }

    /** Every video. */
    public List<VideoEntity> queryAll() {
        return query("ORDER BY id");
    }

    /** The videos of one type. */
    public List<VideoEntity> queryByType(String type) {
        return query("WHERE type = ? ORDER BY id", type);
    }

    public List<VideoEntity> getVideosByTypes(List<String> types) {
        // Builds one ? per type so each type is bound rather than spliced into the SQL: two types
        // give IN (?,?).
        String marks = String.join(",", Collections.nCopies(types.size(), "?"));
        return query("WHERE type IN (" + marks + ") ORDER BY id", types.toArray(new String[0]));
    }

    /** Stores the video's progress. */
    public void updateProgress(VideoEntity video) {
        ContentValues values = new ContentValues();
        values.put("progress", video.getProgress());
        // Matches by id only; an entity never inserted keeps id 0, and AUTOINCREMENT ids start at
        // 1, so no row changes.
        helper.getWritableDatabase().update("video", values, "id = ?", new String[]{String.valueOf(video.getId())});
    }

    /** Started and not finished. */
    public List<VideoEntity> queryUnfinished() {
        // Both bounds are exclusive: progress 0 (not started) and 100 (finished) are left out.
        return query("WHERE progress > 0 AND progress < 100 ORDER BY id");
    }

    public List<VideoEntity> getStudyingVideos() {
        return queryUnfinished();
    }

    /**
     * Only exactly 100 counts; a value above 100 would show in getLearnedVideos alone.
     */
    public List<VideoEntity> queryFinished() {
        return query("WHERE progress = 100 ORDER BY id");
    }

    /** Every video ever started. */
    public List<VideoEntity> getLearnedVideos() {
        return query("WHERE progress > 0 ORDER BY id");
    }

    /**
     * clauses follows "SELECT * FROM video " verbatim and args fill its ? marks in order, so
     * callers pass one arg per mark.
     */
    private List<VideoEntity> query(String clauses, String... args) {
        List<VideoEntity> videos = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM video " + clauses, args)) {
            while (cursor.moveToNext()) {
                VideoEntity video = new VideoEntity();
                video.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                video.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                video.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                video.setVideoUrl(cursor.getString(cursor.getColumnIndexOrThrow("videoUrl")));
                video.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                video.setSee(cursor.getInt(cursor.getColumnIndexOrThrow("see")));
                video.setPlaying(cursor.getInt(cursor.getColumnIndexOrThrow("playing")) == 1);
                video.setProgress(cursor.getInt(cursor.getColumnIndexOrThrow("progress")));
                videos.add(video);
            }
        }
        return videos;
    }
}
