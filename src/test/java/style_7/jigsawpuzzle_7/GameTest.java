/*
 * Drives Game's GameView with synthetic touch events to check picking, dropping, snapping and
 * finishing. newGame starts a game through GameType's ok button with the 4x3 type. take and drop
 * turn a piece's body corner (its cursor) into touch points, and cellX and cellY give the board
 * pixel where a piece's own cell begins. The tests share PuzzleGraphics' static state, so each new
 * game resets the picture path and type first.
 */
package style_7.jigsawpuzzle_7;

import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

import app.ads.Tile;
import app.ads.TileGrid;
import app.puzzle.graphics.PuzzleGraphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@LazyApplication(LazyLoad.ON)
public class GameTest extends AppTest {

	/** A new 4*3 game, started from GameType's ok as a person would. */
	static ActivityController<Game> newGame() {
		app();
		PuzzleGraphics.imagePath = "";
		PuzzleGraphics.puzzleType = 0;
		GameType gameType = launch(GameType.class);
		gameType.findViewById(R.id.ok).performClick();
		return follow(gameType, Game.class);
	}

	static void touch(GameView view, int action, int x, int y) {
		// Event times and meta state are zero; the event goes straight to onTouchEvent, not
		// through the view tree.
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Takes the topmost loose piece by the middle of its body. */
	static Tile take(GameView view) {
		TileGrid puzzle = view.puzzle;
		Tile piece = puzzle.tiles.get(puzzle.tiles.size() - 1);
		// A piece bitmap is 5 sizes wide and its 3-size body starts at the cursor, so cursor plus
		// 1.5 sizes is the body's middle: with size 20, 30 pixels in.
		touch(view, MotionEvent.ACTION_DOWN, piece.cursor.x + piece.size * 3 / 2, piece.cursor.y + piece.size * 3 / 2);
		return piece;
	}

	/** Drags the piece taken so that it lies at (x, y), and lets it go there. */
	static void drop(GameView view, int x, int y) {
		int size = view.draggedPiece.size;
		// The move and the release use the same point, so the position at release decides where
		// the piece is dropped.
		touch(view, MotionEvent.ACTION_MOVE, x + size * 3 / 2, y + size * 3 / 2);
		touch(view, MotionEvent.ACTION_UP, x + size * 3 / 2, y + size * 3 / 2);
	}

	static int cellX(GameView view, Tile piece) {
		// A cell is 3 sizes wide, the body without tabs, so with size 20 column 2 starts 120
		// pixels right of boardOrigin.
		return view.boardOrigin.x + piece.position.x * 3 * piece.size;
	}

	static int cellY(GameView view, Tile piece) {
		return view.boardOrigin.y + piece.position.y * 3 * piece.size;
	}

	@Test
	public void takesAPieceByItsPixelsAndPlacesItOnlyOnItsCell() {
		GameView view = newGame().get().gameView;
		TileGrid puzzle = view.puzzle;
		assertEquals(12, puzzle.tiles.size());
		assertTrue(puzzle.tiles.get(0).cursor.x >= 0);

		// a transparent corner of the only loose piece takes nothing
		Tile piece = puzzle.tiles.get(11);
		List<Tile> others = new ArrayList<>(puzzle.tiles.subList(0, 11));
		// Hiding the other eleven pieces makes this piece the only one that could be hit; they go
		// back in front of it afterwards.
		puzzle.tiles.removeAll(others);
		// cursor - size is the bitmap's top-left, so this point lies 2 pixels inside the tab
		// margin's corner, which is transparent.
		touch(view, MotionEvent.ACTION_DOWN, piece.cursor.x - piece.size + 2, piece.cursor.y - piece.size + 2);
		assertNull(view.draggedPiece);
		puzzle.tiles.addAll(0, others);

		assertSame(piece, take(view));
		assertSame(piece, view.draggedPiece);
		// While it is dragged, the piece is held only by draggedPiece and is in neither list.
		assertFalse(puzzle.tiles.contains(piece));
		// let go a piece's width off its cell: back among the loose pieces
		drop(view, cellX(view, piece) + piece.size, cellY(view, piece));
		assertNull(view.draggedPiece);
		// A released piece goes back on top, as the last loose piece.
		assertSame(piece, puzzle.tiles.get(11));
		assertTrue(puzzle.placedTiles.isEmpty());
		// a gesture the system cancels puts the piece back among the loose ones too
		take(view);
		touch(view, MotionEvent.ACTION_CANCEL, 0, 0);
		assertNull(view.draggedPiece);
		assertSame(piece, puzzle.tiles.get(11));

		take(view);
		// An offset of a quarter size both ways still snaps, while a full size does not.
		drop(view, cellX(view, piece) + piece.size / 4, cellY(view, piece) - piece.size / 4);
		assertEquals(11, puzzle.tiles.size());
		assertSame(piece, puzzle.placedTiles.get(0));
	}

	@Test
	public void placingTheLastPieceCompletesAndTheNextTapCloses() {
		Game game = newGame().get();
		GameView view = game.gameView;
		// Each pass places the topmost loose piece exactly on its cell, so the loop ends after 12
		// drops.
		while (!view.puzzle.tiles.isEmpty()) {
			Tile piece = take(view);
			drop(view, cellX(view, piece), cellY(view, piece));
		}
		assertEquals(12, view.puzzle.placedTiles.size());
		assertNotNull(view.starViews[6][6].getAnimation());
		assertFalse(game.isFinishing());

		// Once the puzzle is complete, a tap anywhere, here at (10, 10), finishes the activity.
		touch(view, MotionEvent.ACTION_DOWN, 10, 10);
		assertTrue(game.isFinishing());
	}

	@Test
	public void pausingWhileDraggingReturnsThePiece() {
		ActivityController<Game> controller = newGame();
		GameView view = controller.get().gameView;
		Tile piece = take(view);
		// Pausing must hand the dragged piece back to gameGrid's loose pieces, so leaving mid-drag
		// loses none: all 12 are loose again.
		controller.pause();
		assertNull(view.draggedPiece);
		assertTrue(PuzzleGraphics.gameGrid.tiles.contains(piece));
		assertEquals(12, PuzzleGraphics.gameGrid.tiles.size());
	}
}
