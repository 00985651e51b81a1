/*
 * Handles a tap in the class picker dialog: the name at the tapped position becomes
 * selectedClassName, the picker closes, the class label shows the name, and classChanged is set so
 * that a later move saves it.
 */
package com.cymefen.wordtutor.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.List;

/** Listener to handle the event when user select a class as the content of
	  *  <code>classNameView</code>.
	  *
	  */
 final class ClassPickItemListener implements OnItemClickListener {
	 
	 final ClassOptionClickListener owner;
	 
	 private final List items;
	 
	 ClassPickItemListener(ClassOptionClickListener owner, List items) {
		 this.owner = owner;
		 this.items = items;
	 }
        @Override
        public void onItemClick(AdapterView arg0, View view,
                int position, long id) {

        		// position indexes the same names list that was given to the picker's adapter.
        		owner.owner.selectedClassName = (String) items.get(position);
		       
	        owner.owner.pickerDialog.dismiss();
	        owner.owner.classNameView.setText(owner.owner.selectedClassName);
	        
	        owner.owner.classChanged = 1;
        }
 }
