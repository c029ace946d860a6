/*
 * Stand-in for GPUImage's view (GPUImage is an OpenGL renderer, which does not run here): it
 * shows its image with the filter applied on the CPU, and capture() returns that result.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GPUImageView extends ImageView {

    private Bitmap image;
    private GPUImageTwoInputFilter filter;
    private Bitmap result;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(Bitmap image) {
        this.image = image;
        render();
    }

    public void setFilter(GPUImageTwoInputFilter filter) {
        this.filter = filter;
        render();
    }

    public Bitmap capture() throws InterruptedException {
        // This stub copies the CPU result at once; GPUImage's capture waits for its GL surface to
        // draw and reads the pixels back.
        return result.copy(Bitmap.Config.ARGB_8888, true);
    }

    private void render() {
        result = image == null || filter == null ? image : filter.apply(image);
        setImageBitmap(result);
    }
}
