/*
 * Stand-in for GPUImage's Screen blend (GPUImage is an OpenGL renderer, which does not run here):
 * result = 255 - (255 - picture) * (255 - overlay * alpha / 255) / 255, so it only brightens.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageScreenBlendFilter extends GPUImageTwoInputFilter {

    @Override
    protected int blend(int picture, int overlay, int overlayAlpha) {
        // Integer division truncates each term here, unlike GPUImage's floating-point shader.
        return 255 - (255 - picture) * (255 - overlay * overlayAlpha / 255) / 255;
    }
}
