/*
 * Shows a pair of on and off buttons each for sound and music, with one of each pair visible, and
 * flips a setting when its visible button is tapped. The flags are static fields, written to the
 * default shared preferences under the keys "sound" and "music" on every tap. Music starts or
 * pauses at once when its flag changes, and also follows this activity's resume and pause.
 */
package style_7.jigsawpuzzle_7;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import app.puzzle.graphics.PuzzleGraphics;

/**
 * Displays options menu and manages sound and music switches, including working with their
 * settings in application preferences. */
public class Options
	extends Activity
{
	/**
	 * Static, so they outlive this activity. onCreate shows them as they already stand and loads
	 * nothing from preferences.
	 */
	public static boolean soundOn, musicOn;

	@Override
	public
	void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.options);

		//Labeled sound on/off buttons.
		PuzzleGraphics.setWideLabelButton
			(this, (ImageButton)findViewById(R.id.sound_on), "s", true);
		PuzzleGraphics.setWideLabelButton
		(this, (ImageButton)findViewById(R.id.sound_off), "s", false);
		//Labeled music on/off buttons.
		PuzzleGraphics.setWideLabelButton
		(this, (ImageButton)findViewById(R.id.music_on), "e", true);
		PuzzleGraphics.setWideLabelButton
		(this, (ImageButton)findViewById(R.id.music_off), "e", false);

		updateButtons();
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
	//Updates preferences buttons visibilities.
	public
	void updateButtons()
	{
		findViewById(R.id.sound_on).setVisibility(
			soundOn ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.sound_off).setVisibility(
			!soundOn ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.music_on).setVisibility(
			musicOn ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.music_off).setVisibility(
			musicOn ? View.INVISIBLE : View.VISIBLE);
	}

	public
	void onClick(final View view)
	{
		//Change specific preferences setting.
		switch (view.getId())
		{
			// The visible button shows the current state, so tapping the on button turns the
			// setting off and tapping the off button turns it on.
			case R.id.sound_on:
				soundOn = false; break;
			case R.id.sound_off:
				soundOn = true; break;
			case R.id.music_on:
				musicOn = false; PuzzleGraphics.pauseMusic(); break;
			case R.id.music_off:
				musicOn = true; PuzzleGraphics.startMusic(); break;
		}
		PuzzleGraphics.playSound(PuzzleGraphics.takeSound);
		//Save preferences.
		PreferenceManager.getDefaultSharedPreferences(this).edit()
			.putBoolean("sound", soundOn)
			.putBoolean("music", musicOn)
			.apply();
		// Swaps which button of each pair shows so it matches the new flags.
		updateButtons();
	}

	@Override
	public
	void onPause()
	{
		super.onPause();
		PuzzleGraphics.pauseMusic();
	}
}
