/*
 * Click handler that navigates to frame page 102 with no params; it keeps the owning MyInfoPage
 * but the click does not use it.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

final class NavigateClickListener implements View.OnClickListener {
    final MyInfoPage owner;

    NavigateClickListener(MyInfoPage _outer) {
        owner = _outer;
    }

    @Override
    public final void onClick(View view) {
        FrameNavigator.navigate(102, null);
    }
}
