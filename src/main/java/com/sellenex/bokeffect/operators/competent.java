/*
 * Holds fixed tables of Android drawable resource IDs in fifteen categories, and each category
 * appears twice: once as a thumbnail array and once as a full-image array of the same length and
 * order. Because of that pairing, a position found in a thumbnail array reads the matching full
 * image from the paired array: index i holds resource number i+1 in both. Every array is public,
 * static and not final, so all instances and all callers share the same tables, and any of them
 * can replace an entry or a whole array. The class also keeps a static list of Flax items shared
 * by every instance, and a per-instance Context that the constructor stores.
 */
package com.sellenex.bokeffect.operators;

import android.content.Context;

import com.sellenex.bokeffect.Pistachio.Flax;
import com.sellenex.bokeffect.R;

import java.util.ArrayList;

/**
 * The Context is the only instance state, and everything else is static, so the tables can be read
 * through the class name without building an object.
 */
public class competent {
    /**
     * The thumbnail arrays run from here through vintage_thumb, and the full-size arrays follow in
     * the same category order. christmas_thumb has 4 entries, matching christmas, so index 0 holds
     * thumb_christmas1 and christmas[0] holds christmas1.
     */
    public static int[] christmas_thumb = {R.drawable.thumb_christmas1, R.drawable.thumb_christmas2, R.drawable.thumb_christmas3, R.drawable.thumb_christmas4};
    /**
     * Both dream_thumb and dream hold 10 entries, so valid indexes run 0 to 9. For example,
     * dream_thumb[3] is thumb_dream4, and its full image dream[3] is dream4.
     */
    public static int[] dream_thumb = {R.drawable.thumb_dream1, R.drawable.thumb_dream2, R.drawable.thumb_dream3, R.drawable.thumb_dream4, R.drawable.thumb_dream5, R.drawable.thumb_dream6, R.drawable.thumb_dream7, R.drawable.thumb_dream8, R.drawable.thumb_dream9, R.drawable.thumb_dream10};
    /**
     * flower_thumb and flower each hold 7 entries (indexes 0 to 6), and thumb_flowerN sits at
     * index N-1 in step with flowerN.
     */
    public static int[] flower_thumb = {R.drawable.thumb_flower1, R.drawable.thumb_flower2, R.drawable.thumb_flower3, R.drawable.thumb_flower4, R.drawable.thumb_flower5, R.drawable.thumb_flower6, R.drawable.thumb_flower7};
    /**
     * At 62 entries this is the largest category. Index 61 holds thumb_effects62 here and
     * effects62 in effects, so code that sizes a list or loop from these tables must allow for
     * this length.
     */
    public static int[] effects_thumb = {R.drawable.thumb_effects1, R.drawable.thumb_effects2, R.drawable.thumb_effects3, R.drawable.thumb_effects4, R.drawable.thumb_effects5, R.drawable.thumb_effects6, R.drawable.thumb_effects7, R.drawable.thumb_effects8, R.drawable.thumb_effects9, R.drawable.thumb_effects10, R.drawable.thumb_effects11, R.drawable.thumb_effects12, R.drawable.thumb_effects13, R.drawable.thumb_effects14, R.drawable.thumb_effects15, R.drawable.thumb_effects16, R.drawable.thumb_effects17, R.drawable.thumb_effects18, R.drawable.thumb_effects19, R.drawable.thumb_effects20, R.drawable.thumb_effects21, R.drawable.thumb_effects22, R.drawable.thumb_effects23, R.drawable.thumb_effects24, R.drawable.thumb_effects25, R.drawable.thumb_effects26, R.drawable.thumb_effects27, R.drawable.thumb_effects28, R.drawable.thumb_effects29, R.drawable.thumb_effects30, R.drawable.thumb_effects31, R.drawable.thumb_effects32, R.drawable.thumb_effects33, R.drawable.thumb_effects34, R.drawable.thumb_effects35, R.drawable.thumb_effects36, R.drawable.thumb_effects37, R.drawable.thumb_effects38, R.drawable.thumb_effects39, R.drawable.thumb_effects40, R.drawable.thumb_effects41, R.drawable.thumb_effects42, R.drawable.thumb_effects43, R.drawable.thumb_effects44, R.drawable.thumb_effects45, R.drawable.thumb_effects46, R.drawable.thumb_effects47, R.drawable.thumb_effects48, R.drawable.thumb_effects49, R.drawable.thumb_effects50, R.drawable.thumb_effects51, R.drawable.thumb_effects52, R.drawable.thumb_effects53, R.drawable.thumb_effects54, R.drawable.thumb_effects55, R.drawable.thumb_effects56, R.drawable.thumb_effects57, R.drawable.thumb_effects58, R.drawable.thumb_effects59, R.drawable.thumb_effects60, R.drawable.thumb_effects61, R.drawable.thumb_effects62};
    /**
     * hdr_thumb and hdr each hold 24 entries, so the last valid index is 23, giving thumb_hdr24
     * and hdr24.
     */
    public static int[] hdr_thumb = {R.drawable.thumb_hdr1, R.drawable.thumb_hdr2, R.drawable.thumb_hdr3, R.drawable.thumb_hdr4, R.drawable.thumb_hdr5, R.drawable.thumb_hdr6, R.drawable.thumb_hdr7, R.drawable.thumb_hdr8, R.drawable.thumb_hdr9, R.drawable.thumb_hdr10, R.drawable.thumb_hdr11, R.drawable.thumb_hdr12, R.drawable.thumb_hdr13, R.drawable.thumb_hdr14, R.drawable.thumb_hdr15, R.drawable.thumb_hdr16, R.drawable.thumb_hdr17, R.drawable.thumb_hdr18, R.drawable.thumb_hdr19, R.drawable.thumb_hdr20, R.drawable.thumb_hdr21, R.drawable.thumb_hdr22, R.drawable.thumb_hdr23, R.drawable.thumb_hdr24};
    /**
     * heart_thumb and heart each hold 9 entries. An index of 9 or more throws
     * ArrayIndexOutOfBoundsException in both.
     */
    public static int[] heart_thumb = {R.drawable.thumb_heart1, R.drawable.thumb_heart2, R.drawable.thumb_heart3, R.drawable.thumb_heart4, R.drawable.thumb_heart5, R.drawable.thumb_heart6, R.drawable.thumb_heart7, R.drawable.thumb_heart8, R.drawable.thumb_heart9};
    /**
     * hiphop_thumb and hiphop each hold 23 entries, and index 22 pairs thumb_hiphop23 with
     * hiphop23.
     */
    public static int[] hiphop_thumb = {R.drawable.thumb_hiphop1, R.drawable.thumb_hiphop2, R.drawable.thumb_hiphop3, R.drawable.thumb_hiphop4, R.drawable.thumb_hiphop5, R.drawable.thumb_hiphop6, R.drawable.thumb_hiphop7, R.drawable.thumb_hiphop8, R.drawable.thumb_hiphop9, R.drawable.thumb_hiphop10, R.drawable.thumb_hiphop11, R.drawable.thumb_hiphop12, R.drawable.thumb_hiphop13, R.drawable.thumb_hiphop14, R.drawable.thumb_hiphop15, R.drawable.thumb_hiphop16, R.drawable.thumb_hiphop17, R.drawable.thumb_hiphop18, R.drawable.thumb_hiphop19, R.drawable.thumb_hiphop20, R.drawable.thumb_hiphop21, R.drawable.thumb_hiphop22, R.drawable.thumb_hiphop23};
    /**
     * nitro_thumb and nitro each hold 11 entries, with thumb_nitroN and nitroN both at index N-1.
     */
    public static int[] nitro_thumb = {R.drawable.thumb_nitro1, R.drawable.thumb_nitro2, R.drawable.thumb_nitro3, R.drawable.thumb_nitro4, R.drawable.thumb_nitro5, R.drawable.thumb_nitro6, R.drawable.thumb_nitro7, R.drawable.thumb_nitro8, R.drawable.thumb_nitro9, R.drawable.thumb_nitro10, R.drawable.thumb_nitro11};
    /**
     * overlay_thumb and overlay each hold 29 entries, so index 28 is the last, pairing
     * thumb_overlay29 with overlay29.
     */
    public static int[] overlay_thumb = {R.drawable.thumb_overlay1, R.drawable.thumb_overlay2, R.drawable.thumb_overlay3, R.drawable.thumb_overlay4, R.drawable.thumb_overlay5, R.drawable.thumb_overlay6, R.drawable.thumb_overlay7, R.drawable.thumb_overlay8, R.drawable.thumb_overlay9, R.drawable.thumb_overlay10, R.drawable.thumb_overlay11, R.drawable.thumb_overlay12, R.drawable.thumb_overlay13, R.drawable.thumb_overlay14, R.drawable.thumb_overlay15, R.drawable.thumb_overlay16, R.drawable.thumb_overlay17, R.drawable.thumb_overlay18, R.drawable.thumb_overlay19, R.drawable.thumb_overlay20, R.drawable.thumb_overlay21, R.drawable.thumb_overlay22, R.drawable.thumb_overlay23, R.drawable.thumb_overlay24, R.drawable.thumb_overlay25, R.drawable.thumb_overlay26, R.drawable.thumb_overlay27, R.drawable.thumb_overlay28, R.drawable.thumb_overlay29};
    /**
     * polygon_thumb and polygon each hold 50 entries, the second largest category. Index 49 pairs
     * thumb_polygon50 with polygon50.
     */
    public static int[] polygon_thumb = {R.drawable.thumb_polygon1, R.drawable.thumb_polygon2, R.drawable.thumb_polygon3, R.drawable.thumb_polygon4, R.drawable.thumb_polygon5, R.drawable.thumb_polygon6, R.drawable.thumb_polygon7, R.drawable.thumb_polygon8, R.drawable.thumb_polygon9, R.drawable.thumb_polygon10, R.drawable.thumb_polygon11, R.drawable.thumb_polygon12, R.drawable.thumb_polygon13, R.drawable.thumb_polygon14, R.drawable.thumb_polygon15, R.drawable.thumb_polygon16, R.drawable.thumb_polygon17, R.drawable.thumb_polygon18, R.drawable.thumb_polygon19, R.drawable.thumb_polygon20, R.drawable.thumb_polygon21, R.drawable.thumb_polygon22, R.drawable.thumb_polygon23, R.drawable.thumb_polygon24, R.drawable.thumb_polygon25, R.drawable.thumb_polygon26, R.drawable.thumb_polygon27, R.drawable.thumb_polygon28, R.drawable.thumb_polygon29, R.drawable.thumb_polygon30, R.drawable.thumb_polygon31, R.drawable.thumb_polygon32, R.drawable.thumb_polygon33, R.drawable.thumb_polygon34, R.drawable.thumb_polygon35, R.drawable.thumb_polygon36, R.drawable.thumb_polygon37, R.drawable.thumb_polygon38, R.drawable.thumb_polygon39, R.drawable.thumb_polygon40, R.drawable.thumb_polygon41, R.drawable.thumb_polygon42, R.drawable.thumb_polygon43, R.drawable.thumb_polygon44, R.drawable.thumb_polygon45, R.drawable.thumb_polygon46, R.drawable.thumb_polygon47, R.drawable.thumb_polygon48, R.drawable.thumb_polygon49, R.drawable.thumb_polygon50};
    /**
     * romanticsky_thumb and romanticsky each hold 10 entries, and index 4 pairs thumb_romanticsky5
     * with romanticsky5.
     */
    public static int[] romanticsky_thumb = {R.drawable.thumb_romanticsky1, R.drawable.thumb_romanticsky2, R.drawable.thumb_romanticsky3, R.drawable.thumb_romanticsky4, R.drawable.thumb_romanticsky5, R.drawable.thumb_romanticsky6, R.drawable.thumb_romanticsky7, R.drawable.thumb_romanticsky8, R.drawable.thumb_romanticsky9, R.drawable.thumb_romanticsky10};
    /**
     * snow_thumb and snow each hold 8 entries (indexes 0 to 7), numbered in the same ascending
     * order.
     */
    public static int[] snow_thumb = {R.drawable.thumb_snow1, R.drawable.thumb_snow2, R.drawable.thumb_snow3, R.drawable.thumb_snow4, R.drawable.thumb_snow5, R.drawable.thumb_snow6, R.drawable.thumb_snow7, R.drawable.thumb_snow8};
    /**
     * spaceeffects_thumb and spaceeffects each hold 25 entries, so index 24 pairs
     * thumb_spaceeffects25 with spaceeffects25.
     */
    public static int[] spaceeffects_thumb = {R.drawable.thumb_spaceeffects1, R.drawable.thumb_spaceeffects2, R.drawable.thumb_spaceeffects3, R.drawable.thumb_spaceeffects4, R.drawable.thumb_spaceeffects5, R.drawable.thumb_spaceeffects6, R.drawable.thumb_spaceeffects7, R.drawable.thumb_spaceeffects8, R.drawable.thumb_spaceeffects9, R.drawable.thumb_spaceeffects10, R.drawable.thumb_spaceeffects11, R.drawable.thumb_spaceeffects12, R.drawable.thumb_spaceeffects13, R.drawable.thumb_spaceeffects14, R.drawable.thumb_spaceeffects15, R.drawable.thumb_spaceeffects16, R.drawable.thumb_spaceeffects17, R.drawable.thumb_spaceeffects18, R.drawable.thumb_spaceeffects19, R.drawable.thumb_spaceeffects20, R.drawable.thumb_spaceeffects21, R.drawable.thumb_spaceeffects22, R.drawable.thumb_spaceeffects23, R.drawable.thumb_spaceeffects24, R.drawable.thumb_spaceeffects25};
    /**
     * stars_thumb and stars each hold 11 entries, with thumb_starsN and starsN both at index N-1.
     */
    public static int[] stars_thumb = {R.drawable.thumb_stars1, R.drawable.thumb_stars2, R.drawable.thumb_stars3, R.drawable.thumb_stars4, R.drawable.thumb_stars5, R.drawable.thumb_stars6, R.drawable.thumb_stars7, R.drawable.thumb_stars8, R.drawable.thumb_stars9, R.drawable.thumb_stars10, R.drawable.thumb_stars11};
    /**
     * The elements are thumb_vintage1 to thumb_vintage13.
     */
    public static int[] vintage_thumb = {R.drawable.thumb_vintage1, R.drawable.thumb_vintage2, R.drawable.thumb_vintage3, R.drawable.thumb_vintage4, R.drawable.thumb_vintage5, R.drawable.thumb_vintage6, R.drawable.thumb_vintage7, R.drawable.thumb_vintage8, R.drawable.thumb_vintage9, R.drawable.thumb_vintage10, R.drawable.thumb_vintage11, R.drawable.thumb_vintage12, R.drawable.thumb_vintage13};
    /**
     * The full-size arrays mirror the thumbnail arrays one to one. christmas has 4 entries like
     * christmas_thumb, so christmas[2] is the full image behind thumb_christmas3. Adding a
     * resource to only one array of a pair breaks that rule: an index that is valid in the longer
     * array throws ArrayIndexOutOfBoundsException in the shorter one.
     */
    public static int[] christmas = {R.drawable.christmas1, R.drawable.christmas2, R.drawable.christmas3, R.drawable.christmas4};
    /**
     * There are 10 entries, matching dream_thumb, and dreamN sits at index N-1.
     */
    public static int[] dream = {R.drawable.dream1, R.drawable.dream2, R.drawable.dream3, R.drawable.dream4, R.drawable.dream5, R.drawable.dream6, R.drawable.dream7, R.drawable.dream8, R.drawable.dream9, R.drawable.dream10};
    /**
     * There are 7 entries, matching flower_thumb, so an index taken from that array always lands
     * in range here.
     */
    public static int[] flower = {R.drawable.flower1, R.drawable.flower2, R.drawable.flower3, R.drawable.flower4, R.drawable.flower5, R.drawable.flower6, R.drawable.flower7};
    /**
     * There are 62 entries, matching effects_thumb. Inserting an item mid-list would shift every
     * later index and pair it with the wrong thumbnail.
     */
    public static int[] effects = {R.drawable.effects1, R.drawable.effects2, R.drawable.effects3, R.drawable.effects4, R.drawable.effects5, R.drawable.effects6, R.drawable.effects7, R.drawable.effects8, R.drawable.effects9, R.drawable.effects10, R.drawable.effects11, R.drawable.effects12, R.drawable.effects13, R.drawable.effects14, R.drawable.effects15, R.drawable.effects16, R.drawable.effects17, R.drawable.effects18, R.drawable.effects19, R.drawable.effects20, R.drawable.effects21, R.drawable.effects22, R.drawable.effects23, R.drawable.effects24, R.drawable.effects25, R.drawable.effects26, R.drawable.effects27, R.drawable.effects28, R.drawable.effects29, R.drawable.effects30, R.drawable.effects31, R.drawable.effects32, R.drawable.effects33, R.drawable.effects34, R.drawable.effects35, R.drawable.effects36, R.drawable.effects37, R.drawable.effects38, R.drawable.effects39, R.drawable.effects40, R.drawable.effects41, R.drawable.effects42, R.drawable.effects43, R.drawable.effects44, R.drawable.effects45, R.drawable.effects46, R.drawable.effects47, R.drawable.effects48, R.drawable.effects49, R.drawable.effects50, R.drawable.effects51, R.drawable.effects52, R.drawable.effects53, R.drawable.effects54, R.drawable.effects55, R.drawable.effects56, R.drawable.effects57, R.drawable.effects58, R.drawable.effects59, R.drawable.effects60, R.drawable.effects61, R.drawable.effects62};
    /**
     * There are 24 entries, matching hdr_thumb, so hdr[0] is hdr1 for thumb_hdr1.
     */
    public static int[] hdr = {R.drawable.hdr1, R.drawable.hdr2, R.drawable.hdr3, R.drawable.hdr4, R.drawable.hdr5, R.drawable.hdr6, R.drawable.hdr7, R.drawable.hdr8, R.drawable.hdr9, R.drawable.hdr10, R.drawable.hdr11, R.drawable.hdr12, R.drawable.hdr13, R.drawable.hdr14, R.drawable.hdr15, R.drawable.hdr16, R.drawable.hdr17, R.drawable.hdr18, R.drawable.hdr19, R.drawable.hdr20, R.drawable.hdr21, R.drawable.hdr22, R.drawable.hdr23, R.drawable.hdr24};
    /**
     * There are 9 entries, matching heart_thumb; heart[8] is heart9.
     */
    public static int[] heart = {R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4, R.drawable.heart5, R.drawable.heart6, R.drawable.heart7, R.drawable.heart8, R.drawable.heart9};
    /**
     * There are 23 entries, matching hiphop_thumb, so the indexes 0 to 22 line up one to one.
     */
    public static int[] hiphop = {R.drawable.hiphop1, R.drawable.hiphop2, R.drawable.hiphop3, R.drawable.hiphop4, R.drawable.hiphop5, R.drawable.hiphop6, R.drawable.hiphop7, R.drawable.hiphop8, R.drawable.hiphop9, R.drawable.hiphop10, R.drawable.hiphop11, R.drawable.hiphop12, R.drawable.hiphop13, R.drawable.hiphop14, R.drawable.hiphop15, R.drawable.hiphop16, R.drawable.hiphop17, R.drawable.hiphop18, R.drawable.hiphop19, R.drawable.hiphop20, R.drawable.hiphop21, R.drawable.hiphop22, R.drawable.hiphop23};
    /**
     * There are 11 entries, matching nitro_thumb, and the numbering runs nitro1 through nitro11 in
     * order.
     */
    public static int[] nitro = {R.drawable.nitro1, R.drawable.nitro2, R.drawable.nitro3, R.drawable.nitro4, R.drawable.nitro5, R.drawable.nitro6, R.drawable.nitro7, R.drawable.nitro8, R.drawable.nitro9, R.drawable.nitro10, R.drawable.nitro11};
    /**
     * There are 29 entries, matching overlay_thumb, so overlay[28] is the full image for
     * thumb_overlay29.
     */
    public static int[] overlay = {R.drawable.overlay1, R.drawable.overlay2, R.drawable.overlay3, R.drawable.overlay4, R.drawable.overlay5, R.drawable.overlay6, R.drawable.overlay7, R.drawable.overlay8, R.drawable.overlay9, R.drawable.overlay10, R.drawable.overlay11, R.drawable.overlay12, R.drawable.overlay13, R.drawable.overlay14, R.drawable.overlay15, R.drawable.overlay16, R.drawable.overlay17, R.drawable.overlay18, R.drawable.overlay19, R.drawable.overlay20, R.drawable.overlay21, R.drawable.overlay22, R.drawable.overlay23, R.drawable.overlay24, R.drawable.overlay25, R.drawable.overlay26, R.drawable.overlay27, R.drawable.overlay28, R.drawable.overlay29};
    /**
     * There are 50 entries, matching polygon_thumb. Removing one resource from either array would
     * leave the two lengths unequal.
     */
    public static int[] polygon = {R.drawable.polygon1, R.drawable.polygon2, R.drawable.polygon3, R.drawable.polygon4, R.drawable.polygon5, R.drawable.polygon6, R.drawable.polygon7, R.drawable.polygon8, R.drawable.polygon9, R.drawable.polygon10, R.drawable.polygon11, R.drawable.polygon12, R.drawable.polygon13, R.drawable.polygon14, R.drawable.polygon15, R.drawable.polygon16, R.drawable.polygon17, R.drawable.polygon18, R.drawable.polygon19, R.drawable.polygon20, R.drawable.polygon21, R.drawable.polygon22, R.drawable.polygon23, R.drawable.polygon24, R.drawable.polygon25, R.drawable.polygon26, R.drawable.polygon27, R.drawable.polygon28, R.drawable.polygon29, R.drawable.polygon30, R.drawable.polygon31, R.drawable.polygon32, R.drawable.polygon33, R.drawable.polygon34, R.drawable.polygon35, R.drawable.polygon36, R.drawable.polygon37, R.drawable.polygon38, R.drawable.polygon39, R.drawable.polygon40, R.drawable.polygon41, R.drawable.polygon42, R.drawable.polygon43, R.drawable.polygon44, R.drawable.polygon45, R.drawable.polygon46, R.drawable.polygon47, R.drawable.polygon48, R.drawable.polygon49, R.drawable.polygon50};
    /**
     * There are 10 entries, matching romanticsky_thumb, and romanticskyN sits at index N-1.
     */
    public static int[] romanticsky = {R.drawable.romanticsky1, R.drawable.romanticsky2, R.drawable.romanticsky3, R.drawable.romanticsky4, R.drawable.romanticsky5, R.drawable.romanticsky6, R.drawable.romanticsky7, R.drawable.romanticsky8, R.drawable.romanticsky9, R.drawable.romanticsky10};
    /**
     * There are 8 entries, matching snow_thumb; snow[7] is snow8.
     */
    public static int[] snow = {R.drawable.snow1, R.drawable.snow2, R.drawable.snow3, R.drawable.snow4, R.drawable.snow5, R.drawable.snow6, R.drawable.snow7, R.drawable.snow8};
    /**
     * There are 25 entries, matching spaceeffects_thumb, so spaceeffects[24] is spaceeffects25.
     */
    public static int[] spaceeffects = {R.drawable.spaceeffects1, R.drawable.spaceeffects2, R.drawable.spaceeffects3, R.drawable.spaceeffects4, R.drawable.spaceeffects5, R.drawable.spaceeffects6, R.drawable.spaceeffects7, R.drawable.spaceeffects8, R.drawable.spaceeffects9, R.drawable.spaceeffects10, R.drawable.spaceeffects11, R.drawable.spaceeffects12, R.drawable.spaceeffects13, R.drawable.spaceeffects14, R.drawable.spaceeffects15, R.drawable.spaceeffects16, R.drawable.spaceeffects17, R.drawable.spaceeffects18, R.drawable.spaceeffects19, R.drawable.spaceeffects20, R.drawable.spaceeffects21, R.drawable.spaceeffects22, R.drawable.spaceeffects23, R.drawable.spaceeffects24, R.drawable.spaceeffects25};
    /**
     * There are 11 entries, matching stars_thumb, in ascending order from stars1.
     */
    public static int[] stars = {R.drawable.stars1, R.drawable.stars2, R.drawable.stars3, R.drawable.stars4, R.drawable.stars5, R.drawable.stars6, R.drawable.stars7, R.drawable.stars8, R.drawable.stars9, R.drawable.stars10, R.drawable.stars11};
    /**
     * There are 13 entries, the same as vintage_thumb, so vintage[12] is vintage13, the partner of
     * its last thumbnail.
     */
    public static int[] vintage = {R.drawable.vintage1, R.drawable.vintage2, R.drawable.vintage3, R.drawable.vintage4, R.drawable.vintage5, R.drawable.vintage6, R.drawable.vintage7, R.drawable.vintage8, R.drawable.vintage9, R.drawable.vintage10, R.drawable.vintage11, R.drawable.vintage12, R.drawable.vintage13};
    /**
     * This list has no initializer, so it is null until something assigns it, and calling a method
     * on it before then throws NullPointerException. Because it is static, every instance and
     * caller sees the same list, and a reassignment replaces it for all of them.
     */
    public static ArrayList<Flax> arrayList;

    /**
     * The field is package-private and per instance, and none of the static tables depend on it.
     */
    Context context;

    /**
     * Stores the given Context as is, with no null check, so a null argument leaves the field
     * null.
     */
    public competent(Context context) {
        this.context = context;
    }
}
