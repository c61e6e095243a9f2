/*
 * Runs a paged profile form in a ViewPager that collects name, preference and location into an
 * activity-scoped DetailPagerVM, then registers the user either through the normal phone path or
 * the social path. Arguments from one of the two factory methods decide the path. The Next
 * button's action depends on tabPosition, which the page-change listener keeps equal to the
 * current page. Submitting goes through validation or socialValidation into the view model, whose
 * userResponse LiveData then saves preferences and replaces the task with NewsListActivity.
 * onCreate must run first because it fetches the view model that every later step uses.
 */
package com.nornefen.ui.fragments.profile

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.nornefen.R
import com.nornefen.databinding.FragmentDetailpagerBinding
import com.nornefen.model.SocialRegisterModel
import com.nornefen.model.UserRegisterModel
import com.nornefen.model.UserRegisterResponse
import com.nornefen.model.UserRegisterResult
import com.nornefen.ui.adapter.DetailPagerAdapter
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.viewmodel.DetailPagerVM

class DetailPagerFragment : Fragment() {
    lateinit var binding: FragmentDetailpagerBinding
    var viewpager: ViewPager? = null
    /**
     * Changed only by onPageSelected; it starts at 0 to match the pager's first page and picks
     * which branch the Next button takes.
     */
    var tabPosition: Int = 0
    var viewPagerAdapter: DetailPagerAdapter? = null
    var viewModel: DetailPagerVM? = null
    var phone: String? = null
    /**
     * Stays false unless the fragment was built by the second factory with isSocial set to true.
     */
    private var isSocial = false
    private var progrDialog: ProgressDialog? = null
    private var socialUser: UserRegisterResult? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to the activity means this instance is shared with any other code
        // that requests DetailPagerVM from the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(DetailPagerVM::class.java)
        if (arguments != null) {
            phone = arguments!!.getString(PHONE)
            socialUser =
                    arguments!!.getSerializable(USERDATA) as UserRegisterResult?
            isSocial = arguments!!.getBoolean(ISSOCIAL)
        }
        // Runs even when PHONE was never put in the arguments, as in the social factory, so number
        // is set to null there.
        viewModel!!.number.value = phone
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(activity!!)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_detailpager, container, false
        )
        binding.setLifecycleOwner(activity!!)
        binding.setData(viewModel)
        return binding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel!!.device_id.setValue(NewsUtils.getdeviceId(activity!!))
        viewPagerAdapter = DetailPagerAdapter(childFragmentManager)
        binding.vPager.setAdapter(viewPagerAdapter)

        // On the social path with a null socialUser nothing is filled in, so the name check in
        // socialValidation fails until a name is entered; the normal path pre-fills a placeholder
        // name that passes that check.
        if (isSocial) {
            if (socialUser != null) {
                viewModel!!.token.value = NewsUtils.getToken(activity!!)
                setData()
            }
        } else {
            viewModel!!.name.value = "NorneFen user"
        }


        binding.linearNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Page 0 only advances once a preference is chosen; page 1 submits when the
                // network check passes; any later page just advances. For example, tabPosition 1
                // with no connection shows the toast and sends nothing.
                if (tabPosition == 0) {
                    if (viewModel!!.prefernce.value == null || viewModel!!.prefernce.value!!.isEmpty()) {
                        NewsUtils.toastMessgae(activity!!, "Please Select Prefrence", Toast.LENGTH_SHORT)
                    } else
                        binding.vPager.setCurrentItem(tabPosition + 1)
                } else if (tabPosition == 1) {
                    if (NewsUtils.checkNetworkConnection(activity!!)) {
                        if (isSocial) {
                            socialValidation()
                        } else {
                            validation()
                        }
                    } else
                               NewsUtils.toastMessgae(activity!!, "Please Connect to internet", Toast.LENGTH_SHORT)
                } else {
                    binding.vPager.setCurrentItem(tabPosition + 1)
                }
            }
        })
        binding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Keeps tabPosition in step with the pager and sets progress to position plus one, so
            // page 1 shows progress 2; the back arrow is hidden only on page 0.
            override fun onPageSelected(position: Int) {
                tabPosition = position
                if (tabPosition > 0) {
                    binding.imgPrivous.visibility = View.VISIBLE
                } else {
                    binding.imgPrivous.visibility = View.INVISIBLE
                }
                binding.pgBar.progress = position + 1
            }
        })


        // Tied to this fragment's view lifecycle, so this observer is removed when the view is
        // destroyed.
        viewModel!!.userResponse.observe(viewLifecycleOwner, object : Observer<UserRegisterResponse> {
            override fun onChanged(response: UserRegisterResponse?) {
                // A null value is ignored, so only a delivered response moves on to saving
                // preferences and navigating.
                if (response != null) {
                    //### if user register normal way
                    if (!isSocial) {
                        // The normal path stores the returned token and user type, which requires
                        // result and token to be non-null; the social path only records a boolean
                        // under the same key that is used for the ISSOCIAL argument.
                        NewsUtils.putPref(NewsConstant.TOKEN, response!!.result!!.token!!, activity!!)
                        NewsUtils.putPref(
                                "usertype",
                                response!!.result!!.user_detail?.user_type,
                                activity!!
                        )
                    } else {
                        NewsUtils.putPrefBoolean(ISSOCIAL, true, activity!!)
                    }
                    NewsUtils.toastMessgae(
                            activity!!, resources.getString(R.string.profile_update),
                            Toast.LENGTH_SHORT
                    )
                    val intent = Intent(activity!!, NewsListActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK drops every activity in the current task,
                    // so back cannot return to this form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("isfirst", true)
                    startActivity(intent)
                    activity!!.finish()
                    // This call receives the activity reference that was just finished.
                    NewsUtils.transitionActivityStart(activity!!)
                }
            }
        })



        viewModel!!.errorMessage.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(s: String?) {
                if (s != null) {
                    NewsUtils.toastMessgae(activity!!, s!!, Toast.LENGTH_SHORT)
                }
            }
        })

        binding.imgPrivous.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The arrow is visible only when tabPosition is above 0, so the target index is
                // never negative.
                binding.vPager.setCurrentItem(tabPosition - 1)
            }
        })


        // This observer uses the fragment's own lifecycle rather than the view lifecycle; each
        // non-null message opens a dialog through NewsUtils.
        viewModel!!.progress.observe(this, object : Observer<String?> {
            override fun onChanged(s: String?) {
                if (s != null)
                    NewsUtils.showDialog(activity!!, s!!)

            }
        })
    }

    private fun setData() {
        // Requires user_detail to be non-null; the caller has already checked socialUser.
        viewModel!!.name.value = socialUser!!.user_detail!!.name
    }


    /**
     * Checks name, then preference, then location, and stops at the first empty or null value with
     * a toast. Dob, gender and email are sent as empty strings, device_id is the value stored in
     * onActivityCreated, and device type is "1". The result arrives later through the userResponse
     * observer, not as a return value.
     */
    fun validation() {
        if (viewModel!!.name.value == null || viewModel!!.name.value!!.isEmpty()) {
            NewsUtils.toastMessgae(activity!!, "Please Enter Name", Toast.LENGTH_SHORT)
        } else if (viewModel!!.prefernce.value == null || viewModel!!.prefernce.value!!.isEmpty()) {
            NewsUtils.toastMessgae(activity!!, "Please Select Prefrence", Toast.LENGTH_SHORT)
        }
        else if (viewModel!!.location.value == null || viewModel!!.location.value!!.isEmpty()) {
            NewsUtils.toastMessgae(activity!!, "Please Enter Location", Toast.LENGTH_SHORT)
        } else {
            val userRegisterModel = UserRegisterModel()
            userRegisterModel!!.setPhone_no(phone)
            userRegisterModel!!.setName(viewModel!!.name.value)
            userRegisterModel!!.setDob("")
            userRegisterModel!!.setGender("")
            userRegisterModel!!.setCity(viewModel!!.location.value)
            userRegisterModel!!.setPreference(viewModel!!.prefernce.value)
            userRegisterModel!!.setEmail("")
            userRegisterModel!!.setDevice_id((viewModel!!.device_id.value))
            userRegisterModel!!.setDevice_type(("1"))//for android
            viewModel!!.registerUser(userRegisterModel)

        }
    }


    /**
     * Runs the same three checks in the same order as validation, but the social model carries no
     * phone or device fields and always marks the user as existing with "1".
     */
    fun socialValidation() {
        if (viewModel!!.name.value == null || viewModel!!.name.value!!.isEmpty()) {
            NewsUtils.toastMessgae(activity!!, "Please Enter Name", Toast.LENGTH_SHORT)
        } else if (viewModel!!.prefernce.value == null || viewModel!!.prefernce.value!!.isEmpty()) {
            NewsUtils.toastMessgae(activity!!, "Please Select Prefrence", Toast.LENGTH_SHORT)
        }
        else if (viewModel!!.location.value == null || viewModel!!.location.value!!.isEmpty()) {
            NewsUtils.toastMessgae(activity!!, "Please Enter Location", Toast.LENGTH_SHORT)
        } else {
            val socialRegisterModel = SocialRegisterModel()
            socialRegisterModel!!.setName(viewModel!!.name.value)
            socialRegisterModel!!.setDob("")
            socialRegisterModel!!.setGender("")
            socialRegisterModel!!.setCity(viewModel!!.location.value)
            socialRegisterModel!!.setPreference(viewModel!!.prefernce.value)
            socialRegisterModel!!.set_existed("1")
            viewModel!!.registerSocialUser(socialRegisterModel)
        }
    }

    companion object {
        const val PHONE = "phone"
        const val USERDATA = "userdata"
        const val ISSOCIAL = "issocial"
        val TAG = "detail pager from Fragment"
        /**
         * Builds the normal path; ISSOCIAL is absent, so getBoolean in onCreate yields false.
         */
        fun newInstance(phone: String): DetailPagerFragment {
            val args = Bundle()
            args.putString(PHONE, phone)
            val fragment = DetailPagerFragment()
            fragment.setArguments(args)
            return fragment
        }


        /**
         * Builds the social path; PHONE is absent, so phone and the view model's number end up
         * null.
         */
        fun newInstance(user: UserRegisterResult, isSocial: Boolean): DetailPagerFragment {
            val args = Bundle()
            args.putSerializable(USERDATA, user)
            args.putBoolean(ISSOCIAL, isSocial)
            val fragment = DetailPagerFragment()
            fragment.setArguments(args)
            return fragment
        }

    }
}
