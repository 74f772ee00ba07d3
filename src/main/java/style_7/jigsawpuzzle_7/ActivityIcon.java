/*
 * Shows a single EmbossView, built with this activity as its context, as the screen's whole
 * content.
 */
package style_7.jigsawpuzzle_7;

import android.app.Activity;
import android.os.Bundle;

import app.ads.EmbossView;

public class ActivityIcon extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new EmbossView(this));
	}
}
