/*
 * Carries one file through intents as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so any field added or moved must change in both
 * places together. isSelected travels too, written as the byte 1 or 0.
 */
package com.nornefen.utils.filepicker

import android.os.Parcel
import android.os.Parcelable

/**
 * A file picked in NormalFilePickActivity: its path, name, folder, size and date.
 */
class NormalFile() : Parcelable {
    var path: String? = null
    var name: String? = null
    var bucketName: String? = null
    /**
     * Filled by NormalFilePickActivity from File.length in bytes and File.lastModified in
     * milliseconds.
     */
    var size: Long = 0
    var date: Long = 0
    /**
     * Toggled by the picker's list and shown as the row's icon.
     */
    var isSelected = false

    constructor(parcel: Parcel) : this() {
        path = parcel.readString()
        name = parcel.readString()
        bucketName = parcel.readString()
        size = parcel.readLong()
        date = parcel.readLong()
        isSelected = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeString(bucketName)
        parcel.writeLong(size)
        parcel.writeLong(date)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NormalFile> {
            override fun createFromParcel(parcel: Parcel): NormalFile = NormalFile(parcel)
            override fun newArray(size: Int): Array<NormalFile?> = arrayOfNulls(size)
        }
    }
}
