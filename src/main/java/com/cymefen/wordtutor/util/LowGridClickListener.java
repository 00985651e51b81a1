/*
 * Handles a click on a low-grid tile. It finds the stored tile whose id matches the clicked view,
 * removes it from LetterGrid.lowTiles, and passes its letter to lowListener. It then rebuilds the
 * low grid.
 */
package com.cymefen.wordtutor.util;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

final class LowGridClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			
			// selectedLetter is cleared first so it stays null, and nothing is reported, when no
			// stored tile matches.
			LetterGrid.selectedLetter = null;
			if ((LetterGrid.lowLayout == null)||(LetterGrid.lowTiles.size()<=0)) {
				return;
			} else {
				LetterGrid.lowCount = LetterGrid.lowTiles.size();
				for (int i = 0; i < LetterGrid.lowCount; i++) {
					ImageView bm = (ImageView) LetterGrid.lowTiles.get(i);
					if (bm.getId() == v.getId()) {
						LetterGrid.selectedLetter = bm.getTag().toString();
						// Removing an entry shifts the ids of later tiles out of order until
						// refreshLowGrid renumbers them after the listener call.
						LetterGrid.lowTiles.remove(i);

						LetterGrid.lowCount = LetterGrid.lowTiles.size();
						break;
					}
				}

				if (LetterGrid.selectedLetter != null) {

					Log.e("low Click", "" + LetterGrid.selectedLetter);

					LetterGrid.lowListener
							.onLowSelected(LetterGrid.selectedLetter);
					LetterGrid.refreshLowGrid();

				}
				return;
			}
		}

	}
