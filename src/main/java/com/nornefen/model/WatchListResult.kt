/*
 * Realm-stored, Gson-filled holder of three daily news lists, keyed by an integer id. Each day
 * list is a nullable RealmList exposed as a public field, with its own getter and setter pair
 * reading and writing that same field.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class WatchListResult: RealmObject() {
    /**
     * Primary key that starts at 0, so records saved without setting it all share that key.
     */
    @PrimaryKey
    var id = 0

    @SerializedName("day_one")
    @Expose
    @JvmField var day_one: RealmList<NewsList>? = null

    @SerializedName("day_two")
    @Expose
    @JvmField var day_two: RealmList<NewsList>? = null

    @SerializedName("day_three")
    @Expose
    @JvmField var day_three: RealmList<NewsList>? = null

    fun getDay_one(): RealmList<NewsList>? {
        return day_one
    }

    fun setDay_one(day_one: RealmList<NewsList>?) {
        this.day_one = day_one
    }

    fun getDay_two(): RealmList<NewsList>? {
        return day_two
    }

    fun setDay_two(day_two: RealmList<NewsList>?) {
        this.day_two = day_two
    }

    fun getDay_three(): RealmList<NewsList>? {
        return day_three
    }

    fun setDay_three(day_three: RealmList<NewsList>?) {
        this.day_three = day_three
    }

}
