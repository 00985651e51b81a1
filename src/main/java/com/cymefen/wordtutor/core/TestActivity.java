/*
 * Bare activity that only shows the progress_dialog layout, without the shared base class's state
 * or exit receiver.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.os.Bundle;

public class TestActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog);

    }

}
