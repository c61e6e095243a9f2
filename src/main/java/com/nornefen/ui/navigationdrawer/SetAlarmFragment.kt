/*
 * Lets the user set up to two daily alarm times, shows them, and schedules repeating broadcasts to
 * OurBroadcastReceiver through AlarmManager. Each slot's 12-hour time text and on/off flag are
 * stored through NewsUtils prefs ("alarm1"/"isalarm1", "alarm2"/"isalarm2") and restored when the
 * activity is created. A slot is told apart only by its request code, and each scheduling path
 * cancels that code's earlier alarm before setting a new one. Picking a time schedules it
 * directly, while turning a switch on parses the shown text back into 24-hour values first. A
 * banner ad is loaded with the view and follows the fragment's resume, pause and destroy.
 */
package com.nornefen.ui.navigationdrawer

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.nornefen.R
import com.nornefen.databinding.FragmentSetalarmBinding
import com.nornefen.receiver.OurBroadcastReceiver
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SetAlarmFragment : Fragment() {

    companion object {
        val TAG: String = "alarm Fragment"

        fun newInstance(): SetAlarmFragment {
            val args = Bundle()
            val fragment = SetAlarmFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so the ad lifecycle callbacks and onActivityCreated depend on the
     * view having been created first.
     */
    lateinit var binding : FragmentSetalarmBinding
    /**
     * Holds the last hour and minute chosen in the picker, and is written only by its callback.
     */
    var hours:Int = 0;
    var minn:Int = 0;
    /**
     * Both alarms target the same receiver Intent, so these codes are what keep their
     * PendingIntents apart for scheduling and cancelling.
     */
    val requestCode1 = 2345;
    val requestCode2 = 2346;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NorneFenApplication.localeManager?.setLocale(requireActivity()!!)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_setalarm,
            container, false
        )
        val rootView = binding.root
        binding.lifecycleOwner = requireActivity()

        showAds()

        return rootView;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Saved text replaces the layout's text only when a value exists.
        val alarm1 = NewsUtils.getPref("alarm1", requireActivity())
        if (alarm1!=null) {
            binding.tvTime1.setText(alarm1)
        }
        val alarm2 = NewsUtils.getPref("alarm2",requireActivity())
        if (alarm2!=null) {
            binding.tvTime2.setText(alarm2)
        }

        // Switches are restored before their listeners are attached, so this restore neither
        // cancels nor reschedules anything.
        binding.timerSwitch1.setChecked(NewsUtils.getPrefBoolean("isalarm1", requireActivity()))
        binding.timerSwitch2.setChecked(NewsUtils.getPrefBoolean("isalarm2", requireActivity()))

        // Closes the host activity instead of popping the fragment.
        binding.imgPrivous.setOnClickListener {
            requireActivity().finish()
            NewsUtils.transitionActivtyfinish(requireActivity())
        }

        binding.tvTime1.setOnClickListener(View.OnClickListener {
                showTimePickerDialog(1)

        })

        binding.tvTime2.setOnClickListener(View.OnClickListener {
                showTimePickerDialog(2)
        })

        // Turning on clears any alarm with this code, then schedules again from the displayed
        // text. If that text does not parse as "hh:mm a", no alarm is set, but the flag is still
        // stored as true.
        binding.timerSwitch1!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                NewsUtils.putPrefBoolean("isalarm1", true, requireActivity())
                cancelAlarm(requestCode1)
                getFormattedTimeString(binding.tvTime1!!.text.toString(),requestCode1)
            } else { // cancel Alarm
                cancelAlarm(requestCode1)
                NewsUtils.putPrefBoolean("isalarm1", false, requireActivity())
            }
        }

        binding.timerSwitch2!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                NewsUtils.putPrefBoolean("isalarm2", true, requireActivity())
                cancelAlarm(requestCode2)
                getFormattedTimeString(binding.tvTime2!!.text.toString(),requestCode2)
            } else { // cancel Alarm
                cancelAlarm(requestCode2)
                NewsUtils.putPrefBoolean("isalarm2", false, requireActivity())
            }
        }
    }


    /**
     * An alarmOrder of 1 selects slot 1 and any other value selects slot 2. The dialog opens at
     * the current time in 12-hour mode.
     */
    private fun showTimePickerDialog(alarmOrder:Int) {

        // Get Current Time
        val c = Calendar.getInstance()
        val mHour = c[Calendar.HOUR_OF_DAY]
        val mMinute = c[Calendar.MINUTE]

        // Launch Time Picker Dialog
        val timePickerDialog = TimePickerDialog(requireActivity(),TimePickerDialog.THEME_HOLO_LIGHT,TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->

            hours = hourOfDay
            minn = minute

            if (alarmOrder==1) {
                cancelAlarm(requestCode1)
                setAalarm(hours, minn,requestCode1)
                val formatedtime = getFormatedTime(hourOfDay, minute)
                // The text is set before the switch is checked, so if the switch was off its
                // listener reschedules from this new text and produces the same alarm.
                binding.tvTime1!!.text = formatedtime
                binding.timerSwitch1.isChecked = true
                NewsUtils.putPrefBoolean("isalarm1", true, requireActivity())
                NewsUtils.putPref("alarm1", formatedtime, requireActivity())
            }
            else{

                cancelAlarm(requestCode2)
                setAalarm(hours, minn,requestCode2)
                val formatedtime = getFormatedTime(hourOfDay, minute)
                binding.tvTime2!!.text = formatedtime
                binding.timerSwitch2.isChecked = true
                NewsUtils.putPrefBoolean("isalarm2", true, requireActivity())
                NewsUtils.putPref("alarm2", formatedtime, requireActivity())
            }


        }, mHour, mMinute, false)
        timePickerDialog.show()
    }

    /**
     * Builds an unpadded string such as 7 and 5 giving "7:5", parses it as 24-hour time and
     * reformats it, giving "07:05 AM" in an English locale. The AM/PM marker follows the current
     * locale. An empty string is returned if parsing fails.
     */
    private fun getFormatedTime(h: Int, m: Int): String {

        val timeToFormat = h.toString() + ":" + m
        var finalDate = ""
        try {
            val sdf = SimpleDateFormat("HH:mm",getCurrentLocale())
            val date: Date = sdf.parse(timeToFormat)
            sdf.applyPattern("hh:mm a")
            finalDate = sdf.format(date)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return finalDate;
    }

    /**
     * Reverses getFormatedTime: "07:05 PM" parses to a Date, is reformatted as "19:05" and parsed
     * again, so the alarm gets hour 19 and minute 5. A parse failure is only logged, and no alarm
     * is set.
     */
    private fun getFormattedTimeString(time:String,requestCode:Int) {

        try {

            val sdf = SimpleDateFormat("hh:mm a",getCurrentLocale())
            val date: Date = sdf.parse(time)
            sdf.applyPattern("HH:mm")
            val date2: Date = sdf.parse(sdf.format(date))

            setAalarm(date2.hours,date2.minutes,requestCode)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Uses the first locale in the configuration's locale list on API 24 and later, and the single
     * configuration locale before that.
     */
    fun getCurrentLocale():Locale {
         var locale:Locale
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = resources.configuration.locales[0]
            } else {
                locale = resources.configuration.locale //Underlying depreceated method used!
            }
        return locale;
    }


    /**
     * Finds the next occurrence of the time. For example, at 10:00 a choice of 09:30 lies in the
     * past, so it moves to 09:30 tomorrow. Seconds are zeroed but milliseconds are not, so picking
     * the current minute also rolls over to the next day.
     */
    private fun setAalarm(hours: Int, minn: Int,requestCode: Int) {
        val dateNow = Calendar.getInstance()
        // Create a new calendar set for the date to check for.
        val dateToCheck = Calendar.getInstance()
        dateToCheck[Calendar.HOUR_OF_DAY] = hours // hour you set in TimePicker
        dateToCheck[Calendar.MINUTE] = minn // minute you set in TimePicker
        dateToCheck[Calendar.SECOND] = 0
        if (dateToCheck.before(dateNow)) {
            // set one day next
            dateToCheck.add(Calendar.DATE, 1)
        }

        val broadcastIntent  = Intent(requireActivity(),OurBroadcastReceiver::class.java)
        // The same context, request code and Intent are used in cancelAlarm, so both build an
        // equal PendingIntent that cancel can match.
        val pendingIntent = PendingIntent.getBroadcast(requireActivity(),requestCode,broadcastIntent,0)
        val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The daily repeat is inexact, and RTC_WAKEUP wakes the device at wall-clock time. The
        // system may shift when the broadcast is delivered.
        alarmManager?.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            dateToCheck.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }

    private fun cancelAlarm(requestCode: Int) {
        val broadcastIntent  = Intent(requireActivity(),OurBroadcastReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(requireActivity(),requestCode,broadcastIntent,0)
        val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Removes any alarm scheduled with this request code, and has no effect when none is set.
        alarmManager.cancel(pendingIntent)
    }



    /**
     * Forwards the fragment's lifecycle to the banner so it resumes, pauses and is destroyed
     * together with the fragment.
     */
    override fun onResume() {
        super.onResume()
        if (binding.adView != null) {
            binding.adView.resume();
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding.adView != null) {
            binding.adView.destroy();
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.adView != null) {
            binding.adView.pause();
        }
    }

    private fun showAds(){

        // Runs each time the view is created, using the app id string from resources before the
        // first ad request is made.
        MobileAds.initialize(requireActivity(), resources.getString(R.string.app_id))
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }



}
