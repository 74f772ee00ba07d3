/*
 * Checks the Options screen's two toggles. Each tap flips the static Options flag, swaps which of
 * the on and off buttons is visible, saves the flag to default shared preferences under sound or
 * music, and takes effect at once on the sound pool or music player. assertShows checks that one
 * button is visible and its partner invisible.
 */
package style_7.jigsawpuzzle_7;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSoundPool;

import app.puzzle.graphics.PuzzleGraphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@LazyApplication(LazyLoad.ON)
public class OptionsTest extends AppTest {

	static void assertShows(Options options, int visible, int hidden) {
		assertEquals(View.VISIBLE, options.findViewById(visible).getVisibility());
		assertEquals(View.INVISIBLE, options.findViewById(hidden).getVisibility());
	}

	@Test
	public void soundButtonFlipsTheSettingAndSilencesTheGame() {
		Options options = launch(Options.class);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(options);
		// The shadow records what the SoundPool played, so sounds can be checked without audio.
		ShadowSoundPool sounds = shadowOf(PuzzleGraphics.soundPool);
		assertShows(options, R.id.sound_on, R.id.sound_off);

		options.findViewById(R.id.sound_on).performClick();
		assertFalse(Options.soundOn);
		assertShows(options, R.id.sound_off, R.id.sound_on);
		assertFalse(preferences.getBoolean("sound", true));
		// The record is cleared first, so only the call below could mark take as played; with
		// sound off it must not.
		sounds.clearPlayed();
		PuzzleGraphics.playSound(PuzzleGraphics.takeSound);
		assertFalse(sounds.wasResourcePlayed(R.raw.take));

		options.findViewById(R.id.sound_off).performClick();
		assertTrue(Options.soundOn);
		assertShows(options, R.id.sound_on, R.id.sound_off);
		assertTrue(preferences.getBoolean("sound", false));
		// Nothing was played after the clear while muted, so this play must come from the click
		// that turns sound on.
		assertTrue(sounds.wasResourcePlayed(R.raw.take));
	}

	@Test
	public void musicButtonFlipsTheSettingAtOnce() {
		Options options = launch(Options.class);
		// Music is on after start, so the player is already playing.
		assertTrue(PuzzleGraphics.musicPlayer.isPlaying());
		assertShows(options, R.id.music_on, R.id.music_off);

		options.findViewById(R.id.music_on).performClick();
		assertFalse(Options.musicOn);
		assertFalse(PuzzleGraphics.musicPlayer.isPlaying());
		assertShows(options, R.id.music_off, R.id.music_on);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(options).getBoolean("music", true));

		// Turning music back on restarts playback at once.
		options.findViewById(R.id.music_off).performClick();
		assertTrue(Options.musicOn);
		assertTrue(PuzzleGraphics.musicPlayer.isPlaying());
		assertShows(options, R.id.music_on, R.id.music_off);
	}
}
