/*
 * Wraps the item_code_video_list layout, rooted at a ConstraintLayout, with two
 * QMUIRadiusImageView2 images, an ImageView and three text views as final fields. inflate builds
 * the tree detached, attaches it to the parent only on request, and passes it to bind. bind finds
 * the six children in field order and builds the holder only if all of them are present. Otherwise
 * it throws a NullPointerException naming the first id that was absent.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import tech.dg.telravik.R;

public final class ItemCodeVideoListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both ivBg and ivCover must be QMUIRadiusImageView2 instances or subclasses in the layout;
     * any other class makes bind throw ClassCastException when it assigns the lookup result.
     */
    @NonNull
    public final QMUIRadiusImageView2 ivBg;

    @NonNull
    public final QMUIRadiusImageView2 ivCover;

    @NonNull
    public final ImageView ivFinish;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvSection;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller and passes the views in the same order it looks them up.
     */
    private ItemCodeVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRadiusImageView2 ivBg,
            @NonNull QMUIRadiusImageView2 ivCover, @NonNull ImageView ivFinish, @NonNull TextView tvDate,
            @NonNull TextView tvSection, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivCover = ivCover;
        this.ivFinish = ivFinish;
        this.tvDate = tvDate;
        this.tvSection = tvSection;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCodeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so no layout parameters are generated for the root from its layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCodeVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false; attaching, if requested, happens in the next step. Passing
        // true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_code_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCodeVideoListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id currently being looked up, which lets one error path below serve
        // all six views. For example, if tvDate is missing, ivBg, ivCover and ivFinish have been
        // found, id is R.id.tvDate, and tvSection and tvTitle are skipped.
        missingId: {
            id = R.id.ivBg;
            QMUIRadiusImageView2 ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivCover;
            QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivFinish;
            ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
            if (ivFinish == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvSection;
            TextView tvSection = ViewBindings.findChildViewById(rootView, id);
            if (tvSection == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after every lookup has returned non-null. The root cast is unchecked and
            // throws ClassCastException for a root that is not a ConstraintLayout.
            return new ItemCodeVideoListBinding((ConstraintLayout) rootView, ivBg, ivCover, ivFinish, tvDate,
                    tvSection, tvTitle);
        }
        // Only the first missing view is named, because the block is left at the first failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
