package com.cymefen.wordtutor.core;

import android.os.AsyncTask;
import android.util.Log;

import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.NewWord;
import com.cymefen.wordtutor.model.NewWordClass;

public final class WordLoadTask extends AsyncTask<Object, Object, Object> {
    final WTNewWordActivity activity;

    @Override
    protected final Object doInBackground(Object... objects) {
        activity.level = activity.wordList.size();
        activity.wordItems = DatabaseQueries.loadNewWords(activity.category, activity.level);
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
                        if (wordClass != null && word.getClassId() == wordClass.getId()) {
                            word.setClassName(wordClass.getName());
                            break;
                        }
                    }

                    activity.selectionState.add(Integer.valueOf(0));
                    activity.wordList.add(word);
                }
            }

        }
        if (activity.level >= activity.wordList.size()) {
            Log.e("readeAll", "readeAlleeeeeeeeeeeeeeeeeeeeeeeeeee");
            WTNewWordActivity.markScrolled(activity);
        }
        activity.level = activity.wordList.size();
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Log.e("onPostExecute", (new StringBuilder("true")).append(activity.level).toString());
        activity.wordAdapter.updateWords(activity.wordList, activity.selectionState);
        activity.showPhonetic = false;
    }

    public WordLoadTask(WTNewWordActivity owner) {
        super();
        activity = owner;
    }
}
