/*
 * Handles every button of the pass-through screen, dispatching on the clicked view id. It shares
 * currentIndex, wordList, nextButton, gateNumber and maxGate with WTPassThrActivity. Moving
 * between words changes currentIndex and then posts message 1, so PassThrHandler redraws and
 * replays the new word. Other buttons leave for another screen, pass the gate along as the "gate"
 * extra, and finish the host.
 */
package com.cymefen.wordtutor.core;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.audio.FrameAnimator;
import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.data.NewWordDao;
import com.cymefen.wordtutor.model.Word;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.LetterGrid;

final class PassThrClickListener implements android.view.View.OnClickListener {
    final WTPassThrActivity activity;

    @Override
    public final void onClick(View view) {
        // The "soundflag" preferences use mode 0 (MODE_PRIVATE); only the feng case writes to
        // them.
        SharedPreferences prefs = activity.getSharedPreferences("soundflag", 0);
        switch (view.getId()) {
            case R.id.bt_passthr_sound:
                // Reads wordList at currentIndex, so the list must be loaded and the index in
                // range before this button works.
                Log.e("word", ((Word) activity.wordList.get(activity.currentIndex)).getName());
                ImageView soundView = (ImageView) activity.findViewById(R.id.bt_passthr_sound);
                FrameAnimator.playImageAnimation(activity.hostActivity, soundView, AppState.getCurrentItem().getBookName(), ((Word) activity.wordList.get(activity.currentIndex)).getName());
                break;

            // This id has no resource name; it opens WTTestActivity like bt_passthr_test but calls
            // startActivity on activity rather than on hostActivity.
            case 2131100128:
                Intent startTestIntent = new Intent(activity.hostActivity, WTTestActivity.class);
                startTestIntent.putExtra("gate", activity.gateNumber);
                activity.startActivity(startTestIntent);
                activity.hostActivity.finish();
                break;

            case R.id.bt_passthr_submit:
                // Builds the typed answer by joining the tags of LetterGrid.lowTiles in list
                // order: tiles tagged "c", "a", "t" give "cat", and no tiles give "".
                String typed = "";
                int tileCount = LetterGrid.lowTiles.size();
                for (int i = 0; i < tileCount; i++)
                    typed = (new StringBuilder(String.valueOf(typed))).append(((ImageView) LetterGrid.lowTiles.get(i)).getTag().toString()).toString();

                // At level 1 the answer must equal the word name once both are trimmed. At level
                // 2, set by the feng case when the no-input box is checked, the answer is not
                // checked and the word simply advances. Any other level does nothing.
                if (AppState.getLevel() == 1) {
                    if (typed.trim().equals(((Word) activity.wordList.get(activity.currentIndex)).getName().toString().trim())) {
                        // 0xff000000 is opaque black, which restores the next button that
                        // endOrRestart greys out and makes unclickable.
                        activity.nextButton.setTextColor(0xff000000);
                        activity.nextButton.setClickable(true);
                        // With 5 words, indexes 0 to 3 move on to the next word, and a correct
                        // answer at index 4 ends the gate through showGateComplete.
                        if (activity.currentIndex < activity.wordList.size() - 1) {
                            activity.currentIndex = activity.currentIndex + 1;
                            activity.uiHandler.sendEmptyMessage(1);
                        } else if (activity.currentIndex >= activity.wordList.size() - 1)
                            activity.showGateComplete();
                    } else {
                        activity.nextButton.setTextColor(0xff000000);
                        activity.nextButton.setClickable(true);
                        // On a wrong answer currentIndex stays put; duration 1 is
                        // Toast.LENGTH_LONG.
                        Toast.makeText(activity.hostActivity, "\u8F93\u9519\u5566,\u9700\u8981\u91CD\u65B0\u8F93\u5165\u54DF!", 1).show();
                    }
                } else if (AppState.getLevel() == 2)
                    if (activity.currentIndex < activity.wordList.size() - 1) {
                        activity.nextButton.setTextColor(0xff000000);
                        activity.nextButton.setClickable(true);
                        activity.currentIndex = activity.currentIndex + 1;
                        activity.uiHandler.sendEmptyMessage(1);
                    } else if (activity.currentIndex >= activity.wordList.size() - 1) {
                        activity.nextButton.setTextColor(0xff000000);
                        activity.nextButton.setClickable(true);
                        activity.showGateComplete();
                    }
                break;

            // Steps back one word; at index 0 the index stays and a short toast (duration 0) is
            // shown instead.
            case R.id.bt_passthr_last:
                activity.nextButton.setTextColor(0xff000000);
                activity.nextButton.setClickable(true);
                if (activity.currentIndex > 0) {
                    activity.currentIndex = activity.currentIndex - 1;
                    activity.uiHandler.sendEmptyMessage(1);
                } else if (activity.currentIndex <= 0)
                    Toast.makeText(activity.hostActivity, "\u5DF2\u7ECF\u662F\u7B2C\u4E00\u4E2A\u4E86\u54DF\uFF01", 0).show();
                break;

            // The level comes from the checkbox and is saved under "input_flag" with the same
            // value, so AppState and the stored flag agree; commit writes synchronously.
            case R.id.bt_passthr_feng:
                Log.e("OnClickListener", "run");
                if (activity.noInputCheckBox.isChecked()) {
                    AppState.setLevel(2);
                    prefs.edit().putInt("input_flag", 2).commit();
                } else {
                    AppState.setLevel(1);
                    prefs.edit().putInt("input_flag", 1).commit();
                }
                activity.noInputCheckBox.invalidate();
                activity.noInputCheckBox.bringToFront();
                break;

            // Adds the current word to the new-word table unless DatabaseFiles.hasNewWord already
            // reports it, and greys out the next button until submit or last re-enables it.
            case R.id.bt_passthr_endOrRestart:
                activity.nextButton.setClickable(false);
                activity.nextButton.setTextColor(activity.getResources().getColor(R.color.gray));
                int wordId = ((Word) activity.wordList.get(activity.currentIndex)).getId();
                if (!DatabaseFiles.hasNewWord(wordId)) {
                    ContentValues values = new ContentValues();
                    values.put("w_id", Integer.valueOf(((Word) activity.wordList.get(activity.currentIndex)).getId()));
                    values.put("class_id", Integer.valueOf(1));
                    values.put("family_rank", Integer.valueOf(-2));
                    values.put("time", "2011");
                    values.put("user_id", Integer.valueOf(1));
                    // test_id records the activity's maxGate, not the gate currently shown.
                    values.put("test_id", activity.maxGate);
                    values.put("sever_id", Integer.valueOf(1));
                    values.put("word_name", ((Word) activity.wordList.get(activity.currentIndex)).getName());
                    values.put("word_pho", ((Word) activity.wordList.get(activity.currentIndex)).getPhonetic());
                    values.put("word_example", ((Word) activity.wordList.get(activity.currentIndex)).getExample());
                    NewWordDao.insertNewWord(values);
                    Toast.makeText(activity.hostActivity, "\u641E\u5B9A\u5566,\u54E6\u8036!", 1).show();
                } else {
                    Toast.makeText(activity.hostActivity, "\u51FA\u9519\u5566,\u5B83\u5DF2\u7ECF\u5728\u751F\u8BCD\u672C\u91CC\u5566!", 1).show();
                }
                break;

            // Flag 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing home activity in
            // the task is reused and the activities above it are cleared.
            case R.id.bt_passthr_home:
                Intent homeIntent = new Intent(activity.hostActivity, WTHomeActivity.class);
                homeIntent.setFlags(0x4000000);
                activity.startActivity(homeIntent);
                activity.hostActivity.finish();
                break;

            // Test, spell and recall all forward gateNumber under "gate" and finish the host, so
            // only one practice screen stays open.
            case R.id.bt_passthr_test:
                Intent testIntent = new Intent();
                testIntent.setClass(activity.hostActivity, WTTestActivity.class);
                testIntent.putExtra("gate", activity.gateNumber);
                activity.hostActivity.startActivity(testIntent);
                activity.hostActivity.finish();
                break;

            case R.id.bt_passthr_spell:
                Intent spellIntent = new Intent();
                spellIntent.setClass(activity.hostActivity, WTSpellActivity.class);
                spellIntent.putExtra("gate", activity.gateNumber);
                activity.hostActivity.startActivity(spellIntent);
                activity.hostActivity.finish();
                break;

            case R.id.bt_passthr_recall:
                Intent recallIntent = new Intent();
                recallIntent.setClass(activity.hostActivity, WTRecallActivity.class);
                recallIntent.putExtra("gate", activity.gateNumber);
                activity.hostActivity.startActivity(recallIntent);
                activity.hostActivity.finish();
                break;

            case R.id.bt_passthr_next:
                Intent nextIntent = new Intent(activity.hostActivity, WTPassThrActivity.class);
                // Opens the following gate: gate "3" becomes "4". gateNumber must parse as an
                // integer.
                nextIntent.putExtra("gate", Integer.toString(1 + Integer.parseInt(activity.gateNumber)));
                nextIntent.setFlags(0x4000000);
                activity.startActivity(nextIntent);
                activity.hostActivity.finish();
                break;
        }
    }

    PassThrClickListener(WTPassThrActivity owner) {
        super();
        activity = owner;
    }
}
