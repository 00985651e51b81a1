/*
 * Backs a ListView of saved words: allWords holds every word, shownWords the subset whose class
 * matches filterClass, and markers an optional per-row state. getView binds each row through a
 * reused AddFriendResponseHandler holder and gives its edit and delete buttons ids that encode the
 * row, which WordItemClickListener decodes. The package-visible fields are shared state for the
 * listeners in this package: the edit dialog, its class label and input, the class cache, and the
 * bookkeeping for deleted classes. The constructor and updateWords rebuild the class cache and the
 * shown list in the same way; setActivityAndMode and refresh only redraw.
 */
package com.cymefen.wordtutor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.NewWord;
import com.cymefen.wordtutor.model.NewWordClass;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.HtmlText;
import com.cymefen.wordtutor.util.PhoneticFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists new words. The edit button opens a dialog where the word's class
 * can be changed and classes can be added or deleted; the delete button
 * removes the word.
 */
public final class WordListAdapter extends BaseAdapter  {

    Activity activity = null;
    
    /**
     * allWords is the caller's list, kept by reference, so deleting a word removes it from the
     * caller's list too.
     */
    List allWords = null;
    /**
     * shownWords is rebuilt as a new list from allWords, and its indexes are the row positions.
     */
    List shownWords = null;
   
    /** Per-position state; 1 keeps every field of the row visible. */
    private List markers = null;
    
    List categories = null;
    
    /** 0 shows everything, 1 hides the word, 2 hides phonetic and meaning. */
    private int displayMode = 0;
    
   
    /**
     * Row of the last clicked button, decoded from its id.
     */
    int position = 0;
    
    /** when user edit a word*/
    Dialog wordDialog = null;
    
    TextView classNameView = null;
    Dialog pickerDialog = null;
    EditText newClassInput = null;
    
    /** word class id*/
    int classId = 0;
    
    /** current word class*/
    String currentWord = null;
    String selectedClassName = null;
    /**
     * Names of classes deleted through DeleteClassConfirmListener; read when the edit dialog is
     * closed by move or cancel.
     */
    List removedClassNames = new ArrayList();
    
    /**
     * 1 once a class has been deleted and its words still need moving to class id 1; reset to 0 on
     * move or cancel.
     */
    int deleteMode = 0;
    /**
     * 1 after a class was picked in the picker dialog.
     */
    int classChanged = 0;
    int movedWordId = 0;
    /**
     * Cached size of categories, refreshed before each loop over it.
     */
    int categoryCount = 0;
    int wordId = 0;
   
    private String filterClass = null;
    
    List classNames = null;
    
    /** holder of the row being bound */
    AddFriendResponseHandler holder = null;
    
    /**
     * One listener instance serves the edit and delete buttons of every row.
     */
    private View.OnClickListener itemClickListener = new WordItemClickListener(this);
    
    /**
     * One listener serves every control of the edit dialog.
     */
    View.OnClickListener actionListener = new ClassOptionClickListener(this);
	 
	 /**
	  * Reloads the categories and returns their names.
	  */
	 final List loadCategoryNames() {

			List names = new ArrayList();
			
			// Replaces the shared cache on each call; a null or empty result leaves names empty
			// and categoryCount unchanged.
			categories = DatabaseQueries.loadNewWordClasses();
			if (categories != null && categories.size() > 0) {
				categoryCount = categories.size();
				for (int i = 0; i < categoryCount; i++) {
					names.add(((NewWordClass) categories.get(i)).getName());
				}
			}

			return names;
		}
	
	public WordListAdapter(Activity activity, List allWords,
			List markers, String filterClass) {
		this.activity = activity;
		this.filterClass = filterClass;
		this.allWords = allWords;
		loadCategoryNames();
		if (filterClass != null) {
			int t = allWords.size();
			// A filter of "全部分类" shows every word, the same as no filter; any other value keeps
			// only words whose class name equals it.
			if (filterClass.equals("全部分类")) {
				shownWords = new ArrayList();
				for (int i = 0; i < t; i++) {
					shownWords.add((NewWord) allWords.get(i));
				}
			} else {
				shownWords = new ArrayList();
				for (int i = 0; i < t; i++) {
					if (((NewWord) allWords.get(i)).getClassName()
							.equals(filterClass)) {
						shownWords.add((NewWord) allWords.get(i));
					}
				}
			}
		} else {
			int size = allWords.size();
				shownWords = new ArrayList();
				for (int i = 0; i < size; i++) {
					shownWords.add((NewWord) allWords.get(i));
				}
		}
		// markers are set last and may be null; getView then treats every row as state 0.
		this.markers = markers;
	}
	
	/**
	 * Sets the activity and the display mode, then redraws the list.
	 * 
	 * @param activity the activity
	 * @param createType 0 shows everything, 1 hides the word, 2 hides phonetic and meaning
	 */
	public void setActivityAndMode(Activity activity, int createType) {
		this.activity = activity;
		this.displayMode  =createType;
		notifyDataSetInvalidated();
	}
	
