package com.nornefen.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.text.format.DateUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.nornefen.R
import com.nornefen.databinding.CustomDialogBinding
import com.nornefen.databinding.DialogHeropageBinding
import com.nornefen.databinding.ListingDialogBinding
import com.nornefen.model.PreferenceResult
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.activities.SigninActivity
import java.io.File
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.WeakHashMap

/**
 * Helpers shared by every screen: the app's preferences, the signed-in token, downloaded-file
 * lookups, dialogs, toasts and screen transitions.
 */
object NewsUtils {

    private const val PREF_NAME = "nornefen_pref"
    private const val USER_TYPE = "usertype"
    private const val BACKEND_DATE = "yyyy-MM-dd HH:mm:ss"

    /** The loading dialogs on screen, one of each kind per activity. */
    private val progressDialogs = WeakHashMap<Context, WeakReference<Dialog>>()
    private val heroPageDialogs = WeakHashMap<Context, WeakReference<Dialog>>()

    private fun prefs(ctx: Context?): SharedPreferences =
        (ctx ?: NorneFenApplication.context)!!.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    // ---- preferences ----

    fun putPref(key: String, value: String?, ctx: Context?) {
        prefs(ctx).edit().putString(key, value).apply()
    }

    fun getPref(key: String, ctx: Context?): String? = prefs(ctx).getString(key, null)

    fun putPrefBoolean(key: String, value: Boolean, ctx: Context?) {
        prefs(ctx).edit().putBoolean(key, value).apply()
    }

    fun getPrefBoolean(key: String, ctx: Context?): Boolean = prefs(ctx).getBoolean(key, false)

    fun putPrefCount(key: String, value: Int, ctx: Context?) {
        prefs(ctx).edit().putInt(key, value).apply()
    }

    /** Null until a count has been stored under the key. */
    fun getPrefCount(key: String, ctx: Context?): Int? {
        val prefs = prefs(ctx)
        return if (prefs.contains(key)) prefs.getInt(key, 0) else null
    }

    /** The Authorization header value: BEARER + the stored token, "Bearer null" for a guest. */
    fun getToken(ctx: Context?): String = NewsConstant.BEARER + getPref(NewsConstant.TOKEN, ctx)

    /** A guest's Authorization value: BEARER + the token that registerAnonymousUser gave. */
    fun getSkipToken(ctx: Context?): String = NewsConstant.BEARER + getPref(NewsConstant.SKIPTOKEN, ctx)

    fun getUserType(ctx: Context?): String? = getPref(USER_TYPE, ctx)

