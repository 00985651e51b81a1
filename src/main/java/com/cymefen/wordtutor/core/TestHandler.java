/*
 * Moves the test screen forward using two message codes, and ignores any other code. Message 5
 * increments questionIndex and loads the next question. Message 6 ends the test. It records the
 * passed gate when every answer was right, then shows a summary with the numbers in red. It also
 * hides the options and the confirm button, shows the stars, and routes the two end buttons to the
 * activity's optionClickListener. Both codes are sent by TestOptionClickListener.
 */
package com.cymefen.wordtutor.core;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.util.AppState;

final class TestHandler extends Handler {
    final WTTestActivity activity;

    TestHandler(WTTestActivity wTTestActivity) {
        this.activity = wTTestActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 5:
                this.activity.questionIndex++;
                this.activity.loadQuestion();
                return;
            case 6:
                String string = this.activity.getIntent().getExtras().getString("gate");
                // The gate comes from the intent extras, and it is recorded only when it is
                // non-empty and counter reaches the number of questions, meaning every answer was
                // right.
                if (!string.equals("") && this.activity.counter >= this.activity.questions.size()) {
                    // A gate that is not a number makes parseInt throw NumberFormatException.
                    int parseInt = Integer.parseInt(string);
                    SharedPreferences sharedPreferences = this.activity.getSharedPreferences("gate_record", 0);
                    // The value is stored under "gate_max" plus the item id and is only ever
                    // raised. For example, a stored 3 with gate 2 stays 3. Nothing is stored when
                    // there is no current item.
                    if (!(AppState.getCurrentItem() == null || sharedPreferences.getInt("gate_max" + AppState.getCurrentItem().getId(), 0) >= parseInt)) {
                        sharedPreferences.edit().putInt("gate_max" + AppState.getCurrentItem().getId(), parseInt).commit();
                    }
                }
                TextView textView = (TextView) this.activity.findViewById(R.id.question_title);
                textView.setText(" 你已经搞定测试啦");
                SpannableStringBuilder spannableStringBuilder;
                if (this.activity.counter < this.activity.questions.size()) {
                    // With 10 questions and 7 correct this gives 您答对了10个单词中的7个. The question count
                    // sits at indexes 4-5 and the correct count at index 11.
                    String str = String.valueOf("您答对了" + this.activity.questions.size() + "个单词中的") + this.activity.counter + "个";
                    Log.e("indext of num=", new StringBuilder().append(str.indexOf("10")).toString());
                    spannableStringBuilder = new SpannableStringBuilder(str);
                    // Colours two characters starting where the question count appears, which
                    // covers indexes 4-5 when there are 10 questions. Flag 18 is
                    // SPAN_INCLUSIVE_INCLUSIVE.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), str.indexOf(new StringBuilder().append(this.activity.questions.size()).toString()), str.indexOf(new StringBuilder().append(this.activity.questions.size()).toString()) + 2, 18);
                    if (this.activity.counter != this.activity.questions.size()) {
                        // Colours the single character at index 11, which is the correct count
                        // when the question count has two digits.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 11, 12, 18);
                    } else {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 11, 13, 18);
                    }
                } else {
                    // A full score replaces the counts with a pass message.
                    spannableStringBuilder = new SpannableStringBuilder("哦也，终于过关了");
                }
                WTTestActivity.promptView.setText(spannableStringBuilder);
                // The prompt background becomes transparent when a background exists, so only the
                // summary text stands out.
                if (WTTestActivity.promptView.getBackground() != null) {
                    WTTestActivity.promptView.getBackground().setAlpha(0);
                }
                this.activity.optionLayoutA.setVisibility(8);
                this.activity.optionLayoutB.setVisibility(8);
                this.activity.optionLayoutC.setVisibility(8);
                this.activity.optionLayoutD.setVisibility(8);
                ((Button) this.activity.findViewById(R.id.question_confirm)).setVisibility(8);
                ((LinearLayout) this.activity.findViewById(R.id.question_stars_layout)).setVisibility(0);
                Button button = (Button) this.activity.findViewById(R.id.question_leftmost_button);
                Button button2 = (Button) this.activity.findViewById(R.id.question_rightmost_button);
                // The right button is relabelled for the next gate only on a full score.
                // TestOptionClickListener uses the same condition when it passes gate + 1.
                if (this.activity.counter == this.activity.questions.size()) {
                    button2.setText("进入下一关");
                }
                // Swaps which star widget is visible for the summary.
                WTTestActivity.hiddenRatingStars.setVisibility(0);
                WTTestActivity.ratingStars.setVisibility(8);
                // Both end buttons share optionClickListener, which tells them apart by view id.
                button.setOnClickListener(this.activity.optionClickListener);
                button2.setOnClickListener(this.activity.optionClickListener);
                return;
            default:
                return;
        }
    }
}
