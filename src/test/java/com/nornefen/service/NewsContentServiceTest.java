/*
 * Passes NewsContentService one story under the newsdata key, with an audio URL and a title image
 * on the backend and a detail image that is not a URL. It runs the work once and waits until both
 * backend files appear non-empty in the app's files dir.
 */
package com.nornefen.service;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.nornefen.Launcher;
import com.nornefen.model.NewsDetail;
import com.nornefen.model.NewsDetailResult;
import com.nornefen.utils.NewsConstant;
import java.io.File;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stories Splash hands over ("newsdata") get their media fetched into the app's files. */
@RunWith(RobolectricTestRunner.class)
public class NewsContentServiceTest {

  @Before
  public void backend() {
    Launcher.INSTANCE.startBackend();
  }

  @Test
  public void storyMediaIsPrefetchedToFiles() throws Exception {
    NewsDetailResult story = new NewsDetailResult();
    story.setId(1);
    story.setAudioUrl(NewsConstant.INSTANCE.getBASEURL() + "media/tone.wav");
    story.setTitleImage(NewsConstant.INSTANCE.getBASEURL() + "media/placeholder.png");
    NewsDetail part = new NewsDetail();
    // Not a URL, so only the two backend URLs are expected to produce files.
    part.setImageUrl("not-a-url.png");
    ArrayList<NewsDetail> detail = new ArrayList<>();
    detail.add(part);
    story.setDetail(detail);
    ArrayList<NewsDetailResult> news = new ArrayList<>();
    news.add(story);

    NewsContentService service = Robolectric.buildService(NewsContentService.class).create().get();
    Intent work = new Intent(service, NewsContentService.class);
    // The list goes in as a Serializable extra under the newsdata key.
    work.putExtra("newsdata", news);
    service.onHandleWork(work);

    File audio = new File(service.getFilesDir(), "tone.wav");
    File image = new File(service.getFilesDir(), "placeholder.png");
    // Polls until both files have bytes or 15 s have passed; the assertions follow in either case.
    long deadline = System.currentTimeMillis() + 15_000;
    while ((audio.length() == 0 || image.length() == 0) && System.currentTimeMillis() < deadline) Thread.sleep(20);
    assertTrue(new File(service.getFilesDir(), "tone.wav").length() > 0);
    assertTrue(new File(service.getFilesDir(), "placeholder.png").length() > 0);
  }
}
