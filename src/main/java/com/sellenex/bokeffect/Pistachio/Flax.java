/*
 * Wraps one drawable resource id that Almonds shows as a thumbnail.
 */
package com.sellenex.bokeffect.Pistachio;

/**
 * One picture of a list: a drawable resource id.
 */
public class Flax {

    private int image;

    public Flax(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
