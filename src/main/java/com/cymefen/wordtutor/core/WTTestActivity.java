/*
 * Runs a four-option word test for the current book item. onCreate loads the PrimaryRecord
 * questions and binds the views into static fields, which the static helpers and handlers then
 * reach; these fields are valid only after onCreate has set them. loadQuestion picks a random
 * question mode, loads the candidate words named by the current record and passes them to
 * showQuestion. showQuestion fills the prompt and calls showOptions, which spreads the words over
 * options A–D in rotated order and returns the letter of the correct option; loadQuestion keeps
 * that letter in lastResult. When the item is unpaid, onCreate and onStop together feed the
 * elapsed test time to TrialChecker.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.ads.AdLoader;
import com.cymefen.wordtutor.model.PrimaryRecord;
import com.cymefen.wordtutor.model.Word;
import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.rewrite.TextFiveStar;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.HtmlText;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PhoneticFormatter;
import com.cymefen.wordtutor.util.TrialChecker;

import java.util.ArrayList;
import java.util.List;

public class WTTestActivity extends WTBaseActivity {
	static Activity activity = null;

	/**
	 * Set to a random 0..3 at the start of each showOptions call and left advanced past the last
	 * option.
	 */
	private static int answerIndex = -1;

	static TextView promptView = null;
	static TextView optionViewA = null;
	static TextView optionViewB = null;
	static TextView optionViewC = null;
	static TextView optionViewD = null;
	static ImageView imageViewA = null;
	static ImageView imageViewB = null;
	static ImageView imageViewC = null;
	static ImageView imageViewD = null;
	static CheckBox checkBoxA = null;
	static CheckBox checkBoxB = null;
	static CheckBox checkBoxC = null;
	static CheckBox checkBoxD = null;

	static Word currentWord = null;

	static TextFiveStar ratingStars = null;
	static TextFiveStar hiddenRatingStars = null;
	/**
	 * Holds one entry per question; onCreate zeroes all of them and hands the array to
	 * ratingStars.
	 */
	static int[] answerStates = null;

	static Handler uiHandler = new BackgroundHandler();
	static Handler navHandler = new TitleFadeHandler();

	/**
	 * Holds PrimaryRecord objects, and questionIndex selects the one that loadQuestion shows.
	 */
	List questions = null;
	int questionIndex = 0;
	int counter = 0;
	/**
	 * Holds "a" to "d" for the option holding the target word; it is "" before a load, when the
	 * list is empty, and when questionIndex is past the end.
	 */
	String lastResult = "";

	LinearLayout optionLayoutA = null;
	LinearLayout optionLayoutB = null;
	LinearLayout optionLayoutC = null;
	LinearLayout optionLayoutD = null;

	/**
	 * startTime stays 0 unless onCreate ran while the item was unpaid and the device was offline;
	 * onStop passes both values to TrialChecker.accumulateElapsed.
	 */
	private long startTime = 0L;
	private long stopTime = 0L;

	View.OnClickListener optionClickListener = new TestOptionClickListener(this);

	Handler messageHandler = new TestHandler(this);

	/**
	 * The loop leaves currentWord on the target word, or on the last word when no id matches; an
	 * empty list returns "" and leaves currentWord unchanged. Statuses 1–3 prompt with the
	 * spelling, 4–6 with the HTML-stripped detail and 7–8 with the IPA phonetic. Statuses 9 and 0
	 * leave the prompt empty and make it speak on tap. The option mode passed on is 1→1, 2→2, 3→3,
	 * 4→0, 5→2, 6→3, 7→0, 8→1, 9→1 and 0→0; any status outside 0–9 returns "".
	 */
	private static String showQuestion(int status, List list, int target) {
		Log.e("status=", status + "");
		optionViewA.setText("");
		optionViewB.setText("");
		optionViewC.setText("");
		optionViewD.setText("");
		promptView.setText("");
		if (list == null || list.size() <= 0)
			return "";

		int size = list.size();
		for (int i = 0; i < size; ++i) {
			currentWord = (Word) list.get(i);
			if (((Word) list.get(i)).getId() == target)
				break;

		}
		String title = "";

		if (status == 1) {
			promptView.setText(currentWord.getSpelling());
			title = showOptions(1, list, target);
			logZeroTitle();
		} else if (status == 2) {
			promptView.setText(currentWord.getSpelling());
			title = showOptions(2, list, target);
			logZeroTitle();
		} else if (status == 3) {
			promptView.setText(currentWord.getSpelling());
			title = showOptions(3, list, target);
			logZeroTitle();
		} else if (status == 4) {
			String detail = HtmlText.htmlToText(currentWord.getDetail());

			promptView.setText(detail);
			title = showOptions(0, list, target);
			logZeroTitle();
		} else if (status == 5) {
			String detail = HtmlText.htmlToText(currentWord.getDetail());
			promptView.setText(detail);
			title = showOptions(2, list, target);
			logZeroTitle();
		} else if (status == 6) {
			String detail = HtmlText.htmlToText(currentWord.getDetail());
			promptView.setText(detail);
			title = showOptions(3, list, target);
			logZeroTitle();
		} else if (status == 7) {
			promptView.setText(PhoneticFormatter.toIpaNotation(currentWord.getPhonetic()));
			title = showOptions(0, list, target);
			logZeroTitle();
		} else if (status == 8) {
			promptView.setText(PhoneticFormatter.toIpaNotation(currentWord.getPhonetic()));
			title = showOptions(1, list, target);
		} else if (status == 9) {
			title = showOptions(1, list, target);
			promptView.setOnClickListener(new WordSpeakClickListener());
		} else if (status == 0) {
			title = showOptions(0, list, target);
			promptView.setOnClickListener(new WordSpeakAltClickListener());
		}

		return title;
	}

	/**
	 * Mode 0 shows spellings, 1 shows stripped details and 2 shows IPA phonetics; mode 3 sets no
	 * text and instead attaches a speak listener for each word to the icon views. i is the
	 * target's position, or -1 when it is absent.
	 */
	private static String showOptions(int status, List list, int target) {
		Log.e("fdqqqqqqqqqq  status", status + "");
		int size = list.size();
		int i = 0;
		for (i = 0; i < size; ++i) {
			if (((Word) list.get(i)).getId() == target)
				break;
		}
		if (i >= size) {
			i = -1;
		}
		int index = -1;

		String str = "";
		// A value from 0 to 99 taken mod 4 gives a start offset from 0 to 3.
		answerIndex = (int) (Math.random() * 100) % 4;
		if (status == 0) { // English mode
			// The loop walks the list cyclically from the start offset and wraps to 0 at size. For
			// example, with size 4, a start of 2 and the target at position 0, the slots get words
			// 2, 3, 0 and 1, so index becomes 2 and the result is "c". Only slots 0 to 3 are
			// written; with fewer than four words the remaining options stay as showQuestion
			// cleared them.
			for (int j = 0; j < size; ++j) {
				if (answerIndex >= size) {
					answerIndex = 0;
				}
				if (answerIndex == i) {
					index = j;
				}
				if (j == 0) {
					optionViewA.setText(((Word) list.get(answerIndex)).getSpelling());
				} else if (j == 1) {
					optionViewB.setText(((Word) list.get(answerIndex)).getSpelling());
				} else if (j == 2) {
					optionViewC.setText(((Word) list.get(answerIndex)).getSpelling());
				} else if (j == 3) {
					optionViewD.setText(((Word) list.get(answerIndex)).getSpelling());
				}
				answerIndex++;
			}
		} else if (status == 1) { // Chinese mode
			for (int j = 0; j < size; ++j) {
				if (answerIndex >= size) {
					answerIndex = 0;
				}
				if (answerIndex == i) {
					index = j;
				}
				if (j == 0) {
					String detail = HtmlText.htmlToText(((Word) list
							.get(answerIndex)).getDetail());
					optionViewA.setText(detail);
				} else if (j == 1) {
					String detail = HtmlText.htmlToText(((Word) list
							.get(answerIndex)).getDetail());
					optionViewB.setText(detail);
				} else if (j == 2) {
					String detail = HtmlText.htmlToText(((Word) list
							.get(answerIndex)).getDetail());
					optionViewC.setText(detail);
				} else if (j == 3) {
					String detail = HtmlText.htmlToText(((Word) list
							.get(answerIndex)).getDetail());
					optionViewD.setText(detail);
				}

				answerIndex++;
			}
		} else if (status == 2) { // Phonetic mode
			for (int j = 0; j < size; ++j) {
				if (answerIndex >= size) {
					answerIndex = 0;
				}
				if (answerIndex == i) {
					index = j;
				}
				if (j == 0) {
					optionViewA.setText(PhoneticFormatter.toIpaNotation(((Word) list
							.get(answerIndex)).getPhonetic()));
				} else if (j == 1) {
					optionViewB.setText(PhoneticFormatter.toIpaNotation(((Word) list
							.get(answerIndex)).getPhonetic()));
				} else if (j == 2) {
					optionViewC.setText(PhoneticFormatter.toIpaNotation(((Word) list
							.get(answerIndex)).getPhonetic()));
				} else if (j == 3) {
					optionViewD.setText(PhoneticFormatter.toIpaNotation(((Word) list
							.get(answerIndex)).getPhonetic()));
				}
				answerIndex++;
			}
		} else if (status == 3) { // icon mode
			for (int j = 0; j < size; ++j) {
				if (answerIndex >= size) {
					answerIndex = 0;
				}
				if (answerIndex == i) {
					index = j;
				}
				if (j == 0) {
					String word = ((Word) list.get(answerIndex)).getSpelling();
					imageViewA.setOnClickListener(new SpeakUpperClickListener(
							word));
				} else if (j == 1) {
					String word = ((Word) list.get(answerIndex)).getSpelling();

					imageViewB.setOnClickListener(new SpeakOptionBClickListener(word));
				} else if (j == 2) {
					String word = ((Word) list.get(answerIndex)).getSpelling();
					imageViewC.setOnClickListener(new SpeakOptionCClickListener(word));
				} else if (j == 3) {
					String word = ((Word) list.get(answerIndex)).getSpelling();

					imageViewD.setOnClickListener(new SpeakStringClickListener(
							word));
				}
				answerIndex++;
			}
		}

		// letter of the option that holds the target word
		if (index == 0) {
			str = "a";
		} else if (index == 1) {
			str = "b";
		} else if (index == 2) {
			str = "c";
		} else {
			str = "d";
		}
		return str;
	}

	/**
	 * Each view is redrawn and then moved to the top of its parent's child order; because
	 * bringToFront is called in sequence, views later in the sequence end up above earlier
	 * siblings that share a parent, leaving the prompt topmost.
	 */
	static void bringViewsToFront() {
		imageViewA.invalidate();
		imageViewB.invalidate();
		imageViewC.invalidate();
		imageViewD.invalidate();
		optionViewA.invalidate();
		optionViewB.invalidate();
		optionViewC.invalidate();
		optionViewD.invalidate();
		ratingStars.invalidate();
		promptView.invalidate();
		imageViewA.bringToFront();
		imageViewB.bringToFront();
		imageViewC.bringToFront();
		imageViewD.bringToFront();
		optionViewA.bringToFront();
		optionViewB.bringToFront();
		optionViewC.bringToFront();
		optionViewD.bringToFront();
		ratingStars.bringToFront();
		promptView.bringToFront();
	}

	final void loadQuestion() {
		{
			lastResult = "";
			if (questionIndex >= questions.size()) {
				return;
			}
			// A value from 0 to 9999 taken mod 10 gives a status from 0 to 9.
			int status = (int) (Math.random() * 10000) % 10;

			// Statuses 0 and 9 make the prompt speak, and 3 and 6 use spoken icon options. With
			// the check disabled they are replaced by 7, 2, 5 and 8, which need no audio.
			if (!AppState.getCheckEnabled()) {
				if (status == 0 || status == 3 || status == 6 || status == 9) {
					if (status == 0) {
						status = 7;
					} else if (status == 3) {
						status = 2;
					} else if (status == 6) {
						status = 5;
					} else if (status == 9) {
						status = 8;
					}
				}
			}
			PrimaryRecord primary = (PrimaryRecord) questions
					.get(questionIndex);
			List wordsList = null;
			// The ids are separated by the three characters quote, comma, quote, so a stored value
			// such as 12","34 yields 12 and 34. Every piece must parse as an int, or
			// Integer.parseInt throws.
			String[] optionIds = primary.getOptionIds().split("\",\"");
			List identifierList = null;

			if (optionIds != null && optionIds.length > 0) {
				identifierList = new ArrayList();
				for (int i = 0; i < optionIds.length; i++) {
					Log.e(i + "", optionIds[i]);
					identifierList.add(Integer.parseInt(optionIds[i]));
				}
			}
			wordsList = DatabaseQueries
					.loadWordDetails(AppState
							.getCurrentItem().getBookId(), AppState.getCurrentItem()
							.getSerialNo(), identifierList);

			TextView tvNoView = (TextView) findViewById(R.id.test_detail_no);
			int size = wordsList.size();
			// Statuses 2, 5, 7 and 8 show phonetics in the prompt or the options, so if any
			// candidate word lacks a phonetic the question falls back to status 1.
			for (int i = 0; i < size; ++i) {
				Word word = (Word) wordsList.get(i);
				if ((word.getPhonetic() == null || word.getPhonetic().equals(""))
						&& (status == 2 || status == 5 || status == 7 || status == 8)) {
					status = 1;
					break;
				}
			}
			String title = showQuestion(status, wordsList, primary.getWordId());
			lastResult = title;
			// The icon views are visible only for statuses 3 and 6. The prompt background is
			// opaque and clickable only for 0 and 9, where tapping it speaks the word; every other
			// status hides the icons and the prompt background.
			if (status == 0 || status == 3 || status == 6 || status == 9) {
				if (status == 0) {
					imageViewA.setVisibility(View.GONE);
					imageViewB.setVisibility(View.GONE);
					imageViewC.setVisibility(View.GONE);
					imageViewD.setVisibility(View.GONE);
					if (promptView.getBackground() != null) {
						promptView.getBackground().setAlpha(255);
						promptView.setClickable(true);
					}
				} else if (status == 3) {
					imageViewA.setVisibility(View.VISIBLE);
					imageViewB.setVisibility(View.VISIBLE);
					imageViewC.setVisibility(View.VISIBLE);
					imageViewD.setVisibility(View.VISIBLE);
					if (promptView.getBackground() != null) {
						promptView.getBackground().setAlpha(0);
						promptView.setClickable(false);
					}
				} else if (status == 6) {
					imageViewA.setVisibility(View.VISIBLE);
					imageViewB.setVisibility(View.VISIBLE);
					imageViewC.setVisibility(View.VISIBLE);
					imageViewD.setVisibility(View.VISIBLE);
					if (promptView.getBackground() != null) {
						promptView.getBackground().setAlpha(0);
						promptView.setClickable(false);
					}
				} else if (status == 9) {
					imageViewA.setVisibility(View.GONE);
					imageViewB.setVisibility(View.GONE);
					imageViewC.setVisibility(View.GONE);
					imageViewD.setVisibility(View.GONE);
					if (promptView.getBackground() != null) {
						promptView.getBackground().setAlpha(255);
						promptView.setClickable(true);
					}
				}
			} else {
				imageViewA.setVisibility(View.GONE);
				imageViewB.setVisibility(View.GONE);
				imageViewC.setVisibility(View.GONE);
				imageViewD.setVisibility(View.GONE);
				if (promptView.getBackground() != null) {
					promptView.getBackground().setAlpha(0);
					promptView.setClickable(false);
				}
			}

			uiHandler.sendEmptyMessage(1);
			// The label is 1-based, so questionIndex 0 shows "第1题".
			tvNoView.setText("第" + (questionIndex + 1) + "题");

		}
	}

	private static void logZeroTitle() {
		Log.e("title", "is 0");

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WTTestActivity.activity = WTTestActivity.this;
		this.setContentView(R.layout.test);
		// The launching intent must carry a "gate" extra that parses as an int, because it selects
		// which records loadPrimaryRecords returns.
		String key = this.getIntent().getExtras().getString("gate");
		String bookid = AppState.getCurrentItem().getBookId();
		Integer serialNo = AppState.getCurrentItem().getSerialNo();
		this.questions = AppState.getItemList();
		// All three branches follow the same rule: they reload from the database when the server
		// database exists and the book is downloaded, and otherwise call finish(). finish() does
		// not return from this method, so the setup below still runs on whatever questions holds
		// at that point.
		if (questions == null || questions.size() <= 0) {
			if (DatabaseFiles.hasServerDb()) {
				if (!DatabaseFiles.isDownloaded(bookid, serialNo,
						WTTestActivity.activity)) {
					Toast.makeText(WTTestActivity.activity, "纳尼？数据出问题了!再下载一次吧",
							Toast.LENGTH_SHORT).show();
					finish();
				} else {
					this.questions = DatabaseQueries.loadPrimaryRecords(
							WTTestActivity.activity, bookid, AppState
									.getCurrentItem().getSerialNo(), Integer
									.parseInt(key));
				}
			} else {
				finish();
			}

		} else {
			PrimaryRecord pre = (PrimaryRecord) this.questions.get(0);

			if (pre.getSerialKey().toString().endsWith(
					AppState.getCurrentItem().getSerialNo().toString())
					&& pre.getGate().equals(key)) {
				if (DatabaseFiles.hasServerDb()) {
					if (!DatabaseFiles.isDownloaded(bookid, serialNo,
							WTTestActivity.activity)) {
						Toast.makeText(WTTestActivity.activity,
								"纳尼？数据出问题了!再下载一次吧", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						this.questions = DatabaseQueries.loadPrimaryRecords(
								WTTestActivity.activity, bookid, AppState
										.getCurrentItem().getSerialNo(), Integer
										.parseInt(key));
					}
				} else {
					finish();
				}
			} else {
				if (DatabaseFiles.hasServerDb()) {
					if (!DatabaseFiles.isDownloaded(bookid, serialNo,
							WTTestActivity.activity)) {
						Toast.makeText(WTTestActivity.activity,
								"纳尼？数据出问题了!再下载一次吧", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						this.questions = DatabaseQueries.loadPrimaryRecords(
								WTTestActivity.activity, bookid, AppState
										.getCurrentItem().getSerialNo(), Integer
										.parseInt(key));
					}
				} else {
					finish();
				}
			}
		}

		// loadQuestion runs only after the option, icon, prompt, star and checkbox views are
		// bound, because showQuestion and the visibility code write to them. The option layouts
		// and the confirm button get the shared listener afterwards.
		if (this.questions != null && this.questions.size() > 0) {

			answerStates = new int[this.questions.size()];
			for (int i = 0; i < questions.size(); i++) {
				answerStates[i] = 0;
			}
			Typeface typeface = AppState.getTypeface();

			// When AppState has no typeface, the bundled Segoe UI asset is loaded instead.
			if (typeface == null) {
				typeface = Typeface.createFromAsset(this.getAssets(),
						"font/segoeui.ttf");
			}
			optionViewA = (TextView) findViewById(R.id.test_options_a);
			optionViewB = (TextView) findViewById(R.id.test_options_b);
			optionViewC = (TextView) findViewById(R.id.test_options_c);
			optionViewD = (TextView) findViewById(R.id.test_options_d);
			optionViewA.setTypeface(typeface);
			optionViewB.setTypeface(typeface);
			optionViewC.setTypeface(typeface);
			optionViewD.setTypeface(typeface);

			imageViewA = (ImageView) findViewById(R.id.test_icon_imageview_a);
			imageViewB = (ImageView) findViewById(R.id.test_icon_imageview_b);
			imageViewC = (ImageView) findViewById(R.id.test_icon_imageview_c);
			imageViewD = (ImageView) findViewById(R.id.test_icon_imageview_d);
			imageViewA.setImageResource(R.drawable.voice);
			imageViewB.setImageResource(R.drawable.voice);
			imageViewC.setImageResource(R.drawable.voice);
			imageViewD.setImageResource(R.drawable.voice);

			promptView = (TextView) findViewById(R.id.question_title);
			promptView.setTypeface(typeface);
			promptView.setText("");
			if (promptView.getBackground() != null) {
				promptView.getBackground().setAlpha(0);
			}

			ratingStars = (TextFiveStar) findViewById(R.id.test_progress_star);
			hiddenRatingStars = (TextFiveStar) findViewById(R.id.test_hidden_star);

			hiddenRatingStars.setVisibility(View.GONE);
			ratingStars.setVisibility(View.VISIBLE);
			ratingStars.setStarStates(answerStates);

			checkBoxA = (CheckBox) findViewById(R.id.test_options_checkbox_a);
			checkBoxB = (CheckBox) findViewById(R.id.test_options_checkbox_b);
			checkBoxC = (CheckBox) findViewById(R.id.test_options_checkbox_c);
			checkBoxD = (CheckBox) findViewById(R.id.test_options_checkbox_d);
			// The checkboxes are display-only; taps reach the option layouts' shared listener
			// instead.
			checkBoxA.setClickable(false);
			checkBoxB.setClickable(false);
			checkBoxC.setClickable(false);
			checkBoxD.setClickable(false);

			loadQuestion();

			optionLayoutA = (LinearLayout) findViewById(R.id.question_option_a_layout);
			optionLayoutB = (LinearLayout) findViewById(R.id.question_option_b_layout);
			optionLayoutC = (LinearLayout) findViewById(R.id.question_option_c_layout);
			optionLayoutD = (LinearLayout) findViewById(R.id.question_option_d_layout);

			Button testNextBtn = (Button) findViewById(R.id.question_confirm);
			optionLayoutA.setOnClickListener(optionClickListener);
			optionLayoutB.setOnClickListener(optionClickListener);
			optionLayoutC.setOnClickListener(optionClickListener);
			optionLayoutD.setOnClickListener(optionClickListener);
			testNextBtn.setOnClickListener(optionClickListener);
		}

		// Ads load in both branches; only an unpaid item on an offline device records startTime
		// and runs the trial check.
		if (!PayUtils.checkPaid(WTTestActivity.this, AppState.getCurrentItem())) {
			AdLoader.load(WTTestActivity.this);
			if (!PayUtils.isNetworkConnected(WTTestActivity.this)) {
				startTime = System.currentTimeMillis();
				TrialChecker.checkTrial(WTTestActivity.this);
			}
		} else {
			AdLoader.load(WTTestActivity.this);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// An initial Back press closes menuPopup when it is open; otherwise it returns to
		// WTChoiceActivity and finishes this screen. Both cases consume the event by returning
		// true.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (menuPopup == null) {
				Intent intent = new Intent();

				intent.setClass(WTTestActivity.activity, WTChoiceActivity.class);

				WTTestActivity.activity.startActivity(intent);
				finish();
			} else if (menuPopup != null) {
				menuPopup.dismiss();
				menuPopup = null;
			}

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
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
		Log.e("onStop", "WTTestActivity");
		// For an unpaid item, the elapsed time since startTime is accumulated; startTime is still
		// 0 if onCreate did not set it.
		if (!PayUtils.checkPaid(WTTestActivity.this, AppState.getCurrentItem())) {
			stopTime = System.currentTimeMillis();
			TrialChecker.accumulateElapsed(startTime, stopTime);
		}
	}
}
