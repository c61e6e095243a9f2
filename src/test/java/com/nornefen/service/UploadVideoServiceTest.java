package com.nornefen.service;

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
import java.net.URL;
import java.util.Scanner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J38: the review's screen capture is compressed, stored through S3Client and set as the story's video. */
@RunWith(RobolectricTestRunner.class)
public class UploadVideoServiceTest {

  @Before
  public void signIn() {
    Launcher.INSTANCE.startBackend();
    NewsUtils.INSTANCE.putPref(NewsConstant.TOKEN, "seed-admin-token", RuntimeEnvironment.getApplication());
  }

  @Test
  public void captureBecomesTheStorysVideo() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File capture = new File(app.getCacheDir(), "capture_1.mp4");
    try (FileOutputStream out = new FileOutputStream(capture)) {
      out.write(new byte[4096]);
    }

    UploadVideoService service = Robolectric.buildService(UploadVideoService.class).create().get();
    Intent work = new Intent(service, UploadVideoService.class);
    work.putExtra("filePath", capture.getAbsolutePath());
    work.putExtra("NewsID", "1");
    Thread upload = new Thread(() -> service.onHandleWork(work));
    upload.start();
    upload.join(15_000);

    String story = "";
    long deadline = System.currentTimeMillis() + 15_000;
    while (!story.contains("video_url") && System.currentTimeMillis() < deadline) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
      try (Scanner in = new Scanner(new URL(NewsConstant.INSTANCE.getBASEURL()
          + "getNewsDetailByIdWithoutAuth?news_id=1").openStream()).useDelimiter("\\A")) {
        story = in.hasNext() ? in.next() : "";
      }
    }
    assertTrue(story, story.contains("media/uploads/nornefen/"));
  }
}
