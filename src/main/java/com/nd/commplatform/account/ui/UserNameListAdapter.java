/*
 * Lists saved user names from the shared AccountHistory.userNames for LoginPage's picker, with at
 * most five rows, a mark on the selected row and a remove button on each row. The adapter is also
 * the click listener for every remove button. A click reads the row position from the button's tag
 * and asks PlatformFacade to delete that account. UserNameRemoveCallback then updates the list and
 * selectedIndex when the result arrives.
 */
package com.nd.commplatform.account.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.util.AccountHistory;
import com.nd.commplatform.widget.NdFrameInnerContent;

final class UserNameListAdapter extends ArrayAdapter implements View.OnClickListener {
    final LoginPage owner;
    private NdFrameInnerContent content;
    /**
     * -1 means no row is marked; it is package-visible so UserNameRemoveCallback can shift it
     * after a removal.
     */
    int selectedIndex;

    public UserNameListAdapter(LoginPage loginpage, Context context, NdFrameInnerContent frameinnercontent, int i,
            int j) {
        super(context, i, j);
        this.owner = loginpage;
        selectedIndex = -1;
        content = frameinnercontent;
    }

    public final void setSelectedIndex(int i) {
        selectedIndex = i;
    }

    @Override
    public final int getCount() {
        if (AccountHistory.userNames != null) {
            int c = AccountHistory.userNames.size();
            // Example: eight saved names give five rows, and names at index 5 and later are not
            // shown.
            if (c > 5)
                c = 5;
            return c;
        } else {
            return 0;
        }
    }

    @Override
    public final Object getItem(int i) {
        return AccountHistory.userNames != null ? (String) AccountHistory.userNames.get(i) : "";
    }

    @Override
    public final View getView(final int position, View view, ViewGroup viewgroup) {
        View view1 = super.getView(position, view, viewgroup);
        View view2 = view1.findViewById(ViewIds.REMOVE_BUTTON);
        // The position tag tells onClick which row's button was pressed, because one listener
        // serves all rows.
        view2.setTag(position);
        view2.setOnClickListener(this);
        ((TextView) view1.findViewById(ViewIds.ACCOUNT_ITEM_TEXT)).setText((CharSequence) AccountHistory.userNames.get(position));
        // The mark is set on every bind, so recycled row views do not keep a stale mark.
        view1.findViewById(ViewIds.SELECTED_MARK).setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        return view1;
    }

    @Override
    public final void onClick(View view) {
        Integer integer = (Integer) view.getTag();
        if (integer != null) {
            final int position = integer.intValue();
            String removeName = (String) AccountHistory.userNames.get(position);
            NdCallbackListener removeCallback = new UserNameRemoveCallback(this, position);
            owner.notifyLoadStatus(false);
            // Registered with the frame content under tag 5 before loading is shown; the callback
            // turns loading off.
            content.add(5, removeCallback, true);
            owner.notifyLoadStatus(true);
            PlatformFacade.getInstance().deleteAccount(removeName, this.getContext(), removeCallback);
        }
    }
}
