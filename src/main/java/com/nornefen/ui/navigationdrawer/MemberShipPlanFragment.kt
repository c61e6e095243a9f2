/*
 * Shows a membership plan screen and opens the Razorpay Checkout payment sheet when submit is
 * pressed. Checkout is preloaded in onCreate, before any payment can start. Tapping the app bar
 * pops the activity's fragment back stack. startPayment builds a JSON options object with a fixed
 * name, description, image, currency, amount and prefill contact, and passes it to Checkout.open.
 * Any exception raised along the way shows a toast with its message.
 */
package com.nornefen.ui.navigationdrawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.nornefen.R
import com.nornefen.databinding.FragmentMembershipplanBinding
import com.razorpay.Checkout
import org.json.JSONObject

class MemberShipPlanFragment : Fragment() {
    lateinit var binding: FragmentMembershipplanBinding


    companion object {
        val TAG = "membership plan"

        /**
         * The bundle stays empty; this screen takes no arguments.
         */
        fun newInstance(): MemberShipPlanFragment {
            val args = Bundle()
            val fragment = MemberShipPlanFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Checkout.preload(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_membershipplan, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Popping the back stack returns to the previous fragment rather than finishing the
        // activity.
        binding.appBar.setOnClickListener(View.OnClickListener { requireActivity().supportFragmentManager.popBackStack()})

        binding.btnSubmit.setOnClickListener(View.OnClickListener {
            startPayment()
        })
    }

    /**
     * The amount goes in as the string 100 with currency INR; Razorpay reads amounts in the
     * smallest unit of the currency, so this charges 1 rupee.
     */
    fun startPayment() {
        // getActivity returns null once the fragment is detached; the value is passed to open as
        // it is, and any failure lands in the catch block.
        val activity: FragmentActivity? = getActivity()
        val co = Checkout()
        try {
            val options = JSONObject()
            options.put("name", "Razorpay Corp")
            options.put("description", "Demoing Charges")
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
            options.put("currency", "INR")
            options.put("amount", "100")
            // The contact fields sit in an object nested under the prefill key, so the payment
            // form opens with them already filled in.
            val prefill = JSONObject()
            prefill.put("email", "test@razorpay.com")
            prefill.put("contact", "9876543210")
            options.put("prefill", prefill)
            co.open(activity, options)
        }catch (e: Exception){
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_SHORT)
                .show()
            e.printStackTrace()
        }
    }
}
