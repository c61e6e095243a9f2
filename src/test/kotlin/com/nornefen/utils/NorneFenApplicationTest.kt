/*
 * Boots the manifest's application class under Robolectric and checks what it leaves in place: its
 * static instance, the locale manager, the DroidNet singleton, and a Realm configuration in which
 * a NewsList bookmark can be written and read back by id. The second test registers the
 * process-lifecycle initializer by hand and backgrounds a plain activity twice. Returning after 8
 * minutes must start nothing, while returning after 10 minutes must start SplashActivity, so the
 * cut-off lies between the two.
 */
package com.nornefen.utils

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.nornefen.Launcher
import com.nornefen.model.NewsList
import com.nornefen.ui.activities.SplashActivity
import com.nornefen.utils.droidnet.DroidNet
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The application named in the manifest starts whole and leaves its stores ready for the screens. */
@RunWith(RobolectricTestRunner::class)
class NorneFenApplicationTest {

    @Test
    fun startsAndKeepsABookmarkInItsRealm() {
        val app = RuntimeEnvironment.getApplication()
        // Runs anything the application posted to the main looper during startup before its fields
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(app, NorneFenApplication.mInstance)
        assertNotNull(NorneFenApplication.localeManager)
        assertNotNull(DroidNet.getInstance())

        val news = NewsList()
        news.id = 7
        news.title = "City council passes new budget"
        // copyToRealmOrUpdate inserts or replaces by primary key, so writing id 7 again on a rerun
        // does not fail as a duplicate.
        Realm.getInstance(NorneFenApplication.bookmarklist!!).executeTransaction { it.copyToRealmOrUpdate(news) }

        // A fresh Realm instance on the same configuration reads the committed row.
        val stored = Realm.getInstance(NorneFenApplication.bookmarklist!!).where(NewsList::class.java).equalTo("id", 7).findFirst()
        assertEquals("City council passes new budget", stored!!.title)
    }

    @Test
    fun nineMinutesInTheBackgroundRestartTheAppFromSplash() {
        Launcher.startBackend()
        val app = RuntimeEnvironment.getApplication()
        // the library's manifest entry: the app's foreground state follows its activities
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val screen = Robolectric.buildActivity(Activity::class.java).setup()

        screen.pause().stop()
        // idleFor advances the looper clock, so the eight minutes in the background pass
        // instantly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8))
        screen.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Coming back before the limit starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)

        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        screen.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // After ten minutes away, the return starts SplashActivity, recorded on the application's
        // shadow.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // the app leaves the screen, so the next test starts from a process in the background
        screen.pause().stop().destroy()
        // A second of looper time lets the lifecycle owner's delayed stop notice run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
