package com.aviatorpredictor.predictoraviator.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.aviatorpredictor.predictoraviator.R;

/** View binding of layout/activity_main, written by hand (the build has no view binding generator). */
public final class ActivityMainBinding {

    private final FrameLayout rootView;

    private ActivityMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params are not applied. The layout's root
        // must be a FrameLayout, or the cast throws.
        return new ActivityMainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
