/*
 * Hosts the sign-in flow in a single container and picks the first screen from intent extras: a
 * details pager with the phone number, a details pager with social profile data, or the sign-in
 * screen. Back presses and activity results both look up whichever fragment is currently in that
 * container, so their behaviour depends on the screen being shown.
 */
package com.nornefen.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.facebook.internal.CallbackManagerImpl
import com.google.firebase.FirebaseApp
import com.nornefen.R
import com.nornefen.model.UserRegisterResult
import com.nornefen.ui.fragments.profile.DetailPagerFragment
import com.nornefen.ui.fragments.profile.SignInFragment
import com.nornefen.ui.fragments.profile.TermConditionFragment
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.languagechange.BaseActivity

class SigninActivity : BaseActivity() {
    private var mFragment: Fragment? = null
    /**
     * 7 is the request code that onActivityResult matches alongside the Facebook login code.
     */
    private val RC_SIGN_IN = 7
    var isSocial = false
    var phonenumber: String? = null
    var socialData: UserRegisterResult? = null
    var isSplash = false
    private var doubleBack: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signin)
        FirebaseApp.initializeApp(this)
        NewsUtils.statusBarcolor(this, resources.getColor(R.color.more_light_grey))
        val intent = intent
        if (intent.extras != null) {
            isSplash = intent.extras!!.getBoolean("issplash")
            phonenumber = intent.extras!!.getString("phonenumber")
            isSocial = intent.extras!!.getBoolean("issocial")
            socialData = intent.extras!!.getSerializable(NewsConstant.SOCIALDATA) as UserRegisterResult?
        }
        if (NorneFenApplication.localeManager!=null){
            NorneFenApplication.localeManager!!.setLocale(this)
        }
        // isSplash wins over isSocial when both are set. The matching extra, phonenumber or social
        // data, must be present or !! throws.
        if (isSplash) {
            NewsUtils.setCurrentFragment(this, R.id.containersignIn,
                    DetailPagerFragment.newInstance(phonenumber!!), DetailPagerFragment.TAG)
        } else if (isSocial) {
            NewsUtils.setCurrentFragment(this, R.id.containersignIn,
                    DetailPagerFragment.newInstance(socialData!!, true), DetailPagerFragment.TAG)
        } else {
            NewsUtils.setCurrentFragment(this, R.id.containersignIn,
                    SignInFragment.newInstance(), SignInFragment.TAG)
        }
    }

    override fun onBackPressed() {
        mFragment = supportFragmentManager.findFragmentById(R.id.containersignIn)
        // The terms screen is left to the default back handling instead of closing the activity.
        if (mFragment is TermConditionFragment) {
            super.onBackPressed()
            return
        } else if (mFragment is DetailPagerFragment) {
            // The detail and sign-in screens close the whole activity with the exit transition.
            finish()
            NewsUtils.transitionActivtyfinish(this)
        } else if (mFragment is SignInFragment) {
            finish()
            NewsUtils.transitionActivtyfinish(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mFragment = supportFragmentManager.findFragmentById(R.id.containersignIn)
        // Facebook login and RC_SIGN_IN results are passed to SignInFragment by hand, and only
        // when it is the shown fragment. Other results stop after super.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() || requestCode == RC_SIGN_IN) {
            if (mFragment is SignInFragment) (mFragment as SignInFragment).onActivityResult(requestCode, resultCode, data)
        }
    }


}
