/*
 * Deletes the word chosen by WordItemClickListener once its confirmation is accepted. The row with
 * the matching w_id is deleted from the newword table of the newword database. The same id is then
 * removed from shownWords and allWords, so the list matches without a reload. Finally the dialog
 * is closed, a toast is shown and the adapter is told to redraw.
 */
package com.cymefen.wordtutor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.data.DatabaseHelper;
import com.cymefen.wordtutor.model.NewWord;
import com.cymefen.wordtutor.model.NewWordRemover;
import com.cymefen.wordtutor.util.PathConstants;

/**Delete Word Listener.*/
final class DeleteWordConfirmListener implements OnClickListener {
	 
	 final WordItemClickListener owner;
	 
	 private final Dialog dialog;
	 
	 DeleteWordConfirmListener(WordItemClickListener owner, Dialog dialog) {
		 this.owner = owner;
		 this.dialog = dialog;
	 }
	 
	 @Override
	 public void onClick(View arg0) {
		 ContentValues wordValue = new ContentValues();	
		 // wordId was set from the clicked row in WordItemClickListener before this dialog opened.
		 wordValue.put("w_id", owner.owner.wordId);
		 
		 
		 Activity activity = owner.owner.activity;
		 if (DatabaseFiles.hasNewWordDb()) {
				SQLiteDatabase database = DatabaseHelper
						.openDatabase(PathConstants.APP_DIR + "/newword.db");
				if (database != null) {
					// The id is joined into the where clause as a bare number, since wordId is an
					// int.
					database.delete("newword", "w_id=" + wordValue.get("w_id"), null);
					// After the delete, the same w_id is queried again, and NewWordRemover runs
					// only when that query returns a row.
					Cursor cursor = database.query("newword",
							new String[] { "w_id" }, "w_id"
									+ "="
									+ wordValue.get("w_id"),
							null, null, null, null);
					if (cursor != null && cursor.moveToFirst()) {
						 int os_id = cursor.getInt(1);
							new NewWordRemover(
									).removeById(os_id);
					}
					if (cursor != null) {
						cursor.close();
					}
					database.close();
				}
			}
		 
		// shownWords holds objects taken from allWords but is a separate list, so both are
		// searched; each drops at most its first entry with that id.
		int size = owner.owner.shownWords.size();
		if(size  >0) {
			for(int i = 0; i < size; i++) {
				if(owner.owner.wordId  == ((NewWord) owner.owner.shownWords.get(i)).getId()) {
					owner.owner.shownWords.remove(i);
					break;
				}
			}
		}
		
		int t = owner.owner.allWords.size();
		if(t  >0) {
			for(int i = 0; i < t; i++) {
				if(owner.owner.wordId == ((NewWord) owner.owner.allWords.get(i)).getId()) {
					owner.owner.allWords.remove(i);
					break;
				}
			}
		}
		 
		dialog.dismiss();
		Toast.makeText(owner.owner.activity, "搞定啦,哦耶!", Toast.LENGTH_SHORT)
				.show();
		
		owner.owner.notifyDataSetChanged();

	 }
 }
