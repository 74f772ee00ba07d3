/*
 * Checks the Main menu screen. Each button has an image, and taps open options, help and authors.
 * Picture groups set groupIndex and clear any own picture path, and rate sends a VIEW intent to a
 * store chosen by the device maker. Loading an own picture asks for the media permission, opens
 * the picker, resolves the picked item to a file path through the media provider, and starts
 * GameType with it. MediaProvider answers those lookups with chosen columns and rows, and
 * pickerOpened drains the started-for-result intents looking for a pick.
 */
package style_7.jigsawpuzzle_7;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import app.puzzle.graphics.PuzzleGraphics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@LazyApplication(LazyLoad.ON)
public class MainTest extends AppTest {

	@Test
	public void showsItsButtonsAndOpensTheScreens() {
		Main main = launch(Main.class);
		// The name is the assertion message, so a button without an image is named in the failure.
		for (String name : new String[] {"options", "help", "info", "rate", "load_image", "pp", "c0", "c1", "c2", "c3"}) {
			ImageButton button = main.findViewById(main.getResources().getIdentifier(name, "id", main.getPackageName()));
			assertNotNull(name, button.getDrawable());
		}
		assertNotNull(((ImageView)main.findViewById(R.id.title)).getBackground());
		assertOpens(main, R.id.options, Options.class);
		assertOpens(main, R.id.help, Help.class);
		assertOpens(main, R.id.info, Authors.class);
	}

	@Test
	public void pictureButtonOpensItsGroup() {
		Main main = launch(Main.class);
		// A path left over from an earlier own picture must be cleared when a built-in group is
		// chosen.
		PuzzleGraphics.imagePath = "/picked/before.png";
		assertOpens(main, R.id.c2, GameImage.class);
		assertEquals(2, PuzzleGraphics.groupIndex);
		assertEquals("", PuzzleGraphics.imagePath);
	}

	@Test
	public void rateOpensTheStoreOfTheMaker() {
		Main main = launch(Main.class);
		String[][] cases = {
			{"HUAWEI", "https://appgallery.cloud.huawei.com/appDetail?pkgName="},
			{"Samsung", "https://galaxystore.samsung.com/detail/"},
			{"Google", "https://play.google.com/store/apps/details?id="},
		};
		for (String[] c : cases) {
			// Build.MANUFACTURER is a static final field, so it is set by reflection to send each
			// click down a different branch; the package name is appended to each store prefix.
			ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", c[0]);
			main.findViewById(R.id.rate).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only its own
			// click.
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(c[1] + "style_7.jigsawpuzzle_7", intent.getDataString());
		}
	}

	@Test
	public void ownPictureAsksForThePermissionFirst() {
		Main main = launch(Main.class);
		String permission = Manifest.permission.READ_MEDIA_IMAGES;
		ShadowActivity shadow = shadowOf(main);

		// With a rationale due, the click shows a dialog first and requests nothing until its
		// positive button is pressed.
		shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
		main.findViewById(R.id.load_image).performClick();
		assertNull(shadow.getLastRequestedPermission());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The request after the dialog click runs on the main looper, so the looper is idled
		// before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new String[] {permission}, shadow.getLastRequestedPermission().requestedPermissions);
		// Request code 1 is the one onRequestPermissionsResult is called with below.
		assertEquals(1, shadow.getLastRequestedPermission().requestCode);
		assertFalse(pickerOpened(shadow));

		// Without a rationale the click requests at once; the picker still waits for a grant.
		shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
		main.findViewById(R.id.load_image).performClick();
		assertEquals(1, shadow.getLastRequestedPermission().requestCode);
		assertFalse(pickerOpened(shadow));

		// A denial opens nothing; only a granted result for code 1 opens the picker.
		main.onRequestPermissionsResult(1, new String[] {permission}, new int[] {PackageManager.PERMISSION_DENIED});
		assertFalse(pickerOpened(shadow));
		main.onRequestPermissionsResult(1, new String[] {permission}, new int[] {PackageManager.PERMISSION_GRANTED});
		assertTrue(pickerOpened(shadow));
	}

	static boolean pickerOpened(ShadowActivity shadow) {
		boolean opened = false;
		// Loops until the queue is empty, so a call also clears earlier starts, and |= keeps any
		// match found.
		for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) {
			opened |= Intent.ACTION_PICK.equals(started.intent.getAction());
		}
		return opened;
	}

	@Test
	public void pickedPictureBecomesThePuzzle() throws Exception {
		// A real PNG of a plain blue 64x48 bitmap, so any pixel of a piece cut from it is blue.
		File file = File.createTempFile("picked", ".png");
		Bitmap blue = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		blue.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			blue.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The permission is granted up front, so the click goes straight to the picker.
		shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
		// Media store queries now reach MediaProvider, which returns one row whose DATA column
		// holds the file's path.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaProvider(MediaStore.MediaColumns.DATA, file.getPath()));
		PuzzleGraphics.puzzleType = 0;

		Main main = launch(Main.class);
		main.findViewById(R.id.load_image).performClick();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		// The picked item is the picker's collection uri with id 7 appended.
		Intent picked = new Intent().setData(Uri.withAppendedPath(pick.getData(), "7"));
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
		GameType type = follow(main, GameType.class).get();
		assertEquals(file.getPath(), PuzzleGraphics.imagePath);
		// With an own picture, no drawable id is set, hence 0.
		assertEquals(0, type.imageResourceId);
		int size = type.puzzleTypes[0].tiles.get(0).size;
		// (1.5 size, 1.5 size) is the middle of the first 3-size cell of the preview, which must
		// show the blue picture.
		assertEquals(Color.BLUE, type.typeBitmaps[0].getPixel(size * 3 / 2, size * 3 / 2));

		// a path that is no file falls back to the built-in picture
		PuzzleGraphics.imagePath = file.getPath() + ".gone";
		PuzzleGraphics.groupIndex = 1;
		PuzzleGraphics.imageIndex = 3;
		type = launch(GameType.class);
		// Group 1 and index 3 name drawable c1_03, built the same way as the names in
		// GameImageTest.
		int builtIn = type.getResources().getIdentifier("c1_03", "drawable", type.getPackageName());
		assertEquals(builtIn, type.imageResourceId);

		// no cursor, no row or no DATA column: the built-in picture, not the earlier pick
		for (MediaProvider provider : new MediaProvider[] {new MediaProvider(null), new MediaProvider(MediaStore.MediaColumns.DATA), new MediaProvider("_id", "7")}) {
			ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider);
			// The path is set to the good file before each result, so only a failed lookup can
			// explain the fallback.
			PuzzleGraphics.imagePath = file.getPath();
			shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
			assertEquals(builtIn, follow(main, GameType.class).get().imageResourceId);
		}
	}

	/** Plays the media provider's part: one column with the given rows, or no cursor when column is null. */
	static class MediaProvider extends ContentProvider {
		final String column;
		final String[] rows;

		MediaProvider(String column, String... rows) {
			this.column = column;
			this.rows = rows;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// A null column makes the query return no cursor at all.
			if (column == null) return null;
			MatrixCursor cursor = new MatrixCursor(new String[] {column});
			// With no rows the cursor is empty but still has its column.
			for (String row : rows) cursor.addRow(new Object[] {row});
			return cursor;
		}

		@Override public boolean onCreate() { return true; }
		/**
		 * Only query matters to these tests; the other methods give minimal answers.
		 */
		@Override public String getType(Uri uri) { return "image/png"; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
	}
}
