/*
 * A request body that Gson writes under the keys in @SerializedName. Callers set the fields one by
 * one before the request, and any field never set stays null. The accessor names follow the
 * snake_case field names, for example getPhone_no and setDevice_id, so Kotlin sees properties
 * named phone_no, device_id and device_type.
 */
package com.nornefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Body of registerUser. Java, because callers use the setters.
 */
public class UserRegisterModel implements Serializable {
    @Expose
    @SerializedName("phone_no")
    private String phone_no;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("dob")
    private String dob;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * The city is a String value here, not a numeric id.
     */
    @Expose
    @SerializedName("city")
    private String city;

    /**
     * Integer values, written as a JSON array.
     */
    @Expose
    @SerializedName("preference")
    private ArrayList<Integer> preference;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Both device fields are free Strings; this class checks no values.
     */
    @Expose
    @SerializedName("device_id")
    private String device_id;

    @Expose
    @SerializedName("device_type")
    private String device_type;

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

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

    public ArrayList<Integer> getPreference() {
        return preference;
    }

    /**
     * Stores the caller's list itself, so changes made to that list before serialization are sent
     * as well.
     */
    public void setPreference(ArrayList<Integer> preference) {
        this.preference = preference;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
