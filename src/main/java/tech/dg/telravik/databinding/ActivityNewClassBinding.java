/*
 * Builds a typed holder for the views of the activity_new_class layout. inflate creates the view
 * tree from that layout and hands it to bind, which looks up each required child by ID and passes
 * them all to the private constructor. The holder keeps one final reference per child plus the
 * ScrollView root, each set once and never reassigned. If any required child is absent, bind
 * throws rather than returning a partly filled holder, so a caller that gets an instance can use
 * every field without null checks.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

/**
 * Implements ViewBinding so getRoot exposes the layout's top view; every field below is fixed at
 * construction.
 */
public final class ActivityNewClassBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the top view to ScrollView, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the child that bind found under the matching R.id constant. It is
   * never null, because bind refuses to build the holder otherwise.
   */
  @NonNull
  public final CheckBox cbNeedCheck;

  @NonNull
  public final EditText etClassNameValue;

  @NonNull
  public final EditText etEnterpriseValue;

  @NonNull
  public final EditText etLeaderPhoneValue;

  @NonNull
  public final EditText etLeaderValue;

  /**
   * Most titles are QMUISpanTouchFixTextView, a TextView subclass from the QMUI library, while
   * tvEndTimeTitle and tvRemarkTitle are plain TextView. The field type must match what the layout
   * declares, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final QMUISpanTouchFixTextView tvClassNameTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final QMUISpanTouchFixTextView tvEnterpriseTitle;

  @NonNull
  public final QMUISpanTouchFixTextView tvLeaderPhoneTitle;

  @NonNull
  public final QMUISpanTouchFixTextView tvLeaderTitle;

  @NonNull
  public final TextView tvRemarkTitle;

  /**
   * Typed as EditText, unlike the other tv-prefixed fields, so it accepts text input. Its title,
   * tvRemarkTitle, is a plain TextView.
   */
  @NonNull
  public final EditText tvRemarkValue;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final QMUISpanTouchFixTextView tvStartTimeTitle;

  @NonNull
  public final TextView tvWorkType;

  @NonNull
  public final QMUISpanTouchFixTextView tvWorkTypeTitle;

  /**
   * viewLine1 to viewLine9 are held as plain View, so only View methods such as visibility are
   * available without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View viewLine8;

  @NonNull
  public final View viewLine9;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores references and does no checks of its own.
   */
  private ActivityNewClassBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbNeedCheck,
      @NonNull EditText etClassNameValue, @NonNull EditText etEnterpriseValue,
      @NonNull EditText etLeaderPhoneValue, @NonNull EditText etLeaderValue,
      @NonNull QMUISpanTouchFixTextView tvClassNameTitle, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeTitle, @NonNull QMUISpanTouchFixTextView tvEnterpriseTitle,
      @NonNull QMUISpanTouchFixTextView tvLeaderPhoneTitle,
      @NonNull QMUISpanTouchFixTextView tvLeaderTitle, @NonNull TextView tvRemarkTitle,
      @NonNull EditText tvRemarkValue, @NonNull TextView tvStartTime,
      @NonNull QMUISpanTouchFixTextView tvStartTimeTitle, @NonNull TextView tvWorkType,
      @NonNull QMUISpanTouchFixTextView tvWorkTypeTitle, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5, @NonNull View viewLine6, @NonNull View viewLine7,
      @NonNull View viewLine8, @NonNull View viewLine9) {
    this.rootView = rootView;
    this.cbNeedCheck = cbNeedCheck;
    this.etClassNameValue = etClassNameValue;
    this.etEnterpriseValue = etEnterpriseValue;
    this.etLeaderPhoneValue = etLeaderPhoneValue;
    this.etLeaderValue = etLeaderValue;
    this.tvClassNameTitle = tvClassNameTitle;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvEnterpriseTitle = tvEnterpriseTitle;
    this.tvLeaderPhoneTitle = tvLeaderPhoneTitle;
    this.tvLeaderTitle = tvLeaderTitle;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvRemarkValue = tvRemarkValue;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvWorkType = tvWorkType;
    this.tvWorkTypeTitle = tvWorkTypeTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewLine8 = viewLine8;
    this.viewLine9 = viewLine9;
  }

  /**
   * Narrows the return type from View to ScrollView as a covariant override of
   * ViewBinding.getRoot, returning the root captured in the constructor.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attach, so the root gets no parent-derived
   * layout parameters.
   */
  @NonNull
  public static ActivityNewClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to create layout params
    // for root and returns the inflated ScrollView rather than parent. The actual attach happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_new_class, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both checks the children and builds the holder. A missing ID throws from here, after
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a ScrollView containing
   * every ID looked up below.
   */
  @NonNull
  public static ActivityNewClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any lookup that returns null breaks out to the error path after the block,
    // and only a run with no misses reaches the return inside.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that failed.
      // Lookups run in a fixed order and stop at the first miss: if both tv_end_time and
      // view_line3 are absent, only tv_end_time is reported.
      id = R.id.cb_need_check;
      CheckBox cbNeedCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbNeedCheck == null) {
        break missingId;
      }

      id = R.id.et_class_name_value;
      EditText etClassNameValue = ViewBindings.findChildViewById(rootView, id);
      if (etClassNameValue == null) {
        break missingId;
      }

      id = R.id.et_enterprise_value;
      EditText etEnterpriseValue = ViewBindings.findChildViewById(rootView, id);
      if (etEnterpriseValue == null) {
        break missingId;
      }

      id = R.id.et_leader_phone_value;
      EditText etLeaderPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (etLeaderPhoneValue == null) {
        break missingId;
      }

      id = R.id.et_leader_value;
      EditText etLeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (etLeaderValue == null) {
        break missingId;
      }

      id = R.id.tv_class_name_title;
      QMUISpanTouchFixTextView tvClassNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_title;
      TextView tvEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_title;
      QMUISpanTouchFixTextView tvEnterpriseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseTitle == null) {
        break missingId;
      }

      id = R.id.tv_leader_phone_title;
      QMUISpanTouchFixTextView tvLeaderPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_leader_title;
      QMUISpanTouchFixTextView tvLeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      // Looked up as an EditText to match the field. If the layout declares a non-EditText under
      // this ID, the assignment fails with a ClassCastException instead of the missing-ID error.
      id = R.id.tv_remark_value;
      EditText tvRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_title;
      QMUISpanTouchFixTextView tvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      id = R.id.tv_work_type_title;
      QMUISpanTouchFixTextView tvWorkTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.view_line7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      id = R.id.view_line8;
      View viewLine8 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine8 == null) {
        break missingId;
      }

      id = R.id.view_line9;
      View viewLine9 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine9 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The arguments must follow the constructor's
      // parameter order exactly: many share a type, so a swap would still compile but bind the
      // wrong views.
      return new ActivityNewClassBinding((ScrollView) rootView, cbNeedCheck, etClassNameValue,
          etEnterpriseValue, etLeaderPhoneValue, etLeaderValue, tvClassNameTitle, tvEndTime,
          tvEndTimeTitle, tvEnterpriseTitle, tvLeaderPhoneTitle, tvLeaderTitle, tvRemarkTitle,
          tvRemarkValue, tvStartTime, tvStartTimeTitle, tvWorkType, tvWorkTypeTitle, viewLine1,
          viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, viewLine7, viewLine8, viewLine9);
    }
    // getResourceName turns the failing int ID into its full resource name, in the form
    // package:type/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so the caller never receives a partly built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
