/*
 * Lets the player pick one of seven images in the current group. Each button c0 to c6 gets a
 * grayscale picture from setGrayscaleButton for groupIndex and its own index. A click plays the
 * take sound, records that index in imageIndex and opens GameType. Music starts on resume and
 * pauses on pause.
 */
package style_7.jigsawpuzzle_7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import app.puzzle.graphics.PuzzleGraphics;

public class GameImage extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game_image);
		PuzzleGraphics.setupBannerAd(this, true);

		// init the image buttons
		for (int i = 0; i < 7; i++) {
			// Buttons are found by resource name, so ids c0 through c6 must exist in the
			// game_image layout.
			int id = getResources().getIdentifier("c" + i, "id", getPackageName());
			ImageButton button = (ImageButton)findViewById(id);
			PuzzleGraphics.setGrayscaleButton(this, button, PuzzleGraphics.groupIndex, i);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		PuzzleGraphics.startMusic();
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * Plays the take sound, then stores the clicked button's index in imageIndex. GameType pairs it
	 * with groupIndex to pick drawable c<groupIndex>_0<imageIndex>.
	 */
	public void onClick(View view) {
		PuzzleGraphics.playSound(PuzzleGraphics.takeSound);
		for (int i = 0; i < 7; i++) {
			int id = getResources().getIdentifier("c" + i, "id", getPackageName());
			// A view matching none of the seven ids leaves imageIndex unchanged and starts
			// nothing.
			if (id == view.getId()) {
				PuzzleGraphics.imageIndex = i;
				startActivity(new Intent(this, GameType.class));
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		PuzzleGraphics.pauseMusic();
	}
}
