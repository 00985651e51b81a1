/*
 * Dispatches clicks from the word edit dialog by view id. All of its branches share state kept in
 * the owning WordListAdapter. Deleting a class opens a confirmation dialog whose buttons are
 * handled by the delete-class listeners. Adding a class checks the name against the cached
 * categories, inserts it into the newword database and appends the row read back to the cache. The
 * class name label and the class list icon both open a picker dialog whose item listener writes
 * the choice back to the label and sets classChanged. Moving first saves a changed class for the
 * selected word; moving and cancelling then both reassign words of classes deleted in this dialog
 * to class id 1, clear deleteMode and redraw the list.
 */
package com.cymefen.wordtutor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.data.DatabaseHelper;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.data.NewWordUpdater;
import com.cymefen.wordtutor.model.NewWord;
import com.cymefen.wordtutor.model.NewWordClass;
import com.cymefen.wordtutor.util.DialogUtil;
import com.cymefen.wordtutor.util.PathConstants;

import java.util.List;

/**
  * The listener to handle class selection when user try to move word form one
  * class to another.
  */
 final class ClassOptionClickListener implements OnClickListener {
	 
	 final WordListAdapter owner;
	 
	 ClassOptionClickListener(WordListAdapter owner) {
		 this.owner = owner;
	 }

		@Override
		public void onClick(View arg0) {
		// The ids are the fixed view ids of the dialog_new_word layout, which
		// WordItemClickListener wires to this single listener.
		switch (arg0.getId()) {
		case R.id.new_word_delete_class:
			String tempName = owner.classNameView.getText().toString();
			// The "默认分类" class cannot be deleted; it is the class that words of deleted classes
			// are reset to below, with class id 1.
			if (tempName.equals("默认分类")) {
				Toast.makeText(owner.activity, "矮油,默认分类还是不要删了吧!",
						Toast.LENGTH_SHORT).show();
				break;
			} else {
				final Dialog dBuilder = DialogUtil
						.createPlainDialog(owner.activity);
				dBuilder.setCancelable(false);

				View dialog = LayoutInflater.from(owner.activity).inflate(
						R.layout.dialog_resources_delete, null);
				dBuilder.setContentView(dialog);

				Button delete = (Button) dialog
						.findViewById(R.id.resources_delete);
				Button cancle = (Button) dialog
						.findViewById(R.id.resources_cancle);
				TextView textView = (TextView) dialog
						.findViewById(R.id.resources_notice);
				textView.setText("真的要删?");
				dBuilder.show();

				// Both buttons get the same dialog so either can dismiss it; the deletion itself
				// waits for the confirm button.
				cancle.setOnClickListener(new DeleteClassCancelListener(this, dBuilder));

				final String oldClass = tempName;
				delete.setOnClickListener(new DeleteClassConfirmListener(this, oldClass,	dBuilder));

			}
			break;
		case R.id.new_word_add_class:
			ContentValues newClass = new ContentValues();
			// An empty name is rejected before any database access; a whitespace-only name is not
			// trimmed and passes.
			if (owner.newClassInput.getText().toString().equals("")) {
				Toast.makeText(owner.activity, "矮油！要有个名字才能添加",
						Toast.LENGTH_SHORT).show();
				break;
			} else {

				int flag = 0;
				// The class cache is still null if the last load returned null, so it is reloaded
				// before the duplicate check.
				if(owner.categories == null){
					owner.categories = DatabaseQueries.loadNewWordClasses();
				}
				if (owner.categories != null) {
					owner.categoryCount = owner.categories.size();
					// Exact, case-sensitive comparison: "Verbs" and "verbs" count as different
					// classes.
					for (int i = 0; i < owner.categoryCount; i++) {
						if (owner.newClassInput
								.getText()
								.toString()
								.equals(((NewWordClass) owner.categories.get(i))
										.getName())) {
							Toast.makeText(owner.activity, "纳尼？有这个分类了?",
									Toast.LENGTH_SHORT).show();
							flag = 1;
							break;
						}
					}
				}

				if (flag != 1) {
					if (flag == 0) {
						// Every new class is stored under user id 1.
						newClass.put("user_id", 1);
						newClass.put("class_name", owner.newClassInput.getText()
								.toString());
						
						Activity activity = owner.activity;
						NewWordClass c = null;
						if (DatabaseFiles.hasNewWordDb()) {
							if (DatabaseFiles.hasNewWordDb()) {
								SQLiteDatabase d = DatabaseHelper
										.openDatabase(PathConstants.APP_DIR
												+ "/newword.db");
								if (d != null) {
									d.insert("newword_class", null,
											newClass);
									// The insert does not hand back the row, so the class is read
									// again by name to get its generated id and server id; if
									// several rows share the name, the first row the cursor yields
									// is used.
									Cursor cursor = d
											.query("newword_class",
													new String[] {
															"id",
															"user_id",
															"class_name",
															"sever_id" },
													"class_name=?",
													new String[] { newClass
															.getAsString("class_name") },
													null, null, null);
									if (cursor != null
											&& cursor.moveToFirst()) {
										c = new NewWordClass();
										c.setId(cursor.getInt(0));
										c.setUserId(cursor.getInt(1));
										c.setName(cursor.getString(2));
										c.setServerId(cursor.getInt(3));
									}
									if (cursor != null) {
										cursor.close();
									}
									d.close();
								}
							}
						}
						
						
						
						// c stays null when the database file is missing, fails to open, or the
						// read-back finds nothing, so the cache is only extended after a confirmed
						// insert.
						if (c != null) {
							owner.categories.add((NewWordClass) c);
							Toast.makeText(owner.activity, "搞定,哦耶!",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(owner.activity, "WHAT？出错了？",
									Toast.LENGTH_SHORT).show();
						}

					}

					// The input is cleared after a successful add or a failed insert, but kept
					// when the name was a duplicate, because flag 1 skips this block.
					owner.newClassInput.setText("");
				}
			}
			break;
		// Tapping the class label rebuilds the names from the database each time, so classes added
		// or deleted in this dialog show up.
		case R.id.new_word_class_name:
			LayoutInflater inflater = owner.activity.getLayoutInflater();
			View layout = inflater.inflate(R.layout.my_window_,
					null);

			ListView list = (ListView) layout
					.findViewById(R.id.listWonderfulMusic);
			List names = owner.loadCategoryNames();

			ClassListAdapter adapter = new ClassListAdapter(
					owner.activity, names);
			list.setAdapter(adapter);
			// The item listener holds the same names list that the adapter shows, so a tapped
			// position maps straight to its name.
			list.setOnItemClickListener(new ClassPickItemListener(this, names));

			owner.pickerDialog = DialogUtil
					.createFullDialog(owner.activity);
			owner.pickerDialog.setTitle("选择");
			// 设置对话框布局
			owner.pickerDialog.setContentView(layout);
			owner.pickerDialog.show();
			break;
		case R.id.new_word_move_to_class:
			// With no shown words nothing happens, and the edit dialog stays open.
			if (owner.shownWords != null && owner.shownWords.size() > 0) {
				// owner.position was set by WordItemClickListener from the clicked button's id;
				// for example, id 30001 gives position 3.
				int wordId = ((NewWord) owner.shownWords.get(owner.position)).getId();
				final ContentValues args = new ContentValues();

				// classChanged becomes 1 when a class is picked in the picker dialog.
				if (owner.classChanged == 1) {
					owner.categoryCount = owner.categories.size();
					// The id is looked up by the label text; with no match, classId keeps its
					// previous value, which starts at 0.
					for (int i = 0; i < owner.categoryCount; i++) {
						if (owner.classNameView
								.getText()
								.toString()
								.equals(((NewWordClass) owner.categories.get(i))
										.getName())) {
							owner.classId = ((NewWordClass) owner.categories.get(i))
									.getId();
						}
					}
					// Only class_id is written to the database; the in-memory word gets the class
					// name so the list shows it without a reload.
					args.put("class_id", owner.classId);
					NewWordUpdater.updateNewWord(owner.activity, args, wordId);
					owner.wordDialog.dismiss();
					((NewWord) owner.shownWords.get(owner.position))
							.setClassName(owner.classNameView.getText()
									.toString());
				}

				// deleteMode is 1 after a class was deleted in this dialog; each shown word whose
				// class name is in removedClassNames is moved to class id 1 and renamed to "默认分类",
				// both in memory and in the database.
				if (owner.deleteMode == 1) {
					int listSize = owner.shownWords.size();
					for (int i = 0; i < listSize; i++) {
						String c = ((NewWord) owner.shownWords.get(i))
								.getClassName();
						int rSize = owner.removedClassNames.size();
						for (int j = 0; j < rSize; j++) {
							// The inner break stops at the first matching removed name; the outer
							// loop still visits every shown word.
							if (c.equals(owner.removedClassNames.get(j))) {
								owner.movedWordId =  ((NewWord) owner.shownWords
										.get(i)).getId();
								((NewWord) owner.shownWords.get(i))
										.setClassName("默认分类");
								
								 
								 ContentValues cv = new ContentValues();
								 cv.put("class_id", 1);
								 NewWordUpdater.updateNewWord(owner.activity, cv, owner.movedWordId);
								
                                owner.notifyDataSetInvalidated();
								break;
							}
						}
					}
				}
				// deleteMode is reset so the next edit dialog starts without pending
				// reassignments.
				owner.deleteMode = 0;
				owner.notifyDataSetInvalidated();
				owner.wordDialog.dismiss();
			}
			break;
		// Cancel still applies the reassignment for deleted classes, because their deletion was
		// already confirmed; only a picked class change is dropped.
		case R.id.new_word_cancel:
			if (owner.deleteMode == 1) {
				int listSize = owner.shownWords.size();
				for (int i = 0; i < listSize; i++) {
					String c = ((NewWord) owner.shownWords.get(i)).getClassName();
					int rSize = owner.removedClassNames.size();
					for (int j = 0; j < rSize; j++) {
						if (c.equals(owner.removedClassNames.get(j))) {
							owner.movedWordId = ((NewWord) owner.shownWords
									.get(i)).getId();
							((NewWord) owner.shownWords.get(i))
									.setClassName("默认分类");
							ContentValues cv = new ContentValues();
							cv.put("class_id", 1);
							NewWordUpdater.updateNewWord(owner.activity, cv, owner.movedWordId);
						}
					}
				}
			}
			owner.deleteMode = 0;
			owner.notifyDataSetInvalidated();

			owner.wordDialog.dismiss();
			break;
		// The class list icon opens the same picker as the label, with ClassChangeItemListener
		// handling the pick.
		case R.id.new_word_class_list:
			LayoutInflater inflater1 = owner.activity.getLayoutInflater();
			View layout1 = inflater1.inflate(
					R.layout.my_window_, null);
			ListView list1 = (ListView) layout1
					.findViewById(R.id.listWonderfulMusic);
			List names1 = owner.loadCategoryNames();

			ClassListAdapter adapter1 = new ClassListAdapter(
					owner.activity, names1);
			list1.setAdapter(adapter1);
			list1.setOnItemClickListener(new ClassChangeItemListener(this, names1));

			owner.pickerDialog = DialogUtil
					.createFullDialog(owner.activity);
			owner.pickerDialog.setTitle("选择");
			// 设置对话框布局
			owner.pickerDialog.setContentView(layout1);
			owner.pickerDialog.show();
			break;
		default:
			break;
		}

	}
	}
