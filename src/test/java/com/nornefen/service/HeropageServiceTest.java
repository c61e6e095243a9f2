/*
 * Plants an empty file 80 hours old in the files dir and one story whose audio URL points at the
 * backend. It then runs HeropageService's work once. The old file must be gone as soon as
 * onHandleWork returns. After the newsData broadcast, the story's audio URL must name a
 * downloaded, non-empty local file.
 */
package com.nornefen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.nornefen.Launcher;
import com.nornefen.model.NewsList;
import com.nornefen.utils.NewsConstant;
import com.nornefen.utils.NorneFenApplication;
import io.realm.Realm;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The feed's stories get their media into files (then "newsData" is sent); files older than 72 h go. */
@RunWith(RobolectricTestRunner.class)
public class HeropageServiceTest {

  @Before
  public void backend() {
    // Starts the backend so that the base URL resolves. startBackend returns at once when the
    // base-URL property is already set, so repeated calls don't start a second server.
    Launcher.INSTANCE.startBackend();
    // AsyncTask's serial executor is process-wide: a task another test left running would hold
    // this test's downloads back. Robolectric drops the override after the test.
    ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
  }

  @Test
  public void storiesPointAtLocalMediaAndOldFilesAreDeleted() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // An empty file back-dated 80 hours, beyond the 72-hour limit.
    File old = new File(app.getFilesDir(), "old-story.wav");
    new FileOutputStream(old).close();
    old.setLastModified(System.currentTimeMillis() - 80 * 3600_000L);

    Realm realm = Realm.getInstance(NorneFenApplication.Companion.getHeropageNews());
    NewsList story = new NewsList();
    story.setId(5);
    story.setAudioUrl(NewsConstant.INSTANCE.getBASEURL() + "media/tone.wav");
    realm.executeTransaction(r -> {
      // deleteAll empties the Realm first, so story 5 is the only story processed.
      r.deleteAll();
      r.insertOrUpdate(story);
    });

    HeropageService service = Robolectric.buildService(HeropageService.class).create().get();
    service.onHandleWork(new Intent(service, HeropageService.class));
    // Checked right after onHandleWork returns, so the old file has to be removed within that
    // call.
    assertFalse(old.exists());

    long deadline = System.currentTimeMillis() + 15_000;
    // The download ends with a newsData broadcast, which is polled every 20 ms for up to 15 s.
    while (shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> "newsData".equals(i.getAction()))
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
    }
    String audio = realm.where(NewsList.class).equalTo("id", 5).findFirst().getAudioUrl();
    // The URL's last path segment becomes the file name in the files dir, and the story's audioUrl
    // is rewritten to that absolute path.
    assertEquals(new File(app.getFilesDir(), "tone.wav").getAbsolutePath(), audio);
    assertTrue(new File(audio).length() > 0);
  }
}
