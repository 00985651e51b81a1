/*
 * Runs one gate of word drills for the current book, showing its words one at a time as a
 * letter-unscrambling exercise. onCreate reads the gate from the intent, sends the user home if no
 * book is selected, and, when the book's database is downloaded, shows a loading dialog and starts
 * loadRunnable on a background thread. showCurrentWord reads wordList at currentIndex, so the list
 * must be filled before it runs. The word, meaning, similar words and shuffled letter tiles are
 * built from that entry. The letter grids report back through PassThrInputCallback and
 * PassThrOutputCallback, and showGateComplete swaps the drill views for the completion panel.
 * Unpaid use is timed from onCreate to onStop for trial checking.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.ads.AdLoader;
import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.SimilarWord;
import com.cymefen.wordtutor.model.WordEntry;
import com.cymefen.wordtutor.rewrite.TransparentDialog;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.HtmlText;
import com.cymefen.wordtutor.util.LetterGrid;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PhoneticFormatter;
import com.cymefen.wordtutor.util.TextJoiner;
import com.cymefen.wordtutor.util.TrialChecker;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class WTPassThrActivity extends WTBaseActivity
{

	/**
	 * Set to this in onCreate and passed as the context to dialogs, letter grids and intents, so
	 * it is null until onCreate has run.
	 */
	Activity hostActivity = null;

	/**
	 * Zero-based position in wordList of the word on screen; the title shows it plus one.
	 */
	int currentIndex = 0;
	/**
	 * Raw list whose entries are read as WordEntry; it stays empty if the database is not
	 * downloaded.
	 */
	List wordList = new ArrayList();
	List choiceList = null;
	/**
	 * Replaced on every showCurrentWord with the entries loaded for the current word's similar
	 * keys.
	 */
	List similarWords = new ArrayList();
	/**
	 * Gate number as the string passed in the "gate" extra; showGateComplete parses it as an int.
	 */
	String gateNumber = null;

	TransparentDialog loadingDialog = null;

	/**
	 * Holds the current item's index, copied in onCreate.
	 */
	Integer maxGate = 0;

	Button nextButton = null;
	Button retryButton = null;
	Button reviewButton = null;
	CheckBox noInputCheckBox = null;

	/**
	 * Set only in the unpaid offline branch of onCreate; otherwise it stays 0 when onStop passes
	 * it to the trial checker.
	 */
	private long startTimeMillis = 0;
	private long stopTimeMillis = 0;

	LetterGrid choiceTiles = null;
	LetterGrid answerTiles = null;

	/**
	 * Each of these helpers receives this activity, so they act on its fields.
	 */
	Runnable loadRunnable = new LoadWordsRunnable(this);

	Handler uiHandler = new PassThrHandler(this);

	View.OnClickListener clickListener = new PassThrClickListener(this);


	void showCurrentWord()
	{
		// Clear the tiles left over from the previous word.
		if (choiceTiles != null && LetterGrid.mainLayout != null)
		{
			// The grids are held in static LetterGrid layouts, so old tiles must be removed by
			// hand before new ones are added.
			LetterGrid.mainLayout.removeAllViews();
		}
		if (answerTiles != null && LetterGrid.lowLayout != null)
		{
			LetterGrid.lowLayout.removeAllViews();
			// Drops any letter picked on the previous word so it cannot carry into the new one.
			LetterGrid.selectedLetter = null;
		}

		ImageView soundImage = (ImageView) this.findViewById(2131100126);
		// The sound icon reflects the check setting: one image when it is off, the other when it
		// is on.
		if (!AppState.getCheckEnabled())
		{
			soundImage.setImageResource(2130837734);
		}
		else
		{
			soundImage.setImageResource(2130837729);
		}

		// Title: "You are memorizing word N of gate G in <book>", with the parts highlighted.
		String bookName = AppState.getCurrentItem().getName();
		TextView titleView = (TextView) this.findViewById(2131100122);
		String title = "\u4f60\u6b63\u5728\u8bb0" + bookName + "\u7b2c" + gateNumber + "\u5173\u7b2c" + (currentIndex + 1)
				+ "\u4e2a\u5355\u8bcd";
		SpannableStringBuilder titleBuilder = new SpannableStringBuilder(title);
		int[] starts = new int[3];
		int[] ends = new int[3];
		String gate = gateNumber;
		String position = new StringBuilder(String.valueOf(currentIndex + 1)).toString();
		starts[0] = title.indexOf(bookName);
		int bookStart = starts[0];
		ends[0] = bookName.length() + bookStart;
		// Searching from the end of the book name keeps a digit inside the name from being taken
		// as the gate.
		starts[1] = title.indexOf(gate, ends[0]);
		int gateStart = starts[1];
		ends[1] = gate.length() + gateStart;
		// lastIndexOf finds the word position after the gate: for gate "3" and currentIndex 2 the
		// position is also "3", and the last match is the position, not the gate.
		starts[2] = title.lastIndexOf(position);
		ends[2] = starts[2] + position.length();
		titleBuilder.setSpan(new ForegroundColorSpan(Color.RED), starts[0], ends[0], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		titleBuilder.setSpan(new ForegroundColorSpan(Color.RED), starts[1], ends[1], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		titleBuilder.setSpan(new ForegroundColorSpan(Color.RED), starts[2], ends[2], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		titleView.setText(titleBuilder);

		String phonetic = PhoneticFormatter.toIpaNotation(((WordEntry) wordList.get(currentIndex)).getPhonetic());
		TextView wordView = (TextView) this.findViewById(2131100124);
		Typeface customTypeface = AppState.getTypeface();
		Typeface phoneticTypeface = customTypeface == null ? Typeface.createFromAsset(getAssets(), "font/segoeui.ttf")
				: customTypeface;
		wordView.setText(((WordEntry) wordList.get(currentIndex)).getWord());
		TextView phoneticView = (TextView) this.findViewById(2131100125);
		phoneticView.setTypeface(phoneticTypeface);
		phoneticView.setText(phonetic);
		TextView similarView = (TextView) this.findViewById(2131100141);
		((TextView) this.findViewById(2131100130))
				.setText(HtmlText.htmlToText(((WordEntry) wordList.get(currentIndex)).getMeaning()));

		String[] similarTexts = new String[3];
		new TextJoiner();
		// The similar field is a comma-separated list of keys, handed with the book's type and
		// index to the query.
		String[] similarKeys = ((WordEntry) wordList.get(currentIndex)).getSimilar().split(",");
		Activity host = hostActivity;
		similarWords = DatabaseQueries.loadSentences(AppState.getCurrentItem().getType(), AppState.getCurrentItem()
				.getIndex(), similarKeys);
		int[] matchStarts = new int[3];
		int[] matchEnds = new int[3];
		String word = ((WordEntry) wordList.get(currentIndex)).getWord();
		// Each similar entry becomes "word\nmeaning\n" in lower case, and the current word's first
		// match inside it is recorded; a start of -1 means no match.
		if (similarWords != null && similarWords.size() > 0)
		{
			// Show at most three similar words, highlighting the current word inside them.
			if (similarWords.size() > 3)
			{
				// Only the first three entries are used, since similarTexts and the match arrays
				// hold three slots.
				for (int idx = 0; idx < 3; idx++)
				{
					similarTexts[idx] = new StringBuilder(String.valueOf(((SimilarWord) similarWords.get(idx)).getWord()))
							.append("\n").append(((SimilarWord) similarWords.get(idx)).getMeaning()).append("\n")
							.toString();
					similarTexts[idx] = similarTexts[idx].toLowerCase();
					matchStarts[idx] = similarTexts[idx].indexOf(word.toLowerCase());
					matchEnds[idx] = matchStarts[idx] + word.length();
				}
			}
			else if (similarWords.size() <= 3)
			{
				// With fewer than three entries, the unused slots of similarTexts stay null.
				for (int idx = 0; idx < similarWords.size(); idx++)
				{
					similarTexts[idx] = new StringBuilder(String.valueOf(((SimilarWord) similarWords.get(idx)).getWord()))
							.append("\n").append(((SimilarWord) similarWords.get(idx)).getMeaning()).append("\n")
							.toString();
					similarTexts[idx] = similarTexts[idx].toLowerCase();
					matchStarts[idx] = similarTexts[idx].indexOf(word.toLowerCase());
					matchEnds[idx] = matchStarts[idx] + word.length();
				}
			}
			new TextJoiner();
			String joined = TextJoiner.join(similarTexts);
			SpannableStringBuilder similarBuilder = new SpannableStringBuilder(joined);
			// offset adds up the lengths of earlier entries to map a match inside entry idx onto
			// the joined text: if entry 0 is "abc\nx\n" (length 6), a match at 0 in entry 1 is
			// coloured from 6.
			int offset = 0;
			for (int idx = 0; idx < similarWords.size() && idx < 3; idx++)
			{
				// Entries that do not contain the word get no highlight.
				if (matchStarts[idx] != -1)
				{
					similarBuilder.setSpan(new ForegroundColorSpan(Color.RED), matchStarts[idx] + offset,
							matchEnds[idx] + offset, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				}
				offset += similarTexts[idx].length();
			}
			similarView.setText(similarBuilder);
		}
		else
		{
			// Clears similar words left over from the previous word.
			similarView.setText("");
		}

		// Shuffle the letters of the word.
		char[] letters = word.toCharArray();
		// Makes word.length() random swaps of two positions, which may be the same position; "cat"
		// could come out "tac", or unchanged.
		for (int idx = 0; idx < word.length(); idx++)
		{
			int first = (int) (Math.random() * word.length());
			int second = (int) (Math.random() * word.length());
			char swap = letters[first];
			letters[first] = letters[second];
			letters[second] = swap;
		}
		// An empty word builds no choice grid, though the answer grid below is still created.
		if (letters != null && letters.length > 0)
		{
			// Each entry holds a letter and whether it has been used.
			int[] dimensions = {letters.length, 2};
			// Builds an n-by-2 String array: column 0 is the letter, column 1 its used flag,
			// starting as "false".
			String[][] letterStates = (String[][]) Array.newInstance(String.class, dimensions);
			for (int idx = 0; idx < letters.length; idx++)
			{
				letterStates[idx][0] = new StringBuilder(String.valueOf(letters[idx])).toString();
				letterStates[idx][1] = "false";
			}
			LinearLayout letterLayout = (LinearLayout) this.findViewById(2131100131);
			choiceTiles = new LetterGrid(letters.length, letterLayout, letterStates, hostActivity,
					new PassThrInputCallback(this));
		}
		LinearLayout answerLayout = (LinearLayout) this.findViewById(2131100133);
		// The answer grid starts empty and fills through its callback as letters are chosen.
		answerTiles = new LetterGrid(answerLayout, hostActivity, new PassThrOutputCallback(this));
	}


	/**
	 * Looks up the drill and completion controls and gives every one the same clickListener, so a
	 * new control must be attached here to respond.
	 */
	void initButtons()
	{
		ImageView soundImage = (ImageView) this.findViewById(2131100126);
		Button inputButton1 = (Button) this.findViewById(2131100136);
		Button inputButton2 = (Button) this.findViewById(2131100135);
		noInputCheckBox = (CheckBox) this.findViewById(2131100134);
		noInputCheckBox.setText("\u4e0d\u8f93\u5165");
		AppState.setLevel(2);
		if (AppState.getLevel() == 2)
		{
			noInputCheckBox.setChecked(true);
			// Stores the input flag 2 in the "soundflag" preferences, written at once with commit.
			getSharedPreferences("soundflag", MODE_PRIVATE).edit().putInt("input_flag", 2).commit();
		}
		noInputCheckBox.invalidate();
		noInputCheckBox.bringToFront();
		nextButton = (Button) this.findViewById(2131100139);
		retryButton = (Button) this.findViewById(2131100140);
		reviewButton = (Button) this.findViewById(2131100128);
		Button completeButton1 = (Button) this.findViewById(2131100143);
		Button completeButton2 = (Button) this.findViewById(2131100144);
		Button completeButton3 = (Button) this.findViewById(2131100145);
		Button nextGateButton = (Button) this.findViewById(2131100146);
		// The sound icon is set only when the check is off; the on image comes from onCreate.
		if (!AppState.getCheckEnabled())
		{
			soundImage.setImageResource(2130837734);
		}
		noInputCheckBox.setOnClickListener(clickListener);
		soundImage.setOnClickListener(clickListener);
		retryButton.setOnClickListener(clickListener);
		reviewButton.setOnClickListener(clickListener);
		inputButton1.setOnClickListener(clickListener);
		inputButton2.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		completeButton1.setOnClickListener(clickListener);
		completeButton2.setOnClickListener(clickListener);
		completeButton3.setOnClickListener(clickListener);
		nextGateButton.setOnClickListener(clickListener);
	}


	void clearLoadingDialog()
	{
		// Only drops the reference; the dialog is not dismissed here.
		loadingDialog = null;
	}


	/**
	 * Replaces the drill views with the completion panel and a title naming the book and gate.
	 */
	void showGateComplete()
	{
		LinearLayout completeLayout = (LinearLayout) this.findViewById(2131100142);
		// No next gate after the last one.
		if (Integer.parseInt(gateNumber) >= AppState.getCurrentItem().getGateCount().intValue())
		{
			this.findViewById(2131100146).setVisibility(View.GONE);
		}
		((LinearLayout) this.findViewById(2131100131)).setVisibility(View.GONE);
		completeLayout.setVisibility(View.VISIBLE);
		retryButton.setVisibility(View.GONE);
		reviewButton.setVisibility(View.GONE);
		LinearLayout buttonLayout = (LinearLayout) this.findViewById(2131100137);
		TextView similarView = (TextView) this.findViewById(2131100141);
		RelativeLayout answerArea = (RelativeLayout) this.findViewById(2131100132);
		LinearLayout meaningLayout = (LinearLayout) this.findViewById(2131100129);
		ImageView soundImage = (ImageView) this.findViewById(2131100126);
		TextView titleView = (TextView) this.findViewById(2131100122);
		// "You have finished memorizing the words of gate G in <book>!"
		String title = "\u4f60\u5b8c\u6210\u4e86" + AppState.getCurrentItem().getName() + "\u7b2c" + gateNumber
				+ "\u5173\u5355\u8bcd\u7684\u8bb0\u5fc6\uff01";
		SpannableStringBuilder titleBuilder = new SpannableStringBuilder(title);
		int[] starts = new int[2];
		int[] ends = new int[2];
		String bookName = AppState.getCurrentItem().getName();
		String gate = gateNumber;
		starts[0] = title.indexOf(bookName);
		int bookStart = starts[0];
		ends[0] = bookName.length() + bookStart;
		starts[1] = title.indexOf(gate);
		ends[1] = starts[1] + gate.length();
		titleBuilder.setSpan(new ForegroundColorSpan(Color.RED), starts[0], ends[0], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		titleBuilder.setSpan(new ForegroundColorSpan(Color.RED), starts[1], ends[1], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		titleView.setText(titleBuilder);
		LinearLayout wordLayout = (LinearLayout) this.findViewById(2131100123);
		buttonLayout.setVisibility(View.GONE);
		similarView.setVisibility(View.GONE);
		meaningLayout.setVisibility(View.GONE);
		answerArea.setVisibility(View.GONE);
		wordLayout.setVisibility(View.GONE);
		soundImage.setVisibility(View.GONE);
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		return super.dispatchTouchEvent(ev);
	}


	/**
	 * The intent must carry extras with a "gate" string, or reading it fails.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		hostActivity = this;

		this.setContentView(R.layout.passthrgrandpabg);

		Bundle bun = getIntent().getExtras();
		gateNumber = bun.getString("gate");

		// Without a selected book the activity clears back to home and returns before any later
		// step reads the null item.
		if (AppState.getCurrentItem() != null)
			maxGate = AppState.getCurrentItem().getIndex();
		else
		{
			Intent intent = new Intent(this, WTHomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.finish();
			return;
		}

		((ImageView) this.findViewById(2131100126)).setImageResource(2130837729);

		// Words load only from a downloaded database; otherwise just a log line is written and
		// wordList stays empty.
		if (DatabaseFiles.isDownloaded(AppState.getCurrentItem().getType(), AppState.getCurrentItem()
				.getIndex(), hostActivity))
		{
			loadingDialog = new TransparentDialog(hostActivity);
			loadingDialog.setContentView(R.layout.loading_dialog);
			loadingDialog.show();

			// Load data.
			Thread loadThread = new Thread(loadRunnable);
			loadThread.start();
		}
		else
		{
			Log.e("no db    ", " yes");
		}

		// Load ads.
		if (!PayUtils.checkPaid(this, AppState.getCurrentItem()))
		{
			AdLoader.load(this);

			if (!PayUtils.isNetworkConnected(this))
			{
				// Do trial checking.
				startTimeMillis = System.currentTimeMillis();
				TrialChecker.checkTrial(this);
			}
		}
		else
		{
			AdLoader.load(this);
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled;

		// Only the first back press is handled: it closes an open menuPopup, or else opens
		// WTChoiceActivity and finishes this one; repeats and other keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			if (menuPopup == null)
			{
				Intent go = new Intent();
				go.setClass(hostActivity, WTChoiceActivity.class);
				hostActivity.startActivity(go);
				this.finish();
			}
			else if (menuPopup != null)
			{
				menuPopup.dismiss();
				menuPopup = null;
			}

			// Returning true consumes the back press so the base class does not also finish the
			// activity.
			handled = true;
		}
		else
		{
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}


	@Override
	protected void onPause()
	{
		super.onPause();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
	}


	@Override
	public void onStop()
	{
		super.onStop();
		Log.e("onStop", "WTPassThrActivity");

		// Do trial checking.
		if (!PayUtils.checkPaid(this, AppState.getCurrentItem()))
		{
			stopTimeMillis = System.currentTimeMillis();
			TrialChecker.accumulateElapsed(startTimeMillis, stopTimeMillis);
		}
	}
}
