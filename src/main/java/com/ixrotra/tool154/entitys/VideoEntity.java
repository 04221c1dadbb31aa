/*
 * Plain holder of one video row, mirroring the video table VideoDao reads and writes;
 * Serializable, so it can be put whole into a Bundle or Intent extra.
 */
package com.ixrotra.tool154.entitys;

import java.io.Serializable;

public class VideoEntity implements Serializable {
    /**
     * 0 until VideoDao sets the row id; updateProgress finds the row by it.
     */
    private long id;
    private String name;
    private String url;
    private String videoUrl;
    private String type;
    private int see;
    /**
     * Stored as integer 1 or 0 in the playing column.
     */
    private boolean playing;
    /**
     * e.g. 40 lists a video as unfinished and learned, 100 as finished and learned, 0 in neither.
     */
    private int progress;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSee() {
        return see;
    }

    public void setSee(int see) {
        this.see = see;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
