// Stand-in for the retired kotlin-android-extensions plugin's synthetic views of activity_news_list
// (the plugin exists only for Kotlin <= 1.7): the one view TopicPage1Activity uses, by findViewById.
package kotlinx.android.synthetic.main.activity_news_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.R

val Activity.recycler_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_view)!!
