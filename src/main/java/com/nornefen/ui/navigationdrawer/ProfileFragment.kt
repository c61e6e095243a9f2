/*
 * Fills the profile screen from the GetUserDetail passed in the arguments, and reads only the
 * first entry of its result list. The arguments are read and the locale is set in onCreate, and
 * the view is inflated in onCreateView. The listeners are set and setData runs in
 * onActivityCreated, so binding exists before setData touches it. update later writes a saved name
 * into both the views and that same first entry, so the data and the screen stay in step.
 */
package com.nornefen.ui.navigationdrawer

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.nornefen.R
import com.nornefen.databinding.FragmentProfileBinding
import com.nornefen.model.GetUserDetail
import com.nornefen.model.UserRegisterResponse
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils

/**
 * The user's profile from the menu: picture, name, email, phone, gender and date of birth, with
 * the edit button that opens EditProfileFragment on top of it. EditProfileFragment finds this
 * fragment by TAG after a save and calls update.
 */
class ProfileFragment : Fragment() {
    lateinit var binding: FragmentProfileBinding
    var userDetail: GetUserDetail? = null

    companion object {
        val TAG = "profile Fragment"
        const val USERDETAIL = "userdetail"

        /**
         * The detail travels as a Serializable argument, so it is restored with the fragment. Null
         * is accepted and leaves setData with nothing to show.
         */
        fun newInstance(userDetail: GetUserDetail?): ProfileFragment {
            val args = Bundle()
            args.putSerializable(USERDETAIL, userDetail)
            val fragment = ProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key gives null here through the nullable cast.
            userDetail = requireArguments().getSerializable(USERDETAIL) as GetUserDetail?
        }
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The back arrow finishes the whole activity, not just this fragment; the fade is set
        // right after finish so it applies to the closing activity.
        binding.imgPrivous.setImageDrawable(resources.getDrawable(R.drawable.left_arrow))
        binding.imgPrivous.setOnClickListener {
            requireActivity().finish()
            NewsUtils.transitionActivtyfinish(requireActivity())
        }
        // This uses add rather than replace, so this fragment and its views stay alive under the
        // editor and can still be refreshed by update. The click reads userDetail at the time of
        // the tap, so a name saved earlier is passed on.
        binding.btnEditProfile.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.containerMain, EditProfileFragment.newInstance(userDetail), EditProfileFragment.TAG)
                .addToBackStack(EditProfileFragment.TAG)
                .commit()
        }
        setData()
    }

    fun setData() {
        // Nothing is filled when the detail or its result list is null or empty. Otherwise only
        // result[0] is shown.
        if (userDetail == null || userDetail!!.result.isNullOrEmpty()) return
        val user = userDetail!!.result!![0]
        setName(user.name)
        binding.tvEmail.text = user.email ?: ""
        binding.tvPhone.text = user.phoneNo ?: ""
        binding.tvGender.text = NewsUtils.capitalizeSingle(user.gender ?: "")
        binding.tvDob.text = user.dob ?: ""
        // The picture is skipped when the URL is empty or is the literal text "null", and
        // imgProfile keeps what it had. DiskCacheStrategy.ALL caches both the original and the
        // resized image.
        if (!user.profile_pic.isNullOrEmpty() && user.profile_pic != "null") {
            Glide.with(requireActivity()).load(user.profile_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgProfile)
        }
    }

    private fun setName(name: String?) {
        binding.tvName.text = name ?: ""
        // The circle shows the name's first character, for example "Asha" gives "A"; a null or
        // empty name leaves it blank.
        binding.nameCircle.text = if (!name.isNullOrEmpty()) name[0].toString() else ""
    }

    /**
     * Called by EditProfileFragment after a saved edit: shows the saved name and the picture
     * that was picked (or downloaded) there.
     */
    fun update(response: UserRegisterResponse, profileImage: Bitmap?) {
        // A null anywhere along result.user_detail.name leaves both the stored and the shown name
        // unchanged.
        val name = response.result?.user_detail?.name
        if (name != null) {
            // The name is also written into result[0], so a later setData or a newly opened editor
            // sees the saved name.
            if (!userDetail?.result.isNullOrEmpty()) userDetail!!.result!![0].name = name
            setName(name)
        }
        // A null bitmap keeps the current picture.
        if (profileImage != null) {
            binding.imgProfile.setImageBitmap(profileImage)
        }
    }
}
