package com.nornefen.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import com.nornefen.R;
import com.nornefen.utils.NewsConstant;
import com.nornefen.utils.NewsUtils;
import com.nornefen.utils.languagechange.BaseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J4: reading time is counted while the app is on screen; at the limit the open screen shows the time dialog. */
@RunWith(RobolectricTestRunner.class)
public class TimeDialogServiceTest {

  /** Listens for "timeShowDialog" the way the reading screens do. */
  public static class ReadingActivity extends BaseActivity {
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        NewsUtils.INSTANCE.showTimeDialog(ReadingActivity.this);
      }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(new TextView(this));
    }

    @Override
    protected void onResume() {
      super.onResume();
      registerReceiver(timeReceiver, new IntentFilter("timeShowDialog"));
    }
  }

  @Test
  public void limitReachedShowsTheTimeDialog() throws Exception {
    // what the library's manifest entry does on a device: the app's foreground state
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    ReadingActivity activity = Robolectric.buildActivity(ReadingActivity.class).setup().get();

    TimeDialogService service = Robolectric.buildService(TimeDialogService.class).create().get();
    Intent work = new Intent(activity, TimeDialogService.class);
    work.putExtra(NewsConstant.TIMETRACK, "2000");
    Thread counting = new Thread(() -> service.onHandleWork(work));
    counting.start();
    counting.join(10000);
    shadowOf(Looper.getMainLooper()).idle();

    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView message = dialog.findViewById(R.id.message);
    assertEquals(activity.getString(R.string.time_dialog_message), message.getText().toString());
  }
}
