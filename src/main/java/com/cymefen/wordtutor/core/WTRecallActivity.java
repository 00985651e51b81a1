/*
 * Shows a recall list of the words in one gate of the current word book and tracks offline trial
 * time. onCreate takes the cached records from AppState and reloads them from the database when
 * they belong to another book type or gate. loadWords then turns their word IDs into detail rows
 * plus a parallel list of 0 flags, which the adapter and highlightButton share. For unpaid items,
 * onCreate records a start time when offline, and onStop passes the elapsed span to TrialChecker.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.adapter.RecallListAdapter;
import com.cymefen.wordtutor.ads.AdLoader;
import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.PrimaryRecord;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.TrialChecker;

import java.util.ArrayList;
import java.util.List;

public class WTRecallActivity extends WTBaseActivity{
	Activity activity = null;
    /**
     * Starts as an empty list, so the adapter still gets a list when there are no cards.
     */
    List recallItems = new ArrayList();
    private List cards = null;
    private int selectedIndex = 0;
    RecallListAdapter adapter = null;
	
	/**
	 * Holds one Integer flag per card, each set to 0 on load. It must be created before loadWords
	 * appends to it.
	 */
	List selectedFlags = null;
	
	/**
	 * Stays 0 unless onCreate ran offline for an unpaid item, and that value is still passed to
	 * TrialChecker in onStop.
	 */
	private long startTime = 0;
	private long stopTime = 0;
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		
		
		return super.dispatchTouchEvent(ev);
	}
	
	private View.OnClickListener buttonClickListener = new RecallClickListener(this);
	
	private ListView listView;
	
	
	private void loadWords() {
		
		Bundle bundle = getIntent().getExtras();
		String gate = bundle.getString("gate");
		
		listView = (ListView) findViewById(R.id.recall_content);
		List<String> idList = null;
        // Word IDs are collected in card order, and one 0 flag is appended per card, keeping both
        // lists the same length.
        if(cards != null && cards.size()>0){
        	
        	int size = cards.size();
        	idList = new ArrayList<String>();
            for(int i = 0; i<size; i++){
            	idList.add(String.valueOf(((PrimaryRecord)cards.get(i)).getWordId()));
            	selectedFlags.add(0);
            }
        	
        	
            // Details are looked up with the current item's ID and book type, for exactly the
            // collected IDs.
            recallItems = DatabaseQueries.loadWordDetails(AppState.getCurrentItem().getId(),AppState.getCurrentItem().getBookType(), idList);
        }
        
		
		adapter = new RecallListAdapter(activity, recallItems, selectedFlags);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RecallItemClickListener(this));
	}
	
	// Marks the chosen button red, the others black, and clears all selections
	static void highlightButton(WTRecallActivity recallActivity, int index) {
		Button buttonReturn = (Button)recallActivity.findViewById(R.id.recall_return);
		Button buttonReset = (Button)recallActivity.findViewById(R.id.recall_restart);
		Button buttonNext = (Button)recallActivity.findViewById(R.id.recall_goto_nextgroup);
		Button buttonPrevious = (Button)recallActivity.findViewById(R.id.recall_goto_neardgroup);
		buttonReturn.setTextColor(Color.BLACK);
		buttonReset.setTextColor(Color.BLACK);
		buttonNext.setTextColor(Color.BLACK);
		buttonPrevious.setTextColor(Color.BLACK);
		// Index 1 marks the return button red and index 2 the reset button; any other index leaves
		// all four buttons black. The flags are reset in place, so their count still matches the
		// list.
		if (index == 1) {
			buttonReturn.setTextColor(Color.RED);
		} else if (index == 2) {
			buttonReset.setTextColor(Color.RED);
		}
		if (recallActivity.selectedFlags != null) {
			int size = recallActivity.selectedFlags.size();
			for (int i = 0; i < size; i++) {
				recallActivity.selectedFlags.set(i, 0);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		activity = this;
		setContentView(R.layout.wtrecall);
		// Must exist before loadWords runs, because loadWords adds a flag per card.
		selectedFlags = new ArrayList();
		
		Bundle bundle = getIntent().getExtras();
		String gate = bundle.getString("gate");
		String wordBookId = AppState.getCurrentItem().getId();
		
		cards = AppState.getItemList();
		
		if (cards != null && cards.size()>0) {
			PrimaryRecord record = (PrimaryRecord)cards.get(0);
			
			// Only the first cached record is checked. The cache is reused when its book type
			// string ends with the current book type and its gate equals the gate extra; otherwise
			// the records are reloaded.
			if (!record.getBookType().toString().endsWith(AppState.getCurrentItem().getBookType().toString()) || !record.getGate().equals(gate)) {
				
				// finish() does not stop this method, so loadWords and the button setup below
				// still run with whatever cards holds.
				if (!DatabaseFiles.hasServerDb()) {
					finish();
					
				} else {
					
					if(DatabaseFiles.isDownloaded(wordBookId, AppState.getCurrentItem().getBookType(), activity)){
						// The gate extra must parse as an int, or Integer.parseInt throws.
						cards = DatabaseQueries.loadPrimaryRecords(activity, 
								wordBookId, 
								AppState.getCurrentItem().getBookType(),
								Integer.parseInt(gate));
					}else {
						Toast.makeText(activity, "矮油!你的数据好像不对哦,重新下载一次吧", Toast.LENGTH_SHORT).show();
						finish();
					}
				}
			}
			
		} else {
			
			if (!DatabaseFiles.hasServerDb()) {
				finish();
				
			} else {
				if(DatabaseFiles.isDownloaded(wordBookId, AppState.getCurrentItem().getBookType(), activity)){
					cards = DatabaseQueries.loadPrimaryRecords(activity, 
															wordBookId, 
															AppState.getCurrentItem().getBookType(),
															Integer.parseInt(gate));
				}else {
					Toast.makeText(activity, "矮油!你的数据好像不对哦,重新下载一次吧", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		}
		
		
		loadWords();
		
		Button buttonReturn = (Button)findViewById(R.id.recall_return);
		Button buttonReset = (Button)findViewById(R.id.recall_restart);
		Button buttonNext = (Button)findViewById(R.id.recall_goto_nextgroup);
		Button buttonPrevious = (Button)findViewById(R.id.recall_goto_neardgroup);
		
		buttonPrevious.setOnClickListener(buttonClickListener);
		buttonNext.setOnClickListener(buttonClickListener);
		buttonReset.setOnClickListener(buttonClickListener);
		buttonReturn.setOnClickListener(buttonClickListener);
		
		// The ad loads whether or not the item is paid. Only an unpaid item opened offline starts
		// the trial clock and the trial check.
		if(!PayUtils.checkPaid(this, AppState.getCurrentItem())){
			AdLoader.loadAd(this);
			boolean networkConnected = PayUtils.isNetworkConnected(this);
			if(!networkConnected){
				startTime = System.currentTimeMillis();
				TrialChecker.checkTrial(this);
			}
			
			
        }else{
        	AdLoader.loadAd(this);
        }
		
	}
	
	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent){
		boolean result = false;
		if ((paramInt == KeyEvent.KEYCODE_BACK)&& (paramKeyEvent.getRepeatCount() == 0)){   
	      	// Back goes to the choice screen without clearing flags, or just closes an open popup;
	      	// the key is consumed either way.
	      	if(menuPopup == null){
	      		Intent intent = new Intent();
	      		intent.setClass(activity, WTChoiceActivity.class);
	            activity.startActivity(intent);
	            this.finish();
	        }else{
				if (menuPopup != null) {
					menuPopup.dismiss();
					menuPopup = null;
				}
	      	}
	      	result = true;
		}else{
			result = super.onKeyDown(paramInt, paramKeyEvent);
		}
		
		return result;
	}
	
	@Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
	public void onStop() {
    	super.onStop();
    	Log.e("onStop", "WTRecallActivity");
    	// The elapsed span runs from startTime to now, so a start at 1,000 ms and a stop at 61,000
    	// ms gives 60 seconds.
    	if(!PayUtils.checkPaid(this, AppState.getCurrentItem())){
    		stopTime = System.currentTimeMillis();
    		TrialChecker.accumulateElapsed(startTime, stopTime);
    	}
		
	}

}
