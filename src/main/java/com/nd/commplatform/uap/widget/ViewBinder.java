package com.nd.commplatform.uap.widget;

import android.view.View;

public interface ViewBinder {

    /**
     * Create an container to keep some handlers of sub-views.
     */
    public abstract Object createHolder(View view);

    /**
     * Bind an item into the container for future rendering.
     */
    public abstract void bindHolder(Object holder, Object item);
}
