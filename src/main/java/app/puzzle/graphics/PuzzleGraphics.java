/*
 * Builds and holds, in static fields, the puzzle app's shared graphics, sounds and display-derived
 * sizes. buildPuzzleBitmaps derives tileSize from the display and renders embossed button sheets
 * and a title bitmap from two button images. The button helpers then draw labelled or grayscale
 * normal/pressed pairs from those bitmaps and pass them to setStateImages. initSounds fills the
 * sound pool and music player used by playSound, startMusic and pauseMusic, and initBackgroundGrid
 * renders one random picture into a new pieceGrid. The remaining methods set window flags, start
 * the ads SDK and banner, and check arguments, state and threads.
 */
package app.puzzle.graphics;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.MobileAds;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

import app.ads.SdkInitListener;
import app.ads.Tile;
import app.ads.TileGrid;
import style_7.jigsawpuzzle_7.Options;
import style_7.jigsawpuzzle_7.R;

/**
 * All members are static and share state. buildPuzzleBitmaps must run before the button helpers,
 * since they read tileSize, font and the label bitmaps it sets. initSounds must run before
 * playSound, which uses soundPool without a null check.
 */
public final class PuzzleGraphics
{
    /* Size in pixels of a single tile: a thirtieth of the display's shorter side. */
    public static int tileSize;

    /* A bitmap for 11×3 button images, scaled to tile size. */
    public static Bitmap normalSheet, pressedSheet;

    /* A bitmap for 5×3 button images, scaled to tile size. */
    public static Bitmap normalLabel, pressedLabel;

    /* Bitmap for 6×3 button images, scaled to tile size. */
    public static Bitmap stickyNormal, stickyPressed, plainNormal, plainPressed;



    /* The big bitmap for puzzle title screen. */
    public static Bitmap titleSheet;



    /**
     * Loaded from assets by buildPuzzleBitmaps and read by both label helpers and the title
     * drawing.
     */
    public static Typeface font;

    public static SoundPool soundPool;
    /**
     * Sound ids returned by soundPool.load in initSounds; callers pass one of them to playSound.
     */
    public static int dropOnFieldSound, takeSound, dropOnScreenSound, completeSound;
    public static MediaPlayer musicPlayer;

    /**
     * initBackgroundGrid replaces pieceGrid with a fresh grid on each call, with every tile
     * rendered from one picture.
     */
    public static TileGrid gameGrid, pieceGrid;
    public static int puzzleType, groupIndex, imageIndex;
    public static String imagePath;



    /**
     * Starts or resumes the looping track created in initSounds. Nothing happens while music is
     * off or before the player exists.
     */
    public static void startMusic()
    {
        if ( musicPlayer != null && Options.musicOn )
            musicPlayer.start();
    }

    /**
     * The isPlaying test means pause is only ever called on a player that is actually playing.
     */
    public static void pauseMusic()
    {
        if ( musicPlayer != null && musicPlayer.isPlaying() )
            musicPlayer.pause();
    }

    public static void playSound( int sound )
    {
        // Plays at full volume on both channels with priority 0, no loop and normal rate, but only
        // when Options.soundOn is set.
        if ( Options.soundOn )
            soundPool.play( sound, 1f, 1f, 0, 0, 1f );
    }

