/*
 * Shows the help screen with a preview sheet that draws every tile of PuzzleGraphics.pieceGrid at
 * its solved place, using the board's three-sizes-per-slot layout. Music starts on resume and
 * pauses on pause, and the window stays full screen with navigation hidden.
 */
package style_7.jigsawpuzzle_7;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.puzzle.graphics.PuzzleGraphics;

import app.ads.Tile;

/**
 * Displays help with a preview of the assembled picture.
 */
public class Help
	extends Activity
{

	@Override
	public
	void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.help);

		// The first tile's size sets the sheet scale, so pieceGrid must hold at least one tile.
		final int pieceSize = PuzzleGraphics.pieceGrid.tiles.get(0).size;
		final Bitmap sheet = Bitmap.createBitmap
		(
			pieceSize * 3 * PuzzleGraphics.pieceGrid.columns, 
			pieceSize * 3 * PuzzleGraphics.pieceGrid.rows, 
			Bitmap.Config.ARGB_8888
		);
		final Canvas canvas = new Canvas(sheet);
		for (Tile piece: PuzzleGraphics.pieceGrid.tiles)
			canvas.drawBitmap
			(
				piece.bitmap, 
				(piece.position.x * 3 - 1) * piece.size, 
				(piece.position.y * 3 - 1) * piece.size, 
				null
			);
		findViewById(R.id.preview).setBackgroundDrawable
			(new BitmapDrawable(getResources(), sheet));
	}

	@Override
	public
	void onResume()
	{
		super.onResume();
		PuzzleGraphics.startMusic();
		getWindow().getDecorView().setSystemUiVisibility
		(
			View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		);
	}

	@Override
	public
	void onPause()
	{
		super.onPause();
		PuzzleGraphics.pauseMusic();
	}
}
