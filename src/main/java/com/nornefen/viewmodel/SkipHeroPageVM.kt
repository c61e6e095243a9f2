/*
 * Backs the hero-page feed for users without an account, reading stories from the Realm configured
 * as NorneFenApplication.heropageNews before falling back to MainRepository. getNewsListFirst and
 * getNewsDetailById serve cached NewsList rows when there are any: they publish detached copies to
 * newslistResponse and put the managed results in NorneFenApplication.audio_Array. Otherwise they
 * pass the request and LiveData holders to a repository call. Pagination always goes to the
 * repository, and bookmarks flip is_bookmarked locally and report through bookmarkResponse. The
 * loaders and bookmarkContent assign LiveData with .value, which LiveData only allows on the main
 * thread.
 */
package com.nornefen.viewmodel

import android.media.MediaPlayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.GetUserDetail
import com.nornefen.model.Meta
import com.nornefen.model.NPSResponse
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListModel
import com.nornefen.utils.NorneFenApplication

import io.realm.Realm

import java.util.ArrayList

class SkipHeroPageVM : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val progress = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var userResponse = MutableLiveData<GetUserDetail>()
    var content = MutableLiveData<ArrayList<Int>>()
    var token = MutableLiveData<String>()
    var language = MutableLiveData<String>()
    var scrollpostion = MutableLiveData<Int>()
    var watchTime = MutableLiveData<Int>()
    var newslistResponse = MutableLiveData<List<NewsList>>()
    var batterycount = MutableLiveData<Int>()
    var heropageDialog = MutableLiveData<String>()
    var viewPagerCount = MutableLiveData<Int>()
    var isPlay = MutableLiveData<Boolean>()
    var isPreparedAudio = MutableLiveData<Boolean>()
    var isPreparedDetail = MutableLiveData<Boolean>()
    var contentId = MutableLiveData<String>()
    var npsResponse = MutableLiveData<NPSResponse>()
    var showHeroPageDialog = MutableLiveData<Boolean>()
    var showadCount = MutableLiveData<Int>()
    var currentPosition = MutableLiveData<Int>()
    var audioPlayer = MutableLiveData<MediaPlayer>()
    var audioPlayerDetail = MutableLiveData<MediaPlayer>()
    var meta = MutableLiveData<Meta>()


    fun getNewsListFirst(dialog: String, pageCount: String) {
        val newsListModel = NewsListModel()
        // language.value is read when this method runs, so language must be set before loading; a
        // null is copied into the request as is.
        newsListModel.lang = language.value
        newsListModel.current_page = pageCount
        heropageDialog.value = dialog

        // Serve the cached hero-page news when present, otherwise fetch from the server
        val realm1 = Realm.getInstance(NorneFenApplication.heropageNews!!)
        // Realm's isEmpty is true only when the store holds no objects at all, so an empty store
        // sends the first-page load to the network.
        if (!realm1.isEmpty) {
            val audio_array = realm1.where(NewsList::class.java).findAll()
            if (audio_array != null) {
                NorneFenApplication.audio_Array = audio_array
                // copyFromRealm hands observers unmanaged copies, while audio_Array keeps the
                // managed RealmResults tied to this Realm instance.
                newslistResponse.value = realm1.copyFromRealm(audio_array)
            }

        } else {
            mainRepository.getNewsListSkipToken(newsListModel, progress, errorMessage, newslistResponse, meta)

        }


    }


    /**
     * Never consults the cache; each call builds a fresh request for pageCount and goes straight
     * to the repository.
     */
    fun getNewsListPagination(dialog: String, pageCount: String) {
        val newsListModel = NewsListModel()
        newsListModel.lang = language.value
        newsListModel.current_page = pageCount
        heropageDialog.value = dialog
        mainRepository.getNewsListPaginationSkipToken(newsListModel, progress, errorMessage, newslistResponse, meta)


    }

    fun getNewsDetailById(breakingnewsId: String) {
        heropageDialog.value = "0"
        contentId.value = breakingnewsId
        val realm1 = Realm.getInstance(NorneFenApplication.heropageNews!!)
        // A non-numeric id such as "abc" gives null, which skips the query and falls through to
        // the remote fetch; "42" looks for a cached row whose id is 42.
        val storyId = breakingnewsId.toIntOrNull()
        val audio_array = if (storyId == null) null else realm1.where(NewsList::class.java).equalTo("id", storyId).findAll()
        if (audio_array != null && audio_array.isNotEmpty()) {
            NorneFenApplication.audio_Array = audio_array
            newslistResponse.value = realm1.copyFromRealm(audio_array)
        } else {
            realm1.close()
            // contentId, language and token are passed as LiveData holders, not as their current
            // values.
            mainRepository.getNewsDetailByIdWithoutLogin(contentId, language, token, progress, errorMessage, newslistResponse)
        }
    }

    // Members SkipHeroPageFragment reads
    /** Id of a story the feed set aside; the header buttons clear it. */
    var REJECT_ID: String? = ""
    /** Whether a story is bookmarked after bookmarkContent. */
    class BookmarkState(val newsId: String, val isBookmarked: Boolean?)
    var bookmarkResponse = MutableLiveData<BookmarkState>()
    /**
     * isButtomSheetExpanded returns this same MutableLiveData instance, so whoever holds that
     * reference can both read and set it.
     */
    private val buttomSheetExpanded = MutableLiveData<Boolean>()
    fun isButtomSheetExpanded(): MutableLiveData<Boolean> = buttomSheetExpanded

    /**
     * Without an account the bookmark stays on the device: toggles is_bookmarked of the cached
     * story in the hero-page store and posts the new state.
     */
    fun bookmarkContent(newsId: String) {
        // An id that is not an integer returns without touching the store or posting anything.
        val id = newsId.toIntOrNull() ?: return
        // use closes the Realm on every exit, including the early return when no story has this
        // id.
        Realm.getInstance(NorneFenApplication.heropageNews!!).use { realm ->
            val news = realm.where(NewsList::class.java).equalTo("id", id).findFirst() ?: return
            // Worked example: is_bookmarked 1 becomes 0, and 0 or any other value becomes 1.
            realm.executeTransaction { news.is_bookmarked = if (news.is_bookmarked == 1) 0 else 1 }
            // Read after the transaction and before use closes the Realm, so it reflects the new
            // value; isBookmarked is never null on this path.
            bookmarkResponse.value = BookmarkState(newsId, news.is_bookmarked == 1)
        }
    }
}
