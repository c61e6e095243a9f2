/*
 * Declares the abstract data-binding base for the heropagebottomsheet_fragment11 layout: it holds
 * one final reference per named view and offers static inflate and bind factories.
 * HeropagebottomsheetFragment11BindingImpl does the view lookup and passes the views to the
 * protected constructor, which only stores them. Every factory passes the layout id to
 * ViewDataBinding, which creates the matching binding, so callers never construct this type
 * directly. The overloads without a component use the default component held by DataBindingUtil.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class HeropagebottomsheetFragment11Binding extends ViewDataBinding {
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    /**
     * Root ConstraintLayout of the layout; the implementation fills it from slot 0 of its binding
     * array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetLayout;
    @NonNull
    public final com.nornefen.utils.CircularImageView imgBackground;
    @NonNull
    public final android.widget.ImageView imgSemiback;
    @NonNull
    public final com.nornefen.utils.CircularImageView imgTakePic;
    @NonNull
    public final com.nornefen.utils.CircularImageView imgWhiteCircle;
    @NonNull
    public final android.widget.LinearLayout llText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBottomText;
    @NonNull
    public final android.widget.TextView tvBottomTitle;
    @NonNull
    public final View vView;
    /**
     * Stores each view exactly as passed, so the argument order must match the order the subclass
     * uses, where for example bottom comes from slot 0 and adView from slot 10; _localFieldCount
     * is the number of observed fields, which is 0 for this layout.
     */
    protected HeropagebottomsheetFragment11Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView, androidx.constraintlayout.widget.ConstraintLayout bottom
        , androidx.constraintlayout.widget.ConstraintLayout bottomSheetLayout
        , com.nornefen.utils.CircularImageView imgBackground, android.widget.ImageView imgSemiback
        , com.nornefen.utils.CircularImageView imgTakePic, com.nornefen.utils.CircularImageView imgWhiteCircle
        , android.widget.LinearLayout llText, androidx.appcompat.widget.AppCompatTextView tvBottomText
        , android.widget.TextView tvBottomTitle, View vView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.bottom = bottom;
        this.bottomSheetLayout = bottomSheetLayout;
        this.imgBackground = imgBackground;
        this.imgSemiback = imgSemiback;
        this.imgTakePic = imgTakePic;
        this.imgWhiteCircle = imgWhiteCircle;
        this.llText = llText;
        this.tvBottomText = tvBottomText;
        this.tvBottomTitle = tvBottomTitle;
        this.vView = vView;
    }

    /**
     * Delegates with the default component from DataBindingUtil; when attachToRoot is true the
     * inflated layout is added to root.
     */
    @NonNull
    public static HeropagebottomsheetFragment11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeropagebottomsheetFragment11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.heropagebottomsheet_fragment11 and returns the binding
        // mapped to that layout id; the explicit type argument gives the cast to this class.
        return ViewDataBinding.<HeropagebottomsheetFragment11Binding>inflateInternal(inflater, R.layout.heropagebottomsheet_fragment11, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the layout_ parameters on the layout's root element are not
     * resolved against any container.
     */
    @NonNull
    public static HeropagebottomsheetFragment11Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeropagebottomsheetFragment11Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HeropagebottomsheetFragment11Binding>inflateInternal(inflater, R.layout.heropagebottomsheet_fragment11, null, false, component);
    }
    /**
     * Binds to a view that has already been inflated from this layout instead of inflating a new
     * one.
     */
    public static HeropagebottomsheetFragment11Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeropagebottomsheetFragment11Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base bind create the right binding; the cast holds only if the
        // view really was inflated from heropagebottomsheet_fragment11.
        return (HeropagebottomsheetFragment11Binding)bind(component, view, R.layout.heropagebottomsheet_fragment11);
    }
}
