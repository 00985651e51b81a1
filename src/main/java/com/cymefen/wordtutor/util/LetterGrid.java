/*
 * Keeps two 9-column grids of 30x30 letter tiles in static state that all instances share. The
 * first constructor fills the main grid from a letter array whose rows hold a letter and a
 * "true"/"false" selected flag. Clicking a main tile marks it selected and highlighted, and
 * onLetterClicked clears that flag again. The second constructor binds the low grid: addLowLetter
 * appends tiles, and clicking one removes it and reports it to lowListener. Every change rebuilds
 * the affected grid from scratch, and each rebuild creates fresh views.
 */
package com.cymefen.wordtutor.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.cymefen.wordtutor.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class LetterGrid.
 */
public final class LetterGrid {

	/** The letter count. */
	private static int letterCount = 0;

	/** The main layout. */
	public static LinearLayout mainLayout = null;

	/**
	 * The tiles of the main grid.
	 */
	public static List mainTiles = new ArrayList();

	/**
	 * The number of tiles in the main grid.
	 */
	public static int mainCount = 0;

	/**
	 * The layout of the low grid.
	 */
	public static LinearLayout lowLayout = null;

	/**
	 * The tiles of the low grid.
	 */
	public static List lowTiles = new ArrayList();

	/**
	 * The number of tiles in the low grid.
	 */
	public static int lowCount = 0;

	/**
	 * The letter last taken from the low grid.
	 */
	public static String selectedLetter = null;

	/**
	 * The context.
	 */
	private static Context appContext = null;

	/**
	 * The letter data: each entry holds the letter and whether it is selected.
	 */
	static String[][] letterData = null;

	/**
	 * The listener for the low grid.
	 */
	static LowSelectListener lowListener = null;

	/**
	 * The listener for the main grid.
	 */
	static LetterSelectListener highListener = null;

	/**
	 * Each instance is shared by every tile of its grid. The handlers tell tiles apart only by
	 * view id.
	 */
	static View.OnClickListener lowClickListener = new LowGridClickListener();
	private static View.OnClickListener mainClickListener = new HighGridClickListener();

	/**
	 * Instantiates a new letter grid.
	 * 
	 * @param letterCount
	 *            the letter count
	 * @param LetterGrid
	 *            the letter grid
	 * @param letterArray
	 *            the letter array
	 * @param context
	 *            the context
	 * @param listener
	 *            the listener
	 */
	public LetterGrid(int letterCount, LinearLayout LetterGrid,
			String[][] letterArray, Context context,
			LetterSelectListener listener) {
		// The constructors assign static fields through this, so a new instance replaces the grid
		// state for all code. buildMainGrid must run last because it reads letterData, appContext
		// and mainLayout.
		this.lowCount = 0;
		this.appContext = context;
		this.letterCount = letterCount;
		this.mainCount = letterCount;
		this.mainLayout = LetterGrid;
		this.letterData = letterArray;
		this.highListener = listener;
		this.mainTiles = new ArrayList();
		this.lowTiles = new ArrayList();
		buildMainGrid();
	}

	/**
	 * Instantiates a new letter grid.
	 * 
	 * @param LetterGrid
	 *            the letter grid
	 * @param context
	 *            the context
	 * @param listener
	 *            the listener
	 */
	public LetterGrid(LinearLayout LetterGrid, Context context,
			LowSelectListener listener) {
		// Only the low-grid fields and appContext change here. The main-grid state and any
		// existing lowTiles are kept.
		this.appContext = context;
		this.lowLayout = LetterGrid;
		this.lowListener = listener;

	}

