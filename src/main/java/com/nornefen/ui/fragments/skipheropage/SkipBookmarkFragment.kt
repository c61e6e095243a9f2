/*
 * Shows a bookmark screen whose only wired action is a login button that restarts the app at the
 * sign-in activity. onCreate fetches BookMarkVM scoped to the activity, so other fragments of that
 * activity share the same instance, and applies the saved locale. onCreateView inflates the
 * data-bound layout and passes the root to initialization. onActivityCreated then attaches the
 * button listener.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.nornefen.R
import com.nornefen.databinding.FragmentSkipbookmarkBinding
import com.nornefen.ui.activities.SigninActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.viewmodel.BookMarkVM

class SkipBookmarkFragment : Fragment() {

    lateinit var binding: FragmentSkipbookmarkBinding
    lateinit var viewModel: BookMarkVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ViewModel is scoped to the activity, not the fragment, so it survives this fragment
        // being replaced.
        viewModel = ViewModelProviders.of(requireActivity()).get(BookMarkVM::class.java)

        if (NorneFenApplication.localeManager != null)
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_skipbookmark, container, false)
        val view = binding.root
        initialization(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        binding.btnLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context, SigninActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
                // pressing back from sign-in cannot return here.
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                NewsUtils.transitionActivtyfinish(requireActivity())
            }
        })
    }

    /**
     * Called from onCreateView with the inflated root, before that view is returned to the
     * framework.
     */
    fun initialization(view: View) {

    }


    companion object {

        val TAG = "bookmark Fragment"

        fun newInstance(): SkipBookmarkFragment {
            val args = Bundle()

            val fragment = SkipBookmarkFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
