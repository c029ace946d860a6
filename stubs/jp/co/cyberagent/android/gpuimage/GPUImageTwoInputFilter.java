/*
 * Stand-in for GPUImage's two-input filter (GPUImage is an OpenGL renderer, which does not run
 * here). It holds the second bitmap and combines it with a picture on the CPU: the second bitmap
 * is stretched to the picture and each colour channel goes through blend(); alpha is the
 * picture's. A second bitmap without alpha (hasAlpha() false) is opaque, as a renderer treats an
 * opaque texture: its colour is used as stored, with alpha 255. With no second bitmap the picture
 * is left as it is.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public abstract class GPUImageTwoInputFilter {

    private Bitmap bitmap;

    /**
     * This stub only stores the bitmap; GPUImage also uploads it as a texture on its GL thread.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** One channel of the result, from the picture's channel and the overlay's channel and alpha. */
    protected abstract int blend(int picture, int overlay, int overlayAlpha);

    Bitmap apply(Bitmap picture) {
        if (bitmap == null) {
            return picture;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        Bitmap overlay = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        int[] over = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        overlay.getPixels(over, 0, width, 0, 0, width, height);
        boolean opaque = !bitmap.hasAlpha();
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int o = over[i];
            int alpha = opaque ? 255 : o >>> 24;
            pixels[i] = (p & 0xFF000000)
                    | blend((p >> 16) & 0xFF, (o >> 16) & 0xFF, alpha) << 16
                    | blend((p >> 8) & 0xFF, (o >> 8) & 0xFF, alpha) << 8
                    | blend(p & 0xFF, o & 0xFF, alpha);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