	/**
	 * Letter resource id.
	 * 
	 * @param letter
	 *            the letter
	 * @param selected
	 *            the selected
	 * 
	 * @return the int
	 */
	static int letterResourceId(String letter, boolean selected) {

		// The input is lowercased, so "A" and "a" give the same drawable, and selected picks the
		// _hl variant. Any text that is not a single letter a to z, such as "ab" or "1", falls
		// through to 0. A resource id of 0 makes setBackgroundResource remove the background.
		letter = letter.toLowerCase();
		if (!selected) {
			if (letter.equals("a")) {
				return R.drawable.a;
			} else if (letter.equals("b")) {
				return R.drawable.b;
			} else if (letter.equals("c")) {
				return R.drawable.c;
			} else if (letter.equals("d")) {
				return R.drawable.d;
			} else if (letter.equals("e")) {
				return R.drawable.e;
			} else if (letter.equals("f")) {
				return R.drawable.f;
			} else if (letter.equals("g")) {
				return R.drawable.g;
			} else if (letter.equals("h")) {
				return R.drawable.h;
			} else if (letter.equals("i")) {
				return R.drawable.i;
			} else if (letter.equals("j")) {
				return R.drawable.j;
			} else if (letter.equals("k")) {
				return R.drawable.k;
			} else if (letter.equals("l")) {
				return R.drawable.l;
			} else if (letter.equals("m")) {
				return R.drawable.m;
			} else if (letter.equals("n")) {
				return R.drawable.n;
			} else if (letter.equals("o")) {
				return R.drawable.o;
			} else if (letter.equals("p")) {
				return R.drawable.p;
			} else if (letter.equals("q")) {
				return R.drawable.q;
			} else if (letter.equals("r")) {
				return R.drawable.r;

			} else if (letter.equals("s")) {
				return R.drawable.s;

			} else if (letter.equals("t")) {
				return R.drawable.t;

			} else if (letter.equals("u")) {
				return R.drawable.u;

			} else if (letter.equals("v")) {
				return R.drawable.v;

			} else if (letter.equals("w")) {
				return R.drawable.w;

			} else if (letter.equals("x")) {
				return R.drawable.x;

			} else if (letter.equals("y")) {
				return R.drawable.y;

			} else if (letter.equals("z")) {
				return R.drawable.z;

			}
		} else {
			if (letter.equals("a")) {
				return R.drawable.a_hl;
			} else if (letter.equals("b")) {
				return R.drawable.b_hl;
			} else if (letter.equals("c")) {
				return R.drawable.c_hl;
			} else if (letter.equals("d")) {
				return R.drawable.d_hl;
			} else if (letter.equals("e")) {
				return R.drawable.e_hl;
			} else if (letter.equals("f")) {
				return R.drawable.f_hl;
			} else if (letter.equals("g")) {
				return R.drawable.g_hl;
			} else if (letter.equals("h")) {
				return R.drawable.h_hl;
			} else if (letter.equals("i")) {
				return R.drawable.i_hl;
			} else if (letter.equals("j")) {
				return R.drawable.j_hl;
			} else if (letter.equals("k")) {
				return R.drawable.k_hl;
			} else if (letter.equals("l")) {
				return R.drawable.l_hl;
			} else if (letter.equals("m")) {
				return R.drawable.m_hl;
			} else if (letter.equals("n")) {
				return R.drawable.n_hl;
			} else if (letter.equals("o")) {
				return R.drawable.o_hl;
			} else if (letter.equals("p")) {
				return R.drawable.p_hl;
			} else if (letter.equals("q")) {
				return R.drawable.q_hl;
			} else if (letter.equals("r")) {
				return R.drawable.r_hl;

			} else if (letter.equals("s")) {
				return R.drawable.s_hl;

			} else if (letter.equals("t")) {
				return R.drawable.t_hl;

			} else if (letter.equals("u")) {
				return R.drawable.u_hl;

			} else if (letter.equals("v")) {
				return R.drawable.v_hl;

			} else if (letter.equals("w")) {
				return R.drawable.w_hl;

			} else if (letter.equals("x")) {
				return R.drawable.x_hl;

			} else if (letter.equals("y")) {
				return R.drawable.y_hl;

			} else if (letter.equals("z")) {
				return R.drawable.z_hl;

			}
		}
		return 0;
	}

	/**
	 * On letter clicked.
	 * 
	 * @param bm
	 *            the bm
	 */
	public static void onLetterClicked(String bm) {
		// Nothing happens when no letter is given or the main grid was never built.
		if (bm == null || LetterGrid.mainLayout == null) {
			return;
		} else {
			// The match is exact and case-sensitive, unlike letterResourceId. Only the first
			// matching tile that is selected is cleared, and the loop stops there. With entries
			// "a"/true and "a"/true, only the first is reset. A matching tile that is not selected
			// is passed over.
			for (int i = 0; i < letterCount; i++) {
				if (letterData[i][0].equals(bm)) {
					Log.e("letter Click", "" + letterData[i][0]);
					if (letterData[i][1].endsWith("true")) {
						ImageView v = (ImageView) mainTiles.get(i);
						v.setBackgroundResource(letterResourceId(
								letterData[i][0], false));
						v.setTag(letterData[i][0]);
						letterData[i][1] = "false";
						break;
					}
				}
			}
			// The grid is rebuilt even when nothing matched.
			LetterGrid.refreshMainGrid();
			return;
		}
	}

	/**
	 * Adds the low letter.
	 * 
	 * @param tag
	 *            the tag
	 */
	public static void addLowLetter(String tag) {
		Log.e("insert string", tag);
		ImageView button = new ImageView(appContext);
		// This id is temporary. refreshLowGrid renumbers every stored tile from 1 in list order.
		button.setId(lowCount + 1);
		button.setTag(tag);
		LayoutParams params = new LayoutParams(30, 30);
		button.setScaleType(ScaleType.FIT_XY);
		button.setLayoutParams(params);
		button.setBackgroundResource(letterResourceId(tag, false));

		LetterGrid.lowTiles.add(button);
		// lowCount is kept equal to the list size. LowGridClickListener relies on the two staying
		// in step.
		LetterGrid.lowCount = LetterGrid.lowTiles.size();
		LetterGrid.refreshLowGrid();

	}

