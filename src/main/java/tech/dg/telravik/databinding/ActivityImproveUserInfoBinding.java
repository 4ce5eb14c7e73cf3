/*
 * Binds the activity_improve_user_info layout, a ScrollView holding three Spinners, four
 * EditTexts, three QMUISpanTouchFixTextViews, nine TextViews and one plain View. inflate builds
 * the tree and passes its root to bind. bind looks up all twenty children in a fixed order, and
 * the constructor stores them in public final fields. Callers read and fill the form through those
 * fields and use getRoot as the content view. Any missing child stops bind with an exception
 * naming that id, so a binding never has null fields.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import tech.dg.telravik.R;

public final class ActivityImproveUserInfoBinding implements ViewBinding {
  /**
   * The scrolling root; getRoot returns it as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a Spinner, looked up under et_length, so callers use the Spinner API on it and not
   * EditText text methods.
   */
  @NonNull
  public final Spinner etLength;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View spaceAdd;

  @NonNull
  public final Spinner spinnerEducationalLevel;

  @NonNull
  public final Spinner spinnerPosition;

  /**
   * An EditText despite the tv prefix; it can take user input.
   */
  @NonNull
  public final EditText tvCardNumber;

  @NonNull
  public final TextView tvCardNumberTitle;

  @NonNull
  public final TextView tvEduDay;

  @NonNull
  public final TextView tvEduDayTitle;

  /**
   * Typed as the QMUI class, so the view under tv_educational_title must be one, as must the views
   * under tv_length_title and tv_position_title.
   */
  @NonNull
  public final QMUISpanTouchFixTextView tvEducationalTitle;

  @NonNull
  public final TextView tvEmNameTitle;

  @NonNull
  public final EditText tvEmNameValue;

  @NonNull
  public final TextView tvEmPhoneTitle;

  @NonNull
  public final EditText tvEmPhoneValue;

  @NonNull
  public final QMUISpanTouchFixTextView tvLengthTitle;

  @NonNull
  public final QMUISpanTouchFixTextView tvPositionTitle;

  @NonNull
  public final TextView tvSelectAdd;

  @NonNull
  public final EditText tvSignature;

  @NonNull
  public final TextView tvSignatureTitle;

  @NonNull
  public final TextView tvUploadFile;

  /**
   * Receives the twenty children in the same order bind finds them. Its only caller is bind, after
   * all lookups have succeeded, so every field is non-null.
   */
  private ActivityImproveUserInfoBinding(@NonNull ScrollView rootView, @NonNull Spinner etLength,
      @NonNull View spaceAdd, @NonNull Spinner spinnerEducationalLevel,
      @NonNull Spinner spinnerPosition, @NonNull EditText tvCardNumber,
      @NonNull TextView tvCardNumberTitle, @NonNull TextView tvEduDay,
      @NonNull TextView tvEduDayTitle, @NonNull QMUISpanTouchFixTextView tvEducationalTitle,
      @NonNull TextView tvEmNameTitle, @NonNull EditText tvEmNameValue,
      @NonNull TextView tvEmPhoneTitle, @NonNull EditText tvEmPhoneValue,
      @NonNull QMUISpanTouchFixTextView tvLengthTitle,
      @NonNull QMUISpanTouchFixTextView tvPositionTitle, @NonNull TextView tvSelectAdd,
      @NonNull EditText tvSignature, @NonNull TextView tvSignatureTitle,
      @NonNull TextView tvUploadFile) {
    this.rootView = rootView;
    this.etLength = etLength;
    this.spaceAdd = spaceAdd;
    this.spinnerEducationalLevel = spinnerEducationalLevel;
    this.spinnerPosition = spinnerPosition;
    this.tvCardNumber = tvCardNumber;
    this.tvCardNumberTitle = tvCardNumberTitle;
    this.tvEduDay = tvEduDay;
    this.tvEduDayTitle = tvEduDayTitle;
    this.tvEducationalTitle = tvEducationalTitle;
    this.tvEmNameTitle = tvEmNameTitle;
    this.tvEmNameValue = tvEmNameValue;
    this.tvEmPhoneTitle = tvEmPhoneTitle;
    this.tvEmPhoneValue = tvEmPhoneValue;
    this.tvLengthTitle = tvLengthTitle;
    this.tvPositionTitle = tvPositionTitle;
    this.tvSelectAdd = tvSelectAdd;
    this.tvSignature = tvSignature;
    this.tvSignatureTitle = tvSignatureTitle;
    this.tvUploadFile = tvUploadFile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImproveUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the ScrollView root and not the
    // parent. The parent still sets its layout params.
    View root = inflater.inflate(R.layout.activity_improve_user_info, parent, false);
    // Needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImproveUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.et_length;
      // findChildViewById searches the views below rootView. The returned view is cast to the
      // declared type at this assignment, so a wrong widget class in the layout fails here with
      // ClassCastException.
      Spinner etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.space_add;
      View spaceAdd = ViewBindings.findChildViewById(rootView, id);
      if (spaceAdd == null) {
        break missingId;
      }

      id = R.id.spinner_educational_level;
      Spinner spinnerEducationalLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEducationalLevel == null) {
        break missingId;
      }

      id = R.id.spinner_position;
      Spinner spinnerPosition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPosition == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      EditText tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_number_title;
      TextView tvCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_edu_day;
      TextView tvEduDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEduDay == null) {
        break missingId;
      }

      id = R.id.tv_edu_day_title;
      TextView tvEduDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEduDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_educational_title;
      // As with the other typed lookups, a plain TextView under this id would fail the cast on
      // this line rather than return null.
      QMUISpanTouchFixTextView tvEducationalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationalTitle == null) {
        break missingId;
      }

      id = R.id.tv_em_name_title;
      TextView tvEmNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_em_name_value;
      EditText tvEmNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmNameValue == null) {
        break missingId;
      }

      id = R.id.tv_em_phone_title;
      TextView tvEmPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_em_phone_value;
      EditText tvEmPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmPhoneValue == null) {
        break missingId;
      }

      id = R.id.tv_length_title;
      QMUISpanTouchFixTextView tvLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthTitle == null) {
        break missingId;
      }

      id = R.id.tv_position_title;
      QMUISpanTouchFixTextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_add;
      TextView tvSelectAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAdd == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      EditText tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_signature_title;
      TextView tvSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_file;
      TextView tvUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFile == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new ActivityImproveUserInfoBinding((ScrollView) rootView, etLength, spaceAdd,
          spinnerEducationalLevel, spinnerPosition, tvCardNumber, tvCardNumberTitle, tvEduDay,
          tvEduDayTitle, tvEducationalTitle, tvEmNameTitle, tvEmNameValue, tvEmPhoneTitle,
          tvEmPhoneValue, tvLengthTitle, tvPositionTitle, tvSelectAdd, tvSignature, tvSignatureTitle,
          tvUploadFile);
    }
    // Reports only the first missing view in lookup order. For example, if tv_signature and
    // tv_upload_file are both absent, id stops at R.id.tv_signature and the message ends in
    // id/tv_signature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
