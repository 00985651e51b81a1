/*
 * Loads the word list for the current gate and hands the result to the UI. It reads primary
 * records for the current book, item index and gate number, and stores them in AppState. It then
 * collects their word ids and loads the matching word details into activity.wordList. It finishes
 * by posting message 2 to uiHandler.
 */
package com.cymefen.wordtutor.core;

import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.PrimaryRecord;
import com.cymefen.wordtutor.util.AppState;

import java.util.ArrayList;
import java.util.List;

final class LoadWordsRunnable implements Runnable {
    final WTPassThrActivity activity;

    @Override
    public final void run() {
        String bookName = AppState.getCurrentItem().getBookName();
        // gateNumber must be a decimal integer string, because Integer.parseInt throws on anything
        // else and run would end before message 2 is posted.
        List list = DatabaseQueries.loadPrimaryRecords(activity.hostActivity, bookName, AppState.getCurrentItem().getIndex(), Integer.valueOf(Integer.parseInt(activity.gateNumber)));
        if (list != null && list.size() > 0) {
            AppState.setItemList(list);
            if (list != null && list.size() > 0) {
                int count = list.size();
                List wordIds = new ArrayList();
                // Word ids are collected in record order, so wordList follows the same order as
                // the records stored in AppState.
                for (int i = 0; i < count; i++)
                    wordIds.add(((PrimaryRecord) list.get(i)).getWordId());

                activity.wordList = DatabaseQueries.loadWordDetails(bookName, AppState.getCurrentItem().getIndex(), wordIds);
            }
        }
        // Posted whether or not any records were found; PassThrHandler case 2 checks wordList
        // itself and dismisses the loading dialog in both cases.
        activity.uiHandler.sendEmptyMessage(2);
    }

    LoadWordsRunnable(WTPassThrActivity owner) {
        super();
        activity = owner;
    }
}
