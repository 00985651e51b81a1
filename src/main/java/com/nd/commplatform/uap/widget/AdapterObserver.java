/*
 * Forwards adapter data-change notifications to the owning NdNonScrollListView, which then rebinds
 * or rebuilds its child rows.
 */
package com.nd.commplatform.uap.widget;

import android.database.DataSetObserver;

final class AdapterObserver extends DataSetObserver {

    final NdNonScrollListView owner;
    
    AdapterObserver(NdNonScrollListView owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onChanged() {
        owner.update();
    }

}
