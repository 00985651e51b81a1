/*
 * Carries out a class deletion confirmed in the dialog. It deletes the class through
 * NewWordClassDao, removes its row from the picker list, then walks every loaded word and moves
 * words of the deleted class to the default class, both in memory and in storage through
 * NewWordUpdater. The word list view then gets an unfiltered WordListAdapter. All screen state is
 * reached through the activity at parent.parent.activity.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.cymefen.wordtutor.adapter.ClassListAdapter;
import com.cymefen.wordtutor.adapter.WordListAdapter;
import com.cymefen.wordtutor.data.NewWordClassDao;
import com.cymefen.wordtutor.data.NewWordUpdater;
import com.cymefen.wordtutor.model.NewWord;

import java.util.ArrayList;
import java.util.List;

final class ConfirmDeleteClickListener implements View.OnClickListener {
    final ClassLongClickListener parent;
    private final Dialog dialog;
    private final List list;
    private final int position;
    private final ClassListAdapter adapter;
    private final ListView listView;
    
    ConfirmDeleteClickListener(ClassLongClickListener paramClassLongClickListener, List list, int paramInt, Dialog paramDialog, ClassListAdapter paramAdapter, ListView paramListView) {
        this.parent = paramClassLongClickListener;
        this.list = list;
        this.position = paramInt;
        this.dialog = paramDialog;
        this.adapter = paramAdapter;
        this.listView = paramListView;
    }
    
    @Override
    public final void onClick(View paramView) {
        // Holds the deleted class names; only one is ever added, but the inner loop matches
        // against any number of them.
        List localList = new ArrayList();
        // The name is read here before the removal below; reading it after the removal would
        // return the next class, or throw if the deleted row was last.
        NewWordClassDao.deleteClass((String) this.list.get(this.position));
        this.dialog.dismiss();
        localList.add((String) this.list.get(this.position));
        this.list.remove(this.position);
        this.adapter.notifyDataSetChanged();
        // Setting the adapter again after notifyDataSetChanged redraws the picker without the
        // removed row.
        this.listView.setAdapter(this.adapter);
        Toast.makeText(this.parent.parent.activity.activity, "搞定啦,哦耶!", 0).show();
        int i = this.parent.parent.activity.wordItems.size();
        // Move words of the deleted class back to the default class
        for (int j = 0; ; j++){
            if (j >= i)
            {
                // A null filter makes the list show words of every class, not the class that was
                // picked before.
                this.parent.parent.activity.wordAdapter = new WordListAdapter(this.parent.parent.activity.activity, this.parent.parent.activity.wordList, this.parent.parent.activity.selectionState, null);
                this.parent.parent.activity.wordListView.setAdapter(this.parent.parent.activity.wordAdapter);
                break;
            }
            String str = ((NewWord) this.parent.parent.activity.wordItems.get(j)).getClassName();
            int k = localList.size();
            for (int m = 0; ; m++)
            {
                if (m >= k)
                    break;
                if (!str.equals(localList.get(m)))
                    continue;
                int n = ((NewWord) this.parent.parent.activity.wordItems.get(j)).getId();
                ((NewWord) this.parent.parent.activity.wordItems.get(j)).setClassName("默认分类");
                // If the header still shows the deleted class, it is reset to the all-classes
                // label, which matches the unfiltered adapter set after the loop.
                if (this.parent.parent.activity.headerView.getText().equals(localList.get(m)))
                    this.parent.parent.activity.headerView.setText("全部分类");
                ContentValues localContentValues = new ContentValues();
                // class_id 1 is stored alongside the default-class name set in memory just above,
                // so the stored and in-memory class stay the same.
                localContentValues.put("class_id", Integer.valueOf(1));
                NewWordUpdater.updateNewWord(this.parent.parent.activity.activity, localContentValues, n);
                // Stops at the first match, since a word carries a single class name.
                break;
            }
        }
    }
}
