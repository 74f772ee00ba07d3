/*
 * Runs once per process before any activity starts. It prepares the shared PuzzleGraphics state
 * (ads, piece bitmaps, background grid and sounds), then restores the saved sound, music and
 * puzzle-type settings from the default preferences.
 */
package style_7.jigsawpuzzle_7;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.puzzle.graphics.PuzzleGraphics;

public class ApplicationMy extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		PuzzleGraphics.initAds(this);
		PuzzleGraphics.buildPuzzleBitmaps(this);
		PuzzleGraphics.initBackgroundGrid(this);
		PuzzleGraphics.initSounds(this);

		// restore the settings
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		Options.soundOn = preferences.getBoolean("sound", true);
		Options.musicOn = preferences.getBoolean("music", true);
		// Defaults to 0 when nothing is saved. GameType writes this key when a type button is
		// clicked.
		PuzzleGraphics.puzzleType = preferences.getInt("game_type", 0);
	}
}
