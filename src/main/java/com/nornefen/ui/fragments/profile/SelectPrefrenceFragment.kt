/*
 * Shows a three-column grid of preference choices backed by a DetailPagerVM scoped to the host
 * activity, so the selected ids in its prefernce LiveData are shared with that activity's other
 * screens. onCreate asks the view model for preferences and seeds an empty selection, and a
 * non-null preferenceresponse then fills the adapter from NewsUtils.prefrencelist without its
 * first entry. A select-all toggle marks or clears every item and rewrites the id list. The
 * fragment also listens to DroidNet and, when connectivity drops, shows a bottom dialog offering
 * offline mode or a retry.
 */
package com.nornefen.ui.fragments.profile

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.nornefen.R
import com.nornefen.databinding.FragmentSelectprefrenceBinding
import com.nornefen.model.PreferencesResponse
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.adapter.AdapterSelectPrefrence
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.DetailPagerVM

class SelectPrefrenceFragment : Fragment() , DroidListener {
    /**
     * Toggle state for the select-all control: false means the next tap selects everything, true
     * means it clears.
     */
    var isSelect=false
    var viewModel: DetailPagerVM? = null
    private var internetDialog: Dialog? = null
    /**
     * Last value reported by DroidNet, read by the dialog's retry button.
     */
    var ischeckedInternet :Boolean = false
    private var mDroidNet: DroidNet? = null
    var adapter:AdapterSelectPrefrence?=null
    lateinit var binding: FragmentSelectprefrenceBinding

    companion object {
        val TAG = "select prefrence Fragment"
        fun newInstance(): SelectPrefrenceFragment {
            val args = Bundle()
            val fragment = SelectPrefrenceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() returns the same view model instance other fragments of
        // this activity get.
        viewModel = ViewModelProviders.of(requireActivity()).get(DetailPagerVM::class.java)
        viewModel!!.getPreerfence()
        // Only an absent list is replaced, so a selection already made in this activity survives.
        if(viewModel!!.prefernce.value==null) {
            viewModel!!.prefernce.value = ArrayList<Int>()
        }
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.getInstance()
        mDroidNet!!.addInternetConnectivityListener(this)
        var localeManager = NorneFenApplication.localeManager
        if (localeManager != null) {
            localeManager.setLocale(requireActivity())
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selectprefrence, container, false)
        val root: View = binding.getRoot()
        // The activity, not the fragment view, is the lifecycle owner for the binding's LiveData
        // updates.
        binding.setLifecycleOwner(requireActivity())
        binding.setData(viewModel)
        intitialization(root)
        return root
    }

    fun intitialization(view: View){
        adapter = AdapterSelectPrefrence(requireActivity(), viewModel)
        binding.rcvPrefrence.layoutManager=GridLayoutManager(requireActivity(),3)
        binding.rcvPrefrence.setAdapter(adapter)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The response value itself is not passed on; a non-null emission only triggers rebuilding
        // the list from NewsUtils.
        viewModel!!.preferenceresponse.observe(
            viewLifecycleOwner,
            Observer<PreferencesResponse?> {
                if(it!=null){
                    var list = NewsUtils.prefrencelist(requireActivity())
                    // Drops the first entry; on an empty list removeAt(0) throws
                    // IndexOutOfBoundsException.
                    list.removeAt(0)
                    adapter!!.setData(list)
                    adapter!!.notifyDataSetChanged()
                }
            })

        binding.tvSelectAll.setOnClickListener{
            if(adapter==null)
                return@setOnClickListener

           else if(!isSelect){
               isSelect=true

                if(adapter!!.prefrenceList!=null){
                    // Collects every item's id, e.g. items with preferenceId 4, 7 and 9 give [4,
                    // 7, 9].
                    val list = ArrayList<Int>()
                    for(i in adapter!!.prefrenceList!!.indices){
                        adapter!!.prefrenceList!![i].isSelecte = true
                    list.add(adapter!!.prefrenceList!![i].preferenceId.toInt())
                }
                    // The whole list is replaced rather than appended to, so ids picked earlier
                    // are not duplicated.
                    viewModel!!.prefernce.value=list
                    adapter!!.notifyDataSetChanged()
            }
           }else{
                isSelect=false
                if(adapter!!.prefrenceList!=null){
                    for(i in adapter!!.prefrenceList!!.indices){
                        adapter!!.prefrenceList!![i].isSelecte = false
                    }
                    // Clearing also empties the shared selection, not just the checkmarks.
                    viewModel!!.prefernce.value=ArrayList<Int>()
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    private fun showInternetDialog() {
        internetDialog = Dialog(requireActivity())
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        // With cancel and outside-touch disabled, only the two buttons can close the dialog.
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        internetDialog!!.window!!.setGravity(Gravity.BOTTOM)
        internetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val offlineBtn = internetDialog!!.findViewById<Button?>(R.id.btn_offline)!!
        val reload = internetDialog!!.findViewById<TextView?>(R.id.tv_retry)!!
        internetDialog!!.show()

        offlineBtn.setOnClickListener(View.OnClickListener {
            internetDialog!!.dismiss()
            // Clearing the reference lets onInternetConnectivityChanged show a fresh dialog on the
            // next drop.
            internetDialog = null
            var intent = Intent(requireActivity() , MainActivity::class.java)
            intent.putExtra("mainactivity" , "offlinedatafragment")
            startActivity(intent)
        })

        reload.setOnClickListener(View.OnClickListener {
            // Retry closes the dialog only if the latest DroidNet callback reported a connection;
            // otherwise the dialog stays and a toast appears.
            if(ischeckedInternet){
                if (internetDialog != null) {
                    internetDialog!!.dismiss()
                }
                internetDialog=null

            }else{
                Toast.makeText(requireActivity() , "Please check again" , Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onInternetConnectivityChanged(isConnected: Boolean) {

        ischeckedInternet = isConnected

        if (!isConnected) {
            // The null check keeps repeated offline callbacks from stacking several dialogs.
            if (internetDialog == null) {
                // showInternetDialog calls requireActivity(), which throws when the fragment is
                // detached; the exception is printed and the dialog skipped.
                try {
                    showInternetDialog()
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes every listener registered with the DroidNet instance, not only this fragment.
        DroidNet.getInstance()!!.removeAllInternetConnectivityChangeListeners()
        if (internetDialog != null) {
            internetDialog!!.dismiss()
        }
    }
}
