/*
 * Confirms a class deletion. The class is removed through NewWordClassDao, then dropped from the
 * adapter's category cache and recorded in removedClassNames with deleteMode set to 1, so that the
 * move and cancel actions later reassign its words.
 */
package com.cymefen.wordtutor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.data.NewWordClassDao;
import com.cymefen.wordtutor.model.NewWordClass;

/** Listen delete confirm button on a delete class event.*/
final class DeleteClassConfirmListener implements OnClickListener {
	 
	 final ClassOptionClickListener owner;
	 
	 private final Dialog dialog;
	 private final String className;
	 
	 DeleteClassConfirmListener(ClassOptionClickListener owner, String className, Dialog dialog) {
		 this.owner = owner;
		 this.className = className;
		 this.dialog = dialog;
	 }
	 
	 @Override
	 public void onClick(View arg0) {
		 Activity activity = owner.owner.activity;
		 NewWordClassDao.deleteClass(className);
		 if (owner.owner.categories == null) {
				owner.owner.categories = DatabaseQueries.loadNewWordClasses();
		}
		 
		 if (owner.owner.categories != null) {
		 owner.owner.categoryCount = owner.owner.categories.size();
			for (int i = 0; i < owner.owner.categoryCount; i++) {
				if (className
						.equals(((NewWordClass) owner.owner.categories
								.get(i))
								.getName())) {
					// The cache entry is removed only when it can be recorded in
					// removedClassNames.
					if(owner.owner.removedClassNames != null)
					{
						owner.owner.removedClassNames
							.add(((NewWordClass) owner.owner.categories
									.get(i))
									.getName());
						owner.owner.categories.remove(i);
						// Decrementing categoryCount keeps the loop bound within the shrunk list.
						owner.owner.categoryCount--;
						owner.owner.deleteMode = 1;
					}
					
				}
			}
		 }
		
		Toast.makeText(owner.owner.activity, "搞定了!",
				Toast.LENGTH_SHORT).show();
		
		
		dialog.dismiss();
        // The label falls back to "默认分类", the class that words of the deleted class end up in.
        owner.owner.classNameView.setText("默认分类");
	 }
 }
