/*
 * Shows one full-screen fragment in R.id.containerMain, chosen by the string in the "mainactivity"
 * intent extra. onCreate reads every extra into fields, applies the stored locale and then
 * attaches the matching fragment, passing the user detail or more-info values it needs.
 * onBackPressed finds the fragment in the same container and, for each type onCreate can place,
 * closes the activity instead of popping the back stack. While started, the activity listens for a
 * "timeShowDialog" broadcast and shows a time dialog. It forwards image-request results to an
 * EditProfileFragment when one fills the container.
 */
package com.nornefen.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.nornefen.R
import com.nornefen.model.GetUserDetail
import com.nornefen.ui.fragments.heropage.BackgroundStoryFragment
import com.nornefen.ui.fragments.heropage.HeroUrlFragment
import com.nornefen.ui.fragments.heropage.MoreInfoFragment
import com.nornefen.ui.fragments.library.LibaryPagerlistFragment
import com.nornefen.ui.fragments.offlinedata.OfflineDataFragment
import com.nornefen.ui.fragments.skipheropage.SkipLibaryPagerlistFragment
import com.nornefen.ui.navigationdrawer.AboutUsFragment
import com.nornefen.ui.navigationdrawer.AdvertiseWithUsFragment
import com.nornefen.ui.navigationdrawer.ContentTypeFragment
import com.nornefen.ui.navigationdrawer.EditProfileFragment
import com.nornefen.ui.navigationdrawer.FeedbackFragment
import com.nornefen.ui.navigationdrawer.MemberShipPlanFragment
import com.nornefen.ui.navigationdrawer.PrivacyPolicyFragment
import com.nornefen.ui.navigationdrawer.ProfileFragment
import com.nornefen.ui.navigationdrawer.SetAlarmFragment
import com.nornefen.ui.navigationdrawer.UpdateLocationFragment
import com.nornefen.ui.navigationdrawer.UpdatePrefrenceFragment
import com.nornefen.ui.navigationdrawer.WorkWithUsFragment
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.NewsUtils.setCurrentFragment
import com.nornefen.utils.NewsUtils.showTimeDialog
import com.nornefen.utils.NewsUtils.statusBarcolor
import com.nornefen.utils.languagechange.BaseActivity

class MainActivity : BaseActivity() {
    /**
     * Read from the "mainactivity" extra and matched against fixed keys in onCreate; it stays null
     * when the intent has no extras, so no branch matches and no fragment is attached.
     */
    private var fragment_type:String? = null

    private var userDetail: GetUserDetail? = null
    /**
     * Defaults to 0 when the "position" extra is missing, because getInt returns 0 for an absent
     * key; nothing else in this class reads it.
     */
    var position  = 0
    private var mFragment: Fragment? = null
    /**
     * Read with getBoolean, so it is false when the key is absent; it is passed only to
     * MoreInfoFragment.
     */
    var isFinish = false
    /**
     * These three values feed only the more-info, hero URL and background story branches; only
     * BackgroundStoryFragment receives the title icon.
     */
    private var moreinfoTitle: String? = null
    private var moreinfoUrl: String? = null
    private var moreinfoTitleIcon: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        statusBarcolor(this, resources.getColor(R.color.more_light_grey))

        val intent = intent
        // Extras are read only when a bundle is present; otherwise every field keeps its default,
        // and missing keys give null strings, false and 0.
        if (intent.extras != null) {
            fragment_type = intent.extras!!.getString("mainactivity")
            // The nullable cast gives null when the key is absent, but it throws
            // ClassCastException if a Serializable of another type is stored under "userdetail".
            userDetail = intent.extras!!.getSerializable ("userdetail") as GetUserDetail ?
            moreinfoTitle = intent.extras!!.getString("moreinfotitle")
            moreinfoUrl = intent.extras!!.getString("moreinfourl")
            moreinfoTitleIcon = intent.extras!!.getString("moreinfotitleicon")
            isFinish = intent.extras!!.getBoolean("isfinish")
            position = intent.extras!!.getInt("position")
        }

