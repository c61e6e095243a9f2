/*
 * Receives a broadcast carrying a spent-time count, reads the stored token, and passes both to
 * MainRepository.userSpentTime.
 */
package com.nornefen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.nornefen.api.MainRepository
import com.nornefen.model.UserSpentTimeModel
import com.nornefen.utils.NewsUtils

class UserSpentBroadcastReceiver : BroadcastReceiver() {
    var spent: Long = 0
    var mainRepository = MainRepository()
    var token = ""

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without this extra yields 0, which is still sent.
        spent = intent.getLongExtra("userspentcount", 0)
        token = NewsUtils.getToken(context)
        var model = UserSpentTimeModel()
        model.spent_time = (spent)
        mainRepository.userSpentTime(token, model)
    }
}
