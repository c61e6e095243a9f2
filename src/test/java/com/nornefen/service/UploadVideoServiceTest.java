/*
 * Writes 300,000 random bytes as a capture file and stores a token in the app's prefs. It then
 * runs UploadVideoService's work for news id 1 on its own thread. Afterwards it reads the story
 * back from the backend until it has a video_url, and checks that the stored video equals the
 * capture byte for byte.
 */
package com.nornefen.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.nornefen.Launcher;
import com.nornefen.utils.NewsConstant;
import com.nornefen.utils.NewsUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The review's screen capture is compressed, stored through S3Client as it is and set as the story's video. */
@RunWith(RobolectricTestRunner.class)
public class UploadVideoServiceTest {

  @Before
  public void signIn() {
    Launcher.INSTANCE.startBackend();
    // The service reads its token from prefs, so it has to be stored before the work runs.
    NewsUtils.INSTANCE.putPref(NewsConstant.TOKEN, "seed-admin-token", RuntimeEnvironment.getApplication());
  }

  @Test
  public void captureBecomesTheStorysVideo() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File capture = new File(app.getCacheDir(), "capture_1.mp4");
    // more than one chunk of the SDK's streaming upload
    byte[] video = new byte[300_000];
    // A fixed seed gives the same bytes on every run, so a failure repeats.
    new Random(38).nextBytes(video);
    try (FileOutputStream out = new FileOutputStream(capture)) {
      out.write(video);
    }

    UploadVideoService service = Robolectric.buildService(UploadVideoService.class).create().get();
    Intent work = new Intent(service, UploadVideoService.class);
    work.putExtra("filePath", capture.getAbsolutePath());
    work.putExtra("NewsID", "1");
    // The work runs on its own thread and is joined for at most 15 s, while the loop below idles
    // the main looper.
    Thread upload = new Thread(() -> service.onHandleWork(work));
    upload.start();
    upload.join(15_000);

    String story = "";
    long deadline = System.currentTimeMillis() + 15_000;
    // Polls the story every 100 ms for up to 15 s. Each pass idles the main looper, so callbacks
    // posted to it run, until the JSON contains video_url.
    while (!story.contains("video_url") && System.currentTimeMillis() < deadline) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
      // Using \A as the delimiter makes next() return the whole response in one piece.
      try (Scanner in = new Scanner(new URL(NewsConstant.INSTANCE.getBASEURL()
          + "getNewsDetailByIdWithoutAuth?news_id=1").openStream()).useDelimiter("\\A")) {
        story = in.hasNext() ? in.next() : "";
      }
    }
    assertTrue(story, story.contains("media/uploads/nornefen/"));
    // Takes the first video_url string value out of the JSON text.
    Matcher url = Pattern.compile("\"video_url\":\"([^\"]+)\"").matcher(story);
    assertTrue(story, url.find());
    try (InputStream stored = new URL(url.group(1)).openStream()) {
      // The bytes stored at the URL must equal the capture exactly.
      assertArrayEquals("the stored video is not the capture", video, stored.readAllBytes());
    }
  }
}
