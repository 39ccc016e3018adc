/*
 * Gives fragment code typed references to the views of the fragment_video_consultation_patient
 * layout, so it never has to look them up by id. Every static inflate and bind method goes through
 * ViewDataBinding with that layout id. The data binding runtime then builds the concrete subclass,
 * which fills the final fields through the protected constructor. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads that
 * take one, so the component reaches the runtime in one place per entry point.
 */
package com.elravia.telemed.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.elravia.telemed.components.R;
import com.elravia.telemed.components.common.FemiTextView;
import com.elravia.telemed.components.video.ui.DraggableVideoLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract because the runtime hands back a subclass that owns the dirty-flag state and executes
 * bindings; this class only holds the view references.
 */
public abstract class FragmentVideoConsultationPatientBinding extends ViewDataBinding {
  @NonNull
  public final View audioOnlyLt;

  /**
   * Both video containers are DraggableVideoLayout instances, so the big and small roles come only
   * from their layout ids and field names.
   */
  @NonNull
  public final DraggableVideoLayout bigVideoContainer;

  @NonNull
  public final FemiTextView connectingTv;

  @NonNull
  public final FemiTextView connectionTimerTv;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * The layout's root view; the subclass reads it from slot 0 of the mapped views instead of
   * looking it up through an id entry.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout customUiContainer;

  @NonNull
  public final LinearLayout disconnectionLt;

  @NonNull
  public final FloatingActionButton endCallBtn;

  @NonNull
  public final LinearLayout mcuChipsLt;

  @NonNull
  public final FloatingActionButton muteBtn;

  @NonNull
  public final ImageView notificationChipIc;

  @NonNull
  public final LinearLayout notificationChipLt;

  @NonNull
  public final FemiTextView notificationChipTextTv;

  @NonNull
  public final View onHoldLayout;

  @NonNull
  public final DraggableVideoLayout smallVideoContainer;

  /**
   * The Space fields carry no behaviour of their own and are exposed only because they have ids in
   * the layout.
   */
  @NonNull
  public final Space spaceFive;

  @NonNull
  public final Space spaceFour;

  @NonNull
  public final Space spaceOne;

  @NonNull
  public final Space spaceThree;

  @NonNull
  public final Space spaceTwo;

  @NonNull
  public final FloatingActionButton switchBtn;

  @NonNull
  public final FloatingActionButton videoOffBtn;

  /**
   * Called by the subclass with views already pulled from the inflated hierarchy, and
   * _localFieldCount goes to ViewDataBinding unchanged. Argument order must match the caller
   * exactly: four FloatingActionButtons, five Spaces and three FemiTextViews share types, so a
   * swapped pair would still compile and bind the wrong view.
   */
  protected FragmentVideoConsultationPatientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View audioOnlyLt, DraggableVideoLayout bigVideoContainer,
      FemiTextView connectingTv, FemiTextView connectionTimerTv, LinearLayout controlsLayout,
      CoordinatorLayout coordinatorLayout, RelativeLayout customUiContainer,
      LinearLayout disconnectionLt, FloatingActionButton endCallBtn, LinearLayout mcuChipsLt,
      FloatingActionButton muteBtn, ImageView notificationChipIc, LinearLayout notificationChipLt,
      FemiTextView notificationChipTextTv, View onHoldLayout,
      DraggableVideoLayout smallVideoContainer, Space spaceFive, Space spaceFour, Space spaceOne,
      Space spaceThree, Space spaceTwo, FloatingActionButton switchBtn,
      FloatingActionButton videoOffBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioOnlyLt = audioOnlyLt;
    this.bigVideoContainer = bigVideoContainer;
    this.connectingTv = connectingTv;
    this.connectionTimerTv = connectionTimerTv;
    this.controlsLayout = controlsLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.customUiContainer = customUiContainer;
    this.disconnectionLt = disconnectionLt;
    this.endCallBtn = endCallBtn;
    this.mcuChipsLt = mcuChipsLt;
    this.muteBtn = muteBtn;
    this.notificationChipIc = notificationChipIc;
    this.notificationChipLt = notificationChipLt;
    this.notificationChipTextTv = notificationChipTextTv;
    this.onHoldLayout = onHoldLayout;
    this.smallVideoContainer = smallVideoContainer;
    this.spaceFive = spaceFive;
    this.spaceFour = spaceFour;
    this.spaceOne = spaceOne;
    this.spaceThree = spaceThree;
    this.spaceTwo = spaceTwo;
    this.switchBtn = switchBtn;
    this.videoOffBtn = videoOffBtn;
  }

  /**
   * Inflates with no parent, so no container layout params are applied; prefer the three-argument
   * overload when a parent exists.
   */
  @NonNull
  public static FragmentVideoConsultationPatientBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoConsultationPatientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy that the caller must add to
    // a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_consultation_patient, null, false, component);
  }

  /**
   * With attachToRoot false the parent only supplies layout params; with true the inflated view is
   * also added to root.
   */
  @NonNull
  public static FragmentVideoConsultationPatientBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoConsultationPatientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoConsultationPatientBinding>inflateInternal(inflater, R.layout.fragment_video_consultation_patient, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated; it must come from fragment_video_consultation_patient,
   * because that layout id is what the runtime uses to choose the binding class.
   */
  @NonNull
  public static FragmentVideoConsultationPatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoConsultationPatientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the runtime creates this layout's binding for the given id, so a view
    // from another layout fails here.
    return (FragmentVideoConsultationPatientBinding)bind(component, view, R.layout.fragment_video_consultation_patient);
  }
}
