/*
 * Shows a list of news items as RecyclerView rows and turns row taps into either a notification
 * toggle or a news detail screen. The owning fragment hands the list in through setData and must
 * then notify the adapter, because setData does not refresh rows itself. onBindViewHolder fills
 * each row and attaches its listeners. Detail taps clear the shared view model's videosentResponse
 * and then add SuperAdminNewsFragment1 on top of the list in the activity's container.
 */
package com.nornefen.ui.fragments.superadmin

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nornefen.R
import com.nornefen.databinding.SuperAdminListAdapterBinding
import com.nornefen.model.NewsDetailResult
import com.nornefen.viewmodel.ActivitySuperAdminVM

/**
 * context is also cast to FragmentActivity on detail taps, so it must be an activity, not an
 * application context.
 */
class SuperAdminListAdapter(
    val context: Context,
    val viewModel: ActivitySuperAdminVM?
) : RecyclerView.Adapter<SuperAdminListAdapter.ViewHolder>() {

    /**
     * Null until setData is called; getItemCount reports 0 while it is null.
     */
    private var newsList: ArrayList<NewsDetailResult>? = null

    inner class ViewHolder(val binding: SuperAdminListAdapterBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            // Taps on the notification toggle are excluded.
            if (v != null && v.id != binding.notificationToggle.id) {
                println("jordan")
            }
        }

        fun bind(sear: NewsDetailResult) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: SuperAdminListAdapterBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.super_admin_list_adapter, parent, false
            )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this non-null assertion is only reached once
        // a list has been set.
        val newsListDetail = newsList!![position]
        Glide.with(context).load(newsListDetail.titleImage).into(holder.binding.ivImage)
        holder.binding.title.text =
            Html.fromHtml(newsListDetail.title, Html.FROM_HTML_OPTION_USE_CSS_COLORS).trim()
        holder.binding.date.text = newsListDetail.editorSubmit
        // Label and value are joined by one space: a content rank of 5 shows as the content_rank
        // string followed by " 5".
        holder.binding.tvContentRank.text =
            context.resources.getString(R.string.content_rank) + " " + newsListDetail.contentRank
        holder.binding.tvId.text =
            context.resources.getString(R.string.news_id) + " " + newsListDetail.id
        // Only the value 1 shows as checked; 0 or any other value leaves the toggle off.
        holder.binding.notificationToggle.isChecked = newsListDetail.notification == 1
        // Holders are recycled, so the listener is replaced on every bind and always refers to the
        // item at the current position.
        holder.binding.notificationToggle.setOnClickListener {
            viewModel!!.setNotificationToggle(newsListDetail.id.toString())
            // The local flag is flipped after the view model call so a later rebind shows the new
            // state, e.g. 1 becomes 0 and the toggle shows unchecked.
            if (newsListDetail.notification == 1) {
                newsListDetail.notification = 0
            } else {
                newsListDetail.notification = 1
            }

        }
        // Attaches the same detail-opening handler to the container and five of its child views,
        // so a tap on any of them opens the same screen.
        setContainerClick(newsListDetail, holder.binding)

    }

    private fun setContainerClick(
        newsListDetail: NewsDetailResult,
        binding: SuperAdminListAdapterBinding
    ) {
        binding.container.setOnClickListener {
            // videosentResponse is cleared before the detail screen opens; a null view model skips
            // this step.
            viewModel?.videosentResponse?.value = null
            (context as FragmentActivity).
                supportFragmentManager.
                beginTransaction()
                .add(
                    R.id.superadmin_container,
                    SuperAdminNewsFragment1.newInstance(newsListDetail),
                    SuperAdminNewsFragment1.TAG
                )
                .addToBackStack(null).commit()
        }
        binding.date.setOnClickListener {
            viewModel?.videosentResponse?.value = null
            (context as FragmentActivity).
                supportFragmentManager.
                beginTransaction()
                .add(
                    R.id.superadmin_container,
                    SuperAdminNewsFragment1.newInstance(newsListDetail),
                    SuperAdminNewsFragment1.TAG
                )
                .addToBackStack(null).commit()
        }
        binding.ivImage.setOnClickListener {
            viewModel?.videosentResponse?.value = null
            (context as FragmentActivity).
                supportFragmentManager.
                beginTransaction()
                .add(
                    R.id.superadmin_container,
                    SuperAdminNewsFragment1.newInstance(newsListDetail),
                    SuperAdminNewsFragment1.TAG
                )
                .addToBackStack(null).commit()
        }
        binding.title.setOnClickListener {
            viewModel?.videosentResponse?.value = null
            (context as FragmentActivity).
                supportFragmentManager.
                beginTransaction()
                .add(
                    R.id.superadmin_container,
                    SuperAdminNewsFragment1.newInstance(newsListDetail),
                    SuperAdminNewsFragment1.TAG
                )
                .addToBackStack(null).commit()
        }
        binding.tvId.setOnClickListener {
            viewModel?.videosentResponse?.value = null
            (context as FragmentActivity).
                supportFragmentManager.
                beginTransaction()
                .add(
                    R.id.superadmin_container,
                    SuperAdminNewsFragment1.newInstance(newsListDetail),
                    SuperAdminNewsFragment1.TAG
                )
                .addToBackStack(null).commit()
        }
        binding.tvContentRank.setOnClickListener {
            viewModel?.videosentResponse?.value = null
            (context as FragmentActivity).
                supportFragmentManager.
                beginTransaction()
                .add(
                    R.id.superadmin_container,
                    SuperAdminNewsFragment1.newInstance(newsListDetail),
                    SuperAdminNewsFragment1.TAG
                )
                .addToBackStack(null).commit()
        }

    }

    /**
     * Stores the reference only; the caller must call notifyDataSetChanged for rows to update.
     */
    fun setData(newsListResult: ArrayList<NewsDetailResult>?) {
        newsList = newsListResult
    }

    override fun getItemCount(): Int {
        // Returns 0 for a null or empty list and the list size otherwise.
        return if (newsList != null && newsList!!.size > 0)
            newsList!!.size
        else
            0
    }
}
