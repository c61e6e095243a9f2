/*
 * Robolectric tests for the view-binding classes. Each class in BINDINGS is inflated through its
 * static inflate(LayoutInflater), using an inflater themed with AppTheme, and every public
 * instance field must come back non-null. Two further tests measure the folder list against its
 * height cap and check that four view ids keep fixed numeric values.
 */
package com.nornefen.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.nornefen.R;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each view-binding class inflates its layout and finds every view it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewBindingLayoutsTest {
  // AdsUnifiedBinding and ItemNativeAdsViewBinding are not here: the ad views they hold need the
  // Play services meta-data in the manifest, which the app's manifest does not have yet.
  private static final Class<?>[] BINDINGS = {
      ActivityMainLibBinding.class,
      ActivityNewsListBinding.class,
      ActivitySampleBinding.class,
      BottomsheetOtpscreenBinding.class,
      CustomDialogBinding.class,
      CustomNotificationBinding.class,
      DialogDobBinding.class,
      DialogHeropageBinding.class,
      DialogInternetBinding.class,
      DialogNewsapproveBinding.class,
      DialogNewsmessageBinding.class,
      DialogNpsBinding.class,
      DialogTutorialHomeBinding.class,
      DialogTutorialLeftBinding.class,
      DialogTutorialRightBinding.class,
      InitalImageBinding.class,
      ItemCongratulationsNewsMessageBinding.class,
      ItemListFooterBinding.class,
      ItemNewsBinding.class,
      ListingDialogBinding.class,
      MainImageBinding.class,
      MdtpDoneButtonBinding.class,
      NavigationdrawerDialogBinding.class,
      NotificationCollapsedBinding.class,
      SkipnavigationdrawerDialogBinding.class,
      SpinnerItemBinding.class,
      VwActivityFilePickBinding.class,
      VwActivityVideoPickBinding.class,
      VwLayoutFolderListBinding.class,
      VwLayoutItemFolderListBinding.class,
      VwLayoutItemNormalFilePickBinding.class,
      VwLayoutItemVideoPickBinding.class,
      VwLayoutTopBarBinding.class,
  };

  /**
   * Builds a new themed inflater on each call. ContextThemeWrapper applies AppTheme without
   * setting a theme on the application itself.
   */
  private LayoutInflater inflater() {
    return LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
  }

  @Test
  public void everyViewBindingBindsItsLayout() throws Exception {
    for (Class<?> c : BINDINGS) {
      // inflate is static, so invoke takes null as its receiver. A class without that method makes
      // getMethod throw, which fails the test.
      ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class)
          .invoke(null, inflater());
      assertNotNull(c.getSimpleName(), binding.getRoot());
      for (Field f : c.getFields()) {
        // The public instance fields are the views the binding names; static fields are skipped.
        if (!Modifier.isStatic(f.getModifiers())) {
          assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(binding));
        }
      }
    }
  }

  @Test
  public void folderListStopsAtItsMaxHeight() {
    VwLayoutFolderListBinding binding = VwLayoutFolderListBinding.inflate(inflater());
    View root = binding.getRoot();
    // Width is exactly 1080 px and height is at most 5000 px. That bound is large, so a smaller
    // measured height has to come from the layout's own limit.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
    // The 400 dp cap is converted to pixels with the display density; at a density of 2.625, for
    // example, it becomes Math.round(1050.0) = 1050 px.
    float density = root.getResources().getDisplayMetrics().density;
    assertTrue(root.getMeasuredHeight() <= Math.round(400 * density));
  }

  @Test
  public void literalIdsKeepTheirValues() {
    // The ids that SuperAdminNewsFragmentBindingImpl, ActivityNotificationBindingImpl and
    // HeropageFragmentBindingImpl were given as numbers keep those values.
    assertEquals(2131297058, R.id.tvNumber);
    // Each id is compared with a fixed integer, so any change in the generated resource value
    // fails the test.
    assertEquals(2131297098, R.id.tvMoreinfo);
    assertEquals(2131296632, R.id.imgHero);
    assertEquals(2131297183, R.id.viewTitle);
  }
}
