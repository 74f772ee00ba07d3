package style_7.jigsawpuzzle_7;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sets up the host for the app: Robolectric's MediaPlayer needs media info before ApplicationMy
 * creates its player, so each class is marked @LazyApplication(LazyLoad.ON) and the app is made
 * after this runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void registerMedia() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
	}

	/** Creates ApplicationMy from the manifest, if it is not made yet. */
	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Launches an activity as the system does: created, started, resumed, shown and laid out. */
	public static <T extends Activity> ActivityController<T> start(Class<T> activity, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup().visible();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	public static <T extends Activity> T launch(Class<T> activity) {
		return start(activity, new Intent(app(), activity)).get();
	}

	/** Launches the activity that another one has just asked for, after checking which it is. */
	public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return start(expected, intent);
	}

	/** Clicks a view and checks which activity that asks for. */
	public static void assertOpens(Activity from, int id, Class<?> expected) {
		from.findViewById(id).performClick();
		assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}
}
