/*
 * Builds the main menu: labelled buttons, four image buttons, the logo, and a background of puzzle
 * pieces drifting endlessly across the screen. Every button click is routed through onClick. An
 * image button starts GameImage. Loading an image first secures the read permission, then opens
 * the system image picker; onActivityResult stores the picked path and starts GameType. A granted
 * permission comes back through onRequestPermissionsResult, which opens the picker. Music starts
 * on resume and pauses on pause.
 */
package style_7.jigsawpuzzle_7;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.text.NameFormat;
import app.puzzle.graphics.PuzzleGraphics;

import java.util.Random;

import app.ads.TileGrid;

/**
 * Displays main menu of the game.
 * 
 * Manages the following XML layouts:
 * main.xml.
 * 
 * Manages the following packaged resources:
 * 
 * R.id.options - starts Options activity
 * R.id.help - starts Help activity
 * R.id.info - starts Authors activity
 * R.id.rate - opens the store page of the application for rating
 * R.id.load_image - picks an image from the device storage (after the permission is granted)
 * 
 * 4 x R.id.cN buttons on start screen for starting a game with the N-th built-in image.
 */
public class Main
	extends Activity
{

	@Override
	public
	void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		 PreferenceManager.getDefaultSharedPreferences(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		PuzzleGraphics.setFullScreen(this, true);

		//Options button.
		PuzzleGraphics.setLabelButton
			(this, (ImageButton)findViewById(R.id.options), "x");
		//Help button.
		PuzzleGraphics.setLabelButton
		(this, (ImageButton)findViewById(R.id.help), "?");
		//Info button.
		PuzzleGraphics.setLabelButton
		(this, (ImageButton)findViewById(R.id.info), "i");
		//Rate button.
		PuzzleGraphics.setLabelButton
			(this, (ImageButton)findViewById(R.id.rate), "*");

		PuzzleGraphics.setLabelButton(
				this, (ImageButton)findViewById(R.id.load_image), "k"
		);

			PuzzleGraphics.setLabelButton
			(this, (ImageButton)findViewById(R.id.pp), "m");
		//Image choice buttons.
		final Resources resources = getResources();
		// Image buttons are found by a resource name built from "c" and the index. onClick repeats
		// the same lookup to tell which one was tapped, so both places must build the name alike.
		for (int button = 0; button < 4; button++)
			PuzzleGraphics.setGrayscaleButton
			(
				this, 
				(ImageButton)findViewById(resources.getIdentifier
				(
					NameFormat.join("c", button), 
					"id", 
					getPackageName()
				)), 
				button, 
				0
			);

		//Logo image.
		findViewById(R.id.title).setBackgroundDrawable
			(new BitmapDrawable(resources, PuzzleGraphics.titleSheet));

		//Animate background parts
		final TileGrid grid = PuzzleGraphics.pieceGrid;
		// One view per tile of pieceGrid, each inserted at child index 0 so it sits behind the
		// menu's controls.
		final ImageView[] pieceViews = new ImageView[grid.tiles.size()];
		final Point displaySize = PuzzleGraphics.getDisplaySize(this);
		final Random random = new Random();
		random.setSeed(System.currentTimeMillis());

		FrameLayout content = (FrameLayout) findViewById(R.id.fl);

		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.NO_GRAVITY);
		for (int index = 0; index < pieceViews.length; index++)
		{
			pieceViews[index] = new ImageView(this);
			pieceViews[index].setBackgroundDrawable(new BitmapDrawable(resources, grid.tiles.get(index).bitmap));
			content.addView(pieceViews[index], 0, layoutParams);
		}
		// Keeps random absolute offsets five piece sizes short of the display edge; nextInt needs
		// the display to be larger than this border.
		final int border = 5 * grid.tiles.get(0).size;
		for (int index = 0; index < pieceViews.length; index++)
		{
			// Picks one of four paths: left to right, right to left, top to bottom or bottom to
			// top. Each starts one own size outside the near edge and ends at or past the parent's
			// far edge, with random offsets on the other axis.
			final int type = random.nextInt(4);
			TranslateAnimation pieceAnimation;

				switch (type)
				{
					case 0:
						pieceAnimation = new TranslateAnimation(
								TranslateAnimation.RELATIVE_TO_SELF, -1,
								TranslateAnimation.RELATIVE_TO_PARENT, 1,
								TranslateAnimation.ABSOLUTE, random.nextInt(displaySize.y - border),
								TranslateAnimation.ABSOLUTE, random.nextInt(displaySize.y - border)
						);
						break;
					case 1:
						pieceAnimation = new TranslateAnimation(
								TranslateAnimation.RELATIVE_TO_PARENT, 1,
								TranslateAnimation.RELATIVE_TO_SELF, -1,
								TranslateAnimation.ABSOLUTE, random.nextInt(displaySize.y - border),
								TranslateAnimation.ABSOLUTE, random.nextInt(displaySize.y - border)
						);
						break;
					case 2:
						pieceAnimation = new TranslateAnimation(
								TranslateAnimation.ABSOLUTE, random.nextInt(displaySize.x - border),
								TranslateAnimation.ABSOLUTE, random.nextInt(displaySize.x - border),
								TranslateAnimation.RELATIVE_TO_SELF, -1,
								TranslateAnimation.RELATIVE_TO_PARENT, 1.1f
						);
						break;
					default:
						pieceAnimation = new TranslateAnimation(
								TranslateAnimation.ABSOLUTE, random.nextInt(displaySize.x - border),
								TranslateAnimation.ABSOLUTE, random.nextInt(displaySize.x - border),
								TranslateAnimation.RELATIVE_TO_PARENT, 1.1f,
								TranslateAnimation.RELATIVE_TO_SELF, -1
						);
						break;
				}



			// Each crossing takes 14 to just under 28 seconds at constant speed and repeats
			// forever.
			pieceAnimation.setDuration(14000 + random.nextInt(14000));
			pieceAnimation.setInterpolator(new LinearInterpolator());
			pieceAnimation.setRepeatCount(Animation.INFINITE);
			pieceViews[index].startAnimation(pieceAnimation);
		}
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

	@Override
	public
	void onPause()
	{
		super.onPause();
		PuzzleGraphics.pauseMusic();
	}
	
	public
	void onClick(final View view)
	{
		// An image button matches in this loop and starts GameImage, then reaches the switch,
		// where its id falls to default and returns.
		PuzzleGraphics.playSound(PuzzleGraphics.takeSound);
		for (int index = 0; index < 4; index++)
			if (getResources().getIdentifier
			(
				NameFormat.join("c", index), 
				"id", 
				getPackageName()
			)
			== view.getId())
			{
				PuzzleGraphics.groupIndex = index;
				// Clears imagePath, the value onActivityResult fills from a picked file.
				PuzzleGraphics.imagePath = "";
				startActivity(new Intent(this, GameImage.class));
			}
		Intent activity;
		switch (view.getId())
		{
			case R.id.options:
				activity = new Intent(this, Options.class);
				break;
			case R.id.help:
				activity = new Intent(this, Help.class);
				break;
			case R.id.info:
				activity = new Intent(this, Authors.class);
				break;
			case R.id.load_image: {
				// From API 33 reading images needs READ_MEDIA_IMAGES, and before that
				// READ_EXTERNAL_STORAGE. Runtime checks exist only from API 23.
				String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
						Manifest.permission.READ_MEDIA_IMAGES :
						Manifest.permission.READ_EXTERNAL_STORAGE;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
						checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
				) {
					// With or without the explanation dialog, the request uses code 1 and returns
					// here. The picker opens later from onRequestPermissionsResult.
					if (shouldShowRequestPermissionRationale(permission)) {
						new AlertDialog.Builder(this)
								.setTitle(R.string.app_name)
								.setMessage(R.string.rationale)
								.setPositiveButton(R.string.open_system_dialog, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface alertDialog, int which) {
										requestPermissions(new String[]{permission}, 1);
									}
								})
								.setNegativeButton(android.R.string.cancel, null)
								.show();
					} else {
						requestPermissions(new String[]{permission}, 1);
					}
					return;
				}

				// Request code 0; onActivityResult acts on any OK result without checking the
				// code.
				startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
				return;
			}

			//Open the store page for rating the application.
			case R.id.rate:
        		// The store page is chosen by device manufacturer, with the general store link as
        		// the fallback.
        		if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
			        activity = new Intent
			        (
				        Intent.ACTION_VIEW,
				        Uri.parse("https://appgallery.cloud.huawei.com/appDetail?pkgName=" + getPackageName())
			        );
		        }
		        else if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG")) {
			        activity = new Intent
			        (
				        Intent.ACTION_VIEW,
				        Uri.parse("https://galaxystore.samsung.com/detail/" + getPackageName())
			        );
		        }
		        else {
			        activity = new Intent
			        (
				        Intent.ACTION_VIEW,
				        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())
			        );
		        }
				break;
			default: return;
		}
		startActivity(activity);
	}
	@Override
	public
	void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick goes on; a cancelled picker leaves everything as it was.
		if (resultCode == RESULT_OK)
		{
			// Reads the file path from the DATA column of the picked image and passes it to
			// GameType through imagePath. No cursor, row or column leaves it empty, and GameType
			// falls back to the built-in image.
			Uri selectedImg = data.getData();
			String[] filePathColumn = {MediaStore.MediaColumns.DATA};
			Cursor cursor = getContentResolver().query(selectedImg, filePathColumn, null, null, null);
			PuzzleGraphics.imagePath = "";
			if (cursor != null)
			{
				try
				{
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					if (cursor.moveToFirst() && columnIndex >= 0) PuzzleGraphics.imagePath = cursor.getString(columnIndex);
				}
				finally
				{
					cursor.close();
				}
			}
			startActivity(new Intent(this, GameType.class));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			// Only code 1 with a granted first result opens the picker. A denial ends here, and
			// the user must tap the button again.
			if (requestCode == 1 &&
					grantResults.length > 0 &&
					grantResults[0] == PackageManager.PERMISSION_GRANTED
			) {
				startActivityForResult(
						new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
						0
				);
			}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