	 public void refresh() {
		 notifyDataSetInvalidated();
		 
	 }
	
	/**
	 * Replaces the words and the markers and resets the display mode.
	 * @param allWords 
	 * @param markers 
	 */
	public void updateWords(List allWords, List markers) {
		// The display mode goes back to 0 so the new words are shown in full.
		this.displayMode  = 0;
		this.allWords = allWords;
		loadCategoryNames();
		if (filterClass != null) {
			int t = allWords.size();
			if (filterClass.equals("全部分类")) {
				shownWords = new ArrayList();
				for (int i = 0; i < t; i++) {
					shownWords.add((NewWord) allWords.get(i));
				}
			} else {
				shownWords = new ArrayList();
				for (int i = 0; i < t; i++) {
					if (((NewWord) allWords.get(i)).getClassName()
							.equals(filterClass)) {
						shownWords.add((NewWord) allWords.get(i));
					}
				}
			}
		} else {
			int size = allWords.size();
				shownWords = new ArrayList();
				for (int i = 0; i < size; i++) {
					shownWords.add((NewWord) allWords.get(i));
				}
		}
		Log.e("wwwwwwwwwww", "qqqqqqqqqqqqqqqqq" + shownWords.size());
		this.markers = markers;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		if(shownWords  != null && shownWords.size() > 0) {
			return shownWords.size();
		} else {
			return 0;
		}	
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the word.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		
		// A recycled row already carries its holder as a tag, so its child views are not looked up
		// again.
		if (convertView != null) {
			view = convertView;
			holder = (AddFriendResponseHandler) view.getTag();
		} else {
			LayoutInflater inflater = LayoutInflater.from(activity);
			view = inflater.inflate(R.layout.new_word_item, null);
			holder = new AddFriendResponseHandler(this);
			view.setTag(holder);
			holder.wordText = (TextView) view
					.findViewById(R.id.new_word_item_word);
			holder.phoneticText = (TextView) view.findViewById(R.id.new_word_phonetic);
			holder.numberText = (TextView) view
					.findViewById(R.id.new_word_number);
			holder.classText = (TextView) view
					.findViewById(R.id.new_word_item_class_name);
			holder.meaningText = (TextView) view
					.findViewById(R.id.new_word_word_excerpt);
			holder.editButton = (Button) view
					.findViewById(R.id.new_word_edit);
			holder.deleteButton = (Button) view
					.findViewById(R.id.new_word_delete);

		}

		if (holder != null) {
			String phonetic = PhoneticFormatter.toIpaNotation(((NewWord) shownWords.get(position))
					.getPhonetic());
			holder.wordText.setText(((NewWord) shownWords.get(position))
					.getWord());
			// The shared typeface is used when it is set; otherwise it is created from the bundled
			// font asset on each bind.
			Typeface typeFace =AppState.getTypeface();
			if(typeFace == null) {
				typeFace = Typeface.createFromAsset(activity.getAssets(),
						"font/segoeui.ttf");
			}
			holder.phoneticText.setTypeface(typeFace);
			holder.phoneticText.setText(phonetic);
			holder.numberText.setText(((NewWord) shownWords.get(position))
					.getCount() + "");
			holder.classText.setText(((NewWord) shownWords.get(position))
					.getClassName());
			String excerpt = HtmlText
					.stripLineBreaks(((NewWord) shownWords
							.get(position)).getMeaning());
			holder.meaningText.setText(excerpt);
			// Example: row 3 gets ids 30001 for edit and 30002 for delete; WordItemClickListener
			// divides by 10000 for the row and takes the remainder for the action.
			holder.editButton.setId(position * 10000 + 1);
			holder.deleteButton.setId(position* 10000 + 2);
			
			int state = 0;
			// A missing or short markers list counts as state 0 for this row.
			if (markers != null && markers.size() > position) {
				state = ((Integer) markers.get(position)).intValue();
			}
			
			// Marker state 1 overrides the mode and shows the full row. Mode 1 hides only the
			// word, and mode 2 hides phonetic and meaning; INVISIBLE keeps the space, so rows keep
			// their height.
			if(displayMode != 0 && state != 1) {
				if (displayMode == 1) {
					holder.wordText.setVisibility(View.INVISIBLE);
					holder.phoneticText.setVisibility(View.VISIBLE);
					holder.meaningText.setVisibility(View.VISIBLE);
				} else if(displayMode == 2) {
					holder.wordText.setVisibility(View.VISIBLE);
					holder.phoneticText.setVisibility(View.INVISIBLE);
					holder.meaningText.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.wordText.setVisibility(View.VISIBLE);
				holder.phoneticText.setVisibility(View.VISIBLE);
				holder.meaningText.setVisibility(View.VISIBLE);
			}
			
			holder.editButton
					.setOnClickListener(itemClickListener);
			holder.deleteButton
			        .setOnClickListener(itemClickListener);
		}
		return view;
	}	
	
}
