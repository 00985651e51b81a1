/*
 * Runnable that, while FrameNavigator has an activity, attaches one page's content to the host's
 * panel helper with the animate flag and index fixed at construction, then may hide the bottom
 * bar.
 */
package com.nd.commplatform.frame;

import android.view.View;

final class PageAttachTask implements Runnable {
    final FrameController host;
    private final ContentEntry page;
    private final boolean animate;
    private final int index;

    PageAttachTask(FrameController host, ContentEntry page,
                   boolean animate, int index) {
        this.host = host;
        this.page = page;
        this.animate = animate;
        this.index = index;
    }

    @Override
    public final void run() {
        if (FrameNavigator.getActivity() != null) {
            // 向PanelHelper添加上页面内容
            host.panelHelper.attach(page.getContent(), animate, index);
            // The bar is hidden when the current tab's stack holds more than one page or the tab
            // index is negative, and only if a bar exists.
            if ((host.getStack(host.currentTab).size() > 1 || host.currentTab < 0)
                    && host.panelHelper.getBottomBar() != null) {
                host.panelHelper.getBottomBar().setVisibility(View.GONE);
            }
        }
    }
}
