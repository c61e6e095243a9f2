/*
 * Wraps the activity_main_lib layout in an object that holds typed references to its views.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, and
 * then hands the root to bind. bind looks up each required child by id in a fixed order and stops
 * at the first one that is absent, throwing with that id's resource name. Only when all
 * twenty-three lookups succeed does it call the private constructor, so a finished binding holds
 * final references to the root FrameLayout and every child.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

/**
 * Each public field is one child view found by id inside the root, typed as bind casts it.
 */
public final class ActivityMainLibBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to FrameLayout, so a root of any other class
   * fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomButtons;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView clickme;

  @NonNull
  public final TextView fastscrollBubble;

  @NonNull
  public final ImageView fastscrollHandle;

  @NonNull
  public final FrameLayout fastscrollScrollbar;

  @NonNull
  public final ImageView fastscrollTrack;

  @NonNull
  public final FrameLayout flash;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final ImageView front;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final RecyclerView instantRecyclerView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectionBack;

  @NonNull
  public final ImageView selectionCheck;

  @NonNull
  public final TextView selectionCount;

  @NonNull
  public final TextView selectionOk;

  @NonNull
  public final FrameLayout sendButton;

  @NonNull
  public final View statusBarBg;

  @NonNull
  public final FrameLayout topbar;

  /**
   * Private, so the only way to build a binding is through bind, which calls this only after every
   * lookup returned a non-null view.
   */
  private ActivityMainLibBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomButtons, @NonNull FrameLayout bottomSheet,
      @NonNull CameraView cameraView, @NonNull ImageView clickme,
      @NonNull TextView fastscrollBubble, @NonNull ImageView fastscrollHandle,
      @NonNull FrameLayout fastscrollScrollbar, @NonNull ImageView fastscrollTrack,
      @NonNull FrameLayout flash, @NonNull FocusView focusView, @NonNull ImageView front,
      @NonNull TextView imgCount, @NonNull RecyclerView instantRecyclerView,
      @NonNull CoordinatorLayout mainContent, @NonNull FrameLayout mainFrameLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView selectionBack,
      @NonNull ImageView selectionCheck, @NonNull TextView selectionCount,
      @NonNull TextView selectionOk, @NonNull FrameLayout sendButton, @NonNull View statusBarBg,
      @NonNull FrameLayout topbar) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.bottomSheet = bottomSheet;
    this.cameraView = cameraView;
    this.clickme = clickme;
    this.fastscrollBubble = fastscrollBubble;
    this.fastscrollHandle = fastscrollHandle;
    this.fastscrollScrollbar = fastscrollScrollbar;
    this.fastscrollTrack = fastscrollTrack;
    this.flash = flash;
    this.focusView = focusView;
    this.front = front;
    this.imgCount = imgCount;
    this.instantRecyclerView = instantRecyclerView;
    this.mainContent = mainContent;
    this.mainFrameLayout = mainFrameLayout;
    this.recyclerView = recyclerView;
    this.selectionBack = selectionBack;
    this.selectionCheck = selectionCheck;
    this.selectionCount = selectionCount;
    this.selectionOk = selectionOk;
    this.sendButton = sendButton;
    this.statusBarBg = statusBarBg;
    this.topbar = topbar;
  }

  /**
   * Returns the same view bind received, which is also the view that inflate adds to the parent
   * when attaching is requested.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no LayoutParams generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent; the parent is used only to build layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_main_lib, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing the exception is thrown
    // with the view already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainLibBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the id that failed;
    // for example, if bottomButtons and bottom_sheet are found but camera_view is not, the break
    // happens with id equal to R.id.camera_view and no later id is checked.
    missingId: {
      id = R.id.bottomButtons;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException here.
      FrameLayout bottomButtons = rootView.findViewById(id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.clickme;
      ImageView clickme = rootView.findViewById(id);
      if (clickme == null) {
        break missingId;
      }

      id = R.id.fastscroll_bubble;
      TextView fastscrollBubble = rootView.findViewById(id);
      if (fastscrollBubble == null) {
        break missingId;
      }

      id = R.id.fastscroll_handle;
      ImageView fastscrollHandle = rootView.findViewById(id);
      if (fastscrollHandle == null) {
        break missingId;
      }

      id = R.id.fastscroll_scrollbar;
      FrameLayout fastscrollScrollbar = rootView.findViewById(id);
      if (fastscrollScrollbar == null) {
        break missingId;
      }

      id = R.id.fastscroll_track;
      ImageView fastscrollTrack = rootView.findViewById(id);
      if (fastscrollTrack == null) {
        break missingId;
      }

      id = R.id.flash;
      FrameLayout flash = rootView.findViewById(id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.focusView;
      FocusView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.front;
      ImageView front = rootView.findViewById(id);
      if (front == null) {
        break missingId;
      }

      id = R.id.img_count;
      TextView imgCount = rootView.findViewById(id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.instantRecyclerView;
      RecyclerView instantRecyclerView = rootView.findViewById(id);
      if (instantRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mainFrameLayout;
      FrameLayout mainFrameLayout = rootView.findViewById(id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selection_back;
      ImageView selectionBack = rootView.findViewById(id);
      if (selectionBack == null) {
        break missingId;
      }

      id = R.id.selection_check;
      ImageView selectionCheck = rootView.findViewById(id);
      if (selectionCheck == null) {
        break missingId;
      }

      id = R.id.selection_count;
      TextView selectionCount = rootView.findViewById(id);
      if (selectionCount == null) {
        break missingId;
      }

      id = R.id.selection_ok;
      TextView selectionOk = rootView.findViewById(id);
      if (selectionOk == null) {
        break missingId;
      }

      id = R.id.sendButton;
      FrameLayout sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.status_bar_bg;
      View statusBarBg = rootView.findViewById(id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.topbar;
      FrameLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityMainLibBinding((FrameLayout) rootView, bottomButtons, bottomSheet,
          cameraView, clickme, fastscrollBubble, fastscrollHandle, fastscrollScrollbar,
          fastscrollTrack, flash, focusView, front, imgCount, instantRecyclerView, mainContent,
          mainFrameLayout, recyclerView, selectionBack, selectionCheck, selectionCount, selectionOk,
          sendButton, statusBarBg, topbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into the
    // package:type/entry form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
