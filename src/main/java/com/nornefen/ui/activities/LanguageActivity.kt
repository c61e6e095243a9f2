/*
 * Lets the user pick Hindi or English, saves the choice under the "language" preference and then
 * opens SigninActivity. On create it reads any saved language into lang and, if there is one,
 * highlights the matching option through setData. Tapping a language applies it through
 * NorneFenApplication.localeManager when that exists, logs an AppEventsLogger content-view event,
 * saves the language together with the "islanguage" flag, then starts SigninActivity and finishes
 * this screen. The linearNext button does the same save and navigation for whatever lang already
 * holds, or shows a toast when it holds nothing. Leaving with back takes two presses within two
 * seconds.
 */
package com.nornefen.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.facebook.appevents.AppEventsLogger
import com.nornefen.R
import com.nornefen.databinding.ActivityLanguageBinding
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.languagechange.BaseActivity

class LanguageActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener is attached, so the later !! accesses depend on
     * onCreate having run first.
     */
    var binding: ActivityLanguageBinding? = null
    private var logger: AppEventsLogger? = null
    /**
     * Holds the chosen code, "hi" or "en"; while it is null or empty, the Next button shows a
     * toast instead of navigating.
     */
    var lang: String? = null

    /**
     * Stays true for 2000 ms after a first back press; a second press inside that window finishes
     * the activity.
     */
    private var doubleBack = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<ActivityLanguageBinding>(this, R.layout.activity_language)
        NewsUtils.statusBarcolor(this, resources.getColor(R.color.more_light_grey))
        logger = AppEventsLogger.newLogger(this)
        lang = NewsUtils.getPref("language", this)
        // Both null and "" skip setData, so with no saved choice neither option is highlighted.
        if (lang != null && !lang!!.isEmpty()) {
            setData()
        }
        // Saves the language already in lang, for example one restored from preferences, and moves
        // on without the user tapping an option again.
        binding!!.linearNext.setOnClickListener {
            if (lang != null && !lang!!.isEmpty()) {
                NewsUtils.putPref("language", lang!!, this@LanguageActivity)
                NewsUtils.putPrefBoolean("islanguage", true, this@LanguageActivity)
                val intent = Intent(this@LanguageActivity, SigninActivity::class.java)
                startActivity(intent)
                finish()
                NewsUtils.transitionActivityStart(this)
            } else {
                NewsUtils.toastMessgae(this, "Please Select Language", Toast.LENGTH_SHORT)
            }
        }

        // The order of steps is locale, lang, analytics, restyle, persist, then navigate; the
        // English handler below mirrors it with "en", so changes should be made to both.
        binding!!.tvHindi.setOnClickListener {
            // When no localeManager exists the locale is left alone, but the "hi" preference and
            // the navigation below still happen.
            if (NorneFenApplication.localeManager != null) {
                NorneFenApplication.localeManager!!.setNewLocale(this@LanguageActivity, "hi")
            }
            lang = "hi"
            val bundleEng = Bundle()
            bundleEng.putString("fb_content_type", "Language")
            bundleEng.putString("fb_content", "Hindi")
            // The logger is created earlier in onCreate than this listener is attached, so it is
            // set when a tap arrives.
            logger!!.logEvent("fb_mobile_content_view", bundleEng)
            binding!!.tvHindi.setBackgroundResource(R.drawable.fill_rounded_corner)
            binding!!.tvEnglish.setBackgroundResource(R.drawable.rounded_corner)
            binding!!.tvHindi.setTextColor(resources.getColor(R.color.yellow))
            binding!!.tvEnglish.setTextColor(resources.getColor(R.color.gray))
            // Persisted here directly, so this path does not need the Next button to save the
            // choice.
            NewsUtils.putPref("language", "hi", this@LanguageActivity)
            NewsUtils.putPrefBoolean("islanguage", true, this@LanguageActivity)
            val intent = Intent(this@LanguageActivity, SigninActivity::class.java)
            startActivity(intent)
            // The call to finish comes after startActivity, so SigninActivity replaces this screen
            // rather than stacking on top of it; the transition is applied afterwards.
            finish()
            NewsUtils.transitionActivityStart(this@LanguageActivity)
            binding!!.linearNext.visibility = View.GONE
        }
        binding!!.tvEnglish.setOnClickListener {
            if (NorneFenApplication.localeManager != null) {
                NorneFenApplication.localeManager!!.setNewLocale(this@LanguageActivity, "en")
            }
            lang = "en"
            val bundleEng = Bundle()
            bundleEng.putString("fb_content_type", "Language")
            bundleEng.putString("fb_content", "English")
            logger!!.logEvent("fb_mobile_content_view", bundleEng)
            binding!!.tvEnglish.setBackgroundResource(R.drawable.fill_rounded_corner)
            binding!!.tvHindi.setBackgroundResource(R.drawable.rounded_corner)
            binding!!.tvEnglish.setTextColor(resources.getColor(R.color.yellow))
            binding!!.tvHindi.setTextColor(resources.getColor(R.color.gray))
            NewsUtils.putPref("language", "en", this@LanguageActivity)
            NewsUtils.putPrefBoolean("islanguage", true, this@LanguageActivity)
            val intent = Intent(this@LanguageActivity, SigninActivity::class.java)
            startActivity(intent)
            finish()
            NewsUtils.transitionActivityStart(this@LanguageActivity)
            binding!!.linearNext.visibility = View.GONE
        }
    }

    /**
     * Only styles the option that matches lang and never restyles the other one; for example, lang
     * "hi" fills tvHindi and turns its text yellow while tvEnglish keeps its current look.
     */
    fun setData() {
        if ("hi" == lang) {
            binding!!.tvHindi.setBackgroundResource(R.drawable.fill_rounded_corner)
            binding!!.tvHindi.setTextColor(resources.getColor(R.color.yellow))
            binding!!.linearNext.visibility = View.GONE
        } else if ("en" == lang) {
            binding!!.tvEnglish.setBackgroundResource(R.drawable.fill_rounded_corner)
            binding!!.tvEnglish.setTextColor(resources.getColor(R.color.yellow))
            binding!!.linearNext.visibility = View.GONE
        } else {
            // Every branch hides linearNext, including an unrecognised code such as "fr", so Next
            // is never visible once setData has run.
            binding!!.linearNext.visibility = View.GONE
        }
    }


    /**
     * The first press sets doubleBack and shows a toast; the delayed task clears the flag after
     * 2000 ms, and only a press made before then reaches super.onBackPressed and finish.
     */
    override fun onBackPressed() {
        if (doubleBack) {
            super.onBackPressed()
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            finish()
            NewsUtils.transitionActivtyfinish(this@LanguageActivity)
            return
        }
        doubleBack = true
        Toast.makeText(this, "Press once again to exit!", Toast.LENGTH_SHORT).show()
        // Handler() binds to the looper of the thread that calls it, here the main thread, so the
        // reset runs on the UI thread.
        Handler().postDelayed({ doubleBack = false }, 2000)
    }
}
