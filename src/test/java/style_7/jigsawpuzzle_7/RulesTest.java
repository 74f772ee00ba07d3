/*
 * Checks the piece model and PuzzleGraphics' guard helpers without starting any screen. A
 * TileGrid's tiles are stored row by row with matching edges, and a rendered Tile is opaque
 * exactly within its outline. The check methods pass or throw the stated exceptions and messages,
 * and the thread asserts tell the main looper's thread from a plain worker.
 */
package style_7.jigsawpuzzle_7;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.concurrent.atomic.AtomicReference;

import app.ads.Tile;
import app.ads.TileGrid;

import static app.puzzle.graphics.PuzzleGraphics.assertNotOnMainThread;
import static app.puzzle.graphics.PuzzleGraphics.assertOnThread;
import static app.puzzle.graphics.PuzzleGraphics.checkArgument;
import static app.puzzle.graphics.PuzzleGraphics.checkNotEmpty;
import static app.puzzle.graphics.PuzzleGraphics.checkNotNull;
import static app.puzzle.graphics.PuzzleGraphics.checkState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/** The pieces' rules and PuzzleGraphics' checks. */
@LazyApplication(LazyLoad.ON)
public class RulesTest extends AppTest {

	@Test
	public void piecesInterlockAndBordersAreFlat() {
		TileGrid grid = new TileGrid(2, 0);
		for (Tile tile : grid.tiles) {
			int col = tile.position.x, row = tile.position.y;
			// Tiles are stored row by row at row * columns + col: with 16 columns, col 3 of row 1
			// is index 19.
			assertEquals(tile, grid.tiles.get(row * grid.columns + col));
			// Edges run top, right, bottom, left; 0 is flat, and a shared edge is the negation of
			// its neighbour's, so a tab (1) meets a notch (-1).
			if (row == 0) assertEquals(0, tile.edges[0]);
			else assertEquals(-grid.tiles.get((row - 1) * grid.columns + col).edges[2], tile.edges[0]);
			if (col == 0) assertEquals(0, tile.edges[3]);
			else assertEquals(-grid.tiles.get(row * grid.columns + col - 1).edges[1], tile.edges[3]);
			// Only the last column has a flat right edge and only the last row a flat bottom; no
			// inner edge is flat.
			assertEquals(col == grid.columns - 1, tile.edges[1] == 0);
			assertEquals(row == grid.rows - 1, tile.edges[2] == 0);
		}
	}

	@Test
	public void renderedTileIsOpaqueInsideItsOutlineOnly() {
		// top tab, right notch, flat bottom, left tab; size 20 makes a 100x100 bitmap, body 20..80
		Tile tile = new Tile(new Point(1, 1), new int[] {1, -1, 0, 1});
		Bitmap source = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		// An all-green source means any opaque pixel in the result came from it.
		source.eraseColor(Color.GREEN);
		tile.render(20, source, new EmbossMaskFilter(new float[] {1, 1, 1}, 0.5f, 4, 0.4f));
		assertEquals(100, tile.bitmap.getWidth());
		// Body middle, inside the top tab, inside the left tab, and near the body's lower left.
		int[][] opaque = {{50, 50}, {50, 12}, {12, 50}, {25, 75}};
		// Bitmap corner, inside the right notch (x 74 is left of the body's edge at 80), below the
		// flat bottom (y 88 is past 80), and right of the body where the notch leaves no tab.
		int[][] clear = {{5, 5}, {74, 50}, {50, 88}, {95, 50}};
		for (int[] p : opaque) assertEquals(255, Color.alpha(tile.bitmap.getPixel(p[0], p[1])));
		for (int[] p : clear) assertEquals(0, Color.alpha(tile.bitmap.getPixel(p[0], p[1])));
	}

	@Test
	public void checksPassGoodInputAndThrowOnBad() {
		checkArgument(true);
		assertThrows(IllegalArgumentException.class, () -> checkArgument(false));
		assertEquals("a", checkNotNull("a"));
		assertEquals("null reference", assertThrows(NullPointerException.class, () -> checkNotNull(null)).getMessage());
		assertEquals("a", checkNotNull("a", "m"));
		assertEquals("m", assertThrows(NullPointerException.class, () -> checkNotNull(null, "m")).getMessage());
		assertEquals("a", checkNotEmpty("a"));
		// Both empty and null strings fail with IllegalArgumentException, not
		// NullPointerException.
		assertThrows(IllegalArgumentException.class, () -> checkNotEmpty(""));
		assertThrows(IllegalArgumentException.class, () -> checkNotEmpty(null));
		checkState(true, "m");
		assertEquals("m", assertThrows(IllegalStateException.class, () -> checkState(false, "m")).getMessage());
	}

	@Test
	public void threadChecksTellTheMainThreadApart() throws Exception {
		Handler main = new Handler(Looper.getMainLooper());
		// On the test's main thread, a handler of the main looper passes.
		assertOnThread(main);
		// The text given to assertNotOnMainThread becomes the exception message.
		assertEquals("ref", assertThrows(IllegalStateException.class, () -> assertNotOnMainThread("ref")).getMessage());

		// A failure thrown on the worker would not fail the test, so it is kept and checked after
		// join.
		AtomicReference<Throwable> failure = new AtomicReference<>();
		AtomicReference<String> message = new AtomicReference<>();
		Thread worker = new Thread(() -> {
			try {
				assertNotOnMainThread("ref");
				// A plain thread has no looper, so assertOnThread fails with a message about a
				// null current looper.
				message.set(assertThrows(IllegalStateException.class, () -> assertOnThread(main)).getMessage());
			} catch (Throwable t) {
				failure.set(t);
			}
		});
		worker.start();
		worker.join();
		assertNull(failure.get());
		assertNotEquals(-1, message.get().indexOf("but got null current looper"));
	}
}
