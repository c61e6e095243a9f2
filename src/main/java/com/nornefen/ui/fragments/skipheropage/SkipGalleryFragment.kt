/*
 * Shows news items for one tag or one preference in up to three three-column grids, one for each
 * day bucket of the fetched result. onCreate reads the arguments, sets the view model's language
 * and starts a fetch, either by preference id or by tag name. onActivityCreated then observes the
 * result, gives each non-empty day its own adapter and keeps that day's list in a field. Those
 * fields, and flags set when a day has items, are what the play-all button and item clicks put
 * into the Intent that opens TopicPage1Activity, under the "dayone" extra with "isday" naming the
 * day.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.nornefen.R
import com.nornefen.databinding.FragmentGalleryBinding
import com.nornefen.model.TopicNewsListResult
import com.nornefen.model.TopicNewsResult
import com.nornefen.ui.activities.TopicPage1Activity
import com.nornefen.ui.adapter.AdapterGalleryNews
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.RecyclerItemClickListener
import com.nornefen.viewmodel.SkipGalleryVM

class SkipGalleryFragment : Fragment(), AdapterGalleryNews.OnItemClickListener {

    lateinit var viewModel: SkipGalleryVM
    lateinit var binding: FragmentGalleryBinding
    /**
     * Stays null until onCreate reads the arguments; Bundle.getInt returns 0 when the key is
     * absent, so a fragment built by the tag-only factory gets 0 here.
     */
    private var prefrence_id: Int? = null
    private var isPreferences:Boolean = false
    private var tag_name: String? = null
    /**
     * These flags are only ever set to true, inside the response observer, when that day's list is
     * non-empty.
     */
    private var isDayOne=false
    private var isDayTwo=false
    private var isDayThree=false
    /**
     * Empty until a response arrives; each then holds that day's list, which is passed as an extra
     * when TopicPage1Activity is opened.
     */
    private var dayone= arrayListOf<TopicNewsListResult>()
    private var daytwo= arrayListOf<TopicNewsListResult>()
    private var daythree= arrayListOf<TopicNewsListResult>()

     companion object {
         const val TAG = "gallery Fragment"
         const val TAG_NAME = "tagname"
         const val ISPREFRENCE = "isprefrence"
         const val PREFRENCEID = "prefrence_id"


        // ISPREFRENCE is not put here, so getBoolean later yields false and the fragment fetches
        // by tag.
        fun newInstance(tag_name: String?): SkipGalleryFragment {
            val args = Bundle().apply {
                putString(TAG_NAME, tag_name)
            }
            val fragment = SkipGalleryFragment()
            fragment.arguments = args
            return fragment
        }
        // prefrence_id must not be null, because the !! throws a NullPointerException before the
        // Bundle is built.
        fun newInstance(prefrence_name: String?,prefrence_id: Int?,isprefrence:Boolean): SkipGalleryFragment {
            val args = Bundle().apply {
                putString(TAG_NAME, prefrence_name)
                putInt(PREFRENCEID, prefrence_id!!)
                putBoolean(ISPREFRENCE, isprefrence)
            }
            val fragment = SkipGalleryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(SkipGalleryVM::class.java)
        // With no arguments the fields keep their defaults: isPreferences stays false, so the tag
        // fetch runs with a null tag_name.
        arguments?.let {
            tag_name = requireArguments().getString(TAG_NAME)
            prefrence_id = requireArguments().getInt(PREFRENCEID)
            isPreferences = requireArguments().getBoolean(ISPREFRENCE)
        }
        // The language is set before either fetch call is made.
        viewModel.language.value = NewsUtils.getPref("language",requireActivity())
        if (isPreferences){
            // The id is sent as text, so 12 becomes "12".
            viewModel.getNewsByPrefrenceWithOutAuth(prefrence_id.toString())
        }else{
            viewModel.getNewsByTagWithOutAuth(tag_name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery,container,false)
        initialization(binding.root)
        return binding.root
    }

    private fun initialization(view: View) {
        binding.rcvNews.layoutManager = GridLayoutManager(requireActivity(),3)
        binding.imgBack.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_back))

        binding.rcv2day.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rcv3day.layoutManager=GridLayoutManager(requireActivity(), 3)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back pops the activity's fragment back stack rather than finishing the activity.
        binding.tvBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        })
        // A null or empty name leaves the layout's own title. A preference name is shown as it is,
        // while a tag gets a '#' prefix, so "sports" becomes "#sports".
        if (!tag_name.isNullOrEmpty()){
            if (isPreferences){
                binding.tvTitle.setText(tag_name.toString())
            }else{
                binding.tvTitle.setText("#$tag_name")
            }
        }

        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.newslistResponse.observe(viewLifecycleOwner, object : Observer<TopicNewsResult> {
            override fun onChanged(response: TopicNewsResult?) {
                if (response != null) {

                    // Each day is handled on its own: a non-empty list fills its grid and shows
                    // its container, and anything else hides it. The string given to the adapter
                    // comes back as the action in onItemClick.
                    if (response.day_one!=null && response.day_one!!.isNotEmpty()){
                        isDayOne=true
                        dayone=response.day_one!!
                        val adapter = AdapterGalleryNews(requireActivity(),"day_one",this@SkipGalleryFragment)
                        binding.rcvNews.adapter = adapter
                        adapter.setData(response.day_one!!)
                        adapter.notifyDataSetChanged()
                        binding.llDay.visibility=View.VISIBLE
                    }else{
                        binding.llDay.visibility=View.GONE
                    }

                    if (response.day_two!=null && response.day_two!!.isNotEmpty()){
                        isDayTwo=true
                        daytwo=response.day_two!!
                        val adapter = AdapterGalleryNews(requireActivity(),"day_two",this@SkipGalleryFragment)
                        binding.rcv2day.adapter = adapter
                        adapter.setData(response.day_two!!)
                        adapter.notifyDataSetChanged()
                        binding.ll2day.visibility=View.VISIBLE
                    }else{
                        binding.ll2day.visibility=View.GONE
                    }

                    if (response.day_three!=null && response.day_three!!.isNotEmpty()){
                        isDayThree=true
                        daythree=response.day_three!!
                        val adapter = AdapterGalleryNews(requireActivity(),"day_three",this@SkipGalleryFragment)
                        binding.rcv3day.adapter = adapter
                        adapter.setData(response.day_three!!)
                        adapter.notifyDataSetChanged()
                        binding.ll3day.visibility=View.VISIBLE
                    }else{
                        binding.ll3day.visibility=View.GONE
                    }

                    // tvNoData is only made visible here, never hidden. That happens when all
                    // three days are null or empty.
                    if ((response.day_one==null || response.day_one!!.isEmpty()) && (response.day_two==null || response.day_two!!.isEmpty()) && (response.day_three==null || response.day_three!!.isEmpty()))
                        binding.tvNoData.visibility = View.VISIBLE
                } else {
                    // A null response hides the first grid itself, while for days two and three it
                    // hides their containers.
                    binding.rcvNews.visibility=View.GONE
                    binding.ll2day.visibility=View.GONE
                    binding.ll3day.visibility=View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                }
            }
        })

        // Each non-null progress text is handed to NewsUtils.showDialog.
        viewModel.progress.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(progress: String?) {
                if (progress != null) {
                    NewsUtils.showDialog(requireActivity(),progress)
                }
            }
        })

        binding.rcvNews.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                    }
                })
        )
        binding.rcv2day.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(), object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {

                    }
                }
            )
        )

        // Playback starts at position 0 of the first day with items, checked in the order one,
        // two, three. If none has items, the Intent carries no day extras.
        binding.tvPlayall.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent(requireActivity(),TopicPage1Activity::class.java).putExtra("position",0).putExtra("istopic",true)
                if (isDayOne){
                    intent.putExtra("isday","day_one")
                    intent.putExtra("dayone",dayone)
                }else if (isDayTwo){
                    intent.putExtra("isday","day_two")
                    intent.putExtra("dayone",daytwo)
                }else if (isDayThree){
                    intent.putExtra("isday","day_three")
                    intent.putExtra("dayone",daythree)
                }
                startActivity(intent)
                NewsUtils.transitionActivityStart(requireActivity())
            }

        })

      }

    /**
     * action is the string the adapter was created with. For example, "day_two" sends daytwo under
     * the "dayone" key with isday "day_two". Any other value sends only position and istopic.
     */
    override fun onItemClick(position: Int,action:String) {
        val intent=Intent(requireActivity(),TopicPage1Activity::class.java).putExtra("position",position).putExtra("istopic",true)
        when {
            action.equals("day_one") -> {
                intent .putExtra("dayone",dayone)
                intent.putExtra("isday","day_one")
            }
            action.equals("day_two") -> {
                intent .putExtra("dayone",daytwo)
                intent.putExtra("isday","day_two")
            }
            action.equals("day_three") -> {
                intent .putExtra("dayone",daythree)
                intent.putExtra("isday","day_three")
            }
        }
        startActivity(intent)
        NewsUtils.transitionActivityStart(requireActivity())
    }
 }
