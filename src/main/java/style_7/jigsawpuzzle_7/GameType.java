/*
 * Shows one selector button per puzzle type and, for the chosen image, a preview of that image cut
 * into each type's tiles; only the selected type's preview is visible. The image comes from
 * imagePath when that file decodes, otherwise from a drawable picked by groupIndex and imageIndex.
 * Clicking a type button stores puzzleType and saves it under game_type. Ok makes that type's grid
 * the shared gameGrid, returns its placed tiles to its tile list and opens Game, while continue
 * reopens Game on the current gameGrid.
 */
package style_7.jigsawpuzzle_7;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import core.platform.ads.common.loader.util.AdsInitializer;
import app.puzzle.graphics.PuzzleGraphics;

import java.io.File;

import app.ads.TileGrid;
import app.ads.Tile;

public class GameType extends Activity implements View.OnClickListener {

	public int imageResourceId;
	public Bitmap[] typeBitmaps;
	public TileGrid[] puzzleTypes;

	public GameType() {
		super();
		// Both arrays hold one slot per puzzle type, and onCreate fills every slot.
		typeBitmaps = new Bitmap[TileGrid.columnCounts.length];
		puzzleTypes = new TileGrid[TileGrid.columnCounts.length];
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game_type);

		// setup the puzzle type selector
		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.ll);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		PuzzleGraphics.setLabelButton(this, (ImageButton)findViewById(R.id.ok), "z");
		PuzzleGraphics.setLabelButton(this, (ImageButton)findViewById(R.id.cont), "u");
		// Counting down while inserting each button at index 0 leaves the buttons in ascending
		// type order.
		for (int i = TileGrid.columnCounts.length - 1; i >= 0; i--) {
			ImageButton button = new ImageButton(this);
			// Ids 1000+i let updateSelection and onClick map a button back to its type index.
			button.setId(i + 1000);
			button.setPadding(0, 0, 0, 0);
			button.setBackgroundDrawable(null);
			button.setOnClickListener(this);
			button.setSoundEffectsEnabled(false);

			String text = TileGrid.columnCounts[i] + "*" + TileGrid.rowCounts[i];
			// Each button is 11 by 3 tiles. Both states draw the same label over a different
			// sheet, and the pressed state's text is black.
			Bitmap normalBitmap = Bitmap.createBitmap(PuzzleGraphics.tileSize * 11, PuzzleGraphics.tileSize * 3, Bitmap.Config.ARGB_8888);
			Bitmap pressedBitmap = Bitmap.createBitmap(PuzzleGraphics.tileSize * 11, PuzzleGraphics.tileSize * 3, Bitmap.Config.ARGB_8888);
			Canvas buttonCanvas = new Canvas(normalBitmap);
			buttonCanvas.drawBitmap(PuzzleGraphics.normalSheet, 0, 0, null);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTypeface(PuzzleGraphics.font);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(PuzzleGraphics.tileSize * 2);
			Rect textBounds = new Rect();
			paint.getTextBounds("A", 0, 1, textBounds);
			// The text is centred at 7 tiles across, and its baseline sits half the height of "A"
			// below the middle. For example, with tileSize 10 the button is 110 by 30 and the text
			// is drawn at x 70, y 15 plus half the cap height.
			buttonCanvas.drawText(text, PuzzleGraphics.tileSize * 7, PuzzleGraphics.tileSize * 3 / 2 + textBounds.height() / 2, paint);
			paint.setColor(Color.BLACK);
			buttonCanvas.setBitmap(pressedBitmap);
			buttonCanvas.drawBitmap(PuzzleGraphics.pressedSheet, 0, 0, null);
			buttonCanvas.drawText(text, PuzzleGraphics.tileSize * 7, PuzzleGraphics.tileSize * 3 / 2 + textBounds.height() / 2, paint);
			PuzzleGraphics.setStateImages(getResources(), button, normalBitmap, pressedBitmap);
			linearLayout.addView(button, 0, layoutParams);
		}

		// setup the puzzle preview
		FrameLayout frameLayout = (FrameLayout)findViewById(R.id.fl);
		FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		frameLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

		Resources resources = getResources();
		Point size = PuzzleGraphics.getDisplaySize(this);
		frameLayoutParams.setMargins(size.y / 30, 0, 0, 0);

		// preview bitmap
		int screenTileSize = size.y / (TileGrid.maxRows * 3);
		Bitmap previewBitmap = null;
		// A readable file at imagePath replaces the built-in image. imageResourceId then stays 0.
		// A missing or undecodable file falls back to drawable c<groupIndex>_0<imageIndex>.
		if (PuzzleGraphics.imagePath != null && PuzzleGraphics.imagePath.length() > 0 && new File(PuzzleGraphics.imagePath).isFile()) {
			previewBitmap = BitmapFactory.decodeFile(PuzzleGraphics.imagePath);
		}
		if (previewBitmap == null) {
			imageResourceId = getResources().getIdentifier("c" + PuzzleGraphics.groupIndex + "_0" + PuzzleGraphics.imageIndex, "drawable", getPackageName());
			previewBitmap = BitmapFactory.decodeResource(resources, imageResourceId);
		}
		// The source is stretched to maxColumns by maxRows cells of 3 units each, whatever its own
		// aspect ratio.
		previewBitmap = Bitmap.createScaledBitmap(previewBitmap, TileGrid.maxColumns * screenTileSize * 3, TileGrid.maxRows * screenTileSize * 3, false);

		// generate the puzzle previews
		for (int i = TileGrid.columnCounts.length - 1; i >= 0; i--) {
			// The grid is kept in puzzleTypes so that Ok can reuse it as the game grid. With a
			// file image, imageResourceId is 0 here.
			TileGrid tileGrid = puzzleTypes[i] = new TileGrid(i, imageResourceId);
			// Integer division runs first. maxRows 12 over 3, 6 or 12 rows gives a factor of 4, 2 or 1.
			int previewTileSize = TileGrid.maxRows / tileGrid.rows * screenTileSize;
			ImageView imageView = new ImageView(this);
			imageView.setId(i + 2000);
			// Light comes from direction (1,1,1) with ambient 0.5 and specular 4, and the blur
			// radius is 4% of the tile size.
			EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[] {1, 1, 1}, 0.5f, 4, previewTileSize * 0.04f);
			for (Tile tile : tileGrid.tiles) {
				tile.render(previewTileSize, previewBitmap, embossMaskFilter);
			}

			// join the tiles
			typeBitmaps[i] = Bitmap.createBitmap(previewBitmap.getWidth(), previewBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(typeBitmaps[i]);
			for (Tile tile : tileGrid.tiles) {
				// The cell origin is position*3 units, shifted back one unit. For example, x 2
				// with size 20 draws at (6-1)*20 = 100.
				canvas.drawBitmap(tile.bitmap, (tile.position.x * 3 - 1) * tile.size, (tile.position.y * 3 - 1) * tile.size, null);
			}
			imageView.setBackgroundDrawable(new BitmapDrawable(getResources(), typeBitmaps[i]));
			frameLayout.addView(imageView, 0, frameLayoutParams);
		}
		// Recycled only after every type's tiles have been rendered from it.
		previewBitmap.recycle();

		// finally, select the puzzle type
		updateSelection();
	}

	@Override
	public void onResume() {
		super.onResume();
		ImageButton button = (ImageButton)findViewById(R.id.cont);
		// Continue is allowed only when a puzzle with tiles exists. It is re-checked on each
		// resume because Game changes gameGrid.
		button.setEnabled(PuzzleGraphics.gameGrid != null && PuzzleGraphics.gameGrid.tiles.size() > 0);
		PuzzleGraphics.startMusic();
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Relies on onCreate having filled every slot.
		for (int i = 0; i < typeBitmaps.length; i++) {
			typeBitmaps[i].recycle();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		PuzzleGraphics.pauseMusic();
	}

	public void updateSelection() {
		for (int i = 0; i < TileGrid.columnCounts.length; i++) {
			ImageButton button = (ImageButton)findViewById(i + 1000);
			// The selected type's button is disabled and only its preview shows. puzzleType must
			// lie in 0..count-1, or no preview appears and Ok fails.
			button.setEnabled(PuzzleGraphics.puzzleType != i);
			ImageView imageView = (ImageView)findViewById(i + 2000);
			imageView.setVisibility(PuzzleGraphics.puzzleType == i ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		PuzzleGraphics.playSound(PuzzleGraphics.takeSound);
		if (view.getId() == R.id.ok) {
			// The shared gameGrid becomes this activity's grid object, so pressing Ok again resets
			// that same grid.
			PuzzleGraphics.gameGrid = puzzleTypes[PuzzleGraphics.puzzleType];

			// move all placed tiles back into the tile list and set the mark (cursor.x is negative)
			for (int i = PuzzleGraphics.gameGrid.placedTiles.size() - 1; i >= 0; i--) {
				Tile tile = PuzzleGraphics.gameGrid.placedTiles.get(i);
				PuzzleGraphics.gameGrid.placedTiles.remove(i);
				PuzzleGraphics.gameGrid.tiles.add(tile);
			}
			// Needs at least one tile in the list; a negative cursor.x on the first tile is the
			// mark.
			PuzzleGraphics.gameGrid.tiles.get(0).cursor.x = -1;

			startActivity(new Intent(this, Game.class));
			// The interstitial is shown only when the ads initializer has loaded one, and after
			// Game has been started.
			if (AdsInitializer.interstitialAd != null) {
				AdsInitializer.interstitialAd.show(this);
			}
		}
		else if (view.getId() == R.id.cont) {
			// Continues the existing gameGrid unchanged; onResume enables this button only when
			// that grid still has tiles.
			startActivity(new Intent(this, Game.class));
		}
		else {
			// Any other clicked view is a type button, so subtracting 1000 gives its index.
			PuzzleGraphics.puzzleType = view.getId() - 1000;
			updateSelection();

			// remember the type
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = prefs.edit();
			// apply() writes in the background, and ApplicationMy reads this key again on the next
			// process start.
			editor.putInt("game_type", PuzzleGraphics.puzzleType).apply();
		}
	}
}
