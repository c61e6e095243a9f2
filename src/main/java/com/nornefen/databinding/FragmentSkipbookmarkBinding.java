/*
 * Exposes the single Button of the fragment_skipbookmark layout as a typed field. Instances come
 * from the inflate overloads, which build the layout, or from bind, which wraps an inflated root.
 * All routes pass through ViewDataBinding with R.layout.fragment_skipbookmark to obtain the
 * concrete subclass.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class FragmentSkipbookmarkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  /**
   * Lets ViewDataBinding keep the root and component, then stores the button. The subclass
   * supplies it from slot 1 of its view array.
   */
  protected FragmentSkipbookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
  }

  @NonNull
  public static FragmentSkipbookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkipbookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSkipbookmarkBinding>inflateInternal(inflater, R.layout.fragment_skipbookmark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSkipbookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkipbookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone: there is no parent, and nothing is attached.
    return ViewDataBinding.<FragmentSkipbookmarkBinding>inflateInternal(inflater, R.layout.fragment_skipbookmark, null, false, component);
  }

  public static FragmentSkipbookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkipbookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view being the root of a fragment_skipbookmark layout. The lookup uses that
    // layout id and casts the result.
    return (FragmentSkipbookmarkBinding)bind(component, view, R.layout.fragment_skipbookmark);
  }
}
