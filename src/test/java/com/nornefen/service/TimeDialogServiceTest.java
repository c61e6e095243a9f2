package com.nornefen.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import com.nornefen.R;
import com.nornefen.ui.activities.MainActivity;
import com.nornefen.ui.navigationdrawer.SettingsScreens;
import com.nornefen.utils.NewsConstant;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Reading time is counted while the app is on screen; at the limit the open screen shows the time dialog. */
@RunWith(RobolectricTestRunner.class)
public class TimeDialogServiceTest {

  @Test
  public void limitReachedShowsTheTimeDialogInTheOpenScreen() throws Exception {
    // the library's manifest entry: the app's foreground state follows its activities
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    ActivityController<MainActivity> screen = SettingsScreens.INSTANCE.openFromMenu("alaramfragment", null);

    TimeDialogService service = Robolectric.buildService(TimeDialogService.class).create().get();
    Intent work = new Intent(screen.get(), TimeDialogService.class);
    work.putExtra(NewsConstant.TIMETRACK, "60000");
    Thread counting = new Thread(() -> service.onHandleWork(work));
    counting.start();
    // the clock moves while the screen is open; the service looks at it once a second
    long deadline = System.currentTimeMillis() + 15_000;
    while (counting.isAlive() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
      counting.join(200);
    }
    shadowOf(Looper.getMainLooper()).idle();

    TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
    assertEquals(screen.get().getString(R.string.time_dialog_message), message.getText().toString());

    // the app leaves the screen, so the next test starts from a process in the background
    screen.pause().stop().destroy();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }
}
