/*
 * Holds the picture being edited in static Bitmap slots: Seeds fills them, and Sunflow and soybea
 * read and write them. fastblur is a three-pass box blur. It scales the source, copies its pixels
 * into an int array and runs boxBlur along rows, then along columns. It swaps between two buffers,
 * so each pass reads the previous pass's output.
 */
package com.sellenex.bokeffect.operators;

import android.graphics.Bitmap;

/**
 * The picture being edited, shared by the editor's steps, and the blur that the steps use.
 */
public class authorities {

    /** The picture as the current step shows it. */
    public static Bitmap bitmap;
    /** The picture as the last step left it; the reset dialog brings it back. */
    public static Bitmap FinalBitmap;
    /** The picture that the blur works on, and its last blurred result. */
    public static Bitmap BlurBitmap, BlurBitmapTemp;
    /** The blur radius last chosen. */
    public static int BlurProgress;

    /**
     * Returns a new bitmap: source scaled by scale, then box-blurred with the given radius, a
     * horizontal and a vertical pass, three times over so that it comes close to a Gaussian.
     * Radius 0 gives an unblurred copy.
     */
    public static Bitmap fastblur(Bitmap source, float scale, int radius) {
        // Sizes never fall below 1: scale 0.5 on 40 x 40 gives 20 x 20, and scale 0.01 gives
        // round(0.4) = 0, which is raised to 1.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        if (radius < 1) {
            // copy makes the result a new mutable ARGB_8888 bitmap even when createScaledBitmap
            // returned the source itself, as it does at scale 1.
            return scaled.copy(Bitmap.Config.ARGB_8888, true);
        }
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass blurs rows from pixels into temp, then columns from temp back into pixels, so
        // after three passes the result is in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, width, height, radius, 1, width);
            // For columns, length and lines swap roles: a line is height pixels long with its
            // pixels width apart, and each next column starts one further on.
            boxBlur(temp, pixels, height, width, radius, width, 1);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each pixel with its neighbours within radius along one direction, lines at a time:
     * step goes from a pixel to the next in a line, lineStep from a line to the next. Neighbours
     * beyond an edge count as the edge pixel.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        // With radius 1 the window is 3 pixels. On a row of AppTest's picture, pixel 19 averages
        // 40, 40 and 200 into 280 / 3 = 93.
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Fills the window for position 0; clamping repeats pixel 0 for the radius positions
            // before the edge.
            for (int i = -radius; i <= radius; i++) {
                int c = in[start + clamp(i, length) * step];
                // >>> keeps alpha positive; a signed shift would make it negative for any alpha
                // above 127.
                a += c >>> 24;
                r += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Writes the average before moving the window, so position i covers i - radius to
                // i + radius; integer division rounds down.
                out[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                // Moves the window one step by removing its first pixel and adding the next one,
                // so each pixel costs the same whatever the radius.
                int leaving = in[start + clamp(i - radius, length) * step];
                int entering = in[start + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return Math.max(0, Math.min(length - 1, i));
    }
}
