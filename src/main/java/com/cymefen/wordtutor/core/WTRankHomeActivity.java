/*
 * Shows the rank lists. When the network is up, onCreate shows a progress dialog and runs
 * loadRankTask on a new thread; otherwise it shows the no-network dialog, and it loads the rank ad
 * in either case. The static helpers act on a passed instance, rebuilding the list adapter,
 * dropping the dialog reference or attaching tabClickListener to the three tab buttons. rankType,
 * wordPeriod and bookPeriod decide which list the adapter shows and how the tabs are labelled.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.adapter.RankListAdapter;
import com.cymefen.wordtutor.ads.AdLoader;
import com.cymefen.wordtutor.rewrite.TransparentDialog;
import com.cymefen.wordtutor.util.DialogUtil;
import com.cymefen.wordtutor.util.PayUtils;

import java.util.List;

public class WTRankHomeActivity extends WTBaseActivity {
	
	Activity activity = null;
	RankListAdapter adapter = null;


	int rankType = 0;
	/**
	 * In updateTabLabels a wordPeriod of 0 labels the word tab per day, so this default of 1 shows
	 * it per week.
	 */
	int wordPeriod = 1;		//词排行默认周
	int bookPeriod = 0;
	
	List rankList = null;
	TransparentDialog progressDialog=null;
	
	Runnable loadRankTask = new RankLoadRunnable(this);
	
	Handler handler = new RankHandler(this);
	
	/**
	 * A new adapter is built on each call and captures the current rankType and wordPeriod, so
	 * changes to them only take effect on the next call.
	 */
	static void showRankList(WTRankHomeActivity rankActivity, List list) {
		ListView rankListView = (ListView) rankActivity.findViewById(R.id.rank_list);
		rankActivity.adapter = new RankListAdapter(rankActivity.activity, list, rankActivity.rankType, rankActivity.wordPeriod);
		rankListView.setAdapter(rankActivity.adapter);
	}
	
	static void clearProgressDialog(WTRankHomeActivity rankActivity) {
		// Only clears the reference; the dialog is not dismissed here.
		rankActivity.progressDialog = null;
	}
	
	static void bindTabListeners(WTRankHomeActivity rankActivity) {
		Button tabWordRank = (Button)rankActivity.findViewById(R.id.rank_game_word);
		Button tabBookRank = (Button)rankActivity.findViewById(R.id.rank_game_book);
		Button tabPeriod = (Button)rankActivity.findViewById(R.id.rank_game_period);
		tabWordRank.setOnClickListener(rankActivity.tabClickListener);
		tabBookRank.setOnClickListener(rankActivity.tabClickListener);
		tabPeriod.setOnClickListener(rankActivity.tabClickListener);
	}
	
	/**
	 * The two parameters use opposite encodings: the word tab shows per day when wordPeriod is 0,
	 * and the book tab shows per day when bookPeriod is 1. The period button reads the field
	 * this.bookPeriod instead, showing 周 (week) for 0 and 天 (day) for anything else.
	 */
	public final void updateTabLabels(int wordPeriod, int bookPeriod){
		Button tabWordRank = (Button)findViewById(R.id.rank_game_word);
		Button tabBookRank = (Button)findViewById(R.id.rank_game_book);
		Button tabPeriod = (Button)findViewById(R.id.rank_game_period);
		
		
		if(wordPeriod == 0){
			tabWordRank.setText("词排行/天");
		}else{
			tabWordRank.setText("词排行/周");
		}
		
		if(bookPeriod == 1){
			tabBookRank.setText("关排行/天");
		}else{
			tabBookRank.setText("关排行/周");
		}
		
		if(this.bookPeriod == 0){
			tabPeriod.setText("周");
		}else{
			tabPeriod.setText("天");
		}
	}
	
	/**
	 * Built at construction, so bindTabListeners can attach it at any later point.
	 */
	View.OnClickListener tabClickListener = new RankHomeClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.wtrankhome);
		
		boolean networkConnected = PayUtils.isNetworkConnected(this);
		// The dialog reference is kept so it can later be cleared through clearProgressDialog.
		if(networkConnected){
			progressDialog = new TransparentDialog(activity);
			progressDialog.setContentView(R.layout.lay);
			progressDialog.show();
			
			new Thread(loadRankTask).start();
		}else{
            DialogUtil.showNoNetworkDialog(activity);
        }
		
		AdLoader.loadRankAd(this);
	}
	
	
	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent){
		boolean result = false;
		
		if ((paramInt == KeyEvent.KEYCODE_BACK)&& (paramKeyEvent.getRepeatCount() == 0)){
	      	// With no popup open, back returns home with CLEAR_TOP and finishes; otherwise it
	      	// closes the popup. Either way the key is consumed.
	      	if(menuPopup == null){
	      		//跳转到主菜单
	      		Intent intent = new Intent();
	      		intent.setClass(activity, WTHomeActivity.class);
	            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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

}
