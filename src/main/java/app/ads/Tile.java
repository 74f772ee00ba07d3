/*
 * Cuts one jigsaw piece out of a source image. The constructor copies a grid cell and four edge
 * codes in the order top, right, bottom, left, where 0 is a straight side, 1 is a knob bulging
 * outward and -1 is a notch inward. render copies a five-unit window around the cell from the
 * source and traces the piece outline from those edges. It then fills that outline with the copied
 * pixels through an emboss mask filter into a new bitmap, kept in bitmap, with the outline left in
 * path.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;

public class Tile {
    public Point position;
    public Point cursor = new Point(-1, -1);
    public Bitmap bitmap;
    public int [] edges = new int [4];
    public Path path;
    public int size;

    public Tile(Point p, int [] edges) {
        position = new Point();
        position.x = p.x;
        position.y = p.y;
        // Copies as many codes as given, so fewer than four leaves the rest at 0 (straight), and
        // more than four throws ArrayIndexOutOfBoundsException. The copies matter because TileGrid
        // passes the same Point and array for every tile.
        for(int i = 0; i < edges.length; i ++) {
            this.edges[i] = edges[i];
        }
    }

    public void render(int size, Bitmap bitmap, EmbossMaskFilter memboss) {
        this.size = size;

        // Any earlier bitmap is recycled, so a reference to an old bitmap must not be drawn after a new
        // render.
        if(this.bitmap != null) {
            this.bitmap.recycle();
        }
        this.bitmap = Bitmap.createBitmap(5*size, 5*size, Bitmap.Config.ARGB_8888);

        Bitmap ts = Bitmap.createBitmap(5*size, 5*size, Bitmap.Config.ARGB_8888);
        Canvas tc = new Canvas(ts);
        Rect dst = new Rect(0, 0, 5*size, 5*size);
        // Each cell is three units wide in the source and the window starts one unit before it, so
        // the piece body covers source x from 3·x·size to 3·(x+1)·size and neighbouring bodies
        // abut. Example: position (1, 1) with size 104 gives a window of 208..728 and a body of
        // 312..624 on both axes.
        Rect src = new Rect((position.x * 3 - 1) * size, (position.y * 3 - 1) * size, ((position.x * 3 - 1) + 5) * size, ((position.y * 3 - 1) + 5) * size);
        // src and dst are both 5·size wide, so the copy is 1:1 and window coordinates match the
        // output bitmap's.
        tc.drawBitmap(bitmap, src, dst, null);
        BitmapShader s = new BitmapShader(ts, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        Canvas c = new Canvas(this.bitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setShader(s);
        path = new Path();
        // The outline starts at the body's top-left corner (size, size) and runs clockwise through
        // the top, right, bottom and left sides, each three units long.
        path.moveTo(size, size);
        // A side that is not straight runs straight for its first unit, carries the knob or notch
        // over its middle unit and ends straight. The shape reaches 0.7·size past the side, so for
        // size 104 a top knob (1) peaks at y = 31.2 and a top notch (-1) dips to y = 176.8, both
        // inside the window.
        if(edges[0] != 0) {
            path.lineTo(size * 2, size);
            if(edges[0] == -1) {
                path.rCubicTo(size * 0.2f, 0, 0, size * 0.3f, 0, size * 0.4f);
                path.rQuadTo(0, size * 0.3f, size * 0.5f, size * 0.3f);
                path.rQuadTo(size * 0.5f, 0, size * 0.5f, -size * 0.3f);
                path.rCubicTo(0, -size * 0.1f, -size * 0.2f, -size * 0.4f, 0, -size * 0.4f);
            } else {
                path.rCubicTo(size * 0.2f, 0, 0, -size * 0.3f, 0, -size * 0.4f);
                path.rQuadTo(0, -size * 0.3f, size * 0.5f, -size * 0.3f);
                path.rQuadTo(size * 0.5f, 0, size * 0.5f, size * 0.3f);
                path.rCubicTo(0, size * 0.1f, -size * 0.2f, size * 0.4f, 0, size * 0.4f);
            }
            path.lineTo(size * 3, size);
        }
        path.lineTo(size * 4, size);
        if(edges[1] != 0) {
            path.lineTo(size * 4, size * 2);
            if(edges[1] == -1) {
                path.rCubicTo(0, size * 0.2f, -size * 0.3f, 0, -size * 0.4f, 0);
                path.rQuadTo(-size * 0.3f, 0, -size * 0.3f, size * 0.5f);
                path.rQuadTo(0, size * 0.5f, size * 0.3f, size * 0.5f);
                path.rCubicTo(size * 0.1f, 0, size * 0.4f, -size * 0.2f, size * 0.4f, 0);
            } else {
                path.rCubicTo(0, size * 0.2f, size * 0.3f, 0, size * 0.4f, 0);
                path.rQuadTo(size * 0.3f, 0, size * 0.3f, size * 0.5f);
                path.rQuadTo(0, size * 0.5f, -size * 0.3f, size * 0.5f);
                path.rCubicTo(-size * 0.1f, 0, -size * 0.4f, -size * 0.2f, -size * 0.4f, 0);
            }
            path.lineTo(size * 4, size * 3);
        }
        path.lineTo(size * 4, size * 4);
        if(edges[2] != 0) {
            path.lineTo(size * 3, size * 4);
            if(edges[2] == -1) {
                path.rCubicTo(-size * 0.2f, 0, 0, -size * 0.3f, 0, -size * 0.4f);
                path.rQuadTo(0, -size * 0.3f, -size * 0.5f, -size * 0.3f);
                path.rQuadTo(-size * 0.5f, 0, -size * 0.5f, size * 0.3f);
                path.rCubicTo(0, size * 0.1f, size * 0.2f, size * 0.4f, 0, size * 0.4f);
            } else {
                path.rCubicTo(-size * 0.2f, 0, 0, size * 0.3f, 0, size * 0.4f);
                path.rQuadTo(0, size * 0.3f, -size * 0.5f, size * 0.3f);
                path.rQuadTo(-size * 0.5f, 0, -size * 0.5f, -size * 0.3f);
                path.rCubicTo(0, -size * 0.1f, size * 0.2f, -size * 0.4f, 0, -size * 0.4f);
            }
            path.lineTo(size * 2, size * 4);
        }
        path.lineTo(size, size * 4);
        if(edges[3] != 0) {
            path.lineTo(size, size * 3);
            if(edges[3] == -1) {
                path.rCubicTo(0, -size * 0.2f, size * 0.3f, 0, size * 0.4f, 0);
                path.rQuadTo(size * 0.3f, 0, size * 0.3f, -size * 0.5f);
                path.rQuadTo(0, -size * 0.5f, -size * 0.3f, -size * 0.5f);
                path.rCubicTo(-size * 0.1f, 0, -size * 0.4f, size * 0.2f, -size * 0.4f, 0);
            } else {
                path.rCubicTo(0, -size * 0.2f, -size * 0.3f, 0, -size * 0.4f, 0);
                path.rQuadTo(-size * 0.3f, 0, -size * 0.3f, -size * 0.5f);
                path.rQuadTo(0, -size * 0.5f, size * 0.3f, -size * 0.5f);
                path.rCubicTo(size * 0.1f, 0, size * 0.4f, size * 0.2f, size * 0.4f, 0);
            }
            path.lineTo(size, size * 2);
        }
        path.lineTo(size, size);

        // The mask filter works on the fill's alpha, so the emboss lighting follows the outline's
        // edges rather than the image content.
        p.setMaskFilter(memboss);
        c.drawPath(path, p);

        // The shader copy is needed only for drawPath and is freed here. The clipped piece stays
        // in bitmap.
        ts.recycle();
    }
}
