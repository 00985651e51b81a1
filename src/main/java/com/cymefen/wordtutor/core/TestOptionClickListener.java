/*
 * Handles the test screen's clicks. The four option rows work as a single choice over the static
 * check boxes. The confirm button scores the choice against lastResult and records it in
 * answerStates and counter. It then sends message 5 to move to the next question or message 6 to
 * finish. The two end buttons go either to the home screen or to WTPassThrActivity with the gate.
 */
package com.cymefen.wordtutor.core;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.rewrite.TextFiveStar;

final class TestOptionClickListener implements View.OnClickListener {
    final WTTestActivity activity;

    TestOptionClickListener(WTTestActivity wTTestActivity) {
        this.activity = wTTestActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.question_option_a_layout:
                // Tapping a row checks its box and clears the other three, so at most one box is
                // ever checked.
                WTTestActivity.checkBoxA.setChecked(true);
                WTTestActivity.checkBoxB.setChecked(false);
                WTTestActivity.checkBoxC.setChecked(false);
                WTTestActivity.checkBoxD.setChecked(false);
                return;
            case R.id.question_option_b_layout:
                WTTestActivity.checkBoxA.setChecked(false);
                WTTestActivity.checkBoxB.setChecked(true);
                WTTestActivity.checkBoxC.setChecked(false);
                WTTestActivity.checkBoxD.setChecked(false);
                return;
            case R.id.question_option_c_layout:
                WTTestActivity.checkBoxA.setChecked(false);
                WTTestActivity.checkBoxB.setChecked(false);
                WTTestActivity.checkBoxC.setChecked(true);
                WTTestActivity.checkBoxD.setChecked(false);
                return;
            case R.id.question_option_d_layout:
                WTTestActivity.checkBoxA.setChecked(false);
                WTTestActivity.checkBoxB.setChecked(false);
                WTTestActivity.checkBoxC.setChecked(false);
                WTTestActivity.checkBoxD.setChecked(true);
                return;
            case R.id.question_confirm:
                // lastResult names the correct option. A correct pick sets answerStates at
                // questionIndex to 1 and increments counter, and a wrong pick changes neither.
                // Scoring runs before the selection check, so with nothing checked nothing is
                // scored.
                if (this.activity.lastResult.equals("a")) {
                    if (WTTestActivity.checkBoxA.isChecked()) {
                        WTTestActivity.answerStates[this.activity.questionIndex] = 1;
                        this.activity.counter++;
                    }
                } else if (this.activity.lastResult.equals("b")) {
                    if (WTTestActivity.checkBoxB.isChecked()) {
                        WTTestActivity.answerStates[this.activity.questionIndex] = 1;
                        this.activity.counter++;
                    }
                } else if (this.activity.lastResult.equals("c")) {
                    if (WTTestActivity.checkBoxC.isChecked()) {
                        WTTestActivity.answerStates[this.activity.questionIndex] = 1;
                        this.activity.counter++;
                    }
                } else if (this.activity.lastResult.equals("d") && WTTestActivity.checkBoxD.isChecked()) {
                    WTTestActivity.answerStates[this.activity.questionIndex] = 1;
                    this.activity.counter++;
                }
                int size = this.activity.questions.size();
                WTTestActivity wTTestActivity = this.activity;
                // While questionIndex is below the question count, the user must pick an option
                // before moving on. Once it reaches the count, message 6 ends the test with no
                // such check.
                if (size > wTTestActivity.questionIndex) {
                    if (WTTestActivity.checkBoxA.isChecked() || WTTestActivity.checkBoxB.isChecked() || WTTestActivity.checkBoxC.isChecked() || WTTestActivity.checkBoxD.isChecked()) {
                        // Boxes are cleared before the next question loads, so the previous choice
                        // does not carry over.
                        WTTestActivity.checkBoxA.setChecked(false);
                        WTTestActivity.checkBoxB.setChecked(false);
                        WTTestActivity.checkBoxC.setChecked(false);
                        WTTestActivity.checkBoxD.setChecked(false);
                        TextFiveStar star = WTTestActivity.ratingStars;
                        // The stars are refreshed from the updated answerStates before message 5
                        // moves to the next question.
                        TextFiveStar.setStarStates(WTTestActivity.answerStates);
                        this.activity.messageHandler.sendEmptyMessage(5);
                        return;
                    }
                    Toast.makeText(WTTestActivity.activity, "矮油，还是选一项才行吧", 0).show();
                    return;
                }
                wTTestActivity.messageHandler.sendEmptyMessage(6);
                return;
            case R.id.question_leftmost_button:
                Intent intent = new Intent(WTTestActivity.activity, WTHomeActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. An existing home activity is brought
                // forward, and the activities above it are closed.
                intent.setFlags(67108864);
                this.activity.startActivity(intent);
                return;
            case R.id.question_rightmost_button:
                Intent intent2 = new Intent(WTTestActivity.activity, WTPassThrActivity.class);
                String string = this.activity.getIntent().getExtras().getString("gate");
                // A full score sends the next gate, for example "3" becomes "4". Any other score
                // sends the same gate again. A gate that is not a number makes parseInt throw.
                if (this.activity.counter == this.activity.questions.size()) {
                    intent2.putExtra("gate", new StringBuilder().append(Integer.parseInt(string) + 1).toString());
                } else {
                    intent2.putExtra("gate", string);
                }
                this.activity.startActivity(intent2);
                return;
            default:
                return;
        }
    }
}
