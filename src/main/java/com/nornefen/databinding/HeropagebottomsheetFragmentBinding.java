/*
 * Declares the abstract data-binding base for the heropagebottomsheet_fragment layout, which holds
 * a nested scroll view, a play/pause frame with play and pause images, an up arrow, a bulb image
 * and title and body texts. HeropageFragmentBindingImpl casts its slot 3 to this type, so this is
 * the bottom sheet shown inside the hero page. The protected constructor only stores the views
 * that HeropagebottomsheetFragmentBindingImpl looks up. The static factories pass the layout id to
 * ViewDataBinding, which creates the matching binding; the overloads without a component use
 * DataBindingUtil's default.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class HeropagebottomsheetFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView bottomSheet;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetLayout;
    /**
     * Root ConstraintLayout of the layout; the implementation fills it from slot 0 of its binding
     * array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;
    @NonNull
    public final android.widget.FrameLayout ffPlaypause;
    @NonNull
    public final android.widget.ImageView imgBulb;
    @NonNull
    public final android.widget.ImageView imgPauseBottom;
    @NonNull
    public final android.widget.ImageView imgPlayBottom;
    @NonNull
    public final android.widget.ImageView imgUp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBottomText;
    @NonNull
    public final android.widget.TextView tvBottomTitle;
    /**
     * Stores each view as passed, so the argument order must match the subclass, where for example
     * clBottom comes from slot 0 and imgPauseBottom from slot 9.
     */
    protected HeropagebottomsheetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView bottomSheet, androidx.constraintlayout.widget.ConstraintLayout bottomSheetLayout
        , androidx.constraintlayout.widget.ConstraintLayout clBottom
        , android.widget.FrameLayout ffPlaypause, android.widget.ImageView imgBulb
        , android.widget.ImageView imgPauseBottom, android.widget.ImageView imgPlayBottom
        , android.widget.ImageView imgUp, androidx.appcompat.widget.AppCompatTextView tvBottomText
        , android.widget.TextView tvBottomTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.bottomSheetLayout = bottomSheetLayout;
        this.clBottom = clBottom;
        this.ffPlaypause = ffPlaypause;
        this.imgBulb = imgBulb;
        this.imgPauseBottom = imgPauseBottom;
        this.imgPlayBottom = imgPlayBottom;
        this.imgUp = imgUp;
        this.tvBottomText = tvBottomText;
        this.tvBottomTitle = tvBottomTitle;
    }

    /**
     * When attachToRoot is true the inflated sheet is added to root; otherwise root only supplies
     * the layout parameters.
     */
    @NonNull
    public static HeropagebottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeropagebottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.heropagebottomsheet_fragment and returns the binding
        // mapped to that layout id, typed as this class.
        return ViewDataBinding.<HeropagebottomsheetFragmentBinding>inflateInternal(inflater, R.layout.heropagebottomsheet_fragment, root, attachToRoot, component);
    }
    /**
     * With no parent, the layout_ parameters on the sheet's root element are not resolved against
     * any container.
     */
    @NonNull
    public static HeropagebottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeropagebottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HeropagebottomsheetFragmentBinding>inflateInternal(inflater, R.layout.heropagebottomsheet_fragment, null, false, component);
    }
    /**
     * Binds to an existing view instead of inflating a new one.
     */
    public static HeropagebottomsheetFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeropagebottomsheetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from heropagebottomsheet_fragment, since
        // the layout id decides which binding the base creates.
        return (HeropagebottomsheetFragmentBinding)bind(component, view, R.layout.heropagebottomsheet_fragment);
    }
}
