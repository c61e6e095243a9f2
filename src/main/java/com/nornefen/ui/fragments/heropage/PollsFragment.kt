/*
 * Shows one poll inside the hero page and records the user's vote. onCreate takes the shared
 * HeroPageVM from HeroPageActivity and turns the page position into an index into the view model's
 * news list. onActivityCreated then observes that list, picks the entry at that index and fills
 * the title and up to four option rows through setPollsData. A click on a row marks the entry
 * done, adds one to that option's count, redraws the rows as result bars through updatePollsResult
 * and sends the choice to the view model. The binding from onCreateView and the pollsList entry
 * are the state that the listeners, the observer and both helpers share.
 */
package com.nornefen.ui.fragments.heropage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.nornefen.R
import com.nornefen.databinding.PollsFragmentBinding
import com.nornefen.model.NewsListResult
import com.nornefen.model.Polls
import com.nornefen.ui.activities.HeroPageActivity
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.HeroPageVM

class PollsFragment : Fragment() {
    /**
     * Set in onCreateView. The listeners and helpers read it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: PollsFragmentBinding
    /**
     * Holds the element taken from the observed list, not a separate object, so setting
     * isPollsDone or a count here changes that same entry in the view model's list.
     */
    private var pollsList: NewsListResult? = null
    private var viewModel: HeroPageVM? = null
    /**
     * Position of this page counted over news entries only, once ad pages are subtracted. The
     * observer uses it to index the list.
     */
    private var count = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is cast to HeroPageActivity, so this fragment only works inside that
        // activity. The view model is shared with it rather than created here.
        if (activity != null) {
            DroidNet.init(requireActivity())
            viewModel = (requireActivity() as HeroPageActivity).viewModel
            viewModel?.token?.value = NewsUtils.getToken(requireActivity())
        }
        // The stored language is written only when the view model exposes a language holder.
        if (viewModel?.language != null) {
            viewModel?.language!!.value = NewsUtils.getPref(
                "language",
                requireActivity()
            )
        }
        if (arguments != null) {
            // Without arguments, count stays 0 and the first entry of the list is shown.
            count = requireArguments().getInt("position")
        }
        // skip the ad pages placed between the news pages
        count -= count / NewsConstant.adCount
        // Publishes the adjusted index so the view model knows which entry is on screen.
        viewModel?.currentPosition?.value = count
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.polls_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // option 1 click
        binding.ffOptionsContent1.setOnClickListener {
            // Only the first click on any row counts. The flag is set before anything else, so all
            // four listeners ignore later clicks on this entry.
            if (pollsList != null && !pollsList!!.isPollsDone) {
                pollsList!!.isPollsDone = true
                // The local count rises by one so that the bars drawn next include this vote. A
                // null count is left null.
                pollsList!!.polls?.options?.get(0)?.percent?.let {
                    pollsList!!.polls?.options?.get(0)?.percent = it + 1
                }
                // Results are drawn before the request is made, so the screen does not wait on the
                // view model.
                updatePollsResult()
                // The choice is sent only when both the poll id and the option id are present. The
                // local count and the done flag stay changed either way.
                pollsList!!.id?.let { pollsID ->
                    pollsList!!.polls?.options?.get(0)?.id?.let { optionID ->
                        viewModel?.setPollsOption(pollsID, optionID)
                    }
                }
            }
        }

        // option 2 click
        binding.ffOptionsContent2.setOnClickListener {
            // Same steps as option 1, using index 1. setPollsData shows this row only when the
            // poll has at least two options.
            if (pollsList != null && !pollsList!!.isPollsDone) {
                pollsList!!.isPollsDone = true
                pollsList!!.polls?.options?.get(1)?.percent?.let {
                    pollsList!!.polls?.options?.get(1)?.percent = it + 1
                }
                updatePollsResult()
                pollsList!!.id?.let { pollsID ->
                    pollsList!!.polls?.options?.get(1)?.id?.let { optionID ->
                        viewModel?.setPollsOption(pollsID, optionID)
                    }
                }
            }
        }

