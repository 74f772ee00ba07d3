/*
 * Draws and runs the puzzle board: a centred board texture, pieces already placed in their slots,
 * loose pieces scattered around it, and the piece being dragged with a shadow. onSizeChanged must
 * run before the first draw or touch, because it takes the grid from PuzzleGraphics.gameGrid,
 * sizes and centres the board, and scatters unplaced pieces. onTouchEvent takes a piece out of
 * puzzle.tiles on press and moves it with the finger. On release it adds the piece to placedTiles
 * if it lands near its slot, with star animations, or back to tiles otherwise. A press with no
 * loose pieces left finishes the activity.
 */
package style_7.jigsawpuzzle_7;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import app.puzzle.graphics.PuzzleGraphics;

import app.ads.TileGrid;
import app.ads.Tile;

public class GameView
	extends View
{
	/**
	 * viewSize holds the view size clamped to at least 1; boardOrigin is the board's top-left
	 * corner, chosen so the board is centred.
	 */
	public Point viewSize = new Point();		public Point boardOrigin = new Point();
	public TileGrid puzzle;
	public Bitmap boardBitmap;					public int pieceSize;
	/**
	 * hitRect is reused by both the press test and the drop test. touchOffset is the finger
	 * position minus the dragged piece's cursor, so the piece does not jump to the finger.
	 */
	public Rect hitRect = new Rect();			public Point touchOffset = new Point();
	public Tile draggedPiece;

	/**
	 * Used only to darken the drop shadow of the dragged piece.
	 */
	public final PorterDuffColorFilter dimFilter = new PorterDuffColorFilter(0x60000000, PorterDuff.Mode.MULTIPLY);

	/**
	 * A correct drop animates row 0 of these stars; the final drop animates every row.
	 */
	public ImageView[][] starViews = new ImageView[7][7];		
	@Override
	public 
	void onDraw(final Canvas canvas)
	{

		// Each piece bitmap is drawn at its cursor minus one size. With size 40, a placed piece at
		// position (2,1) is drawn at boardOrigin plus (200,80). That puts its cursor point at
		// boardOrigin plus (240,120), three sizes per slot.
		canvas.drawBitmap(boardBitmap, boardOrigin.x, boardOrigin.y, null);
		for (Tile piece: puzzle.placedTiles)
		{
			canvas.drawBitmap
			(
				piece.bitmap, 
				boardOrigin.x + (piece.position.x * 3 - 1) * piece.size,
				boardOrigin.y + (piece.position.y * 3 - 1) * piece.size, 
				null
			);
		}
		// Loose pieces draw in list order, so later ones lie on top; onTouchEvent scans from the
		// end for the same reason.
		for (Tile piece: puzzle.tiles)
			canvas.drawBitmap(piece.bitmap, piece.cursor.x - piece.size, piece.cursor.y - piece.size, null);
		if (draggedPiece != null)
		{
			// The dragged piece is drawn last, above everything. A dimmed copy shifted a third of
			// a size right and down serves as its shadow, then the piece itself is drawn.
			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColorFilter(dimFilter);
			canvas.drawBitmap
			(
				draggedPiece.bitmap, 
				draggedPiece.cursor.x - draggedPiece.size + draggedPiece.size / 3,
				draggedPiece.cursor.y - draggedPiece.size + draggedPiece.size / 3, 
				paint
			);
			canvas.drawBitmap
			(
				draggedPiece.bitmap, 
				draggedPiece.cursor.x - draggedPiece.size, 
				draggedPiece.cursor.y - draggedPiece.size, 
				null
			);
		}
	}

	@Override
	public 
	void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);

		final int viewWidth = Math.max(1, w), viewHeight = Math.max(1, h);
		viewSize.x = viewWidth;
		viewSize.y = viewHeight;
		// The first tile's size sets the board scale, so the grid must already hold at least one
		// tile.
		puzzle = PuzzleGraphics.gameGrid;

		final Resources resources = getResources();
		pieceSize = puzzle.tiles.get(0).size;
		//Create board and background.
		boardBitmap = Bitmap.createBitmap
		(
			pieceSize * 3 * puzzle.columns, 
			pieceSize * 3 * puzzle.rows, 
			Bitmap.Config.ARGB_8888
		);
		// Centres the board: with width 1080, size 40 and 6 columns the board is 720 wide and
		// origin.x is 180.
		boardOrigin.x = (viewWidth - pieceSize * 3 * puzzle.columns) / 2;
		boardOrigin.y = (viewHeight - pieceSize * 3 * puzzle.rows) / 2;
		// A cursor.x of -1 on the first tile marks pieces not yet scattered, so later size changes
		// keep their positions.
		if (puzzle.tiles.get(0).cursor.x == -1)
			//Initialize parts position.
			for (Tile piece: puzzle.tiles)
			{
				// When the left margin exceeds three sizes, x is drawn from that margin and, on a
				// coin flip, shifted into the right margin. With origin 180, size 40 and a pick of
				// 30, the right-hand choice is 930. Otherwise pieces hug the left edge or,
				// mirrored, the right edge.
				if (boardOrigin.x > pieceSize * 3)
				{
					piece.cursor.x = puzzle.random.nextInt(boardOrigin.x - pieceSize * 3);
					if (puzzle.random.nextBoolean()) piece.cursor.x = piece.cursor.x +
						boardOrigin.x + puzzle.columns * 3 * pieceSize;
				}
				else
				{
					piece.cursor.x = puzzle.random.nextInt(pieceSize);
					if (puzzle.random.nextBoolean()) piece.cursor.x = viewWidth - piece.cursor.x - 
						pieceSize * 3;
				}
				// Random.nextInt throws unless the view is taller than three piece sizes.
				piece.cursor.y = puzzle.random.nextInt(viewHeight - pieceSize * 3);
			}
		//Initialize decor filter.
		final EmbossMaskFilter filter = new EmbossMaskFilter
		(
			new float[]
			{
				1, 1, 1
			}, 
			0.5F, 
			4, 
			viewHeight * 0.003F
		);
		// The panel texture repeats across the whole board and is embossed, with blur scaled to
		// view height. It is painted once here, not on every frame.
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader
		(
			BitmapFactory.decodeResource(resources, R.drawable.panel),
			Shader.TileMode.REPEAT,
			Shader.TileMode.REPEAT
		));
		paint.setMaskFilter(filter);
		new Canvas(boardBitmap).drawRect(0, 0, boardBitmap.getWidth(), boardBitmap.getHeight(), paint);
	}

	@Override
	public
	boolean onTouchEvent(final MotionEvent event)
	{
		final int x = (int)event.getX(), y = (int)event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Scans from the topmost loose piece down, using a hit box five sizes wide that starts
			// one size before the cursor.
			for (int index = puzzle.tiles.size() - 1; index >= 0; index--)
			{
				final Tile piece = puzzle.tiles.get(index);
				hitRect.set
				(
					piece.cursor.x - piece.size, 
					piece.cursor.y - piece.size, 
					piece.cursor.x + piece.size * 4, 
					piece.cursor.y + piece.size * 4
				);
				// Only an opaque pixel takes the piece, so a press on a transparent margin falls
				// through to pieces beneath.
				if (hitRect.contains(x, y))
				{
					//Check for transparent pixels.
					if (Color.alpha
					(
						piece.bitmap.getPixel
						(
							x - (piece.cursor.x - piece.size),
							y - (piece.cursor.y - piece.size)
						)
					)
					== 255)
					{
						//Take piece.
						PuzzleGraphics.playSound(PuzzleGraphics.takeSound);
						draggedPiece = piece;
						// While dragged, the piece is in neither list; ACTION_UP or ACTION_CANCEL
						// must put it back into tiles or placedTiles.
						puzzle.tiles.remove(index);
						// Keeps the grabbed point of the piece under the finger during
						// ACTION_MOVE.
						touchOffset.x = x - piece.cursor.x;
						touchOffset.y = y - piece.cursor.y;
						invalidate();
						break;
					}
				}
			}
			//Detect game completion.
			if (puzzle.tiles.size() == 0 && draggedPiece == null)
				((Activity)getContext()).finish();
			return true;
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			if (draggedPiece == null) return true;
			draggedPiece.cursor.x = x - touchOffset.x;
			draggedPiece.cursor.y = y - touchOffset.y;
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			// The target is a square one size wide, centred on boardOrigin plus three sizes times
			// position, which is the cursor a placed piece is drawn from. With origin (180,100),
			// size 40 and position (2,1), the cursor must fall within 400..440 by 200..240.
			if (draggedPiece == null) return true;
			//Check for area on board.
			hitRect.left = boardOrigin.x + draggedPiece.position.x * 3 * draggedPiece.size - 
				draggedPiece.size / 2;
			hitRect.top = boardOrigin.y + draggedPiece.position.y * 3 * draggedPiece.size - 
				draggedPiece.size / 2;
			hitRect.right = hitRect.left + draggedPiece.size;
			hitRect.bottom = hitRect.top + draggedPiece.size;
			if (hitRect.contains(draggedPiece.cursor.x, draggedPiece.cursor.y))
			{
				PuzzleGraphics.playSound(PuzzleGraphics.dropOnFieldSound);
				puzzle.placedTiles.add(draggedPiece);
				// An empty tiles list here means this drop was the last piece.
				if (puzzle.tiles.size() == 0)
				{
					PuzzleGraphics.playSound(PuzzleGraphics.completeSound);
					// Each row of stars starts from one random point, and every star flies twice
					// the view height at a random angle, ending off screen. fillAfter holds the
					// stars there.
					for (int ty = 0; ty < starViews.length; ty++)
					{
						int xt = puzzle.random.nextInt(viewSize.x);
						int yt = puzzle.random.nextInt(viewSize.y);

						for (int tx = 0; tx < starViews.length; tx++)

						{
							double deviation = Math.toRadians(puzzle.random.nextInt(360));
							TranslateAnimation anim = new TranslateAnimation
									(xt, (int) (xt + Math.sin(deviation) * 2.0 * viewSize.y), yt, (int) (yt + Math.cos(deviation) *2.0 * viewSize.y));
							anim.setDuration(10000);
							anim.setInterpolator(new LinearInterpolator());
							anim.setFillAfter(true);
							starViews[ty][tx].startAnimation(anim);
						}
					}
				}
				else
				{
					// For an ordinary drop, only row 0 flies out from the touch point, shifted by
					// half a star's width.
					for (int i = 0; i < starViews.length; i++)
					{
						double deviation = Math.toRadians(puzzle.random.nextInt(360));
						TranslateAnimation anim = new TranslateAnimation
								(
										x - starViews[0][i].getWidth()/2,
										(int) (x + Math.sin(deviation) * 2.0 * viewSize.y - starViews[0][i].getWidth() / 2),
										y - starViews[0][i].getWidth()/2,
										(int) (y + Math.cos(deviation) *2.0 * viewSize.y - starViews[0][i].getWidth() / 2)
								);
						anim.setDuration(10000);
						anim.setInterpolator(new LinearInterpolator());
						anim.setFillAfter(true);
						starViews[0][i].startAnimation(anim);
					}
				}
			} 
			else
			{
				//Return piece on screen.
				puzzle.tiles.add(draggedPiece);
				// Re-adding at the end makes the returned piece the topmost loose piece.
				PuzzleGraphics.playSound(PuzzleGraphics.dropOnScreenSound);
			}
			draggedPiece = null;
		}
		else if (event.getAction() == MotionEvent.ACTION_CANCEL)
		{
			// A cancelled gesture returns the piece like a miss, but without sound.
			if (draggedPiece == null) return true;
			//Return piece on screen.
			puzzle.tiles.add(draggedPiece);
			draggedPiece = null;
		}
		else return true;
		// Every handled action repaints. Returning true keeps the gesture's later events coming to
		// this view.
		invalidate();
		return true;
	}

	public GameView(final Context context, final AttributeSet attrs) {super(context, attrs);}
}
