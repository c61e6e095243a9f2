/*
 * Keeps a text field and a four-column grid of popular cities in step with the activity-scoped
 * DetailPagerVM.location. onCreate gets both view models and asks SelectLocationVM for cities.
 * onCreateView builds the binding and the adapter. onActivityCreated, which needs both, restores
 * the saved city, wires the field and the grid, and observes the city list and errors.
 */
package com.nornefen.ui.fragments.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.nornefen.databinding.FragmentSelectlocationBinding
import com.nornefen.model.PopularCitiesResponse
import com.nornefen.ui.adapter.AdapterSelectLocation
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.RecyclerItemClickListener
import com.nornefen.viewmodel.DetailPagerVM
import com.nornefen.viewmodel.SelectLocationVM

/**
 * Second page of registration: the user's city, typed or picked from the popular cities. The
 * city goes into the shared DetailPagerVM.location, which DetailPagerFragment sends.
 */
class SelectLocationFragment : Fragment() {
    var viewModel: DetailPagerVM? = null
    var locationVM: SelectLocationVM? = null
    var adapter: AdapterSelectLocation? = null
    lateinit var binding: FragmentSelectlocationBinding

    companion object {
        val TAG = "select location Fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the typed city lives in the same instance the other
        // registration pages use, and it outlives a recreation of this fragment.
        viewModel = ViewModelProviders.of(requireActivity()).get(DetailPagerVM::class.java)
        // Scoped to this fragment; the city request starts here, before any view exists, and its
        // answer arrives later through cityresponse.
        locationVM = ViewModelProviders.of(this).get(SelectLocationVM::class.java)
        locationVM!!.getCities()
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selectlocation, container, false)
        binding.setLifecycleOwner(requireActivity())
        binding.setData(viewModel)
        adapter = AdapterSelectLocation(requireActivity())
        binding.rcvLocation.layoutManager = GridLayoutManager(requireActivity(), 4)
        binding.rcvLocation.adapter = adapter
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Put back before the watcher is added, so restoring the field does not write the same
        // value back.
        if (viewModel!!.location.value != null) {
            binding.etLocation.setText(viewModel!!.location.value)
        }
        binding.etLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each edit overwrites location with the trimmed text, so a cleared field leaves
                // an empty string rather than null.
                viewModel!!.location.value = s.toString().trim()
            }
        })

        // A tapped city is written into the field, which passes it on to the view model.
        binding.rcvLocation.addOnItemTouchListener(RecyclerItemClickListener(requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // position is an index into the adapter's citylist, which setData fills
                        // from cityresponse.
                        binding.etLocation.setText(adapter!!.citylist!![position].name)
                    }
                }))

        locationVM!!.cityresponse.observe(viewLifecycleOwner, Observer<PopularCitiesResponse> {
            if (it != null && it.result != null) {
                // The whole list is replaced and redrawn; a response without a result keeps the
                // grid as it was.
                adapter!!.setData(it.result!!)
                adapter!!.notifyDataSetChanged()
            }
        })
        // Errors from the city request show as a short toast; null is ignored.
        locationVM!!.errorMessage.observe(viewLifecycleOwner, Observer<String> {
            if (it != null) {
                NewsUtils.toastMessgae(requireActivity(), it, Toast.LENGTH_SHORT)
            }
        })
    }
}