    /**
     * Sets up a button from a picture chosen by group and image index, scaled to 12×9 tiles
     * (432×324 px when tileSize is 36). The normal state shows the colors; the pressed and
     * disabled states show a gray copy.
     */
    public static void setGrayscaleButton( Activity parent, ImageButton button,
        int groupIndex, int imageIndex )
    {
        Resources res = parent.getResources();
        // The drawable name is built from the two indices and resolved by name at run time;
        // getIdentifier returns 0 when no resource has that name.
        Bitmap source = BitmapFactory.decodeResource( res,
            res.getIdentifier( "c" + groupIndex + "_0" + imageIndex, "drawable", parent.getPackageName() ) );
        Bitmap normal = Bitmap.createScaledBitmap( source, tileSize * 3 * 4, tileSize * 3 * 3, false );
        source.recycle();

        // A blank ARGB canvas of the same size receives the filtered draw of the colored picture.
        Bitmap pressed = Bitmap.createBitmap( normal.getWidth(), normal.getHeight(), Bitmap.Config.ARGB_8888 );

        /* Pressed state is the grayscale copy of the picture. */
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter( new float[] {
                .213f, .715f, .072f, 0, 0,
                .213f, .715f, .072f, 0, 0,
                .213f, .715f, .072f, 0, 0,
                0, 0, 0, 1, 0 } );

        // Each of R, G and B becomes 0.213R + 0.715G + 0.072B, the Rec. 709 luminance weights,
        // which sum to 1 so white stays white. The last matrix row passes alpha through unchanged.
        Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
        paint.setColorFilter( filter );
        new Canvas( pressed ).drawBitmap( normal, 0, 0, paint );

        setStateImages( parent.getResources(), button, normal, pressed );
    }

