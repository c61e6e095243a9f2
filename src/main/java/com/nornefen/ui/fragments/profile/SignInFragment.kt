package com.nornefen.ui.fragments.profile

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.nornefen.R
import com.nornefen.databinding.BottomsheetOtpscreenBinding
import com.nornefen.databinding.FragmentSignInBinding
import com.nornefen.model.NumberModel
import com.nornefen.model.UserRegisterResponse
import com.nornefen.ui.adapter.NumberAdapter
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.viewmodel.SingInVM
import java.util.concurrent.TimeUnit

/**
 * Sign in with a mobile number: the number gets a one-time code from Firebase Auth, the code is
 * typed in the bottom sheet, and the number is then logged in with the backend. A known user goes
 * to the news list; "User not found" opens registration (DetailPagerFragment) for the number.
 * Skip signs in anonymously and opens the news list as a guest. Google and Facebook hand over an
 * account whose name and email go to SocialEntry: a new social user completes registration
 * (DetailPagerFragment), a known one goes to the news list.
 */
class SignInFragment : Fragment() {
    lateinit var binding: FragmentSignInBinding
    var viewModel: SingInVM? = null
    var numberAdapter: NumberAdapter? = null
    var phone: String? = null
    private var otpDialog: BottomSheetDialog? = null
    private var otpBinding: BottomsheetOtpscreenBinding? = null
    private var timer: CountDownTimer? = null
    private var verificationId: String? = null
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    // True between a tap on Skip and its answer, so the answer is stored as a guest's.
    private var isSkip = false
    private var callbackManager: CallbackManager? = null
    private var googleSignInClient: GoogleSignInClient? = null

