/*
 * Runs a spelling round for one gate of the current item. onCreate reads the "gate" extra, loads
 * that gate's primary records, then loads their word details into words, and calls showWord.
 * showWord draws words[wordIndex]: a header, the phonetic, the translation, a shuffled LetterGrid
 * of its letters and a second LetterGrid below, each wired to a callback holding this activity.
 * showGateComplete replaces these views with a completion panel that uses the same click listener.
 * For unpaid items, onStop passes startTime and stopTime to TrialChecker.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.ads.AdLoader;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.PrimaryRecord;
import com.cymefen.wordtutor.model.Word;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.HtmlText;
import com.cymefen.wordtutor.util.LetterGrid;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PhoneticFormatter;
import com.cymefen.wordtutor.util.TrialChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Word spelling feature
 * 
 */
public class WTSpellActivity extends WTBaseActivity {
	Activity activity = null;
	List words = null;
	/**
	 * Position in words of the word showWord draws; showWord reads it but never changes it.
	 */
	int wordIndex = 0;
	int score = 0;
	/**
	 * Gate number kept as the raw extra string: parsed for the record query and searched as text
	 * when the header is coloured.
	 */
	String gate = null;
	int courseIndex;
	List selectedLetters = new ArrayList();
	/**
	 * Character ranges of the red parts of the header, recomputed on each header build;
	 * showGateComplete overwrites only the first two.
	 */
	int[] spanStarts = new int[3];
	int[] spanEnds = new int[3];
	TextView action1;	
	/**
	 * Stays 0 unless onCreate takes the offline trial branch, yet onStop passes it to TrialChecker
	 * for every unpaid item.
	 */
	private long startTime = 0;// 开始时间
	private long stopTime = 0;// 停止时间
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.sub_layout);


		Bundle bundle = this.getIntent().getExtras();
		// The extra must hold a decimal integer, since Integer.valueOf below throws
		// NumberFormatException otherwise.
		gate = bundle.getString("gate");
		courseIndex = AppState.getCurrentItem().getIndex();
		String tableName = AppState.getCurrentItem().getTestId();
		List wordUrls = DatabaseQueries.loadPrimaryRecords(activity,
				tableName,
				AppState.getCurrentItem().getIndex(), Integer
						.valueOf(gate));
		AppState.setItemList(wordUrls);
		// Turns the records into a list of word ids in the same order and loads their details.
		// With no records, words stays null, showWord is skipped and no listeners are attached.
		if (wordUrls != null && wordUrls.size() > 0) {
			int size = wordUrls.size();
			List wordList = new ArrayList();
			for (int i = 0; i < size; i++) {
				PrimaryRecord pr = (PrimaryRecord) wordUrls.get(i);
				wordList.add(pr.getWordId());
			}
			Activity activity = this.activity;
			words = DatabaseQueries.loadWordDetails(tableName,
					AppState.getCurrentItem().getIndex(), wordList);
		}
		if (words != null && words.size() > 0) {
			showWord();

			ImageView sound_normal = (ImageView) findViewById(R.id.spell_speak_button);
			Button last = (Button) findViewById(R.id.spell_hint_button);
			action1 = (TextView) findViewById(R.id.spell_collect_button);
			sound_normal.setImageResource(R.drawable.voice_normal);
			sound_normal.setOnClickListener(clickListener);
			last.setOnClickListener(clickListener);
			action1.setOnClickListener(clickListener);
		}

	
		// Both branches load the ad. Paid items return here; unpaid items go on, and only when
		// offline do they record the start time and run the trial check.
		if( PayUtils.checkPaid(this, AppState.getCurrentItem()) ){//paid user block
			//加载广告
			AdLoader.load(this);
			return;
		}
		AdLoader.load(this);
		if (!PayUtils.isNetworkConnected(this)) {
			startTime = System.currentTimeMillis();
			TrialChecker.checkTrial(WTSpellActivity.this);
		}
	}

	/**
	 * Field initializer, so the listener already exists when onCreate runs; it is built with this
	 * activity.
	 */
	View.OnClickListener clickListener = new SpellClickListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled (repeat count 0): it closes an open menu, otherwise
		// it opens WTChoiceActivity and finishes. Returning true stops the default back handling;
		// repeated presses fall through to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (menuPopup != null) { // close the open dialog
				menuPopup.dismiss();
				menuPopup = null;
			} else{ 
	
				Intent intent = new Intent();
				intent.setClass(activity, WTChoiceActivity.class);
				activity.startActivity(intent);
				finish(); 
			}
	
			return true;
	
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	private LetterGrid letterGrid = null;
	private LetterGrid lowLetterGrid = null;

	final void showWord() {
		// Empties the static LetterGrid layouts before new grids are built, so letters from the
		// previous word do not remain. Skipped on the first call, while both grids are still null.
		if (letterGrid != null) {
			if (LetterGrid.mainLayout != null) {
				LetterGrid.mainLayout.removeAllViews();
			}
		}
		if (lowLetterGrid != null) {
			if (LetterGrid.lowLayout != null) {
				LetterGrid.lowLayout.removeAllViews();
			}
		}
		Word w = (Word) words.get(wordIndex);
		String phonetic = PhoneticFormatter.toIpaNotation(w.getPhonetic()); // Get
																// the phonetic
																// symbol
		String tableName = AppState.getCurrentItem().getItemList();

		// Header with three red parts: item name, gate and word number.
		String TextContent = "你正在进行" + tableName + "第" + gate + "关第"
				+ (wordIndex + 1) + "个单词的拼写";

		TextView td = (TextView) findViewById(R.id.i6a5wpgmw);
		SpannableStringBuilder style = new SpannableStringBuilder(TextContent);
		String number = new StringBuilder(String.valueOf((wordIndex + 1))).toString();
		// Each span is found by searching the finished text. The item name comes right after the
		// five-character prefix, so spanStarts[0] is 5 and spanEnds[0] is 5 plus its length.
		spanStarts[0] = TextContent.indexOf(tableName);
		spanEnds[0] = spanStarts[0] + tableName.length();
		spanStarts[1] = TextContent.indexOf(gate);
		spanEnds[1] = spanStarts[1] + gate.length();
		// Searching from the end finds the word number even when it repeats the gate. With gate
		// "2" and wordIndex 1, the text ends "第2关第2个单词的拼写", and lastIndexOf takes the second "2".
		spanStarts[2] = TextContent.lastIndexOf(number);// 确保i为不同数字的时候不会出现错位
		spanEnds[2] = spanStarts[2] + number.length();

		style.setSpan(new ForegroundColorSpan(Color.RED), spanStarts[0],
				spanEnds[0], Spannable.SPAN_INCLUSIVE_INCLUSIVE); 

		style.setSpan(new ForegroundColorSpan(Color.RED), spanStarts[1],
				spanEnds[1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		style.setSpan(new ForegroundColorSpan(Color.RED), spanStarts[2],
				spanEnds[2], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		
		td.setText(style);

		TextView tv = (TextView) findViewById(R.id.ujy7wpgmw);
		Typeface tf = AppState.getTypeface();
		// Falls back to the bundled font asset when AppState holds no typeface.
		if(tf == null) {
			tf = Typeface.createFromAsset(getAssets(), "font/segoeui.ttf");
		}
		tv.setTypeface(tf);
		tv.setText(phonetic);
		new HtmlText();
		String content = HtmlText.htmlToText(w.getTranslation());
		TextView ct = (TextView) findViewById(R.id.ikuhyt567);
		ct.setText(content);
		String word = ((Word) words.get(wordIndex)).getSpelling();
		char chs[] = word.toCharArray();

		// The letters are out of order at random
		for (int i = 0; i < word.length(); i++) {
			// Makes word.length() random swaps of two positions. a and b may be equal, so a letter
			// can stay where it was, and a short word such as "cat" can come out unchanged.
			int a = (int) (Math.random() * word.length());
			int b = (int) (Math.random() * word.length());
			char temp = chs[a];
			chs[a] = chs[b];
			chs[b] = temp;
		}

		char[] newChs = new char[chs.length * 3];
		for (int k = 0, m = 0; k < chs.length * 3; m++, k = k + 3) {
			newChs[k] = chs[m];
			newChs[k + 1] = ' ';
			newChs[k + 2] = ' ';
		}

		String content1 = new String(newChs);
		if (chs != null && chs.length > 0) {
			int len = chs.length;
			// One row per letter, duplicates included: [letter, "false"]. The column count passed
			// to the grid equals the number of letters.
			String arr[][] = new String[len][2];
			for (int j = 0; j < len; j++) {
				arr[j][0] = new StringBuilder(String.valueOf(chs[j])).toString();
				arr[j][1] = "false";
			}
			int columnsPerRow = chs.length;
			LinearLayout mainLayout = (LinearLayout) findViewById(R.id.ghft7fujyh);
			letterGrid = new LetterGrid(columnsPerRow,mainLayout, arr, activity,
					new SpellInputCallback(this));
		}

		TextView original = (TextView) findViewById(R.id.spell_hint_textview);
		// The correct spelling is put in the hint view but kept invisible.
		original.setText(((Word) words.get(wordIndex)).getSpelling());
		original.setVisibility(TextView.INVISIBLE);

		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.throyt);
		lowLetterGrid = new LetterGrid(mainLayout, activity,
				new SpellAddCallback(this));

	}

	// Hides the spelling views and shows the panel for a finished gate
	static void showGateComplete(WTSpellActivity activity) {
		// Hides the spelling views and shows the completion panel, finding views by numeric id. It
		// also wires three panel buttons to the shared click listener.
		LinearLayout infoLayout = (LinearLayout) activity.findViewById(2131100196);
		LinearLayout inputLayout = (LinearLayout) activity.findViewById(2131100202);
		TextView translation = (TextView) activity.findViewById(R.id.ikuhyt567);
		LinearLayout letterLayout = (LinearLayout) activity.findViewById(R.id.ghft7fujyh);
		TextView original = (TextView) activity.findViewById(R.id.spell_hint_textview);
		Button action = (Button) activity.findViewById(R.id.spell_collect_button);
		inputLayout.setVisibility(View.GONE);
		infoLayout.setVisibility(View.GONE);
		translation.setVisibility(View.GONE);
		letterLayout.setVisibility(View.GONE);
		original.setVisibility(View.GONE);
		action.setVisibility(View.GONE);
		((LinearLayout) activity.findViewById(2131100206)).setVisibility(View.VISIBLE);
		Button firstButton = (Button) activity.findViewById(2131100209);
		Button secondButton = (Button) activity.findViewById(2131100208);
		Button thirdButton = (Button) activity.findViewById(2131100207);
		String tableName = AppState.getCurrentItem().getItemList();
		// Only item name and gate are coloured here, so spanStarts[2] and spanEnds[2] keep the
		// values from the last word shown.
		String TextContent = "你完成了" + tableName + "第" + activity.gate + "关的拼写";
		TextView td = (TextView) activity.findViewById(R.id.i6a5wpgmw);
		SpannableStringBuilder style = new SpannableStringBuilder(TextContent);
		activity.spanStarts[0] = TextContent.indexOf(tableName);
		activity.spanEnds[0] = activity.spanStarts[0] + tableName.length();
		activity.spanStarts[1] = TextContent.indexOf(activity.gate);
		activity.spanEnds[1] = activity.spanStarts[1] + activity.gate.length();

		style.setSpan(new ForegroundColorSpan(Color.RED), activity.spanStarts[0],
				activity.spanEnds[0], Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		style.setSpan(new ForegroundColorSpan(Color.RED), activity.spanStarts[1],
				activity.spanEnds[1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		td.setText(style);
		firstButton.setOnClickListener(activity.clickListener);
		secondButton.setOnClickListener(activity.clickListener);
		thirdButton.setOnClickListener(activity.clickListener);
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
	public void onStop(){
		super.onStop();  
		// Runs on every stop, so each visit to the background hands TrialChecker another
		// start/stop pair.
		if( !PayUtils.checkPaid(this, AppState.getCurrentItem()) ){
			stopTime = System.currentTimeMillis();
			TrialChecker.accumulateElapsed(startTime, stopTime);
		}

	}
	/**
	 * Field initializer, so the handler is built with this activity before onCreate runs.
	 */
	Handler handler = new SpellHandler(this);
}
