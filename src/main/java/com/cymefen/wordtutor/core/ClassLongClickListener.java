/*
 * Opens a non-cancelable confirmation dialog when a row in the class picker is long-pressed, and
 * wires its two buttons to CancelDeleteListener and ConfirmDeleteClickListener. The list, adapter
 * and list view that NewWordToolbarClickListener passes in are handed on unchanged, so the confirm
 * step can remove the row and refresh the view.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cymefen.wordtutor.adapter.ClassListAdapter;
import com.cymefen.wordtutor.util.DialogUtil;

import java.util.List;

final class ClassLongClickListener implements AdapterView.OnItemLongClickListener {
    private final ClassListAdapter adapter;
    private final List list;
    final NewWordToolbarClickListener parent;
    private final ListView listView;
    
    ClassLongClickListener(NewWordToolbarClickListener paramNewWordToolbarClickListener, List list, ClassListAdapter paramAdapter, ListView paramListView) {
        this.parent = paramNewWordToolbarClickListener;
        this.list = list;
        this.adapter = paramAdapter;
        this.listView = paramListView;
    }
    
    @Override
    public final boolean onItemLongClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Position 0 is the all-classes entry that NewWordToolbarClickListener puts first, so it
        // cannot be deleted; the long press is still consumed because true is returned.
        if (paramInt != 0) {
            Dialog localDialog = DialogUtil.createPlainDialog(this.parent.activity.activity);
            // Not cancelable, so the dialog closes only through one of its two buttons.
            localDialog.setCancelable(false);
            View localView = LayoutInflater.from(parent.activity.activity).inflate(2130903042, null);
            localDialog.setContentView(localView);
            Button localButton1 = (Button)localView.findViewById(2131099662);
            Button localButton2 = (Button)localView.findViewById(2131099663);
            ((TextView)localView.findViewById(2131099661)).setText("真的要删?");
            localDialog.show();
            localButton2.setOnClickListener(new CancelDeleteListener(this, localDialog));
            // The clicked position is captured here, and ConfirmDeleteClickListener later uses it
            // to read and remove the same entry from the shared list.
            localButton1.setOnClickListener(new ConfirmDeleteClickListener(this, list, paramInt, localDialog, adapter, listView));
        }
        return true;
    }
}
