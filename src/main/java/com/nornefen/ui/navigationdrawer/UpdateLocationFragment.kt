/*
 * Runs through a SelectLocationVM. onCreate stores the token and starts getCities before any view
 * exists. The observers attached in onActivityCreated still receive the latest city response,
 * because LiveData hands its current value to a new active observer. Tapping a grid cell copies
 * the city name into the view model's location and into the text field. Save sends only the
 * trimmed field text, so tapped and typed cities take the same path. Progress, errors and the
 * update result come back through LiveData observed with viewLifecycleOwner, so delivery stops
 * when the view is destroyed.
 */
package com.nornefen.ui.navigationdrawer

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
import androidx.recyclerview.widget.GridLayoutManager
import com.nornefen.R
import com.nornefen.databinding.FragmentUpdatelocationBinding
import com.nornefen.model.GetUserDetail
import com.nornefen.model.UpdateCityModel
import com.nornefen.ui.adapter.AdapterSelectLocation
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.RecyclerItemClickListener
import com.nornefen.viewmodel.SelectLocationVM

/**
 * Changes the user's city from the menu: the popular cities (GET getPopularCities) fill the
 * city field when tapped, or any city is typed; save sends it (POST userCityUpdate), broadcasts
 * "updateData" and closes the screen.
 */
class UpdateLocationFragment : Fragment() {
    lateinit var binding: FragmentUpdatelocationBinding
    private var viewModel: SelectLocationVM? = null
    private var adapter: AdapterSelectLocation? = null
    var userDetail: GetUserDetail? = null

    companion object {
        val TAG = "update location Fragment"
        const val USERDETAIL = "userdetail"

        fun newInstance(userDetail: GetUserDetail?): UpdateLocationFragment {
            val args = Bundle()
            args.putSerializable(USERDETAIL, userDetail)
            val fragment = UpdateLocationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it and its
        // fetched cities outlive a configuration change.
        viewModel = ViewModelProviders.of(this).get(SelectLocationVM::class.java)
        // The token is stored in the view model before getCities runs below.
        viewModel!!.token.value = NewsUtils.getToken(requireActivity())
        if (arguments != null) {
            userDetail = requireArguments().getSerializable(USERDETAIL) as GetUserDetail?
        }
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
        viewModel!!.getCities()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_updatelocation, container, false)
        // A new adapter is made with each view; when the view is recreated it starts empty until
        // the cities observer replays the last response.
        adapter = AdapterSelectLocation(requireActivity())
        // Cities are laid out in two columns.
        binding.rcvLocation.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.rcvLocation.adapter = adapter
        binding.imgPrivous.setImageDrawable(resources.getDrawable(R.drawable.left_arrow))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A response with a null result leaves the adapter's list as it was.
        viewModel!!.cityresponse.observe(viewLifecycleOwner, Observer { response ->
            if (response?.result != null) {
                adapter!!.setData(response.result!!)
                adapter!!.notifyDataSetChanged()
            }
        })
        binding.rcvLocation.addOnItemTouchListener(RecyclerItemClickListener(requireActivity(),
            object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Taps are ignored when the list is null, the position is outside it or the
                    // city has no name.
                    val city = adapter!!.citylist?.getOrNull(position)?.name ?: return
                    // location is updated here, but save reads the text field, so editing the
                    // field after a tap changes what is sent.
                    viewModel!!.location.value = city
                    binding.etCity.setText(city)
                }
            }))
        binding.btnSave.setOnClickListener {
            // The text is trimmed, so " Oslo " is sent as "Oslo". Blank input shows the enter_city
            // toast and makes no request.
            val city = binding.etCity.text.toString().trim()
            if (city.isEmpty()) {
                NewsUtils.toastMessgae(requireActivity(), resources.getString(R.string.enter_city), Toast.LENGTH_SHORT)
            } else {
                val model = UpdateCityModel()
                model.city = city
                viewModel!!.updateCity(model)
            }
        }
        // progress values go to NewsUtils.showDialog, where "0" shows the loading dialog and any
        // other value dismisses it.
        viewModel!!.progress.observe(viewLifecycleOwner, Observer { message ->
            if (message != null) {
                NewsUtils.showDialog(requireActivity(), message)
            }
        })
        viewModel!!.errorMessage.observe(viewLifecycleOwner, Observer { message ->
            if (message != null) {
                NewsUtils.toastMessgae(requireActivity(), message, Toast.LENGTH_SHORT)
            }
        })
        // Any non-null response is treated as saved. Its message is toasted, the "updateData"
        // broadcast goes to receivers registered for that action, and then the activity closes.
        viewModel!!.updatecityresponse.observe(viewLifecycleOwner, Observer { response ->
            if (response != null) {
                NewsUtils.toastMessgae(requireActivity(), response.message ?: "", Toast.LENGTH_SHORT)
                val intent = Intent()
                intent.action = "updateData"
                requireActivity().sendBroadcast(intent)
                requireActivity().finish()
                NewsUtils.transitionActivtyfinish(requireActivity())
            }
        })
        // Going back closes the activity without sending the city.
        binding.imgPrivous.setOnClickListener {
            requireActivity().finish()
            NewsUtils.transitionActivtyfinish(requireActivity())
        }
    }
}
