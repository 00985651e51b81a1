/*
 * Holds process-wide state in static fields that activities and helpers read and write through
 * static getters and setters; none of it is saved, so values last only while the process lives.
 * The current word item is also the current test: getCurrentTest and setCurrentTest use the same
 * field as getCurrentItem and setCurrentItem, so a write through either pair is seen by the other.
 */
package com.cymefen.wordtutor.util;

import android.app.Activity;
import android.graphics.Typeface;

import com.cymefen.wordtutor.adapter.DownloadAdapter;
import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.model.TestInfo;
import com.cymefen.wordtutor.model.WordItem;

import java.util.List;

/**
 * AppState — global application state shared across activities.
 */
public final class AppState {

    private static WordItem currentItem;

    private static DownloadItem currentCourse;

    private static List itemList;

    /**
     * Starts at 1 until setLevel changes it; no range is checked.
     */
    private static int level = 1;

    private static List selectedList = null;

    private static boolean isInit = false;

    private static DownloadAdapter adapter = null;

    /** Currently visible activity (used for UI callbacks). */
    private static Activity activity = null;

    private static boolean isSpeechEnable = true;

    private static boolean flag = false;

    private static boolean isLoading = false;

    /**
     * Raw value from setTimestamp; 0 until it is first set.
     */
    private static long time = 0L;

    private static boolean isCheckable = true;

    private static Typeface typeface = null;

    private static int count = 0;

    public static WordItem getCurrentItem() {
        return currentItem;
    }

    /** The current course as the download manager and home see it: the same item. */
    public static TestInfo getCurrentTest() {
        return currentItem;
    }

    public static void setCurrentTest(TestInfo it) {
        // The cast throws ClassCastException for a TestInfo that is not a WordItem; null is stored
        // as is.
        currentItem = (WordItem) it;
    }

    public static void setLevel(int l) {
        level = l;
    }

    public static void setTimestamp(long t) {
        time = t;
    }

    public static void setActivity(Activity a) {
        activity = a;
    }

    public static void setTypeface(Typeface tf) {
        typeface = tf;
    }

    public static void setDownloadAdapter(DownloadAdapter a) {
        adapter = a;
    }

    public static void setCurrentCourse(DownloadItem it) {
        currentCourse = it;
    }

    public static void setCurrentItem(WordItem it) {
        currentItem = it;
    }

    public static void setItemList(List l) {
        itemList = l;
    }

    public static void setCheckEnabled(boolean v) {
        isCheckable = v;
    }

    public static List getItemList() {
        return itemList;
    }

    public static void setSelectedList(List l) {
        selectedList = l;
    }

    public static void setSpeechEnable(boolean v) {
        isSpeechEnable = v;
    }

    public static boolean getCheckEnabled() {
        return isCheckable;
    }

    public static List getSelectedList() {
        return selectedList;
    }

    public static void markReady() {
        isInit = true;
    }

    public static Typeface getTypeface() {
        return typeface;
    }

    /**
     * Null until setActivity is called; PaymentStore passes this activity to PayUtils.getDeviceId,
     * so it must be set before payment records are written or checked.
     */
    public static Activity getActivity() {
        return activity;
    }

    public static int getLevel() {
        return level;
    }

    /**
     * Shares the flag field with setEnabled, which can set it either way.
     */
    public static void clearDirty() {
        flag = false;
    }

    public static void setEnabled(boolean v) {
        flag = v;
    }

    public static long getTimestamp() {
        return time;
    }

    public static void resetCounter() {
        count = 0;
    }

    public static int getCounter() {
        return count;
    }

    /**
     * Returns the course stored by setCurrentCourse, not the current word item.
     */
    public static DownloadItem getDownloadItem() {
        return currentCourse;
    }
}
