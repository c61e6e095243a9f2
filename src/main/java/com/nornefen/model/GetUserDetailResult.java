/*
 * Holds one user record that Gson fills from JSON: each @Expose field takes the value of the key
 * named in its @SerializedName, and plain getters and setters expose it. Every field is an object
 * type, so a key missing from the reply leaves its field null, preferences included; callers must
 * check it before iterating.
 */
package com.nornefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One user in GetUserDetail.result. Java, because getPreferences() is called as well as the
 * property form.
 */
public class GetUserDetailResult implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone_no")
    private String phoneNo;

    /**
     * Keeps its snake_case name, so the accessors are getProfile_pic and setProfile_pic.
     */
    @Expose
    @SerializedName("profile_pic")
    private String profile_pic;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * Plain String; no date format is parsed or checked here.
     */
    @Expose
    @SerializedName("dob")
    private String dob;

    @Expose
    @SerializedName("preferences")
    private ArrayList<GetUserPreference> preferences;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this object.
     */
    public ArrayList<GetUserPreference> getPreferences() {
        return preferences;
    }

    public void setPreferences(ArrayList<GetUserPreference> preferences) {
        this.preferences = preferences;
    }
}
