/*
 * Binds the activity_select_date layout: a LinearLayout root holding a CalendarList found by id.
 * Both inflate overloads inflate the layout detached, attach it only when asked and hand the root
 * to bind. bind either finds the CalendarList and builds the instance or throws a
 * NullPointerException naming the calendarList id.
 */
package tech.dg.telravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.dg.telravik.R;
import tech.dg.telravik.widget.calendar.select.CalendarList;

public final class ActivitySelectDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CalendarList calendarList;

    private ActivitySelectDateBinding(@NonNull LinearLayout rootView, @NonNull CalendarList calendarList) {
        this.rootView = rootView;
        this.calendarList = calendarList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null
        // for the addView call below.
        View root = inflater.inflate(R.layout.activity_select_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectDateBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.calendarList;
            // A view with this id but of another class throws ClassCastException at this
            // assignment, not the missing-id error.
            CalendarList calendarList = ViewBindings.findChildViewById(rootView, id);
            if (calendarList == null) {
                break missingId;
            }

            return new ActivitySelectDateBinding((LinearLayout) rootView, calendarList);
        }
        // The only id that can reach here is calendarList, since it is the single lookup above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
