/*
 * Handles every button on the spell screen, choosing the action by view id. It reads and writes
 * WTSpellActivity's shared fields: words, wordIndex, score, action1 and handler. The hint button
 * builds the typed spelling from LetterGrid.lowTiles and checks it against the hint text. A match
 * moves to the next word, and a miss adds to a miss count. The collect button stores the current
 * word in the new-word table unless it is already there. Three buttons start other activities, and
 * two of them pass on the gate extra.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.audio.FrameAnimator;
import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.data.NewWordDao;
import com.cymefen.wordtutor.model.Word;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.LetterGrid;

final class SpellClickListener implements View.OnClickListener {
    final WTSpellActivity activity;

    SpellClickListener(WTSpellActivity wTSpellActivity) {
        this.activity = wTSpellActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.spell_speak_button:
                ImageView imageView = (ImageView) this.activity.findViewById(R.id.spell_speak_button);
                // Speaks the word at wordIndex, keyed by AppState's current item id.
                FrameAnimator.playImageAnimation(this.activity.activity, imageView, AppState.getCurrentItem().getId(), ((Word) this.activity.words.get(this.activity.wordIndex)).getName());
                return;
            case R.id.spell_hint_button:
                TextView textView = (TextView) this.activity.findViewById(R.id.spell_hint_textview);
                String str = "";
                // Joins the low tiles' tags in order to get the typed spelling. For example, tiles
                // tagged "c", "a" and "t" give "cat".
                int size = LetterGrid.lowTiles.size();
                for (int i = 0; i < size; i++) {
                    str = String.valueOf(str) + ((ImageView) LetterGrid.lowTiles.get(i)).getTag().toString();
                }
                // The hint text view holds the expected spelling even while it is hidden, and both
                // sides are trimmed before they are compared.
                if (str.trim().equals(textView.getText().toString().trim())) {
                    // -16777216 is opaque black. A correct spelling re-enables action1, which the
                    // collect case greys out and disables.
                    this.activity.action1.setTextColor(-16777216);
                    this.activity.action1.setClickable(true);
                    WTSpellActivity wTSpellActivity = this.activity;
                    wTSpellActivity.wordIndex++;
                    // After the last word the index wraps to 0 and message 1 goes to the handler.
                    // SpellHandler turns that into showGateComplete instead of showing another
                    // word.
                    if (this.activity.wordIndex == this.activity.words.size()) {
                        this.activity.wordIndex = 0;
                        this.activity.handler.sendEmptyMessage(1);
                        return;
                    }
                    // Resets the miss count so the next word starts from zero.
                    this.activity.score = 0;
                    this.activity.showWord();
                    return;
                }
                Toast.makeText(this.activity.activity, "输错啦,需要重新输入哟!", 0).show();
                WTSpellActivity wTSpellActivity2 = this.activity;
                // score counts wrong tries on the current word. On the third miss the hint becomes
                // visible and the count restarts: with misses 1, 2, 3 only the third reveals the
                // hint.
                wTSpellActivity2.score++;
                if (this.activity.score >= 3) {
                    textView.setVisibility(0);
                    this.activity.score = 0;
                    return;
                }
                return;
            case R.id.spell_exercise_button:
                // Opens WTChoiceActivity without passing the gate.
                Intent intent = new Intent(this.activity.activity, WTChoiceActivity.class);
                this.activity.startActivity(intent);
                return;
            case R.id.spell_suicide_button:
                // Opens WTRecallActivity with the current gate.
                Intent intent2 = new Intent(this.activity.activity, WTRecallActivity.class);
                intent2.putExtra("gate", this.activity.gate);
                this.activity.startActivity(intent2);
                return;
            case R.id.spell_collect_button:
                // -12303292 is dark grey. Collecting disables action1 until the next correct
                // spelling enables it again.
                this.activity.action1.setTextColor(-12303292);
                this.activity.action1.setClickable(false);
                if (((Word) this.activity.words.get(this.activity.wordIndex)) != null) {
                    int wordId = ((Word) this.activity.words.get(this.activity.wordIndex)).getId();
                    Activity currentActivity = this.activity.activity;
                    // Checks the table first so a word is never added twice; a duplicate only
                    // shows a toast.
                    if (!DatabaseFiles.hasNewWord(wordId)) {
                        // The row keeps the word's id, name, phonetic and example. test_id comes
                        // from courseIndex, and the other columns are fixed constants.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("w_id", ((Word) this.activity.words.get(this.activity.wordIndex)).getId());
                        contentValues.put("class_id", (Integer) 1);
                        contentValues.put("family_rank", (Integer) (-2));
                        contentValues.put("time", "2011");
                        contentValues.put("user_id", (Integer) 1);
                        contentValues.put("test_id", (Integer) Integer.valueOf(this.activity.courseIndex));
                        contentValues.put("sever_id", (Integer) 1);
                        contentValues.put("word_name", ((Word) this.activity.words.get(this.activity.wordIndex)).getName());
                        contentValues.put("word_pho", ((Word) this.activity.words.get(this.activity.wordIndex)).getPhonetic());
                        contentValues.put("word_example", ((Word) this.activity.words.get(this.activity.wordIndex)).getExample());
                        Activity insertActivity = this.activity.activity;
                        NewWordDao.insertNewWord(contentValues);
                        Toast.makeText(this.activity.activity, "搞定,哦耶!", 1).show();
                        return;
                    }
                    Toast.makeText(this.activity.activity, "出错啦,它已经在生词本里啦!", 1).show();
                    return;
                }
                Toast.makeText(this.activity.activity, "WHAT？出错了？", 1).show();
                return;
            case R.id.spell_forward_button:
                // Opens WTTestActivity with the current gate, which TestHandler and
                // TestOptionClickListener later read back from the intent extras.
                Intent intent3 = new Intent(this.activity.activity, WTTestActivity.class);
                intent3.putExtra("gate", this.activity.gate);
                this.activity.startActivity(intent3);
                return;
            default:
                return;
        }
    }
}