    /** The push token once one has been stored, else the device's Android id. */
    fun getdeviceId(ctx: Context): String {
        val token = getPref(NewsConstant.DEVICETOKEN, ctx)
        if (!token.isNullOrEmpty()) return token
        return Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** Social sign-in details, stored under "name", "email" and "profile". */
    fun getName(ctx: Context): String = getPref("name", ctx) ?: ""

    fun getEmail(ctx: Context): String = getPref("email", ctx) ?: ""

    fun getProfile(ctx: Context): String = getPref("profile", ctx) ?: ""

    // ---- downloaded files ----

    /** The path of the copy of url kept in the app's files, or "" when none is stored. */
    fun getPathOflineFile(url: String?, ctx: Context?): String {
        if (url.isNullOrEmpty() || ctx == null) return ""
        val name = url.substring(url.lastIndexOf('/') + 1)
        if (name.isEmpty()) return ""
        val file = File(ctx.applicationContext.filesDir, name)
        return if (file.exists()) file.absolutePath else ""
    }

    /** True when there is something to fetch: the value is set and no copy of it is stored yet. */
    fun checkData(data: String?, ctx: Context?): Boolean {
        if (data.isNullOrEmpty() || data == "null") return false
        return getPathOflineFile(data, ctx).isEmpty()
    }

    // ---- text ----

    fun capitalizeSingle(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return text.substring(0, 1).uppercase() + text.substring(1)
    }

    /** The backend's "yyyy-MM-dd HH:mm:ss" as a time from now ("2 hours ago"). */
    fun dateParse(timestamp: String?, ctx: Context): String {
        if (timestamp.isNullOrEmpty()) return ""
        return try {
            val time = SimpleDateFormat(BACKEND_DATE, Locale.ENGLISH).parse(timestamp)!!.time
            DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
        } catch (e: ParseException) {
            timestamp
        }
    }

    fun isValidEmailId(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** The topics a reader can follow; the first entry stands for all of them. */
    fun prefrencelist(ctx: Context): ArrayList<PreferenceResult> {
        val titles = intArrayOf(
            R.string.topic_all, R.string.topic_politics, R.string.topic_business, R.string.topic_sports,
            R.string.topic_technology, R.string.topic_entertainment, R.string.topic_health,
            R.string.topic_science, R.string.topic_world
        )
        val list = ArrayList<PreferenceResult>()
        for (i in titles.indices) {
            list.add(PreferenceResult(i.toString(), ctx.getString(titles[i]), R.drawable.ic_topic_selected, R.drawable.ic_topic, false))
        }
        return list
    }

    // ---- connectivity ----

    @Suppress("DEPRECATION")
    fun checkNetworkConnection(ctx: Context): Boolean {
        val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun checkConnection(ctx: Context): Boolean = checkNetworkConnection(ctx)

    // ---- screens ----

    fun transitionActivityStart(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun transitionActivtyfinish(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /** Shows fragment in the container; Back brings the previous one back. */
    fun setCurrentFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment, tag: String?) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun statusBarcolor(activity: Activity, color: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    fun fullScreen(activity: Activity) {
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun hideKeyboard(activity: Activity, view: View) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyBoard(activity: Activity, view: View) = hideKeyboard(activity, view)

    fun blur(bitmap: Bitmap, ctx: Context): Bitmap {
        val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width / 8), maxOf(1, bitmap.height / 8), true)
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }

    // ---- toasts and dialogs ----

    fun toastMessgae(ctx: Context?, message: String?, duration: Int) {
        if (ctx == null) return
        Toast.makeText(ctx, message, duration).show()
    }

    /** The loading dialog: "0" shows it, any other value hides it. */
    fun showDialog(ctx: Context, progress: String?) {
        if (progress == "0") {
            if (progressDialogs[ctx]?.get()?.isShowing == true) return
            val dialog = plainDialog(ctx)
            dialog.setContentView(LayoutInflater.from(ctx).inflate(R.layout.progress_dialog, null))
            dialog.setCancelable(false)
            progressDialogs[ctx] = WeakReference(dialog)
            dialog.show()
        } else {
            progressDialogs.remove(ctx)?.get()?.dismiss()
        }
    }

    /** The hero page's "preparing your playlist" dialog: "0" shows it, any other value hides it. */
    fun showDialogHeroPage(activity: Activity, progress: String?) {
        if (progress == "0") {
            if (heroPageDialogs[activity]?.get()?.isShowing == true) return
            val dialog = plainDialog(activity)
            dialog.setContentView(DialogHeropageBinding.inflate(LayoutInflater.from(activity)).root)
            dialog.setCancelable(false)
            heroPageDialogs[activity] = WeakReference(dialog)
            dialog.show()
        } else {
            heroPageDialogs.remove(activity)?.get()?.dismiss()
        }
    }

    fun showAlertOk(activity: Activity?, message: String) {
        if (activity == null || activity.isFinishing) return
        okDialog(activity, message)
    }

    fun messageFailer(activity: Activity) {
        showAlertOk(activity, activity.getString(R.string.message_failed))
    }

    /** Shown when the reading time set for the day is used up. */
    fun showTimeDialog(activity: Activity) {
        showAlertOk(activity, activity.getString(R.string.time_dialog_message))
    }

    /** Offers the daily news alarm. */
    fun showAlarmDialog(activity: Activity) {
        choiceDialog(activity, activity.getString(R.string.alarm_dialog_message), activity.getString(R.string.alarm_dialog_set)) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("mainactivity", "alaramfragment")
            activity.startActivity(intent)
            transitionActivityStart(activity)
        }
    }

    /** For a guest: the feature needs an account; Login opens sign-in. */
    fun loginAlertDialog(ctx: Context) {
        choiceDialog(ctx, ctx.getString(R.string.login_dialog_message), ctx.getString(R.string.login_dialog_login)) {
            ctx.startActivity(Intent(ctx, SigninActivity::class.java))
            if (ctx is Activity) transitionActivityStart(ctx)
        }
    }

    /** After a refused permission: Settings opens the app's settings page to grant it. */
    fun permissionDialog(activity: Activity, permission: String) {
        choiceDialog(activity, activity.getString(R.string.permission_dialog_message, permission), activity.getString(R.string.permission_dialog_settings)) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            activity.startActivity(intent)
        }
    }

    private fun plainDialog(ctx: Context): Dialog {
        val dialog = Dialog(ctx)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun okDialog(ctx: Context, message: String?): Dialog {
        val dialog = plainDialog(ctx)
        val binding = ListingDialogBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        binding.message.text = message
        binding.btnOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }

    private fun choiceDialog(ctx: Context, message: String, submit: String, onSubmit: () -> Unit): Dialog {
        val dialog = plainDialog(ctx)
        val binding = CustomDialogBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        binding.tvSelect.text = message
        binding.btnSubmit.text = submit
        binding.btnSubmit.setOnClickListener {
            dialog.dismiss()
            onSubmit()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }

    // Bookmarks player: step the bookmark pager through the view model's viewPagerCount.
    fun playnextAudio(fragment: com.nornefen.ui.fragments.library.BookmarkNewsFragment, viewModel: com.nornefen.viewmodel.ActivityBookMarkVM) {
        if (fragment.count + 1 < fragment.audio_Array.size) viewModel.viewPagerCount.value = fragment.count + 1
    }

    fun playpreviousAudio(fragment: com.nornefen.ui.fragments.library.BookmarkNewsFragment, viewModel: com.nornefen.viewmodel.ActivityBookMarkVM) {
        if (fragment.count > 0) viewModel.viewPagerCount.value = fragment.count - 1
    }
    // The S3 client and transfer utility of the uploads (WorkWithUsFragment), as in service.S3Client
    fun getS3Client(ctx: Context): com.amazonaws.services.s3.AmazonS3 {
        return com.nornefen.service.S3Client.getS3Client(ctx)
    }

    fun getTransferUtility(ctx: Context): com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility {
        return com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility.builder()
            .context(ctx.applicationContext)
            .s3Client(getS3Client(ctx))
            .build()
    }
}