    /**
     * Draws text over the 5×3-tile label base, once on normalLabel and once on pressedLabel. It
     * reads font, tileSize and both label bitmaps, so buildPuzzleBitmaps must have run first.
     */
    public static void setLabelButton( Activity parent, ImageButton button, String text )
    {
        /* Get the base picture from normalLabel. */
        Bitmap normal = Bitmap.createBitmap( tileSize * 5, tileSize * 3, Bitmap.Config.ARGB_8888 );
        Bitmap pressed = Bitmap.createBitmap( tileSize * 5, tileSize * 3, Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( normal );
        canvas.drawBitmap( normalLabel, 0, 0, null );

        /* Draw text. */
        Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
        paint.setTypeface( font );
        paint.setTextAlign( Paint.Align.CENTER );
        // Text is two tiles tall, for example 72 px when tileSize is 36.
        paint.setTextSize( tileSize * 2 );

        Rect rect = new Rect();
        // The bounds of a capital letter give a cap height for centering the baseline vertically,
        // independent of the glyphs in the actual text.
        paint.getTextBounds( "A", 0, 1, rect );
        // With CENTER alignment, x = 2.5 tiles is the middle of the 5-tile button. The baseline
        // sits half a cap height below the 1.5-tile midline: with tileSize 36 and a 26 px cap
        // height, y = 54 + 13 = 67, both halves using integer division.
        canvas.drawText( text, tileSize * 2.5f, tileSize * 3 / 2 + rect.height() / 2, paint );

        /* Now repeat it for pressed state. */
        paint.setColor( Color.BLACK );
        // Reusing the canvas and paint means the pressed text lands at exactly the same position
        // as the normal text.
        canvas.setBitmap( pressed );
        canvas.drawBitmap( pressedLabel, 0, 0, null );
        canvas.drawText( text, tileSize * 2.5f, tileSize * 3 / 2 + rect.height() / 2, paint );

        setStateImages( parent.getResources(), button, normal, pressed );
    }

    /**
     * Works like setLabelButton but on a 6×3-tile base. When sticky is set, the base carries an
     * extra left-hand piece; otherwise the plain base is used.
     */
    public static void setWideLabelButton( Activity parent, ImageButton button,
        String text, boolean sticky )
    {
        /* Get the base picture from stickyNormal or plainNormal. */
        Bitmap normal = Bitmap.createBitmap( tileSize * 6, tileSize * 3, Bitmap.Config.ARGB_8888 );
        Bitmap pressed = Bitmap.createBitmap( tileSize * 6, tileSize * 3, Bitmap.Config.ARGB_8888 );

        Canvas canvas = new Canvas( normal );
        canvas.drawBitmap( sticky ? stickyNormal : plainNormal, 0, 0, null );

        /* Draw text. */
        Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
        paint.setTypeface( font );
        paint.setTextAlign( Paint.Align.CENTER );
        paint.setTextSize( tileSize * 2 );

        Rect rect = new Rect();
        paint.getTextBounds( "A", 0, 1, rect );
        // The text center sits 4.5 tiles from the left, over the part of the base that
        // buildPuzzleBitmaps draws from tile2 starting at x = 2 tiles.
        canvas.drawText( text, tileSize * 4.5f, tileSize * 3 / 2 + rect.height() / 2, paint );

        /* Now repeat it for pressed state. */
        canvas.setBitmap( pressed );
        canvas.drawBitmap( sticky ? stickyPressed : plainPressed, 0, 0, null );
        canvas.drawText( text, tileSize * 4.5f, tileSize * 3 / 2 + rect.height() / 2, paint );

        setStateImages( parent.getResources(), button, normal, pressed );
    }

    /**
     * Sizes the banner in density-independent units and starts loading it. Sticky mode uses a
     * width-only sticky size; otherwise an inline size gets the full width and a third of the
     * screen height.
     */
    public static void setupBannerAd( Activity parent, boolean sticky )
    {
        BannerAdView adView = parent.findViewById( R.id.yandex_view );
        Context context = adView.getContext();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = Math.round( metrics.widthPixels / metrics.density );
        // Example: 1080×2340 px at density 2.75 gives a width of 393 dp and a height of
        // round(850.9) / 3 = 283 dp, the division by 3 being integer.
        int height = Math.round( metrics.heightPixels / metrics.density ) / 3;

        adView.setAdSize( sticky ? BannerAdSize.stickySize( context, width ) :
            BannerAdSize.inlineSize( context, width, height ) );

        // The size and the unit id from the string resource are both set before loadAd, so the
        // request is built with them.
        adView.setAdUnitId( adView.getContext().getString( R.string.yandex_banner_id ) );
        adView.loadAd( new AdRequest.Builder().build() );
    }

    /**
     * The flag lives on the window, so it stays in effect until a later call clears it.
     */
    public static void setFullScreen( Activity activity, boolean fullScreen )
    {
        if ( fullScreen )
            activity.getWindow().addFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
        else
            activity.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
    }

    /**
     * Throws IllegalStateException, with reference as the message, when the current thread's
     * Looper is the main one. Threads without a Looper pass.
     */
    public static void assertNotOnMainThread( String reference )
    {
        if ( Looper.getMainLooper() == Looper.myLooper() )
            throw new IllegalStateException( reference );
    }

    /**
     * Consent is set before initialize so the SDK starts with it; SdkInitListener receives the
     * initialization callback.
     */
    public static void initAds( Context context )
    {
        MobileAds.setUserConsent( true );
        MobileAds.initialize( context, new SdkInitListener( context ) );
    }

    /**
     * Example: a 1080×2340 display gives tileSize 36, 396×108 px button sheets and a 936×216 px
     * title sheet.
     */
    public static void buildPuzzleBitmaps( Context target )
    {
        /* Create our base font. */
        font = Typeface.createFromAsset( target.getAssets(), "fonts/software_kit_7.ttf" );

        /* Prepare a button.
        We will use it as a base for most of the puzzle images. */
        Resources res = target.getResources();
        // Both decoded images stay alive until the end of the method because every tile render
        // below draws from them.
        Bitmap buttonBitmapN = BitmapFactory.decodeResource( res, R.drawable.button_n );
        Bitmap buttonBitmapP = BitmapFactory.decodeResource( res, R.drawable.button_p );

        /* Set tile size. */
        Point sizeLimit = getDisplaySize( target );
        // Integer division truncates, so a display side shorter than 30 px would give tileSize 0.
        tileSize = Math.min( sizeLimit.x, sizeLimit.y ) / 30;

        /* Create a bitmap for 11×3 button images, scaled to tile size. */
        normalSheet = Bitmap.createBitmap( tileSize * 11, tileSize * 3, Bitmap.Config.ARGB_8888 );
        pressedSheet = Bitmap.createBitmap( tileSize * 11, tileSize * 3, Bitmap.Config.ARGB_8888 );

        /* Draw a 11×3 button. */
        Tile tile = new Tile( new Point( 0, 0 ), new int[] { 0, -1, 0, -1 } );
        // Tiles sit at columns 0, 1 and 2 of one row and are drawn 3 tiles apart on the sheets.
        Tile tile2 = new Tile( new Point( 1, 0 ), new int[] { 0, -1, 0, 1 } );
        Tile tile3 = new Tile( new Point( 2, 0 ), new int[] { 0, 1, 0, 1 } );
        // Light comes from (1,1,1), with ambient 0.5, specular 4 and a blur of 0.04 tiles (1.44 px
        // at tileSize 36). Every button render in this method shares this filter.
        EmbossMaskFilter maskFilter = new EmbossMaskFilter( new float[] { 1f, 1f, 1f },
            .5f, 4f, .04f * tileSize );

        // The normal sheet is drawn only from tile2 and tile3; tile is rendered later for the
        // pressed sheet.
        tile2.render( tileSize, buttonBitmapN, maskFilter );
        tile3.render( tileSize, buttonBitmapN, maskFilter );

        /* Draw base 11×3 button to normal canvas. */
        Canvas canvas = new Canvas( normalSheet );
        // Each render leaves a fresh tile.bitmap, which is drawn at x = 3 or 6 tiles and y = -1
        // tile and then recycled at once. A tile must therefore be rendered again before its next
        // draw.
        canvas.drawBitmap( tile2.bitmap, tileSize * 3, -tileSize, null );
        tile2.bitmap.recycle();
        canvas.drawBitmap( tile3.bitmap, tileSize * 6, -tileSize, null );
        tile3.bitmap.recycle();

        /* Now repeat it for pressed state. */
        tile.render( tileSize, buttonBitmapP, maskFilter );
        tile2.render( tileSize, buttonBitmapP, maskFilter );
        tile3.render( tileSize, buttonBitmapP, maskFilter );

        /* Draw base 11×3 button to pressed canvas. */
        canvas.setBitmap( pressedSheet );
        canvas.drawBitmap( tile.bitmap, tileSize * 0, -tileSize, null );
        tile.bitmap.recycle();
        canvas.drawBitmap( tile2.bitmap, tileSize * 3, -tileSize, null );
        tile2.bitmap.recycle();
        canvas.drawBitmap( tile3.bitmap, tileSize * 6, -tileSize, null );
        tile3.bitmap.recycle();



        /* Create a bitmap for 5×3 button images, scaled to tile size. */
        normalLabel = Bitmap.createBitmap( tileSize * 5, tileSize * 3, Bitmap.Config.ARGB_8888 );
        pressedLabel = Bitmap.createBitmap( tileSize * 5, tileSize * 3, Bitmap.Config.ARGB_8888 );

        /* Draw a 5×3 button. */
        tile2 = new Tile( new Point( 1, 0 ), new int[] { 0, 1, 0, 1 } );
        tile2.render( tileSize, buttonBitmapN, maskFilter );

        /* Draw base 5×3 button to normal canvas. */
        canvas.setBitmap( normalLabel );
        // The tile is drawn at x = 0 and y = -1 tile into the 5×3 label.
        canvas.drawBitmap( tile2.bitmap, 0, -tileSize, null );
        tile2.bitmap.recycle();

        /* Now repeat it for pressed state. */
        tile2.render( tileSize, buttonBitmapP, maskFilter );

        /* Draw base 5×3 button to pressed canvas. */
        canvas.setBitmap( pressedLabel );
        canvas.drawBitmap( tile2.bitmap, 0, -tileSize, null );
        tile2.bitmap.recycle();



        /* Create bitmaps for 6×3 button images, scaled to tile size. */
        stickyNormal = Bitmap.createBitmap( tileSize * 6, tileSize * 3, Bitmap.Config.ARGB_8888 );
        stickyPressed = Bitmap.createBitmap( tileSize * 6, tileSize * 3, Bitmap.Config.ARGB_8888 );
        plainNormal = Bitmap.createBitmap( tileSize * 6, tileSize * 3, Bitmap.Config.ARGB_8888 );
        plainPressed = Bitmap.createBitmap( tileSize * 6, tileSize * 3, Bitmap.Config.ARGB_8888 );

        /* Draw 6×3 buttons. */
        tile = new Tile( new Point( 0, 0 ), new int[] { 0, -1, 0, -1 } );
        tile2 = new Tile( new Point( 1, 0 ), new int[] { 0, 0, 0, 1 } );
        tile.render( tileSize, buttonBitmapN, maskFilter );
        tile2.render( tileSize, buttonBitmapN, maskFilter );

        /* Draw 6×3 buttons to normal canvases. */
        canvas.setBitmap( stickyNormal );
        // Sticky bases get tile at x = -1 tile and tile2 at x = 2 tiles. Plain bases get only
        // tile2, so their first two columns keep the transparent pixels of the new bitmap.
        canvas.drawBitmap( tile.bitmap, -tileSize, -tileSize, null );
        canvas.drawBitmap( tile2.bitmap, -tileSize + tileSize * 3, -tileSize, null );

        canvas.setBitmap( plainNormal );
        canvas.drawBitmap( tile2.bitmap, -tileSize + tileSize * 3, -tileSize, null );
        // Recycling waits until both normal canvases are drawn, because the same two bitmaps feed
        // stickyNormal and plainNormal.
        tile.bitmap.recycle();
        tile2.bitmap.recycle();

        /* Now repeat it for pressed state. */
        tile.render( tileSize, buttonBitmapP, maskFilter );
        tile2.render( tileSize, buttonBitmapP, maskFilter );

        /* Draw 6×3 buttons to pressed canvases. */
        canvas.setBitmap( stickyPressed );
        canvas.drawBitmap( tile.bitmap, -tileSize, -tileSize, null );
        canvas.drawBitmap( tile2.bitmap, -tileSize + tileSize * 3, -tileSize, null );

        canvas.setBitmap( plainPressed );
        canvas.drawBitmap( tile2.bitmap, -tileSize + tileSize * 3, -tileSize, null );
        tile.bitmap.recycle();
        tile2.bitmap.recycle();



        /* Create title screen bitmap.
        Let this title consist of two parts, "JIGSAW" and "PUZZLE-7". */
        Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
        paint.setTypeface( font );
        paint.setTextAlign( Paint.Align.CENTER );
        paint.setTextSize( tileSize * 2 );
        // Opaque brown text, RGB 128, 64, 0.
        paint.setColor( Color.argb( 255, 128, 64, 0 ) );

        Rect rect = new Rect();
        paint.getTextBounds( "A", 0, 1, rect );

        // Holds two rows, each 3 tiles high; slot i starts at 3i tiles, so the eighth slot starts
        // at 21 tiles.
        titleSheet = Bitmap.createBitmap( tileSize * 26, tileSize * 6, Bitmap.Config.ARGB_8888 );
        // The letters' emboss lights from (-1,-1,-1), opposite to the tiles' light, with half
        // their blur ratio.
        paint.setMaskFilter( new EmbossMaskFilter( new float[] { -1f, -1f, -1f }, .5f, 4f, .02f * tileSize ) );
        Canvas titleCanvas = new Canvas( titleSheet );

        /* Tiles of the upper and the lower title rows. */
        Tile upperFirstTile = new Tile( new Point( 1, 0 ), new int[] { 0, 1, -1, 1 } );
        Tile upperTile = new Tile( new Point( 2, 0 ), new int[] { 0, 1, -1, -1 } );
        Tile lowerFirstTile = new Tile( new Point( 1, 1 ), new int[] { 1, 1, 0, 1 } );
        Tile lowerTile = new Tile( new Point( 2, 1 ), new int[] { 1, 1, 0, -1 } );

        // All four title tiles are rendered from the pressed button image.
        upperFirstTile.render( tileSize, buttonBitmapP, maskFilter );
        upperTile.render( tileSize, buttonBitmapP, maskFilter );
        lowerFirstTile.render( tileSize, buttonBitmapP, maskFilter );
        lowerTile.render( tileSize, buttonBitmapP, maskFilter );

        // Eight slots match the length of "PUZZLE-7". The upper string " JIGSAW " is padded with
        // spaces so that index i addresses the same slot, and the 0 < i < 7 test draws only its
        // six letters.
        for ( int i = 0; i < 8; ++i )
        {
            // Inside the upper branch, slot 1 ('J') gets upperFirstTile and slots 2..6 get
            // upperTile. The lower row uses lowerFirstTile only for slot 0 ('P').
            tile = i == 1 ? upperFirstTile : upperTile;
            if ( i > 0 && i < 7 )
            {
                // Upper-row tiles are drawn at y = -1 tile, and each letter is centered 2.5 tiles
                // into its slot.
                titleCanvas.drawBitmap( tile.bitmap, i * 3 * tileSize, -tileSize, null );
                titleCanvas.drawText( " JIGSAW ".substring( i, i + 1 ), i * 3 * tileSize + 2.5f * tileSize,
                    tileSize * 3 / 2 + rect.height() / 2, paint );
            }

            tile = i < 1 ? lowerFirstTile : lowerTile;
            // The lower row sits 3 tiles down: its tile is drawn at y = 2 tiles and its baseline
            // lies 3 tiles below the upper row's.
            titleCanvas.drawBitmap( tile.bitmap, i * 3 * tileSize, -tileSize + tileSize * 3, null );
            titleCanvas.drawText( "PUZZLE-7".substring( i, i + 1 ), i * 3 * tileSize + 2.5f * tileSize,
                tileSize * 3 / 2 + tileSize * 3 + rect.height() / 2, paint );
        }

        /* Release the tiles. */
        upperFirstTile.bitmap.recycle();
        upperTile.bitmap.recycle();
        lowerFirstTile.bitmap.recycle();
        lowerTile.bitmap.recycle();

        /* We won't need these bitmaps anymore. */
        buttonBitmapN.recycle();
        buttonBitmapP.recycle();
    }

    /**
     * Replaces pieceGrid and renders each of its tiles from one random picture. The picture and
     * its scaled copy are recycled at the end, so render must leave each tile with its own bitmap.
     */
    public static void initBackgroundGrid( Context context )
    {
        /* Render every tile of a new grid from one randomly chosen picture. */
        Resources res = context.getResources();
        Point sizeLimit = getDisplaySize( context );

        /* The grid's rows fit into half the screen height. */
        pieceGrid = new TileGrid( 1, 0 );
        // The grid's full row count of 3-cell tiles fills half the screen height. For example, a
        // height of 2340 with maxRows 12 gives 1170/36 = 32. The next line scales the cell size by
        // the rows ratio, 12/6 = 2.
        int cellSize = ( sizeLimit.y / 2 ) / ( TileGrid.maxRows * 3 );
        // The division runs before the multiplication, so a row count that does not divide maxRows
        // is truncated before scaling.
        int puzzleTileSize = ( TileGrid.maxRows / pieceGrid.rows ) * cellSize;

        // The grid's own random generator picks a group from 0 to 3 and an image from 0 to 6,
        // building the same resource-name pattern as setGrayscaleButton.
        int resourceId = res.getIdentifier( "c" + pieceGrid.random.nextInt( 4 ) + "_0"
            + pieceGrid.random.nextInt( 7 ), "drawable", context.getPackageName() );

        Bitmap source = BitmapFactory.decodeResource( res, resourceId );
        // The picture is stretched to the grid's full maximum size, 3 cells per tile in each
        // direction, whatever its aspect ratio.
        Bitmap sourceImage = Bitmap.createScaledBitmap( source, cellSize * 3 * TileGrid.maxColumns,
            cellSize * 3 * TileGrid.maxRows, false );

        // The blur is 0.02 of the puzzle tile size, half the ratio used for the buttons.
        EmbossMaskFilter maskFilter = new EmbossMaskFilter( new float[] { 1f, 1f, 1f },
            .5f, 4f, .02f * puzzleTileSize );

        for ( Tile tile : pieceGrid.tiles )
            tile.render( puzzleTileSize, sourceImage, maskFilter );

        source.recycle();
        sourceImage.recycle();
    }



    /**
     * StateListDrawable uses the first entry whose states match. The empty, match-anything normal
     * entry must therefore be added last; added first, it would hide the pressed and disabled
     * images.
     */
    public static void setStateImages( Resources res, ImageButton button,
        Bitmap normal, Bitmap pressed )
    {
        StateListDrawable stateDrawable = new StateListDrawable();

        /* Pressed and disabled states share the pressed image. */
        BitmapDrawable bitmap = new BitmapDrawable( res, pressed );
        stateDrawable.addState( new int[] { android.R.attr.state_pressed }, bitmap );
        // A negated attribute matches when that state is absent, which here means a disabled
        // button.
        stateDrawable.addState( new int[] { -android.R.attr.state_enabled }, bitmap );
        bitmap = new BitmapDrawable( res, normal );
        stateDrawable.addState( new int[] {}, bitmap );

        button.setImageDrawable( stateDrawable );
    }

    /**
     * Throws IllegalArgumentException without a message when expression is false.
     */
    public static void checkArgument( boolean expression )
    {
        if ( !expression )
            throw new IllegalArgumentException();
    }

    @EnsuresNonNull( "#1" )
    public static <T> T checkNotNull( T reference )
    {
        if ( reference == null )
            throw new NullPointerException( "null reference" );

        return reference;
    }

    /**
     * errorMessage becomes text only on failure, through String.valueOf, so a null message yields
     * the text "null".
     */
    @EnsuresNonNull( "#1" )
    public static <T> T checkNotNull( T reference, Object errorMessage )
    {
        if ( reference == null )
            throw new NullPointerException( String.valueOf( errorMessage ) );

        return reference;
    }

    /**
     * TextUtils.isEmpty rejects both null and zero-length strings, with the same message for both.
     */
    @EnsuresNonNull( "#1" )
    public static String checkNotEmpty( String string )
    {
        if ( TextUtils.isEmpty( string ) )
            throw new IllegalArgumentException( "Given String is empty or null" );

        return string;
    }

    /**
     * On failure, the message is converted with String.valueOf, just as in the two-argument
     * checkNotNull.
     */
    public static void checkState( boolean expression, Object errorMessage )
    {
        if ( !expression )
            throw new IllegalStateException( String.valueOf( errorMessage ) );
    }

    /**
     * Returns the pixel size of the default display as filled in by Display.getSize; tileSize and
     * the background grid sizing both derive from it.
     */
    public static Point getDisplaySize( Context context )
    {
        final Point sizeLimit = new Point();
        final WindowManager windowManager =
            ( WindowManager ) context.getSystemService( Context.WINDOW_SERVICE );
        final Display display = windowManager.getDefaultDisplay();
        display.getSize( sizeLimit );
        return sizeLimit;
    }

    public static void initSounds( Context appContext )
    {
        // Up to 8 streams can play at once, and quality argument 0 is the default.
        soundPool = new SoundPool( 8, AudioManager.STREAM_MUSIC, 0 );
        // Each load returns the id later passed to playSound. Loading is asynchronous, so a play
        // call made right after loading may produce no sound.
        dropOnFieldSound = soundPool.load( appContext, R.raw.drop_on_field, 1 );
        takeSound = soundPool.load( appContext, R.raw.take, 1 );
        dropOnScreenSound = soundPool.load( appContext, R.raw.drop_on_screen, 1 );
        completeSound = soundPool.load( appContext, R.raw.complete, 1 );

        musicPlayer = MediaPlayer.create( appContext, R.raw.music );
        // The music repeats until it is paused. startMusic only starts it when Options.musicOn is set.
        musicPlayer.setLooping( true );
    }

    /** Throws unless the current thread runs the handler's Looper. */
    public static void assertOnThread( Handler handler )
    {
        // myLooper is null on a thread without a Looper, which never equals the handler's Looper.
        // Such threads always throw, with a placeholder name in the message.
        final Looper currentThreadLooper = Looper.myLooper();
        if ( currentThreadLooper != handler.getLooper() )
        {
            final String threadName =
                currentThreadLooper != null ? currentThreadLooper.getThread().getName() : "null current looper";

            throw new IllegalStateException( "Must be called on " + handler.getLooper().getThread().getName()
                + " thread, but got " + threadName + "." );
        }
    }
}
