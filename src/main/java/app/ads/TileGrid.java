/*
 * Builds every tile of a jigsaw grid in row-major order, so the tile at (col, row) sits at index
 * row·columns + col in tiles. Outer sides are straight, and each inner bottom and right edge is
 * picked at random. Each top and left edge mirrors the neighbour already built above or to the
 * left, so adjacent pieces interlock.
 */
package app.ads;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Random;

public class TileGrid {
    /**
     * iGrid picks a pair by index: 0 gives 4×3, 1 gives 8×6 and 2 gives 16×12; any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int [] columnCounts = {    4,    8,   16};
    public static final int [] rowCounts =    {    3,    6,   12};
    public static final int maxColumns = columnCounts[columnCounts.length-1];
    public static final int maxRows = rowCounts[rowCounts.length-1];

    public ArrayList<Tile> tiles = new ArrayList<Tile>();
    public ArrayList<Tile> placedTiles = new ArrayList<Tile>();

    public Random random = new Random();
    public int columns;
    public int rows;

    public TileGrid(int iGrid, int seed) {
        columns = columnCounts[iGrid];
        rows = rowCounts[iGrid];

        random.setSeed(System.currentTimeMillis());

        int [] edges = new int[4];
        Point position = new Point();

        for(int row = 0; row < rows; row++) {
            for(int col = 0; col < columns; col++) {
                // top
                if(row == 0) {
                    edges[0] = 0;
                } else {
                    // A -1 notch on the tile above becomes a 1 knob here, and anything else
                    // becomes -1; with 8 columns, row 2 col 3 reads index 11.
                    edges[0] = tiles.get((row - 1) * columns + col).edges[2] == -1 ? 1 : -1;
                }

                // bottom
                edges[2] = row == rows-1 ? 0 : random.nextBoolean() ? -1 : 1;

                // left
                if(col == 0) {
                    edges[3] = 0;
                } else {
                    edges[3] = tiles.get(row * columns + col - 1).edges[1] == -1 ? 1 : -1;
                }

                // right
                if(col == columns-1) {
                    edges[1] = 0;
                } else if(random.nextBoolean()) {
                    edges[1] = -1;
                } else {
                    edges[1] = 1;
                }

                position.x = col;
                position.y = row;

                Tile tile = new Tile(position, edges);
                tiles.add(tile);
            }
        }
    }

}
