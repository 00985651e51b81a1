/*
 * Handles a click on a main-grid tile. It marks that letter as selected in LetterGrid.letterData,
 * reports the letter to LetterGrid.highListener, and rebuilds the main grid.
 */
package com.cymefen.wordtutor.util;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

final class HighGridClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			Log.e("click", "id" + v.getId());
			int id = v.getId();
			String text = null;
			// Tile ids are set to index + 1 by buildMainGrid and refreshMainGrid, so id - 1 is the
			// row in letterData and mainTiles. A tile that is already selected is ignored.
			if (LetterGrid.letterData[id - 1][1].equals("false")) {
				LetterGrid.letterData[id - 1][1] = "true";
				ImageView v1 = (ImageView) LetterGrid.mainTiles.get(id - 1);
				Log.e("size", "" + LetterGrid.mainLayout.getChildCount());
				Log.e("text", "" + v1.getTag().toString());
				text = LetterGrid.letterData[id - 1][0];
				Log.e("text be change", "" + text);
				v1.setTag(text);
				v1.setBackgroundResource(LetterGrid
						.letterResourceId(text, true));

				Log.e("to set", "color");
				LetterGrid.highListener.onLetterSelected(text);

				// The visible tiles are rebuilt from letterData, so the tag and background set on
				// the stored tile above do not decide what is shown.
				LetterGrid.refreshMainGrid();
			}

		}
	}
