/*
 * A request body that Gson writes under the @SerializedName keys. Every field is an object type
 * and stays null until its setter is called.
 */
package com.nornefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Body of updateUserDetails, which completes a social sign-up. Java, because callers use the
 * setters; set_existed is the name DetailPagerFragment calls.
 */
public class SocialRegisterModel implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("dob")
    private String dob;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("city")
    private String city;

    /**
     * A list of integers, written as a JSON array under "preference".
     */
    @Expose
    @SerializedName("preference")
    private ArrayList<Integer> preference;

    /**
     * Typed as a String, so the JSON carries a string value, not a boolean.
     */
    @Expose
    @SerializedName("is_existed")
    private String is_existed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<Integer> getPreference() {
        return preference;
    }

    public void setPreference(ArrayList<Integer> preference) {
        this.preference = preference;
    }

    public String getIs_existed() {
        return is_existed;
    }

    /**
     * Unlike getIs_existed, this setter drops the "is", so the two do not pair into one Kotlin
     * property. Kotlin code writes the field only through set_existed().
     */
    public void set_existed(String is_existed) {
        this.is_existed = is_existed;
    }
}
