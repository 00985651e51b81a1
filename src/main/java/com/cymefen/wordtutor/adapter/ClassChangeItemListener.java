package com.cymefen.wordtutor.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.List;

 /** Handles the pick of a class in the list opened from the class list icon
  * of the <code>wordDialog</code>.
  */
 final class ClassChangeItemListener implements OnItemClickListener {
	 
	 final ClassOptionClickListener owner;
	 
	 private final List items;
	 
	 ClassChangeItemListener(ClassOptionClickListener owner, List items) {
		 this.owner = owner;
		 this.items = items;
	 }
	 
        @Override
        public void onItemClick(AdapterView arg0, View view,
                int position, long id) {
        
        		// Shows the picked name in the edit dialog and sets classChanged, so the move
        		// button writes the matching class_id; nothing is stored before that.
        		owner.owner.selectedClassName = (String) items.get(position);
		       
	        owner.owner.pickerDialog.dismiss();
	        owner.owner.classNameView.setText(owner.owner.selectedClassName);
	        
	        owner.owner.classChanged = 1;
        }
 }
