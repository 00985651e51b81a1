/*
 * Loads the next page of new words for WTNewWordActivity. doInBackground uses the count of words
 * already shown as the offset and fills in each word's class name. It collects the results in
 * private pending lists, and marks the list as fully read when nothing new arrives. onPostExecute
 * then appends the pending words to the activity's lists on the UI thread and refreshes the
 * adapter, so the shared lists change only there. An AsyncTask instance can run only once.
 */
package com.cymefen.wordtutor.core;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.NewWord;
import com.cymefen.wordtutor.model.NewWordClass;

public final class WordLoadTask extends AsyncTask<Object, Object, Object> {
    final WTNewWordActivity activity;
    /**
     * Pending words and states are kept apart from the activity's lists until onPostExecute so the
     * adapter's data does not change mid-load.
     */
    private final ArrayList<NewWord> pendingWords = new ArrayList<NewWord>();
    private final ArrayList<Integer> pendingStates = new ArrayList<Integer>();

    @Override
    protected final Object doInBackground(Object... objects) {
        // level is the number of words already shown and serves as the query offset: with 20 words
        // listed, loadNewWords(category, 20) is called.
        activity.level = activity.wordList.size();
        activity.wordItems = DatabaseQueries.loadNewWords(activity.category, activity.level);
        // The class list is loaded once and kept on the activity for later pages.
        if (activity.definitionList == null) {
            activity.definitionList = DatabaseQueries.loadNewWordClasses();
        }
        if (activity.wordItems != null && activity.wordItems.size() > 0) {
            int wordCount = activity.wordItems.size();
            for (int i = 0; i < wordCount; i++) {
                NewWord word = (NewWord) activity.wordItems.get(i);
                if (activity.definitionList != null) {
                    int classCount = activity.definitionList.size();
                    for (int j = 0; j < classCount; j++) {
                        NewWordClass wordClass = (NewWordClass) activity.definitionList.get(j);
                        // The first class whose id matches wins; a word with no matching class
                        // keeps whatever class name it already had.
                        if (wordClass != null && word.getClassId() == wordClass.getId()) {
                            word.setClassName(wordClass.getName());
                            break;
                        }
                    }
                }
                // Each word gets state 0 so that selectionState stays aligned, index for index,
                // with wordList.
                pendingStates.add(Integer.valueOf(0));
                pendingWords.add(word);
            }

        }
        // level still equals wordList.size() here, so this holds only when no words arrived: 20 >=
        // 20 + 0 marks the list as fully read.
        if (activity.level >= activity.wordList.size() + pendingWords.size()) {
            Log.e("readeAll", "readeAlleeeeeeeeeeeeeeeeeeeeeeeeeee");
            WTNewWordActivity.markScrolled(activity);
        }
        // After a page of 10 on top of 20 words, level becomes 30.
        activity.level = activity.wordList.size() + pendingWords.size();
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Log.e("onPostExecute", (new StringBuilder("true")).append(activity.level).toString());
        // States and words are appended in the same order, so selectionState keeps matching
        // wordList entry by entry.
        activity.selectionState.addAll(pendingStates);
        activity.wordList.addAll(pendingWords);
        activity.wordAdapter.updateWords(activity.wordList, activity.selectionState);
        activity.showPhonetic = false;
    }

    public WordLoadTask(WTNewWordActivity owner) {
        super();
        activity = owner;
    }
}
