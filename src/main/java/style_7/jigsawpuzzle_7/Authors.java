package style_7.jigsawpuzzle_7;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.puzzle.graphics.PuzzleGraphics;

import java.util.Random;

import app.ads.TileGrid;

public class Authors extends Activity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.authors);

		// setup the contents
		for (int i = 0; ; i++) {
			int id = getResources().getIdentifier("t" + i, "id", getPackageName());
			TextView textView = (TextView)findViewById(id);
			if (textView == null) {
				break;
			}
			else {
				textView.setTypeface(PuzzleGraphics.font);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PuzzleGraphics.tileSize * 1.5f);
			}
		}

		// make the links live
		((TextView)findViewById(R.id.t2)).setMovementMethod(LinkMovementMethod.getInstance());
		((TextView)findViewById(R.id.t5)).setMovementMethod(LinkMovementMethod.getInstance());

		// add the piece bitmaps
		TileGrid grid = PuzzleGraphics.pieceGrid;
		// pieceGrid must hold at least one tile, because the first tile's size sets pieceSize below.
		int count = grid.tiles.size();
		ImageView[] pieceViews = new ImageView[count];
		Resources resources = getResources();
		Point size = PuzzleGraphics.getDisplaySize(this);
		Random random = new Random();
		random.setSeed(System.currentTimeMillis());
		FrameLayout frameLayout = (FrameLayout)findViewById(R.id.fl);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);
		for (int i = 0; i < count; i++) {
			pieceViews[i] = new ImageView(this);
			pieceViews[i].setBackgroundDrawable(new BitmapDrawable(resources, grid.tiles.get(i).bitmap));
			// Index 0 puts each piece behind the layout's existing children, so the text stays on
			// top.
			frameLayout.addView(pieceViews[i], 0, layoutParams);
		}

		// setup the moving pieces
		int pieceSize = grid.tiles.get(0).size * 5;
		for (int i = 0; i < count; i++) {
			Animation anim;
			int r = random.nextInt(4);
			switch (r) {
			case 0: // left to right
				// Starts one own-width before its position and ends one parent-width after it, so
				// the piece enters and leaves fully off-screen.
				anim = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
					Animation.ABSOLUTE, random.nextInt(size.y - pieceSize), Animation.ABSOLUTE, random.nextInt(size.y - pieceSize)
				);
				break;

			case 1: // right to left
				anim = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_SELF, -1.0f,
					Animation.ABSOLUTE, random.nextInt(size.y - pieceSize), Animation.ABSOLUTE, random.nextInt(size.y - pieceSize)
				);
				break;

			case 2: // top to bottom
				// Vertical runs end, or start, 1.1 parent heights down.
				anim = new TranslateAnimation(
					Animation.ABSOLUTE, random.nextInt(size.x - pieceSize), Animation.ABSOLUTE, random.nextInt(size.x - pieceSize),
					Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_PARENT, 1.1f
				);
				break;

			default: // bottom to top
				anim = new TranslateAnimation(
					Animation.ABSOLUTE, random.nextInt(size.x - pieceSize), Animation.ABSOLUTE, random.nextInt(size.x - pieceSize),
					Animation.RELATIVE_TO_PARENT, 1.1f, Animation.RELATIVE_TO_SELF, -1.0f
				);
				break;
			}
			// Each pass lasts 14 to just under 28 seconds, picked per piece so they move out of step.
			anim.setDuration(14000 + random.nextInt(14000));
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			pieceViews[i].startAnimation(anim);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		PuzzleGraphics.startMusic();
		// Set on every resume so the navigation bar is hidden again each time this screen returns.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with startMusic in onResume, so music stops whenever the screen leaves the
		// foreground.
		PuzzleGraphics.pauseMusic();
	}
}
