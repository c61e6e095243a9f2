/*
 * One news item of a topic list. Gson fills it from the JSON keys, and it is Serializable so it
 * can be passed as a whole. Every field is a nullable object type, so any missing key reads back
 * as null.
 */
package com.nornefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One entry of TopicNewsListResult.detail. Java, so Kotlin callers can use both the
 * getX()/setX() calls and the property form (detail.audioUrl).
 */
public class TopicNewsListDetail implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("audio_url")
    private String audioUrl;

    /**
     * A String, unlike the Integer id, so the two must not be compared directly.
     */
    @Expose
    @SerializedName("content_id")
    private String contentId;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * A String, so any numeric use needs parsing, and parsing can fail on null or on text that is
     * not a number.
     */
    @Expose
    @SerializedName("audio_time")
    private String audio_time;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The snake_case name gives Kotlin the property audio_time.
     */
    public String getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(String audio_time) {
        this.audio_time = audio_time;
    }
}
