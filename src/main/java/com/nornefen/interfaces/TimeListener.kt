/*
 * Callback contract delivering one Boolean value to implementers through onTimeChanged.
 */
package com.nornefen.interfaces

interface TimeListener {

    fun onTimeChanged(time: Boolean)
}
