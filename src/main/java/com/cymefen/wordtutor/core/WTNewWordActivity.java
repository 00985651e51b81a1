/*
 * New-word book screen. onCreate loads words for category 13 at level 0, looks up each word's
 * class name in the class list, and adds a 0 to selectionState for each word, so both lists share
 * indexes. The adapter is built over both lists, a load-more scroll listener is attached only for
 * 6 or more words, and the back image, header and three toolbar buttons share one click listener.
 * selectToolButton highlights a button and resets every selection back to 0.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.adapter.WordListAdapter;
import com.cymefen.wordtutor.ads.AdLoader;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.NewWord;
import com.cymefen.wordtutor.model.NewWordClass;

import java.util.ArrayList;
import java.util.List;

/**
 * 生词本界面
 * 
 *
 */
public class WTNewWordActivity extends WTBaseActivity {
	
	/** 当前Activity*/
	Activity activity = null;
	
	/** 显示单词的便利*/
	List wordList = null;
	
	/** 与单词集合一一对应，保存哪些项已进入复习*/
	List reviewList = null;
	
	/** 所有专业的清单*/
	List definitionList = null;
	
	/**
	 * Raw query result; only its words are copied into wordList.
	 */
	List wordItems = null;
	
	/** 学习难易程度*/
	int level = 0;
	
	/** 单词列表适配器*/
	WordListAdapter wordAdapter = null;
	
	/** 当前用标志，是否显示意思*/
	boolean showMeaning = true;
	
	/** 当前用标志，是否显示音标*/
	boolean showPhonetic = false;
	
	/** 当前用标志，列表是否进行过滚动*/
	boolean scrolled = false;
	
	/** 标记当前复选框被钩上状态的集合*/
	List markedList = null;
	
	/** 所有单词的列表*/
	ListView wordListView = null;
	
	/** 记录项的选中状态*/
	List selectionState = null;
	
	/** 当前按下的工具按钮*/
	private int pressedButton = 0;
	
	/** 当前专业级别*/
	int category = 13;
	
	/** 示意对话框*/
	Dialog dialog = null;
	
	/** 显示标题*/
	TextView headerView = null;
	
	/**
	 * Never read or written in the code shown.
	 */
	private int unusedCount = 0;
	
	String searchText = null;
	
	/** 工具按钮的鼠标事件*/
	private View.OnClickListener buttonClickListener = new NewWordToolbarClickListener(this);

	/**
	 * 高亮选中的工具按钮，并清空所有项的选中状态
	 */
	static void selectToolButton(WTNewWordActivity activity, int index) {
		// All three buttons are reset to black first; index 1 or 2 turns one red, and any other
		// index, including 3, leaves all black.
		Button btn1 = (Button) activity.findViewById(R.id.save_button);
		Button btn2 = (Button) activity.findViewById(R.id.clear_button);
		Button btn3 = (Button) activity.findViewById(R.id.delete_button);
		btn1.setTextColor(Color.BLACK);
		btn2.setTextColor(Color.BLACK);
		btn3.setTextColor(Color.BLACK);
		if (index == 1) {
			btn1.setTextColor(Color.RED);
		} else if (index == 2) {
			btn2.setTextColor(Color.RED);
		}
		if (activity.selectionState != null) {
			int len = activity.selectionState.size();
			// Entries are reset in place, so the list stays the same size as wordList.
			for (int i = 0; i < len; i++) {
				activity.selectionState.set(i, 0);
			}
		}
	}

	static void markScrolled(WTNewWordActivity activity) {
		// Only sets the flag; nothing in the code shown reads it.
		activity.scrolled = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity = this;
		
		setContentView(R.layout.saved_word);
		
		selectionState = new ArrayList();
		
		wordList = new ArrayList();
		
		wordListView = (ListView) findViewById(R.id.word_list);
		
		//读取创建所有专业的词汇列表
		wordItems = DatabaseQueries.loadNewWords(category, level);
		// A null result skips the loop entirely, and the adapter is built over empty lists.
		definitionList = DatabaseQueries.loadNewWordClasses();
		if(wordItems != null && wordItems.size() > 0){
			int len = wordItems.size();
			for(int i = 0;i < len;i ++){
				NewWord word = (NewWord) wordItems.get(i);
				//填充词性内容
				if(definitionList != null){
					//需要检索分类
					int len2 = definitionList.size();
					// Linear search for each word: null classes are skipped and the first matching
					// id wins; a word with no match keeps its class name unset.
					for(int k = 0;k < len2;k ++){
						NewWordClass nwc = (NewWordClass) definitionList.get(k);
						if(nwc == null)
							continue;
						if(word.getClassId() == nwc.getId()){
							//匹配成功
							word.setClassName(nwc.getName());
							break;
						}
					}
				}
				//同步记住单词的审核状态机
				selectionState.add(0);
				//加入查询集合
				wordList.add(word);
			}
		}
		
		// The fourth adapter argument is null.
		wordAdapter = new WordListAdapter(activity,wordList,selectionState,null);
		System.out.println("初始单词个数"+wordList.size());
		wordListView.setAdapter(wordAdapter);
		wordListView.setOnItemClickListener(new WordItemClickListener(this));
		// With fewer than 6 words no scroll listener is attached, so scrolling loads nothing more.
		if(wordList.size() >= 6)
			wordListView.setOnScrollListener(new LoadMoreScrollListener(this));
		
		headerView = (TextView) findViewById(R.id.current_status);
		
		Button btn1 = (Button) findViewById(R.id.save_button);
		Button btn2 = (Button) findViewById(R.id.clear_button);
		Button btn3 = (Button) findViewById(R.id.delete_button);
		
		ImageView backView = (ImageView) findViewById(R.id.head_back);
		//点击事件
		backView.setOnClickListener(buttonClickListener);
		headerView.setOnClickListener(buttonClickListener);
		
		btn1.setOnClickListener(buttonClickListener);
		btn2.setOnClickListener(buttonClickListener);
		btn3.setOnClickListener(buttonClickListener);
		
		//加载广告
		AdLoader.loadNewWordAd(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//按返回键退出
		if(keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0){
			// Back first closes an open popup menu; otherwise it returns to the home screen and
			// finishes this one.
			if(menuPopup == null){
				Intent i = new Intent();
				i.setClass(activity, WTHomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(i);
				finish();
			}else if(menuPopup != null){
				menuPopup.dismiss();
				menuPopup = null;
			}
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}


}
