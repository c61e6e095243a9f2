/*
 * Holds the settings a caller hands to the picker. Pix.start puts an Options into its intent as a
 * Serializable extra, and Pix reads it back in onCreate. Instances come only from init, because
 * the constructor is private. Each setter changes this object and returns it, so several settings
 * can be set in one chained expression.
 */
package com.nornefen.utils.pix_picker.pix;

import android.content.pm.ActivityInfo;

import com.nornefen.utils.pix_picker.utility.ImageQuality;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the image picker (Pix) is asked for; each setter returns the same Options so calls chain.
 */
public class Options implements Serializable {
    /**
     * Pix.start passes this to startActivityForResult, and it uses 0 there too when no Options is
     * given at all.
     */
    private int requestCode = 0;
    /**
     * Pix shows Done and toggles choices only when this is above 1; a value of 1 or less makes the
     * first tap return at once. For example, 3 lets up to three paths be selected.
     */
    private int count = 1;
    private boolean frontfacing = false;
    private ImageQuality imageQuality = ImageQuality.REGULAR;
    private ArrayList<String> preSelectedUrls = new ArrayList<>();
    /**
     * Pix assigns this to requestedOrientation in onCreate; the default leaves the choice to the
     * system.
     */
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private String path = "/pix/images";

    private Options() {
    }

    public static Options init() {
        return new Options();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getCount() {
        return count;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public boolean isFrontfacing() {
        return frontfacing;
    }

    public Options setFrontfacing(boolean frontfacing) {
        this.frontfacing = frontfacing;
        return this;
    }

    public ImageQuality getImageQuality() {
        return imageQuality;
    }

    public Options setImageQuality(ImageQuality imageQuality) {
        this.imageQuality = imageQuality;
        return this;
    }

    public ArrayList<String> getPreSelectedUrls() {
        return preSelectedUrls;
    }

    public Options setPreSelectedUrls(ArrayList<String> preSelectedUrls) {
        // A null list is replaced by a new empty one, so Pix can filter the preselected paths
        // without a null check.
        this.preSelectedUrls = preSelectedUrls != null ? preSelectedUrls : new ArrayList<String>();
        return this;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public String getPath() {
        return path;
    }

    public Options setPath(String path) {
        this.path = path;
        return this;
    }
}
