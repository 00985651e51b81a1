/*
 * Handles the edit and delete buttons of every row, which all share this one listener. Each
 * button's view id encodes its row as position * 10000, plus 1 for edit or 2 for delete, as set in
 * WordListAdapter.getView, so one division and one remainder recover both. Edit builds the word
 * dialog, stores its class label and class input in the adapter, and routes all its controls to
 * the adapter's actionListener. Delete shows a confirmation dialog whose buttons are handled by
 * CancelDialogListener and DeleteWordConfirmListener.
 */
package com.cymefen.wordtutor.adapter;

import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.model.NewWord;
import com.cymefen.wordtutor.util.DialogUtil;

/**
 * This listener used to handle word list click.
 *
 */
 final class WordItemClickListener implements OnClickListener {
	 
	 final WordListAdapter owner;
	 
	 WordItemClickListener(WordListAdapter owner) {
		 this.owner = owner;
	 }

    @Override
    public void onClick(View v) {
    		int id =  v.getId();
    		
    		// Example: id 30002 gives position 3 and action 2, a delete for the fourth shown row.
    		owner.position = id / 10000;
    		// wordId is only updated when the position is in range; otherwise it keeps the id of
    		// the last clicked word.
    		if(owner.shownWords != null && owner.shownWords.size() > owner.position) {
    			owner.wordId = ((NewWord) owner.shownWords.get(owner.position)).getId();
    		}
    		
    		switch (id % 10000) {
			case 1: {
				// show the edit dialog where the class of the word can be
				// changed and classes can be added or deleted
					LayoutInflater inflater1 = owner.activity.getLayoutInflater();
					View layout = inflater1
							.inflate(R.layout.dialog_new_word,
									null);
					// The dialog is stored on the adapter so that ClassOptionClickListener can
					// dismiss it on move or cancel.
					owner.wordDialog = DialogUtil
							.createPlainDialog(owner.activity);
					owner.wordDialog.setContentView(layout);
					owner.wordDialog.show();

					TextView wordView = (TextView) layout.findViewById(R.id.new_word_word);
					wordView.setText(((NewWord) owner.shownWords.get(owner.position))
							.getWord());
					
					Log.e("new word word height", "" + wordView.getHeight());
				

					// currentWord holds the word's class name, not the word, and it fills the
					// class label.
					owner.currentWord = ((NewWord) owner.shownWords.get(owner.position))
							.getClassName();

					owner.classNameView = (TextView) layout
							.findViewById(R.id.new_word_class_name);
					owner.classNameView.setText(owner.currentWord);
					owner.classNameView.setOnClickListener(owner.actionListener);
					
					ImageView classList = (ImageView) layout
							.findViewById(R.id.new_word_class_list);
					classList.setOnClickListener(owner.actionListener);
					
					Button deleteClass = (Button) layout
							.findViewById(R.id.new_word_delete_class);
					// An alpha of 80 out of 255 makes the add and delete class button backgrounds
					// mostly transparent.
					deleteClass.getBackground().setAlpha(80);
					deleteClass.setOnClickListener(owner.actionListener);
					
					owner.newClassInput = (EditText) layout
							.findViewById(R.id.new_word_class_name_input);
					Button addClass = (Button) layout
							.findViewById(R.id.new_word_add_class);
					addClass.getBackground().setAlpha(80);
					addClass.setOnClickListener(owner.actionListener);
					
					Button moveToClass = (Button) layout
							.findViewById(R.id.new_word_move_to_class);
					moveToClass.setOnClickListener(owner.actionListener);
					
					Button cancel = (Button) layout
							.findViewById(R.id.new_word_cancel);
					cancel.setOnClickListener(owner.actionListener);
				break;
			}
			case 2: {
				// alert a dialog to confirm user wants to delete a word or
				// not,if user choose YES,delete the word and update the
				// UI,otherwise do nothing
					final Dialog builder = DialogUtil
							.createPlainDialog(owner.activity);
					// setCancelable(false) blocks closing with back, so the dialog ends only
					// through one of its two buttons.
					builder.setCancelable(false);

					View dialog = LayoutInflater.from(owner.activity).inflate(
							R.layout.dialog_resources_delete, null);
					builder.setContentView(dialog);

					Button delete = (Button) dialog
							.findViewById(R.id.resources_delete);
					Button cancle = (Button) dialog
							.findViewById(R.id.resources_cancle);
					TextView textView = (TextView) dialog
							.findViewById(R.id.resources_notice);
					textView.setText("真的要删?");
					builder.show();
					// Listeners are attached after show(); both get the dialog so they can dismiss
					// it.
					cancle.setOnClickListener(new CancelDialogListener(this, builder));
					delete.setOnClickListener(new DeleteWordConfirmListener(this, builder));
				break;
			}
			default:
				break;
			}
	
    }
}
