/*
 * Binds the activity_main layout, whose root is a ConstraintLayout, to typed fields: a
 * CustomViewPager, eight TelravikBottomNavigationView items, a ConstraintLayout tab container, a
 * plain background View and a TextView. flMainActivity is not looked up but is the root itself, so
 * it and getRoot return the same object. Both inflate overloads end in bind, which finds the
 * eleven children in a fixed order and throws on the first one absent.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravik.widget.view.CustomViewPager;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.TelravikBottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance is also exposed publicly as flMainActivity.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only field found before the root is cast, so its absence is reported ahead of any root
   * type problem.
   */
  @NonNull
  public final CustomViewPager flContent;

  @NonNull
  public final ConstraintLayout flMainActivity;

  @NonNull
  public final TelravikBottomNavigationView rabAttendance;

  @NonNull
  public final TelravikBottomNavigationView rabGrade;

  @NonNull
  public final TelravikBottomNavigationView rabHome;

  @NonNull
  public final TelravikBottomNavigationView rabMe;

  @NonNull
  public final TelravikBottomNavigationView rabMessage;

  @NonNull
  public final TelravikBottomNavigationView rabStudy;

  @NonNull
  public final TelravikBottomNavigationView rabTodo;

  @NonNull
  public final TelravikBottomNavigationView rabVideo;

  @NonNull
  public final ConstraintLayout rdgTab;

  @NonNull
  public final View tabBg;

  @NonNull
  public final TextView tvUnread;

  /**
   * Private; bind is the only way to build an instance, and only after every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomViewPager flContent, @NonNull ConstraintLayout flMainActivity,
      @NonNull TelravikBottomNavigationView rabAttendance,
      @NonNull TelravikBottomNavigationView rabGrade, @NonNull TelravikBottomNavigationView rabHome,
      @NonNull TelravikBottomNavigationView rabMe, @NonNull TelravikBottomNavigationView rabMessage,
      @NonNull TelravikBottomNavigationView rabStudy, @NonNull TelravikBottomNavigationView rabTodo,
      @NonNull TelravikBottomNavigationView rabVideo, @NonNull ConstraintLayout rdgTab,
      @NonNull View tabBg, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flMainActivity = flMainActivity;
    this.rabAttendance = rabAttendance;
    this.rabGrade = rabGrade;
    this.rabHome = rabHome;
    this.rabMe = rabMe;
    this.rabMessage = rabMessage;
    this.rabStudy = rabStudy;
    this.rabTodo = rabTodo;
    this.rabVideo = rabVideo;
    this.rdgTab = rdgTab;
    this.tabBg = tabBg;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so on request, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flContent;
      CustomViewPager flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The root doubles as flMainActivity; this cast runs after only flContent has been found, so
      // a non-ConstraintLayout root throws ClassCastException before the remaining lookups.
      ConstraintLayout flMainActivity = (ConstraintLayout) rootView;

      id = R.id.rabAttendance;
      TelravikBottomNavigationView rabAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rabAttendance == null) {
        break missingId;
      }

      id = R.id.rabGrade;
      TelravikBottomNavigationView rabGrade = ViewBindings.findChildViewById(rootView, id);
      if (rabGrade == null) {
        break missingId;
      }

      id = R.id.rabHome;
      TelravikBottomNavigationView rabHome = ViewBindings.findChildViewById(rootView, id);
      if (rabHome == null) {
        break missingId;
      }

      id = R.id.rabMe;
      TelravikBottomNavigationView rabMe = ViewBindings.findChildViewById(rootView, id);
      if (rabMe == null) {
        break missingId;
      }

      id = R.id.rabMessage;
      TelravikBottomNavigationView rabMessage = ViewBindings.findChildViewById(rootView, id);
      if (rabMessage == null) {
        break missingId;
      }

      id = R.id.rabStudy;
      TelravikBottomNavigationView rabStudy = ViewBindings.findChildViewById(rootView, id);
      if (rabStudy == null) {
        break missingId;
      }

      id = R.id.rabTodo;
      TelravikBottomNavigationView rabTodo = ViewBindings.findChildViewById(rootView, id);
      if (rabTodo == null) {
        break missingId;
      }

      id = R.id.rabVideo;
      TelravikBottomNavigationView rabVideo = ViewBindings.findChildViewById(rootView, id);
      if (rabVideo == null) {
        break missingId;
      }

      // rdgTab is looked up like the navigation items, as a ConstraintLayout beneath the root.
      id = R.id.rdgTab;
      ConstraintLayout rdgTab = ViewBindings.findChildViewById(rootView, id);
      if (rdgTab == null) {
        break missingId;
      }

      // tabBg is typed as plain View, so any view class carrying the tab_bg id satisfies this
      // lookup.
      id = R.id.tab_bg;
      View tabBg = ViewBindings.findChildViewById(rootView, id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flMainActivity, which therefore refer to the
      // same layout object.
      return new ActivityMainBinding((ConstraintLayout) rootView, flContent, flMainActivity,
          rabAttendance, rabGrade, rabHome, rabMe, rabMessage, rabStudy, rabTodo, rabVideo, rdgTab,
          tabBg, tvUnread);
    }
    // Builds the message from the full resource name of the first missing id; if rabHome and
    // tvUnread were both absent, only rabHome is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