    companion object {
        val TAG = "sign in Fragment"
        // Numbers are Indian: the code goes before the ten digits typed (SplashActivity strips it).
        const val COUNTRY_CODE = "+91"
        const val OTP_TIMEOUT = 60L
        // the request code that SigninActivity forwards with the Facebook login's
        const val RC_SIGN_IN = 7

        fun newInstance(): SignInFragment {
            val args = Bundle()
            val fragment = SignInFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(SingInVM::class.java)
        viewModel!!.context = requireActivity()
        viewModel!!.device_id.value = NewsUtils.getdeviceId(requireActivity())
        viewModel!!.language.value = NewsUtils.getPref("language", requireActivity())
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false)
        binding.setLifecycleOwner(requireActivity())
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        numberAdapter = NumberAdapter(requireActivity())
        numberAdapter!!.setData(arrayListOf(NumberModel(COUNTRY_CODE, true)))
        binding.rcvNumber.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcvNumber.adapter = numberAdapter

        binding.tvGetOtp.setOnClickListener {
            phone = binding.etPhone.text.toString().trim()
            if (phone!!.isEmpty()) {
                NewsUtils.toastMessgae(requireActivity(), "Please Enter Mobile Number", Toast.LENGTH_SHORT)
            } else if (phone!!.length < 10) {
                NewsUtils.toastMessgae(requireActivity(), "Please Enter Valid Mobile Number", Toast.LENGTH_SHORT)
            } else if (!NewsUtils.checkNetworkConnection(requireActivity())) {
                NewsUtils.toastMessgae(requireActivity(), "Please Connect to internet", Toast.LENGTH_SHORT)
            } else {
                NewsUtils.hideKeyboard(requireActivity(), binding.etPhone)
                sendOtp(null)
            }
        }

        binding.tvSkip.setOnClickListener {
            isSkip = true
            viewModel!!.progress.value = "0"
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    viewModel!!.skipAnonymously(task.result!!.user!!.uid)
                } else {
                    isSkip = false
                    viewModel!!.progress.value = "1"
                    NewsUtils.messageFailer(requireActivity())
                }
            }
        }

        // Both sign-ins are started from the activity, which forwards their results here.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(),
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
        binding.tvGoogle.setOnClickListener {
            requireActivity().startActivityForResult(googleSignInClient!!.signInIntent, RC_SIGN_IN)
        }
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                facebookAccount(result.accessToken)
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                NewsUtils.messageFailer(requireActivity())
            }
        })
        binding.tvFacebook.setOnClickListener {
            LoginManager.getInstance().logInWithReadPermissions(requireActivity(), listOf("public_profile", "email"))
        }

        binding.tvTerms.setOnClickListener {
            NewsUtils.setCurrentFragment(requireActivity(), R.id.containersignIn,
                    TermConditionFragment.newInstance(), TermConditionFragment.TAG)
        }

        viewModel!!.userResponse.observe(viewLifecycleOwner, Observer<UserRegisterResponse> { response ->
            if (response != null) {
                if (isSkip) {
                    // A guest's token is kept apart from TOKEN, so everywhere else the user stays a
                    // guest (BEARER + null); the flag sends the next start straight to the news list.
                    NewsUtils.putPref(NewsConstant.SKIPTOKEN, response.result!!.token!!, requireActivity())
                    NewsUtils.putPrefBoolean("isloginskip", true, requireActivity())
                } else {
                    NewsUtils.putPref(NewsConstant.TOKEN, response.result!!.token!!, requireActivity())
                    NewsUtils.putPref("usertype", response.result!!.user_detail?.user_type, requireActivity())
                    NewsUtils.putPrefBoolean("isloginskip", false, requireActivity())
                }
                openNewsList()
            }
        })

        // As on the splash: "0" is a new social user, who completes registration; "1" is known.
        viewModel!!.socialResponse.observe(viewLifecycleOwner, Observer<UserRegisterResponse> { response ->
            if (response != null) {
                NewsUtils.putPref(NewsConstant.TOKEN, response.result!!.token!!, requireActivity())
                NewsUtils.putPref("usertype", response.result!!.user_detail?.user_type, requireActivity())
                if (response.result!!.user_detail!!.is_existed == "0") {
                    NewsUtils.setCurrentFragment(requireActivity(), R.id.containersignIn,
                            DetailPagerFragment.newInstance(response.result!!, true), DetailPagerFragment.TAG)
                } else if (response.result!!.user_detail!!.is_existed == "1") {
                    openNewsList()
                }
            }
        })

        // Only "User not found" leads to registration of the number just verified.
        viewModel!!.errorMessage.observe(viewLifecycleOwner, Observer<String> { s ->
            if (s != null) {
                if (s == "User not found" && !isSkip) {
                    NewsUtils.setCurrentFragment(requireActivity(), R.id.containersignIn,
                            DetailPagerFragment.newInstance(phone!!), DetailPagerFragment.TAG)
                } else {
                    isSkip = false
                    NewsUtils.toastMessgae(requireActivity(), s, Toast.LENGTH_SHORT)
                }
            }
        })

        viewModel!!.progress.observe(viewLifecycleOwner, Observer<String> { s ->
            if (s != null) NewsUtils.showDialog(requireActivity(), s)
        })
    }

    private val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            signIn(credential)
        }

        override fun onVerificationFailed(exception: FirebaseException) {
            viewModel!!.progress.value = "1"
            NewsUtils.toastMessgae(activity, exception.message, Toast.LENGTH_SHORT)
        }

        override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
            viewModel!!.progress.value = "1"
            verificationId = id
            resendToken = token
            showOtpSheet()
        }
    }

    /**
     * Asks Firebase Auth for a code for the number; with the token of an earlier send it is a
     * resend.
     */
    fun sendOtp(token: PhoneAuthProvider.ForceResendingToken?) {
        viewModel!!.progress.value = "0"
        val builder = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(COUNTRY_CODE + phone)
                .setTimeout(OTP_TIMEOUT, TimeUnit.SECONDS)
                .setActivity(requireActivity())
                .setCallbacks(callbacks)
        if (token != null) builder.setForceResendingToken(token)
        PhoneAuthProvider.verifyPhoneNumber(builder.build())
    }

    private fun showOtpSheet() {
        if (otpDialog == null) {
            otpBinding = BottomsheetOtpscreenBinding.inflate(layoutInflater)
            otpDialog = BottomSheetDialog(requireActivity())
            otpDialog!!.setContentView(otpBinding!!.root)
            // Change closes the sheet so another number can be typed.
            otpBinding!!.tvChange.setOnClickListener { otpDialog!!.dismiss() }
            otpBinding!!.tvResendotp.setOnClickListener { sendOtp(resendToken) }
            otpBinding!!.cardLogin.setOnClickListener {
                val code = otpBinding!!.etOTP.text.toString().trim()
                if (code.length < 6) {
                    NewsUtils.toastMessgae(requireActivity(), "Please Enter Valid OTP", Toast.LENGTH_SHORT)
                } else {
                    signIn(PhoneAuthProvider.getCredential(verificationId!!, code))
                }
            }
            otpDialog!!.setOnDismissListener { timer?.cancel() }
        }
        otpBinding!!.tvPhone.text = COUNTRY_CODE + " " + phone
        otpBinding!!.etOTP.setText("")
        startTimer()
        otpDialog!!.show()
    }

    /** Resend is offered once the code's time is up. */
    private fun startTimer() {
        timer?.cancel()
        otpBinding!!.tvResendotp.visibility = View.GONE
        timer = object : CountDownTimer(OTP_TIMEOUT * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                otpBinding!!.tvTimer.text = String.format("00:%02d", millisUntilFinished / 1000)
            }

            override fun onFinish() {
                otpBinding!!.tvTimer.text = ""
                otpBinding!!.tvResendotp.visibility = View.VISIBLE
            }
        }.start()
    }

    private fun signIn(credential: PhoneAuthCredential) {
        viewModel!!.progress.value = "0"
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(requireActivity()) { task ->
            if (task.isSuccessful) {
                otpDialog?.dismiss()
                isSkip = false
                viewModel!!.loginUser(phone!!)
            } else {
                viewModel!!.progress.value = "1"
                NewsUtils.toastMessgae(requireActivity(), "Invalid OTP", Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * SigninActivity forwards the results of the Facebook login and RC_SIGN_IN requests here. A
     * cancelled or failed sign-in leaves the user on this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)!!
                socialLogin(account.displayName, account.email, account.photoUrl?.toString())
            } catch (e: ApiException) {
                if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) NewsUtils.messageFailer(requireActivity())
            }
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** The name and email of the Facebook account come from the Graph API's "me". */
    private fun facebookAccount(token: AccessToken) {
        val request = GraphRequest.newMeRequest(token) { user, _ ->
            if (user == null) {
                NewsUtils.messageFailer(requireActivity())
            } else {
                socialLogin(user.optString("name"), user.optString("email"),
                        user.optJSONObject("picture")?.optJSONObject("data")?.optString("url"))
            }
        }
        val fields = Bundle()
        fields.putString("fields", "id,name,email,picture.type(large)")
        request.parameters = fields
        request.executeAsync()
    }

    /** The news list in a task of its own: the sign-in screens are left behind. */
    private fun openNewsList() {
        val intent = Intent(requireActivity(), NewsListActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        requireActivity().finish()
        NewsUtils.transitionActivityStart(requireActivity())
    }

    /** Keeps what the splash sends to SocialEntry on the next start, then sends it now. */
    private fun socialLogin(name: String?, email: String?, profile: String?) {
        NewsUtils.putPref("name", name, requireActivity())
        NewsUtils.putPref("email", email, requireActivity())
        NewsUtils.putPref("profile", profile, requireActivity())
        NewsUtils.putPrefBoolean("issocial", true, requireActivity())
        isSkip = false
        viewModel!!.socialLogin(name, email, profile)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        if (otpDialog != null) {
            otpDialog!!.dismiss()
        }
    }
}
