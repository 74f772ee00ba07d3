/*
 * Paints a test scene on each draw: a red background, a 512-pixel square overdrawn with a blue
 * gradient, and one embossed puzzle piece that Tile.render cuts from a separate 720-pixel
 * yellow-to-orange gradient bitmap, stacked nine times and rotated 30 degrees about the square's
 * centre.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

public class EmbossView extends View {
    public EmbossView(Context context) {
        super(context);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(0xFFFF0000);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0xFFFFFFFF);
        canvas.drawRect(new Rect(0, 0, 512, 512), p);

        Tile tile = new Tile(new Point(1, 1), new int [] {-1, 1, -1, 1});

        Shader shader = new LinearGradient(0, 0, 512, 512, 0xFF0000FF, 0xFF0080FF, Shader.TileMode.CLAMP);
        p.setShader(shader);
        canvas.drawRect(new Rect(0, 0, 512, 512), p);

        Bitmap bitmap = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        Canvas c2 = new Canvas(bitmap);
        Shader shader2 = new LinearGradient(0, 0, bitmap.getWidth(), bitmap.getHeight(), 0xFFFFFF00, 0xFFFF8000, Shader.TileMode.CLAMP);
        p.setShader(shader2);
        c2.drawPaint(p);
        p.setShader(null);

        // The blur radius scales with the 104-pixel tile size passed to render: 104 × 0.02 = 2.08
        // pixels.
        EmbossMaskFilter memboss = new EmbossMaskFilter(new float [] {1, 1, 1,}, 0.5f, 4, 4 * 26 * 0.02f);

        tile.render(4 * 26, bitmap, memboss);

        canvas.save();
        canvas.rotate(30, 256, 256);
        // Drawing from offset 8 down to 0 leaves the copy at (0, 0) on top, so the other copies
        // show only as a shifted edge toward the bottom right.
        for(int i = 8; i >= 0; i--) {
            canvas.drawBitmap(tile.bitmap, i, i, null);
        }
        canvas.restore();
    }
}
