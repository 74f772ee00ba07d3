/*
 * Launches the app through its manifest's launcher intent rather than a named class. It then draws
 * the laid-out decor view into a bitmap, saves it as a PNG and prints where it went.
 */
package style_7.jigsawpuzzle_7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does, through the manifest: ApplicationMy, then the launcher activity,
 * and draws its screen into target/screens/main.png. Run: mvn -B test -Dtest=Start
 */
@LazyApplication(LazyLoad.ON)
public class Start extends AppTest {

	@Test
	public void start() throws Exception {
		Context app = app();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is resolved by name from the launcher intent, so a change of launcher activity
		// needs no change here.
		Activity main = start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).get();

		View screen = main.getWindow().getDecorView();
		// The decor view has a size only because start ran setup and visible; a zero size would
		// make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/screens/main.png");
		// mkdirs creates the folder on the first run, and its false result when the folder already
		// exists is ignored.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("The Main screen: " + png.getAbsolutePath());
	}
}