	/**
	 * Builds the main grid.
	 */
	private static void buildMainGrid() {
		// A new row starts at i = 0, 9, 18 and so on. With 20 letters this gives rows of 9, 9 and
		// 2. Here each row is added to mainLayout as soon as it is created. Ids run from 1 to
		// letterCount, matching index + 1.
		int tileCount = 0;
		LinearLayout mRow = null;
		for (int i = 0; i < letterCount; i++) {
			if (i % 9 == 0) {
				mRow = new LinearLayout(appContext);
				mainLayout.addView(mRow);
			}
			ImageView button = new ImageView(appContext);
			button.setTag(letterData[i][0]);
			LayoutParams params = new LayoutParams(30, 30);
			button.setScaleType(ScaleType.FIT_XY);
			button.setLayoutParams(params);
			button.setId(tileCount + 1);
			button.setBackgroundResource(letterResourceId(letterData[i][0],
					false));
			button.setOnClickListener(mainClickListener);
			mRow.addView(button);

			mainTiles.add(button);
			tileCount++;
		}
	}

	/**
	 * Refresh low grid.
	 */
	static void refreshLowGrid() {
		// The layout is cleared and refilled with fresh views built from lowTiles. The stored
		// tiles themselves are never shown.
		if (lowLayout != null) {
			lowLayout.removeAllViews();
		}
		int tileCount = 0;
		LinearLayout mRow = null;
		for (int i = 0; i < LetterGrid.lowTiles.size(); i++) {

			((ImageView) LetterGrid.lowTiles.get(i)).setId(tileCount + 1);

			// Before this, each stored tile gets the same id as the view built for it, so
			// LowGridClickListener can match a clicked view back to its list entry.
			if (i % 9 == 0) {
				mRow = new LinearLayout(appContext);
			}
			ImageView bm = (ImageView) LetterGrid.lowTiles.get(i);

			ImageView button = new ImageView(appContext);
			button.setId(tileCount + 1);
			button.setTag(bm.getTag().toString());
			LayoutParams params = new LayoutParams(30, 30);

			button.setScaleType(ScaleType.FIT_XY);
			button.setLayoutParams(params);
			button.setBackgroundResource(letterResourceId(bm.getTag()
					.toString(), false));
			button.setOnClickListener(lowClickListener);
			mRow.addView(button);

			// A row is added to the layout when it reaches its 9th tile. Any shorter last row is
			// added after the loop. With 11 tiles, row one is added at the 9th tile and a 2-tile
			// row follows. If lowLayout is null, the rows are built but never shown.
			if ((lowLayout != null) && (mRow != null)
					&& mRow.getChildCount() == 9) {
				Log.e(" refreshLow add lin", "true");
				lowLayout.addView(mRow);

			}
			tileCount++;
		}
		if ((lowLayout != null) && (mRow != null) && (mRow.getChildCount() > 0)
				&& (mRow.getChildCount() < 9)) {
			Log.e(" refreshLow add lin", "true");
			lowLayout.addView(mRow);
		}
	}

	/**
	 * Refresh main grid.
	 */
	static void refreshMainGrid() {
		// Works like refreshLowGrid, but reads the first mainCount entries of letterData. Each
		// tile's drawable is highlighted when its flag equals "true".
		if (mainLayout != null) {
			mainLayout.removeAllViews();
		}
		int tileCount = 0;
		LinearLayout mRow = null;
		for (int i = 0; i < mainCount; i++) {
			if (i % 9 == 0) {
				mRow = new LinearLayout(appContext);
			}
			ImageView button = new ImageView(appContext);
			button.setTag(letterData[i][0]);
			LayoutParams params = new LayoutParams(30, 30);
			button.setScaleType(ScaleType.FIT_XY);
			button.setLayoutParams(params);
			button.setId(tileCount + 1);
			if (letterData[i][1].equals("true")) {
				button.setBackgroundResource(letterResourceId(letterData[i][0],
						true));
			} else {
				button.setBackgroundResource(letterResourceId(letterData[i][0],
						false));
			}
			button.setOnClickListener(mainClickListener);
			mRow.addView(button);
			// Rows of 9 are added as they fill, and the remainder is added below. With 20 letters
			// the rows hold 9, 9 and 2 tiles.
			if ((mainLayout != null) && (mRow != null)
					&& mRow.getChildCount() == 9) {
				Log.e(" refresh add lin", "true");
				mainLayout.addView(mRow);

			}
			tileCount++;
		}
		if ((mainLayout != null) && (mRow != null) && (mRow.getChildCount() > 0)
				&& (mRow.getChildCount() < 9)) {
			Log.e(" refresh add lin", "true");
			mainLayout.addView(mRow);
		}
	}
}
