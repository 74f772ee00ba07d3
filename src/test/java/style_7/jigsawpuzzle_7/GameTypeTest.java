/*
 * Checks GameType: the three puzzle types with 4x3, 8x6 and 16x12 pieces, picking a type through
 * generated view ids, starting a fresh game with ok, and enabling continue only while a game still
 * has loose pieces. pickPicture resets the shared picture and game state before each test, so
 * leftovers from other tests cannot change the outcome.
 */
package style_7.jigsawpuzzle_7;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.ads.Tile;
import app.ads.TileGrid;
import app.puzzle.graphics.PuzzleGraphics;
import core.platform.ads.common.loader.util.AdsInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@LazyApplication(LazyLoad.ON)
public class GameTypeTest extends AppTest {

	@Before
	public void pickPicture() {
		app();
		PuzzleGraphics.imagePath = "";
		PuzzleGraphics.groupIndex = 0;
		PuzzleGraphics.imageIndex = 0;
		PuzzleGraphics.gameGrid = null;
	}

	@Test
	public void pickingATypeShowsOnlyItsPreviewAndIsRemembered() {
		GameType gameType = launch(GameType.class);
		// three type buttons before ok and cont
		assertEquals(5, ((LinearLayout)gameType.findViewById(R.id.ll)).getChildCount());
		assertEquals(4 * 3, gameType.puzzleTypes[0].tiles.size());
		assertEquals(8 * 6, gameType.puzzleTypes[1].tiles.size());
		assertEquals(16 * 12, gameType.puzzleTypes[2].tiles.size());

		// Type buttons have ids 1000+i and their previews 2000+i, so 1002 picks the third type.
		gameType.findViewById(1002).performClick();
		assertEquals(2, PuzzleGraphics.puzzleType);
		for (int i = 0; i < 3; i++) {
			// The picked button is disabled so it can't be picked again, and only its own preview
			// is visible.
			assertEquals(i != 2, gameType.findViewById(1000 + i).isEnabled());
			assertEquals(i == 2 ? View.VISIBLE : View.INVISIBLE, gameType.findViewById(2000 + i).getVisibility());
		}
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(gameType).getInt("game_type", -1));
	}

	@Test
	public void okStartsAGameWithEveryPieceLooseAndShowsTheInterstitial() {
		PuzzleGraphics.puzzleType = 1;
		GameType gameType = launch(GameType.class);
		TileGrid grid = gameType.puzzleTypes[1];
		// a piece placed in an earlier game of this type
		Tile placed = grid.tiles.remove(5);
		grid.placedTiles.add(placed);
		InterstitialAd loaded = AdsInitializer.interstitialAd;
		assertNotNull(loaded);

		assertOpens(gameType, R.id.ok, Game.class);
		assertSame(grid, PuzzleGraphics.gameGrid);
		assertEquals(8 * 6, grid.tiles.size());
		assertTrue(grid.placedTiles.isEmpty());
		// The first piece's cursor is back at x -1; GameTest sees 0 or more once Game has laid the
		// pieces out.
		assertEquals(-1, grid.tiles.get(0).cursor.x);
		// shown and dismissed, so the next one is loaded
		assertNotSame(loaded, AdsInitializer.interstitialAd);
	}

	@Test
	public void continueNeedsAGameWithLoosePieces() {
		// Started with a null intent, which GameType accepts since it reads its input from
		// PuzzleGraphics.
		ActivityController<GameType> controller = start(GameType.class, null);
		View cont = controller.get().findViewById(R.id.cont);
		assertFalse(cont.isEnabled());

		// Continue is updated only on resume, hence the pause and resume before each check.
		PuzzleGraphics.gameGrid = new TileGrid(0, 0);
		controller.pause().resume();
		assertTrue(cont.isEnabled());
		assertOpens(controller.get(), R.id.cont, Game.class);

		// With every piece placed there is nothing to continue, so the button is disabled again.
		PuzzleGraphics.gameGrid.placedTiles.addAll(PuzzleGraphics.gameGrid.tiles);
		PuzzleGraphics.gameGrid.tiles.clear();
		controller.pause().resume();
		assertFalse(cont.isEnabled());
	}
}
