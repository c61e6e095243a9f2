package com.nornefen.utils

import android.os.Looper
import com.nornefen.model.NewsList
import com.nornefen.utils.droidnet.DroidNet
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application named in the manifest starts whole and leaves its stores ready for the screens. */
@RunWith(RobolectricTestRunner::class)
class NorneFenApplicationTest {

    @Test
    fun startsAndKeepsABookmarkInItsRealm() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(app, NorneFenApplication.mInstance)
        assertNotNull(NorneFenApplication.localeManager)
        assertNotNull(DroidNet.getInstance())

        val news = NewsList()
        news.id = 7
        news.title = "City council passes new budget"
        Realm.getInstance(NorneFenApplication.bookmarklist!!).executeTransaction { it.copyToRealmOrUpdate(news) }

        val stored = Realm.getInstance(NorneFenApplication.bookmarklist!!).where(NewsList::class.java).equalTo("id", 7).findFirst()
        assertEquals("City council passes new budget", stored!!.title)
    }
}
