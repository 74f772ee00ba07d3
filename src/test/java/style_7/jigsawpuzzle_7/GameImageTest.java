/*
 * Opens GameImage for picture group 2 and checks that each of its seven buttons shows the matching
 * picture of that group. It also checks that the banner has the expected size and ad unit, and
 * that tapping a picture records its index and asks for GameType.
 */
package style_7.jigsawpuzzle_7;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;

import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.puzzle.graphics.PuzzleGraphics;

import static org.junit.Assert.assertEquals;

@LazyApplication(LazyLoad.ON)
public class GameImageTest extends AppTest {

	@Test
	public void showsTheGroupsPicturesAndOpensTheTypeOfThePickedOne() {
		app();
		PuzzleGraphics.groupIndex = 2;
		GameImage gameImage = launch(GameImage.class);
		Resources resources = gameImage.getResources();
		for (int i = 0; i < 7; i++) {
			// Button ids run c0..c6 and pictures c2_00..c2_06, so button i must show picture i of
			// group 2.
			ImageButton button = gameImage.findViewById(resources.getIdentifier("c" + i, "id", gameImage.getPackageName()));
			int picture = resources.getIdentifier("c2_0" + i, "drawable", gameImage.getPackageName());
			// The drawable may wrap others, so getCurrent picks the one shown; a single pixel of
			// it is compared with the top-left pixel of the decoded resource.
			int shown = ((BitmapDrawable)button.getDrawable().getCurrent()).getBitmap().getPixel(10, 10);
			assertEquals(BitmapFactory.decodeResource(resources, picture).getPixel(0, 0), shown);
		}

		// a sticky banner, as wide as the screen in dp
		BannerAdView banner = gameImage.findViewById(R.id.yandex_view);
		assertEquals(640, banner.adSize.width);
		assertEquals(50, banner.adSize.height);
		assertEquals("demo-banner-yandex", banner.adUnitId);

		// c4 is the fifth button, so imageIndex must become 4.
		assertOpens(gameImage, R.id.c4, GameType.class);
		assertEquals(4, PuzzleGraphics.imageIndex);
	}
}
