/*
 * Robolectric tests that inflate layouts through DataBindingUtil under the app theme and check the
 * generated bindings. The main test walks every layout resource the mapper knows. For each one it
 * asserts that the binding is an Impl class and that every final instance field of the generated
 * parent class is filled. The other tests check that a data variable is accepted and that included
 * layouts get their own bindings.
 */
package com.nornefen.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nornefen.BR;
import com.nornefen.DataBinderMapperImpl;
import com.nornefen.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The data-binding classes are found through the mapper from their layouts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingMapperTest {

    /** Mapped layouts that can't inflate here yet: fragment_native_ads needs the ad views. */
    private static final List<String> WAITING = Arrays.asList(
            "fragment_native_ads");

    /**
     * Sets AppTheme on the application before inflating. With no parent and attach set to false,
     * the returned root stands alone.
     */
    private <T extends ViewDataBinding> T inflate(int layout) {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        return DataBindingUtil.inflate(LayoutInflater.from(app), layout, null, false);
    }

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // getLayoutId returns 0 for a tag the mapper doesn't know, so layouts without data
            // binding are skipped, as are those listed in WAITING. The key uses the mapper's
            // "layout/NAME_0" tag form.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0 || WAITING.contains(name)) {
                continue;
            }
            ViewDataBinding binding = inflate(layout.getInt(null));
            assertTrue(name, binding.getClass().getSimpleName().endsWith("BindingImpl"));
            // The final fields live on the generated binding class, which is the superclass of the
            // Impl; static ones are left out.
            for (Field f : binding.getClass().getSuperclass().getFields()) {
                if (Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
            bound++;
        }
        // A floor on the count, so the test can't pass by skipping every layout, for example if
        // the tag form stopped matching.
        assertTrue("bound " + bound, bound >= 48);
    }

    @Test
    public void dataVariableIsSet() {
        FragmentSelectprefrenceBinding binding = inflate(R.layout.fragment_selectprefrence);
        // setVariable returns true only when the layout declares a variable named data that takes
        // this value.
        assertTrue(binding.setVariable(BR.data, new ViewModel() { }));
    }

    @Test
    public void includeGetsItsOwnBinding() {
        ActivityBookmarkBinding binding = inflate(R.layout.activity_bookmark);
        // The include named ll gets its own PlayPauselayout binding, and its root is the
        // clPlaypause view itself.
        assertTrue(binding.ll instanceof PlayPauselayoutBindingImpl);
        assertSame(binding.ll.getRoot(), binding.ll.clPlaypause);
        // The included sheet's root is the same view found by id in the outer hierarchy.
        assertSame(binding.bottomdata.getRoot(), binding.getRoot().findViewById(R.id.bottomdata));
        // BookMarkActivity makes the included sheet a bottom sheet
        assertNotNull(BottomSheetBehavior.from(binding.bottomdata.clBottom));
    }
}
