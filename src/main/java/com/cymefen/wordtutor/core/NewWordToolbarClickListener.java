/*
 * Handles the new-word screen's toolbar. Three ids highlight a tool button through
 * WTNewWordActivity.selectToolButton and set a matching display mode on the word adapter. Two more
 * ids build a class picker dialog from the stored new-word classes. The picker list is shared with
 * ClassLongClickListener and ClassPickItemClickListener, which delete from it or filter by it, and
 * the dialog is kept in activity.dialog so the pick listener can close it.
 */
package com.cymefen.wordtutor.core;

import android.view.View;
import android.widget.ListView;

import com.cymefen.wordtutor.adapter.ClassListAdapter;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.NewWordClass;
import com.cymefen.wordtutor.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

final class NewWordToolbarClickListener implements View.OnClickListener {
    final WTNewWordActivity activity;
    
    NewWordToolbarClickListener(WTNewWordActivity paramWTNewWordActivity) {
        this.activity = paramWTNewWordActivity;
    }
    
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            default:
                return;
    
            case 2131100093:
                // Button index and adapter mode are not the same number: button 2 sets mode 1,
                // button 3 sets mode 0 and button 1 sets mode 2.
                WTNewWordActivity.selectToolButton(this.activity, 2);
                activity.wordAdapter.setActivityAndMode(this.activity.activity, 1);
                return;
    
            case 2131100094:
                WTNewWordActivity.selectToolButton(this.activity, 3);
                activity.wordAdapter.setActivityAndMode(this.activity.activity, 0);
                return;
    
            case 2131100092:
                WTNewWordActivity.selectToolButton(this.activity, 1);
                activity.wordAdapter.setActivityAndMode(this.activity.activity, 2);
                return;
    
            // Both ids open the same picker.
            case 2131100096:
            case 2131100097:
                // The picker opens only when the activity has words loaded; otherwise the click
                // does nothing.
                if (activity.wordList.size() > 0) {
                    View localView = activity.activity.getLayoutInflater().inflate(2130903172, null);
                    ListView localListView = (ListView) localView.findViewById(2131100111);
                    List localList1 = new ArrayList();
                    // The loaded classes are kept in activity.definitionList for the rest of the
                    // screen.
                    activity.definitionList = DatabaseQueries.loadNewWordClasses();
                    int i = activity.definitionList.size();
                    // First entry stands for all classes, followed by each class name
                    for (int j = 0; ; j++) {
                        // The loop adds i + 1 rows, one all-classes entry and then one name per
                        // class, so 3 classes give 4 rows; once j reaches i + 1 the dialog is
                        // built.
                        if (j >= i + 1) {
                            activity.dialog = DialogUtil.createFullDialog(activity.activity);
                            ClassListAdapter localAdapter = new ClassListAdapter(activity.activity, localList1);
                            localListView.setAdapter(localAdapter);
                            // Both listeners share localList1, so a row removed on delete is also
                            // gone when a later tap looks up its position.
                            localListView
                                    .setOnItemLongClickListener(new ClassLongClickListener(
                                            this, localList1, localAdapter,
                                            localListView));
                            localListView.setOnItemClickListener(new ClassPickItemClickListener(
                                    this, localList1));
                            activity.dialog.setTitle("选择");
                            activity.dialog.setContentView(localView);
                            activity.dialog.show();
                            break;
                        }
                        String str = "全部分类";
                        // Row j shows class j - 1, so list positions are one ahead of
                        // definitionList indexes.
                        if (j != 0)
                            str = ((NewWordClass) activity.definitionList.get(j - 1))
                                    .getName();
                        localList1.add(str);
                    }
                }
                break;
        }

    }
}
