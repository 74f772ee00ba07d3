package style_7.jigsawpuzzle_7;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.puzzle.graphics.PuzzleGraphics;

import app.ads.Tile;

public class Game extends Activity {

	public GameView gameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game);
		gameView = (GameView)findViewById(R.id.game_view);

		// add the star views, hidden at first
		FrameLayout frameLayout = (FrameLayout)findViewById(R.id.fl);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);

		Resources resources = getResources();
		Point size = PuzzleGraphics.getDisplaySize(this);
		// Row i uses drawable star_i, which must exist for every row, scaled to a square one tenth
		// of the display height. Each row gets starViews.length views, so the array is square.
		for (int i = 0; i < gameView.starViews.length; i++) {
			Bitmap starBitmap = BitmapFactory.decodeResource(resources, resources.getIdentifier("star_" + i, "drawable", getPackageName()));
			starBitmap = Bitmap.createScaledBitmap(starBitmap, size.y / 10, size.y / 10, false);

			gameView.starViews[i] = new ImageView[gameView.starViews.length];
			for (int z = 0; z < gameView.starViews.length; z++) {
				gameView.starViews[i][z] = new ImageView(this);
				gameView.starViews[i][z].setBackgroundDrawable(new BitmapDrawable(resources, starBitmap));
				gameView.starViews[i][z].setVisibility(View.INVISIBLE);
				// Index 1 keeps every star above the layout's first child.
				frameLayout.addView(gameView.starViews[i][z], 1, layoutParams);
			}
		}
	}

	@Override
    public void onResume() {
        super.onResume();
		PuzzleGraphics.startMusic();
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	@Override
	public void onPause() {
		super.onPause();
		PuzzleGraphics.pauseMusic();

		// put away the piece being moved
		Tile tile = gameView.draggedPiece;
		if (tile != null) {
			// Handing the piece back to gameGrid keeps it from being lost while paused. Clearing
			// draggedPiece stops a second pause from adding it twice.
			PuzzleGraphics.gameGrid.tiles.add(tile);
			gameView.draggedPiece = null;
		}
	}
}
