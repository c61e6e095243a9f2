package com.nornefen.ui.fragments.skipheropage

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import com.facebook.appevents.AppEventsConstants
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

/**
 * This class is responsible for handling the click event on the background story view in the SkipHeroPageFragment.
 * It logs an event to analytics and starts the MainActivity with the corresponding hero background story.
 */
internal class SkipHeroPageBackgroundClickListener(private val fragment: SkipHeroPageFragment) :
    View.OnClickListener {


    /**
     * This function is called when the background story view is clicked.
     * It retrieves the title of the hero and logs an event to analytics.
     * It then creates an intent to start the MainActivity with the corresponding hero background story.
     * Finally, it starts the MainActivity and transitions to it.
     */
    override fun onClick(v: View?) {
        // Remove HTML tags from the title and log event to analytics
        val content: Spanned =
            Html.fromHtml(fragment.audio_Array[fragment.count].title)
        // count must be a valid index into audio_Array for every lookup in this method.
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Background story")
        // The logged content is the title with markup stripped, while the intent extras below pass
        // the raw title.
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content.toString())
        fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)

        // Start MainActivity with the corresponding hero background story
        val skipIntent = Intent(fragment.requireActivity(), MainActivity::class.java)
        // These extra keys and values must match the ones MainActivity reads to open the
        // background page.
        skipIntent.putExtra("mainactivity", "herobackgroundpage")
        skipIntent.putExtra(
            "moreinfotitle",
            fragment.audio_Array[fragment.count].title
        )
        // Carries backgroundText under the "moreinfourl" key.
        skipIntent.putExtra(
            "moreinfourl",
            fragment.audio_Array[fragment.count].backgroundText
        )
        skipIntent.putExtra(
            "moreinfotitleicon",
            fragment.audio_Array[fragment.count].titleImage
        )
        fragment.startActivity(skipIntent)
        // Called after startActivity so the transition applies to this launch.
        NewsUtils.transitionActivityStart(fragment.requireActivity())
    }
}
