/*
 * Checks three screens by what they draw. Help's preview is the piece grid assembled into one
 * sheet. Authors shows six texts in the app font, two of them with links, over a frame of floating
 * pieces. ActivityIcon draws a warm-coloured tile over a blue background when drawn into a 512x512
 * bitmap.
 */
package style_7.jigsawpuzzle_7;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.ads.Tile;
import app.ads.TileGrid;
import app.puzzle.graphics.PuzzleGraphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Help, Authors and ActivityIcon. */
@LazyApplication(LazyLoad.ON)
public class ScreensTest extends AppTest {

	@Test
	public void helpShowsTheAssembledPicture() {
		Help help = launch(Help.class);
		Bitmap sheet = ((BitmapDrawable)help.findViewById(R.id.preview).getBackground()).getBitmap();
		TileGrid grid = PuzzleGraphics.pieceGrid;
		int size = grid.tiles.get(0).size;
		// Each cell is 3 sizes wide, so with 8 columns of size 24 the sheet is 576 pixels wide.
		assertEquals(size * 3 * grid.columns, sheet.getWidth());
		assertEquals(size * 3 * grid.rows, sheet.getHeight());
		// each cell holds its own piece: the middle of the piece lands in the middle of the cell
		for (Tile piece : grid.tiles) {
			// In a piece bitmap 5 sizes wide, 2.5 sizes in is the body's middle; on the sheet the
			// same pixel sits 1.5 sizes into the piece's cell.
			int middle = piece.bitmap.getPixel(size * 5 / 2, size * 5 / 2);
			assertEquals(255, Color.alpha(middle));
			assertEquals(middle, sheet.getPixel(piece.position.x * 3 * size + size * 3 / 2, piece.position.y * 3 * size + size * 3 / 2));
		}
	}

	@Test
	public void authorsShowsSixTextsWithLiveLinksOverFloatingPieces() {
		Authors authors = launch(Authors.class);
		for (int i = 0; i < 6; i++) {
			TextView text = authors.findViewById(authors.getResources().getIdentifier("t" + i, "id", authors.getPackageName()));
			assertSame(PuzzleGraphics.font, text.getTypeface());
			// The text is 1.5 tile sizes high: 36 pixels for a 24-pixel tile.
			assertEquals(PuzzleGraphics.tileSize * 1.5f, text.getTextSize(), 0.01f);
		}
		for (int id : new int[] {R.id.t2, R.id.t5}) {
			TextView link = authors.findViewById(id);
			assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
			// Each link text holds exactly one URL and handles taps through LinkMovementMethod.
			assertEquals(1, link.getUrls().length);
		}
		ViewGroup frame = authors.findViewById(R.id.fl);
		// One child per piece plus one more, and the first child is animated.
		assertEquals(PuzzleGraphics.pieceGrid.tiles.size() + 1, frame.getChildCount());
		assertNotNull(frame.getChildAt(0).getAnimation());
	}

	@Test
	public void iconDrawsTheEmbossedTile() {
		View view = launch(ActivityIcon.class).findViewById(android.R.id.content);
		Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// the tile's yellow-to-orange picture covers the middle of the blue background
		int middle = bitmap.getPixel(256, 256);
		// Thresholds tell the warm tile from the blue background without fixing exact shades.
		assertTrue(Color.red(middle) > 200 && Color.blue(middle) < 100);
		int corner = bitmap.getPixel(8, 8);
		assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 100);
	}
}
