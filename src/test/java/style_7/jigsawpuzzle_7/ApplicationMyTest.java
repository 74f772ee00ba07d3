/*
 * Checks what starting the app does. Settings are read back from default shared preferences,
 * puzzle graphics are sized from the screen and built, and the music player and an interstitial
 * are prepared. Static fields are first set against the expected results, so the asserts can only
 * pass if the start rewrote them. Saved preferences are then changed and onCreate is run again to
 * show they are honoured.
 */
package style_7.jigsawpuzzle_7;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.ads.Tile;
import app.puzzle.graphics.PuzzleGraphics;
import core.platform.ads.common.loader.util.AdsInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@LazyApplication(LazyLoad.ON)
public class ApplicationMyTest extends AppTest {

	@Test
	public void startRestoresSettingsBuildsGraphicsAndLoadsAnInterstitial() {
		// Values opposite to what a first start gives, so each assert below proves the start
		// overwrote them.
		AdsInitializer.interstitialAd = null;
		Options.soundOn = Options.musicOn = false;
		PuzzleGraphics.puzzleType = 2;
		// The class is lazily loaded, so ApplicationMy is created here, after the fields above are
		// set.
		Application app = app();

		assertTrue(app instanceof ApplicationMy);
		assertTrue(Options.soundOn);
		assertTrue(Options.musicOn);
		assertEquals(0, PuzzleGraphics.puzzleType);
		// a landscape 1280x720 screen: a thirtieth of its shorter side
		assertEquals(24, PuzzleGraphics.tileSize);
		assertNotNull(PuzzleGraphics.font);
		// Sheet widths are whole tiles: 11 and 26 tiles of 24 pixels give 264 and 624.
		assertEquals(24 * 11, PuzzleGraphics.normalSheet.getWidth());
		assertEquals(24 * 26, PuzzleGraphics.titleSheet.getWidth());
		assertEquals(8 * 6, PuzzleGraphics.pieceGrid.tiles.size());
		for (Tile tile : PuzzleGraphics.pieceGrid.tiles) {
			assertFalse(tile.bitmap.isRecycled());
		}
		assertNotNull(PuzzleGraphics.musicPlayer);
		assertNotNull(AdsInitializer.interstitialAd);

		// saved settings come back on the next start
		PreferenceManager.getDefaultSharedPreferences(app).edit()
			.putBoolean("sound", false).putBoolean("music", false).putInt("game_type", 2).commit();
		// onCreate is called by hand to rerun the start against the just committed values; commit
		// writes them before this call returns.
		app.onCreate();
		assertFalse(Options.soundOn);
		assertFalse(Options.musicOn);
		assertEquals(2, PuzzleGraphics.puzzleType);
	}
}
