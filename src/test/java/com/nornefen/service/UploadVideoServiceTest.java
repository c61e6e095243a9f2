package com.nornefen.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.app.Service;
import androidx.core.app.JobIntentService;
import java.lang.reflect.Method;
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

  /** Created by its class name (as the manifest names it), so this runs once it is in the build. */
  private static final String NAME = "com.nornefen.service.UploadVideoService";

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

    Service service = create(NAME);
    Intent work = new Intent().setClassName(service, NAME);
    work.putExtra("filePath", capture.getAbsolutePath());
    work.putExtra("NewsID", "1");
    Thread upload = new Thread(() -> {
      try {
        handleWork(service, work);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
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

  /** JobIntentService's own entry, as the system calls it for enqueued work. */
  static void handleWork(Service service, Intent work) throws Exception {
    Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
    onHandleWork.setAccessible(true);
    onHandleWork.invoke(service, work);
  }

  @SuppressWarnings("unchecked")
  private static Service create(String name) throws Exception {
    return Robolectric.buildService((Class<? extends Service>) Class.forName(name)).create().get();
  }
}
