/*
 * Gives typed access to the views of the me_tab_fragment2 layout. Both inflate overloads build the
 * hierarchy and pass its root to bind, which looks up nineteen child views by resource id and
 * hands them, with the LinearLayout root, to the private constructor. An instance is created only
 * after every lookup succeeds, so each public field is non-null. Otherwise bind throws a
 * NullPointerException naming the first missing id and returns no partial object.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.dg.telravik.R;

public final class MeTabFragment2Binding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is narrowed to LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAchievement;

  @NonNull
  public final LinearLayout llApplyClass;

  @NonNull
  public final LinearLayout llArchives;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llStudy;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llViolation;

  @NonNull
  public final ImageView mImgCode;

  @NonNull
  public final CircleImageView mImgHead;

  @NonNull
  public final RelativeLayout rlAuth;

  @NonNull
  public final RelativeLayout rlCert;

  @NonNull
  public final RelativeLayout rlDGCoin;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TextView tvUserMsg;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind. It stores the references without checking them and
   * relies on bind to have rejected nulls.
   */
  private MeTabFragment2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAchievement, @NonNull LinearLayout llApplyClass,
      @NonNull LinearLayout llArchives, @NonNull LinearLayout llCoin,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llStudy, @NonNull LinearLayout llTools,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llViolation, @NonNull ImageView mImgCode,
      @NonNull CircleImageView mImgHead, @NonNull RelativeLayout rlAuth,
      @NonNull RelativeLayout rlCert, @NonNull RelativeLayout rlDGCoin,
      @NonNull RelativeLayout rlHelp, @NonNull RelativeLayout rlHistory,
      @NonNull RelativeLayout rlSetting, @NonNull TextView tvUserMsg, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.llAchievement = llAchievement;
    this.llApplyClass = llApplyClass;
    this.llArchives = llArchives;
    this.llCoin = llCoin;
    this.llNotice = llNotice;
    this.llStudy = llStudy;
    this.llTools = llTools;
    this.llTop = llTop;
    this.llViolation = llViolation;
    this.mImgCode = mImgCode;
    this.mImgHead = mImgHead;
    this.rlAuth = rlAuth;
    this.rlCert = rlCert;
    this.rlDGCoin = rlDGCoin;
    this.rlHelp = rlHelp;
    this.rlHistory = rlHistory;
    this.rlSetting = rlSetting;
    this.tvUserMsg = tvUserMsg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root and nothing
   * is attached.
   */
  @NonNull
  public static MeTabFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeTabFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout parameters. attachToRoot is
    // always false, so the returned view is the layout's own root rather than the parent, which
    // bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.me_tab_fragment2, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // parent may only be null when attachToParent is false.
      parent.addView(root);
    }
    // bind runs after the add, so if a required id is missing the exception is thrown while the
    // view is already in the parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, so the
   * root itself is never matched. The lookups happen in a fixed order, and a null result skips the
   * constructor.
   */
  @NonNull
  public static MeTabFragment2Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The labelled block stands in for nineteen nested ifs, and break missingId jumps past the
    // return to the error path. For example, if llAchievement and llApplyClass are found but
    // llArchives is not, the break happens with R.id.llArchives in id. The message then names
    // llArchives even if tvUserName is missing too.
    missingId: {
      id = R.id.llAchievement;
      LinearLayout llAchievement = ViewBindings.findChildViewById(rootView, id);
      if (llAchievement == null) {
        break missingId;
      }

      id = R.id.llApplyClass;
      LinearLayout llApplyClass = ViewBindings.findChildViewById(rootView, id);
      if (llApplyClass == null) {
        break missingId;
      }

      id = R.id.llArchives;
      LinearLayout llArchives = ViewBindings.findChildViewById(rootView, id);
      if (llArchives == null) {
        break missingId;
      }

      id = R.id.llCoin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.llStudy;
      LinearLayout llStudy = ViewBindings.findChildViewById(rootView, id);
      if (llStudy == null) {
        break missingId;
      }

      id = R.id.llTools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llViolation;
      LinearLayout llViolation = ViewBindings.findChildViewById(rootView, id);
      if (llViolation == null) {
        break missingId;
      }

      id = R.id.mImgCode;
      ImageView mImgCode = ViewBindings.findChildViewById(rootView, id);
      if (mImgCode == null) {
        break missingId;
      }

      id = R.id.mImgHead;
      // The lookup is generic, so assigning its result to a CircleImageView local casts it. A
      // different view type under this id throws ClassCastException instead of taking the
      // missing-id path.
      CircleImageView mImgHead = ViewBindings.findChildViewById(rootView, id);
      if (mImgHead == null) {
        break missingId;
      }

      id = R.id.rlAuth;
      RelativeLayout rlAuth = ViewBindings.findChildViewById(rootView, id);
      if (rlAuth == null) {
        break missingId;
      }

      id = R.id.rlCert;
      RelativeLayout rlCert = ViewBindings.findChildViewById(rootView, id);
      if (rlCert == null) {
        break missingId;
      }

      id = R.id.rlDGCoin;
      RelativeLayout rlDGCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlDGCoin == null) {
        break missingId;
      }

      id = R.id.rlHelp;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rlHistory;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rlSetting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.tvUserMsg;
      TextView tvUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMsg == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The cast of rootView throws
      // ClassCastException if bind was given a root that is not a LinearLayout.
      return new MeTabFragment2Binding((LinearLayout) rootView, llAchievement, llApplyClass,
          llArchives, llCoin, llNotice, llStudy, llTools, llTop, llViolation, mImgCode, mImgHead,
          rlAuth, rlCert, rlDGCoin, rlHelp, rlHistory, rlSetting, tvUserMsg, tvUserName);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "tech.dg.telravik:id/llTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
