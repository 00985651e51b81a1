/*
 * Finishes removing a saved user name. On success it adjusts the adapter's selected index, removes
 * the name from AccountHistory.userNames and refreshes the list; errors go to ErrorNotifier.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.util.AccountHistory;
import com.nd.commplatform.util.ErrorNotifier;

final class UserNameRemoveCallback extends NdCallbackListener {
    final UserNameListAdapter owner;
    private final int position;

    UserNameRemoveCallback(UserNameListAdapter adapter, int i) {
        super();
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public final void callback(int code, Object obj) {
        owner.owner.notifyLoadStatus(false);
        if (code == 0) {
            // Example: with row 3 selected, removing row 1 moves the selection to 2, removing row
            // 3 clears it and removing row 4 leaves it at 3.
            if (owner.selectedIndex == position)
                owner.selectedIndex = -1;
            else if (owner.selectedIndex > position)
                owner.selectedIndex -= 1;
            // The bounds check skips the removal if the list has become shorter than position
            // since the request started.
            if (position < AccountHistory.userNames.size()) {
                AccountHistory.userNames.remove(position);
                owner.notifyDataSetChanged();
            }
        } else {
            ErrorNotifier.show(owner.getContext(), code);
        }
    }
}
