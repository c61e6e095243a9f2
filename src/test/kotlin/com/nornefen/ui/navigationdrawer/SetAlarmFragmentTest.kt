/*
 * Covers the alarm screen opened with the key "alaramfragment" and no user detail. Picking a time
 * in the TimePickerDialog must show it with AM/PM and set a per-slot preference flag. It must also
 * schedule a daily repeating alarm whose PendingIntent targets OurBroadcastReceiver. Calling that
 * receiver by hand must post one notification that opens SplashActivity. Switching a slot off must
 * cancel its alarm and clear its flag. The last test runs under the OneAlarmManager shadow, so the
 * splash screen's alarms and the fragment's share one scheduler.
 */
package com.nornefen.ui.navigationdrawer

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.nornefen.OneAlarmManager
import com.nornefen.R
import com.nornefen.receiver.OurBroadcastReceiver
import com.nornefen.ui.activities.SplashActivity
import com.nornefen.ui.navigationdrawer.SettingsScreens.idle
import com.nornefen.ui.navigationdrawer.SettingsScreens.openFromMenu
import com.nornefen.ui.navigationdrawer.SettingsScreens.signIn
import com.nornefen.utils.NewsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/** Daily news alarms: time picker -> AlarmManager -> OurBroadcastReceiver -> notification. */
@RunWith(RobolectricTestRunner::class)
class SetAlarmFragmentTest {

    @Test
    fun pickedTimeSetsADailyAlarmWhoseNotificationOpensTheApp() {
        // Each test signs in itself because this class has no @Before.
        signIn()
        val activity = openFromMenu("alaramfragment", null).get()
        activity.findViewById<TextView>(R.id.tvTime1).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // 7:30 in 24-hour terms; the label must read "07:30 AM", with the hour zero-padded.
        picker.updateTime(7, 30)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals("07:30 AM", activity.findViewById<TextView>(R.id.tvTime1).text.toString())
        assertTrue(NewsUtils.getPrefBoolean("isalarm1", activity))
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarm = shadowOf(alarmManager).nextScheduledAlarm!!
        // INTERVAL_DAY is 86,400,000 ms, so the alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // The PendingIntent's saved intent is what the system would broadcast, so it is reused to
        // fire the receiver directly.
        val fired = shadowOf(alarm.operation!!).savedIntent
        assertEquals(OurBroadcastReceiver::class.java.name, fired.component!!.className)

        // the alarm goes off
        OurBroadcastReceiver().onReceive(activity.application, fired)
        val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if no notification or more than one was posted.
        val notification = shadowOf(notificationManager).allNotifications.single()
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
    }

    @Test
    fun switchingTheAlarmOffCancelsIt() {
        signIn()
        val activity = openFromMenu("alaramfragment", null).get()
        activity.findViewById<TextView>(R.id.tvTime2).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // 18:00 on slot two is the hour the last test expects to survive.
        picker.updateTime(18, 0)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Exactly one alarm exists after the pick, so a count of zero afterwards can come only
        // from the switch.
        assertEquals(1, shadowOf(alarmManager).scheduledAlarms.size)

        // The switch is clicked once after the pick. The cancelled alarm and the cleared
        // "isalarm2" flag show that this click turned slot two off.
        activity.findViewById<android.widget.CompoundButton>(R.id.timerSwitch2).performClick()
        idle()
        assertEquals(0, shadowOf(alarmManager).scheduledAlarms.size)
        assertTrue(!NewsUtils.getPrefBoolean("isalarm2", activity))
    }

    /** The device has one AlarmManager: the switch turns off the splash's own 09:00 alarm. */
    @Test
    @Config(shadows = [OneAlarmManager::class])
    fun switchingOffTheSplashAlarmCancelsIt() {
        signIn()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Advances the main looper by 1000 ms, so splash work posted with a delay up to that long
        // runs before the alarms are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        // The splash alone must schedule two alarms. The final assertion shows that one of them is
        // at 18:00.
        assertEquals(2, alarms.scheduledAlarms.size)

        val activity = openFromMenu("alaramfragment", null).get()
        activity.findViewById<android.widget.CompoundButton>(R.id.timerSwitch1).performClick()
        idle()
        // Each trigger time is converted to an hour of day in the default time zone. After slot
        // one is switched off, only the 18:00 alarm should remain, giving [18].
        val hours = alarms.scheduledAlarms.map { Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }[Calendar.HOUR_OF_DAY] }
        assertEquals(listOf(18), hours)
    }
}