        // option 3 click
        binding.ffOptionsContent3.setOnClickListener {
            // Same steps using index 2. The row is visible only for three or more options.
            if (pollsList != null && !pollsList!!.isPollsDone) {
                pollsList!!.isPollsDone = true
                pollsList!!.polls?.options?.get(2)?.percent?.let {
                    pollsList!!.polls?.options?.get(2)?.percent = it + 1
                }
                updatePollsResult()
                pollsList!!.id?.let { pollsID ->
                    pollsList!!.polls?.options?.get(2)?.id?.let { optionID ->
                        viewModel?.setPollsOption(pollsID, optionID)
                    }
                }
            }
        }

        // option 4 click
        binding.ffOptionsContent4.setOnClickListener {
            // Same steps using index 3. The row is visible only for four options.
            if (pollsList != null && !pollsList!!.isPollsDone) {
                pollsList!!.isPollsDone = true
                pollsList!!.polls?.options?.get(3)?.percent?.let {
                    pollsList!!.polls?.options?.get(3)?.percent = it + 1
                }
                updatePollsResult()
                pollsList!!.id?.let { pollsID ->
                    pollsList!!.polls?.options?.get(3)?.id?.let { optionID ->
                        viewModel?.setPollsOption(pollsID, optionID)
                    }
                }
            }
        }
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed and binding is not touched afterwards.
        viewModel?.newslistResponse?.observe(viewLifecycleOwner, object : Observer<List<NewsListResult?>?> {
            override fun onChanged(t: List<NewsListResult?>?) {
                if (t != null && !t.isEmpty()) {
                    // The entry is looked up by the adjusted index, so the list must hold more
                    // than count items.
                    pollsList = t[count]
                    // An entry already voted on, for instance when the view is recreated, is drawn
                    // straight in result form. The return skips the plain setup below.
                    if (pollsList != null && pollsList!!.polls != null && pollsList!!.isPollsDone) {
                        setPollsData(pollsList!!.polls!!)
                        updatePollsResult()
                        return
                    }
                    // Otherwise only the question and option rows are filled, and the rows stay
                    // open for a vote.
                    if (pollsList != null && pollsList!!.polls != null) {
                        setPollsData(pollsList!!.polls!!)
                    }
                }
            }

        })
    }

    /**
     * show the vote results after an option is selected
     */
    private fun updatePollsResult() {
        // Swaps the prompt icon and text for the thank-you state before the rows are redrawn.
        binding.ivThanks.setImageDrawable(
            resources.getDrawable(
                R.drawable.ic_yes, requireContext().theme
            )
        )
        binding.tvLetsVote.text = resources.getText(R.string.thanks_text)
        // pollsList must be set here. Both callers check it before calling.
        val options = pollsList!!.polls?.options
        // Each branch swaps the unselected label for the selected row and its bar, once for each
        // option. With no options list, or more than four options, only the icon and text change.
        when (options?.size) {
            1 -> {
                binding.tvUnselectedOption1.visibility = View.GONE
                binding.clSelected1.visibility = View.VISIBLE
                // A single option holds every vote, so it is drawn full without summing.
                binding.progress1.setProgress(100, true)
                binding.tvPercent1.text = "100%"
            }
            2 -> {
                binding.tvUnselectedOption1.visibility = View.GONE
                binding.clSelected1.visibility = View.VISIBLE
                binding.tvUnselectedOption2.visibility = View.GONE
                binding.clSelected2.visibility = View.VISIBLE
                // total is raised to at least 1, so when every count is 0 or null each share shows
                // 0%. After a click, total is at least 1 if the chosen option had a count.
                val total = ((pollsList!!.polls?.options?.get(0)?.percent
                    ?: 0) + (pollsList!!.polls?.options?.get(1)?.percent
                    ?: 0)).coerceAtLeast(1)
                // Shares use integer division and round down. Counts 3 and 1 give a total of 4 and
                // show 75% and 25%, while counts 2 and 1 show 66% and 33%.
                binding.progress1.setProgress(
                    (pollsList!!.polls?.options?.get(0)?.percent ?: 0) * 100 / total, true
                )
                binding.tvPercent1.text =
                    "${
                        (pollsList!!.polls?.options?.get(0)?.percent ?: 0) * 100 / total
                    }%"
                binding.progress2.setProgress(
                    (pollsList!!.polls?.options?.get(1)?.percent ?: 0) * 100 / total, true
                )
                binding.tvPercent2.text =
                    "${
                        (pollsList!!.polls?.options?.get(1)?.percent ?: 0) * 100 / total
                    }%"
            }
            3 -> {
                binding.tvUnselectedOption1.visibility = View.GONE
                binding.clSelected1.visibility = View.VISIBLE
                binding.tvUnselectedOption2.visibility = View.GONE
                binding.clSelected2.visibility = View.VISIBLE
                binding.tvUnselectedOption3.visibility = View.GONE
                binding.clSelected3.visibility = View.VISIBLE
                // Total of three counts, kept at least 1 as in the two-option case. Counts 1, 1
                // and 1 show 33% each, so the shown shares can add up to less than 100.
                val total = ((pollsList!!.polls?.options?.get(0)?.percent
                    ?: 0) + (pollsList!!.polls?.options?.get(1)?.percent
                    ?: 0) + (pollsList!!.polls?.options?.get(2)?.percent ?: 0)).coerceAtLeast(1)
                binding.progress1.setProgress(
                    (pollsList!!.polls?.options?.get(0)?.percent ?: 0) * 100 / total, true
                )
                binding.tvPercent1.text =
                    "${
                        (pollsList!!.polls?.options?.get(0)?.percent ?: 0) * 100 / total
                    }%"
                binding.progress2.setProgress(
                    (pollsList!!.polls?.options?.get(1)?.percent ?: 0) * 100 / total, true
                )
                binding.tvPercent2.text =
                    "${
                        (pollsList!!.polls?.options?.get(1)?.percent ?: 0) * 100 / total
                    }%"
                binding.progress3.setProgress(
                    (pollsList!!.polls?.options?.get(2)?.percent ?: 0) * 100 / total, true
                )
                binding.tvPercent3.text =
                    "${
                        (pollsList!!.polls?.options?.get(2)?.percent ?: 0) * 100 / total
                    }%"
            }
            4 -> {
                binding.tvUnselectedOption1.visibility = View.GONE
                binding.clSelected1.visibility = View.VISIBLE
                binding.tvUnselectedOption2.visibility = View.GONE
                binding.clSelected2.visibility = View.VISIBLE
                binding.tvUnselectedOption3.visibility = View.GONE
                binding.clSelected3.visibility = View.VISIBLE
                binding.tvUnselectedOption4.visibility = View.GONE
                binding.clSelected4.visibility = View.VISIBLE
                // Same sum over four counts. Counts 5, 3, 1 and 1 give a total of 10 and show 50%,
                // 30%, 10% and 10%.
                val total = ((pollsList!!.polls?.options?.get(0)?.percent
                    ?: 0) + (pollsList!!.polls?.options?.get(1)?.percent
                    ?: 0) + (pollsList!!.polls?.options?.get(2)?.percent
                    ?: 0) + (pollsList!!.polls?.options?.get(3)?.percent ?: 0)).coerceAtLeast(1)
                binding.progress1.setProgress(
                    (pollsList!!.polls?.options?.get(0)?.percent ?: 0) * 100 / total, true
                )
                binding.tvPercent1.text =
                    "${
                        (pollsList!!.polls?.options?.get(0)?.percent ?: 0) * 100 / total
                    }%"
                binding.progress2.setProgress(
                    (pollsList!!.polls?.options?.get(1)?.percent ?: 0) * 100 / total, true
                )
                binding.tvPercent2.text =
                    "${
                        (pollsList!!.polls?.options?.get(1)?.percent ?: 0) * 100 / total
                    }%"
                binding.progress3.setProgress(
                    (pollsList!!.polls?.options?.get(2)?.percent ?: 0) * 100 / total, true
                )
                binding.tvPercent3.text =
                    "${
                        (pollsList!!.polls?.options?.get(2)?.percent ?: 0) * 100 / total
                    }%"
                binding.progress4.setProgress(
                    (pollsList!!.polls?.options?.get(3)?.percent ?: 0) * 100 / total, true
                )
                binding.tvPercent4.text =
                    "${
                        (pollsList!!.polls?.options?.get(3)?.percent ?: 0) * 100 / total
                    }%"
            }
        }
    }

    /**
     * set the poll question and its options on the respective fields
     */
    private fun setPollsData(pollsList: Polls) {
        // The parameter shadows the field of the same name, so inside this method pollsList is the
        // Polls object, not the list entry.
        binding.tvTitle.text = pollsList.title
        // Shows one row per option and hides the rest, so rows for missing indices cannot be
        // clicked. Sizes outside 1 to 4 leave visibility as it was.
        when (pollsList.options?.size) {
            1 -> {
                binding.ffOptionsContent1.visibility = View.VISIBLE
                binding.ffOptionsContent2.visibility = View.GONE
                binding.ffOptionsContent3.visibility = View.GONE
                binding.ffOptionsContent4.visibility = View.GONE

                // The unselected and the selected text get the same lettered label, so the row
                // reads the same after updatePollsResult swaps the views.
                val optionText1 = pollsList.options?.get(0)?.options
                binding.tvUnselectedOption1.text = "A. $optionText1"
                binding.tvSelectedOption1.text = "A. $optionText1"
            }
            2 -> {
                binding.ffOptionsContent1.visibility = View.VISIBLE
                binding.ffOptionsContent2.visibility = View.VISIBLE
                binding.ffOptionsContent3.visibility = View.GONE
                binding.ffOptionsContent4.visibility = View.GONE

                val optionText1 = pollsList.options?.get(0)?.options
                binding.tvUnselectedOption1.text = "A. $optionText1"
                binding.tvSelectedOption1.text = "A. $optionText1"

                val optionText2 = pollsList.options?.get(1)?.options
                binding.tvUnselectedOption2.text = "B. $optionText2"
                binding.tvSelectedOption2.text = "B. $optionText2"
            }
            3 -> {
                binding.ffOptionsContent1.visibility = View.VISIBLE
                binding.ffOptionsContent2.visibility = View.VISIBLE
                binding.ffOptionsContent3.visibility = View.VISIBLE
                binding.ffOptionsContent4.visibility = View.GONE

                val optionText1 = pollsList.options?.get(0)?.options
                binding.tvUnselectedOption1.text = "A. $optionText1"
                binding.tvSelectedOption1.text = "A. $optionText1"

                val optionText2 = pollsList.options?.get(1)?.options
                binding.tvUnselectedOption2.text = "B. $optionText2"
                binding.tvSelectedOption2.text = "B. $optionText2"

                val optionText3 = pollsList.options?.get(2)?.options
                binding.tvUnselectedOption3.text = "C. $optionText3"
                binding.tvSelectedOption3.text = "C. $optionText3"
            }
            // Four is the most options this layout has rows for.
            4 -> {
                binding.ffOptionsContent1.visibility = View.VISIBLE
                binding.ffOptionsContent2.visibility = View.VISIBLE
                binding.ffOptionsContent3.visibility = View.VISIBLE
                binding.ffOptionsContent4.visibility = View.VISIBLE

                val optionText1 = pollsList.options?.get(0)?.options
                binding.tvUnselectedOption1.text = "A. $optionText1"
                binding.tvSelectedOption1.text = "A. $optionText1"

                val optionText2 = pollsList.options?.get(1)?.options
                binding.tvUnselectedOption2.text = "B. $optionText2"
                binding.tvSelectedOption2.text = "B. $optionText2"

                val optionText3 = pollsList.options?.get(2)?.options
                binding.tvUnselectedOption3.text = "C. $optionText3"
                binding.tvSelectedOption3.text = "C. $optionText3"

                val optionText4 = pollsList.options?.get(3)?.options
                binding.tvUnselectedOption4.text = "D. $optionText4"
                binding.tvSelectedOption4.text = "D. $optionText4"
            }
        }
    }
}