        // The locale is set only when the application holds a locale manager, and before any
        // fragment is attached.
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(this)
        }

        // Each branch calls setCurrentFragment with the same container and its own tag, and the
        // first matching key wins; for example "libraryfragment" attaches LibaryPagerlistFragment
        // under LibaryPagerlistFragment.TAG. This chain runs on every onCreate, including when
        // savedInstanceState is not null.
        if (fragment_type == "prefrencefragment"){
            setCurrentFragment(this, R.id.containerMain, UpdatePrefrenceFragment.newInstance(userDetail),
                UpdatePrefrenceFragment.TAG)
        }else if (fragment_type == "locationfragment"){
            setCurrentFragment(this, R.id.containerMain, UpdateLocationFragment.newInstance(userDetail),
                UpdateLocationFragment.TAG)
        }else if (fragment_type == "feedbackfragment"){
            setCurrentFragment(this, R.id.containerMain, FeedbackFragment.newInstance(userDetail),
                FeedbackFragment.TAG)
        }else if (fragment_type == "contentfragment"){
            setCurrentFragment(this, R.id.containerMain, ContentTypeFragment.newInstance(),
                ContentTypeFragment.TAG)
        }else if (fragment_type == "alaramfragment"){
            setCurrentFragment(this, R.id.containerMain, SetAlarmFragment.newInstance(),
                SetAlarmFragment.TAG)
        }else if (fragment_type == "prefrencefragment"){
            setCurrentFragment(this, R.id.containerMain, UpdatePrefrenceFragment.newInstance(userDetail),
                UpdatePrefrenceFragment.TAG)
        }
        else if (fragment_type == "profilefragment"){
            setCurrentFragment(this, R.id.containerMain, ProfileFragment.newInstance(userDetail),
                ProfileFragment.TAG)
        }else if (fragment_type == "libraryfragment"){
            setCurrentFragment(this, R.id.containerMain, LibaryPagerlistFragment.newInstance(),
                LibaryPagerlistFragment.TAG)
        }else if (fragment_type == "membershiplan"){
            setCurrentFragment(this, R.id.containerMain, MemberShipPlanFragment.newInstance(),
                MemberShipPlanFragment.TAG)
        }else if (fragment_type == "offlinedatafragment"){
            setCurrentFragment(this, R.id.containerMain, OfflineDataFragment.newInstance(),
                OfflineDataFragment.TAG)
        }else if (fragment_type == "moreinfofragment"){
            // The tag is the literal "MoreInfoFragment", which the "heropageurl" branch also uses;
            // onBackPressed tells the two apart by type, not by tag.
            setCurrentFragment(this, R.id.containerMain, MoreInfoFragment.newInstance(moreinfoTitle
                    , moreinfoUrl, isFinish),
                "MoreInfoFragment")
        }else if (fragment_type == "aboutusfragment"){
            setCurrentFragment(this, R.id.containerMain, AboutUsFragment.newInstance(),
                AboutUsFragment.TAG)
        }else if (fragment_type == "privacypolicy"){
            setCurrentFragment(this, R.id.containerMain, PrivacyPolicyFragment.newInstance(),
                "PrivacyFragment")
        }else if (fragment_type == "advertisewithus"){
            setCurrentFragment(this, R.id.containerMain, AdvertiseWithUsFragment.newInstance(),
                AdvertiseWithUsFragment.TAG)
        }else if (fragment_type == "workwithus"){
            setCurrentFragment(this, R.id.containerMain, WorkWithUsFragment.newInstance(),
                WorkWithUsFragment.TAG)
        }else if (fragment_type == "heropageurl"){
            setCurrentFragment(this, R.id.containerMain, HeroUrlFragment.newInstance(moreinfoTitle, moreinfoUrl),
                "MoreInfoFragment")
        }else if (fragment_type == "herobackgroundpage"){
            setCurrentFragment(this, R.id.containerMain, BackgroundStoryFragment.newInstance(moreinfoTitle, moreinfoUrl, moreinfoTitleIcon),
                "background fragment")
        }else if (fragment_type == "skiplibraryfragment"){
            setCurrentFragment(this, R.id.containerMain, SkipLibaryPagerlistFragment.newInstance(),
                SkipLibaryPagerlistFragment.TAG)
        }

    }

    /**
     * Each listed type matches a fragment that onCreate can attach, and each one closes the whole
     * activity. Any other fragment, or an empty container, falls through to the default back
     * handling.
     */
    override fun onBackPressed() {

        // Looked up again on every press, so the result reflects the current contents of the
        // container; it is null when nothing is attached, which reaches the else branch.
        mFragment = supportFragmentManager.findFragmentById(R.id.containerMain)

        if (mFragment is UpdatePrefrenceFragment) {
            finish()
            // The transition helper runs after finish(), in the same order in every branch below.
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is UpdateLocationFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is ContentTypeFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is SetAlarmFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }
        else if (mFragment is FeedbackFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is ProfileFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is MemberShipPlanFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is OfflineDataFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is MoreInfoFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is HeroUrlFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is BackgroundStoryFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is LibaryPagerlistFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is AboutUsFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is PrivacyPolicyFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is AdvertiseWithUsFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is WorkWithUsFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else if (mFragment is SkipLibaryPagerlistFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        }else {

            // Reached, for example, by an EditProfileFragment in the container, since it is not in
            // the list above.
            super.onBackPressed()
        }

    }

    //dialog time
    private val timeBroadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Every broadcast with the "timeShowDialog" action opens the time dialog on this activity,
        // whatever fragment is shown.
        override fun onReceive(context: Context, intent: Intent) {
            showTimeDialog(this@MainActivity)
        }
    }


    override fun onStart() {
        super.onStart()
        // Registered again on every start. Broadcasts are received only between onStart and
        // onStop.
        registerReceiver(timeBroadCastReceiver, IntentFilter(
            "timeShowDialog"
        ))
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart, so each stop removes exactly the receiver that
        // the matching start added.
        unregisterReceiver(timeBroadCastReceiver)
    }

    /**
     * Only results carrying this request code are forwarded to the profile-editing fragment.
     */
    private val IMAGE_REQUEST = 100

    /**
     * Every result first goes to the default handling. It is passed on again only when the request
     * code matches and the container currently holds an EditProfileFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Refreshed here because the container may have changed since the last back press or
        // result.
        mFragment = supportFragmentManager.findFragmentById(R.id.containerMain)

        //profile image
        if (requestCode == IMAGE_REQUEST && mFragment is EditProfileFragment) {
            (mFragment as EditProfileFragment).onActivityResult(requestCode, resultCode, data)
        }
    }


}
