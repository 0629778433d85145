/*
 * Keeps one private static slot per Color3 accessor numbered 1 to 141, plus three StrokePen slots
 * built from colors 64, 109 and 113. Each getter tests its own slot and builds the value only
 * while the slot is null. It then stores the value and returns the stored reference, so every
 * later call hands back that same object. Color getters wrap the result of Clone() and clear the
 * holder's modifiable flag before the first return. Pen getters convert the color with
 * toPdfColor() and set no flag. No getter calls another, so they may be used in any order.
 */
package com.spire.pdf.packages;

/**
 * Lazily created, shared instances of ColorHolder, each wrapping a copy of
 * one of the Color3 values. The cached instances are marked as not modifiable.
 */
public final class RpcCache {

    /**
     * Null until getCachedColor1() first finishes building its holder, then the one instance that
     * getter keeps returning. Like every cachedColorN field, it is private and written only inside
     * its matching getter, so nothing in this class ever sets it back to null once it is filled.
     */
    private static ColorHolder cachedColor1;
    /**
     * The number in each field name ties three things together: cachedColorN is filled only by
     * getCachedColorN(), which reads only Color3.colorN(). Changing one of these three numbers
     * without the others would make a getter cache a different color than its name says, or leave
     * a slot that no getter fills.
     */
    private static ColorHolder cachedColor2;
    private static ColorHolder cachedColor3;
    private static ColorHolder cachedColor4;
    private static ColorHolder cachedColor5;
    private static ColorHolder cachedColor6;
    private static ColorHolder cachedColor7;
    private static ColorHolder cachedColor8;
    private static ColorHolder cachedColor9;
    private static ColorHolder cachedColor10;
    private static ColorHolder cachedColor11;
    private static ColorHolder cachedColor12;
    private static ColorHolder cachedColor13;
    private static ColorHolder cachedColor14;
    private static ColorHolder cachedColor15;
    private static ColorHolder cachedColor16;
    private static ColorHolder cachedColor17;
    private static ColorHolder cachedColor18;
    private static ColorHolder cachedColor19;
    private static ColorHolder cachedColor20;
    private static ColorHolder cachedColor21;
    private static ColorHolder cachedColor22;
    private static ColorHolder cachedColor23;
    private static ColorHolder cachedColor24;
    private static ColorHolder cachedColor25;
    private static ColorHolder cachedColor26;
    private static ColorHolder cachedColor27;
    private static ColorHolder cachedColor28;
    private static ColorHolder cachedColor29;
    private static ColorHolder cachedColor30;
    private static ColorHolder cachedColor31;
    private static ColorHolder cachedColor32;
    private static ColorHolder cachedColor33;
    private static ColorHolder cachedColor34;
    private static ColorHolder cachedColor35;
    private static ColorHolder cachedColor36;
    private static ColorHolder cachedColor37;
    private static ColorHolder cachedColor38;
    private static ColorHolder cachedColor39;
    private static ColorHolder cachedColor40;
    private static ColorHolder cachedColor41;
    private static ColorHolder cachedColor42;
    private static ColorHolder cachedColor43;
    private static ColorHolder cachedColor44;
    private static ColorHolder cachedColor45;
    private static ColorHolder cachedColor46;
    private static ColorHolder cachedColor47;
    private static ColorHolder cachedColor48;
    private static ColorHolder cachedColor49;
    private static ColorHolder cachedColor50;
    private static ColorHolder cachedColor51;
    private static ColorHolder cachedColor52;
    private static ColorHolder cachedColor53;
    private static ColorHolder cachedColor54;
    private static ColorHolder cachedColor55;
    private static ColorHolder cachedColor56;
    private static ColorHolder cachedColor57;
    private static ColorHolder cachedColor58;
    private static ColorHolder cachedColor59;
    private static ColorHolder cachedColor60;
    private static ColorHolder cachedColor61;
    private static ColorHolder cachedColor62;
    private static ColorHolder cachedColor63;
    private static ColorHolder cachedColor64;
    private static ColorHolder cachedColor65;
    private static ColorHolder cachedColor66;
    private static ColorHolder cachedColor67;
    private static ColorHolder cachedColor68;
    private static ColorHolder cachedColor69;
    private static ColorHolder cachedColor70;
    /**
     * Slots are independent of one another. Filling this one, for example, builds nothing for its
     * neighbours, so memory is spent only on the colors some caller has actually asked for.
     */
    private static ColorHolder cachedColor71;
    private static ColorHolder cachedColor72;
    private static ColorHolder cachedColor73;
    private static ColorHolder cachedColor74;
    private static ColorHolder cachedColor75;
    private static ColorHolder cachedColor76;
    private static ColorHolder cachedColor77;
    private static ColorHolder cachedColor78;
    private static ColorHolder cachedColor79;
    private static ColorHolder cachedColor80;
    private static ColorHolder cachedColor81;
    private static ColorHolder cachedColor82;
    private static ColorHolder cachedColor83;
    private static ColorHolder cachedColor84;
    private static ColorHolder cachedColor85;
    private static ColorHolder cachedColor86;
    private static ColorHolder cachedColor87;
    private static ColorHolder cachedColor88;
    private static ColorHolder cachedColor89;
    private static ColorHolder cachedColor90;
    private static ColorHolder cachedColor91;
    private static ColorHolder cachedColor92;
    private static ColorHolder cachedColor93;
    private static ColorHolder cachedColor94;
    private static ColorHolder cachedColor95;
    private static ColorHolder cachedColor96;
    private static ColorHolder cachedColor97;
    private static ColorHolder cachedColor98;
    private static ColorHolder cachedColor99;
    /**
     * Being static, these slots are shared by every caller that reaches this class. A holder, once
     * built, stays referenced by its field for as long as the class itself is loaded; this class
     * never releases one.
     */
    private static ColorHolder cachedColor100;
    private static ColorHolder cachedColor101;
    private static ColorHolder cachedColor102;
    private static ColorHolder cachedColor103;
    private static ColorHolder cachedColor104;
    private static ColorHolder cachedColor105;
    private static ColorHolder cachedColor106;
    private static ColorHolder cachedColor107;
    private static ColorHolder cachedColor108;
    private static ColorHolder cachedColor109;
    private static ColorHolder cachedColor110;
    private static ColorHolder cachedColor111;
    private static ColorHolder cachedColor112;
    private static ColorHolder cachedColor113;
    private static ColorHolder cachedColor114;
    private static ColorHolder cachedColor115;
    private static ColorHolder cachedColor116;
    private static ColorHolder cachedColor117;
    private static ColorHolder cachedColor118;
    private static ColorHolder cachedColor119;
    private static ColorHolder cachedColor120;
    private static ColorHolder cachedColor121;
    private static ColorHolder cachedColor122;
    private static ColorHolder cachedColor123;
    private static ColorHolder cachedColor124;
    private static ColorHolder cachedColor125;
    private static ColorHolder cachedColor126;
    private static ColorHolder cachedColor127;
    private static ColorHolder cachedColor128;
    private static ColorHolder cachedColor129;
    private static ColorHolder cachedColor130;
    private static ColorHolder cachedColor131;
    private static ColorHolder cachedColor132;
    private static ColorHolder cachedColor133;
    private static ColorHolder cachedColor134;
    private static ColorHolder cachedColor135;
    private static ColorHolder cachedColor136;
    private static ColorHolder cachedColor137;
    private static ColorHolder cachedColor138;
    private static ColorHolder cachedColor139;
    private static ColorHolder cachedColor140;
    /**
     * Last of the 141 color slots, numbered from 1 without gaps. Adding a color takes a field
     * here, a getter of the same shape below, and a Color3 accessor carrying the same number.
     */
    private static ColorHolder cachedColor141;

    /**
     * Returns the shared holder for Color3.color1(). The first call pays for the Color3 lookup,
     * the Clone() and the ColorHolder construction; every later call costs only one null test and
     * a field read.
     */
    public static ColorHolder getCachedColor1() {
        // A null field is the only marker that the holder has not been built yet; there is no
        // separate initialized flag. A build that failed therefore leaves null behind, and the
        // next call simply tries the whole build again.
        if (cachedColor1 == null) {
            // The right-hand side is evaluated completely before the assignment happens. If
            // Color3.color1(), Clone() or the ColorHolder constructor throws, cachedColor1 stays
            // null and the exception goes straight to the caller. The holder receives whatever
            // Clone() returns, not the object Color3.color1() returned.
            cachedColor1 = new ColorHolder(Color3.color1().Clone());
            // The flag is cleared right after the holder is stored and before the method returns.
            // Even the caller of the very first call therefore gets the holder with modifiable
            // already false. Later calls skip this block, and nothing in this class sets the flag
            // back to true.
            cachedColor1.modifiable = false;
        }
        // Trace: the first call sees null, builds holder A, flags it and returns A. A second call
        // sees A in the field, skips the block and returns A again, with no second call to
        // Color3.color1() or Clone().
        return cachedColor1;
    }

    /**
     * Same shape as getCachedColor1(), keyed only to slot 2, meaning field cachedColor2 and
     * Color3.color2(). Results for different numbers are always different ColorHolder objects,
     * because each slot constructs its own, even if two Color3 values were equal.
     */
    public static ColorHolder getCachedColor2() {
        if (cachedColor2 == null) {
            cachedColor2 = new ColorHolder(Color3.color2().Clone());
            cachedColor2.modifiable = false;
        }
        return cachedColor2;
    }

    public static ColorHolder getCachedColor3() {
        if (cachedColor3 == null) {
            cachedColor3 = new ColorHolder(Color3.color3().Clone());
            cachedColor3.modifiable = false;
        }
        return cachedColor3;
    }

    public static ColorHolder getCachedColor4() {
        if (cachedColor4 == null) {
            cachedColor4 = new ColorHolder(Color3.color4().Clone());
            cachedColor4.modifiable = false;
        }
        return cachedColor4;
    }

    public static ColorHolder getCachedColor5() {
        if (cachedColor5 == null) {
            cachedColor5 = new ColorHolder(Color3.color5().Clone());
            cachedColor5.modifiable = false;
        }
        return cachedColor5;
    }

    public static ColorHolder getCachedColor6() {
        if (cachedColor6 == null) {
            cachedColor6 = new ColorHolder(Color3.color6().Clone());
            cachedColor6.modifiable = false;
        }
        return cachedColor6;
    }

    public static ColorHolder getCachedColor7() {
        if (cachedColor7 == null) {
            cachedColor7 = new ColorHolder(Color3.color7().Clone());
            cachedColor7.modifiable = false;
        }
        return cachedColor7;
    }

    public static ColorHolder getCachedColor8() {
        if (cachedColor8 == null) {
            cachedColor8 = new ColorHolder(Color3.color8().Clone());
            cachedColor8.modifiable = false;
        }
        return cachedColor8;
    }

    public static ColorHolder getCachedColor9() {
        if (cachedColor9 == null) {
            // This is the only place in the class that reads Color3.color9(). After the first
            // successful call the accessor is no longer consulted, so a different value it might
            // return later would not reach this cached holder.
            cachedColor9 = new ColorHolder(Color3.color9().Clone());
            cachedColor9.modifiable = false;
        }
        // The stored field is returned rather than a local, so the first caller and all later
        // callers receive the identical reference; comparing two results of this getter with ==
        // gives true.
        return cachedColor9;
    }

    public static ColorHolder getCachedColor10() {
        if (cachedColor10 == null) {
            // The holder for slot 10 is built only when someone calls this getter. Code that never
            // asks for slot 10 never triggers Color3.color10() through this class at all.
            cachedColor10 = new ColorHolder(Color3.color10().Clone());
            cachedColor10.modifiable = false;
        }
        return cachedColor10;
    }

    public static ColorHolder getCachedColor11() {
        if (cachedColor11 == null) {
            cachedColor11 = new ColorHolder(Color3.color11().Clone());
            cachedColor11.modifiable = false;
        }
        return cachedColor11;
    }

    public static ColorHolder getCachedColor12() {
        if (cachedColor12 == null) {
            cachedColor12 = new ColorHolder(Color3.color12().Clone());
            cachedColor12.modifiable = false;
        }
        return cachedColor12;
    }

    public static ColorHolder getCachedColor13() {
        if (cachedColor13 == null) {
            cachedColor13 = new ColorHolder(Color3.color13().Clone());
            cachedColor13.modifiable = false;
        }
        return cachedColor13;
    }

    public static ColorHolder getCachedColor14() {
        if (cachedColor14 == null) {
            cachedColor14 = new ColorHolder(Color3.color14().Clone());
            cachedColor14.modifiable = false;
        }
        return cachedColor14;
    }

    public static ColorHolder getCachedColor15() {
        if (cachedColor15 == null) {
            cachedColor15 = new ColorHolder(Color3.color15().Clone());
            cachedColor15.modifiable = false;
        }
        return cachedColor15;
    }

    public static ColorHolder getCachedColor16() {
        if (cachedColor16 == null) {
            cachedColor16 = new ColorHolder(Color3.color16().Clone());
            cachedColor16.modifiable = false;
        }
        return cachedColor16;
    }

    public static ColorHolder getCachedColor17() {
        if (cachedColor17 == null) {
            cachedColor17 = new ColorHolder(Color3.color17().Clone());
            cachedColor17.modifiable = false;
        }
        return cachedColor17;
    }

    public static ColorHolder getCachedColor18() {
        if (cachedColor18 == null) {
            // Every color getter repeats this construction for its own number instead of sharing a
            // helper. Any change to how holders are built, such as dropping Clone() or leaving the
            // flag set, has to be made in all 141 getters to keep them alike.
            cachedColor18 = new ColorHolder(Color3.color18().Clone());
            cachedColor18.modifiable = false;
        }
        return cachedColor18;
    }

    public static ColorHolder getCachedColor19() {
        if (cachedColor19 == null) {
            cachedColor19 = new ColorHolder(Color3.color19().Clone());
            cachedColor19.modifiable = false;
        }
        return cachedColor19;
    }

    public static ColorHolder getCachedColor20() {
        if (cachedColor20 == null) {
            cachedColor20 = new ColorHolder(Color3.color20().Clone());
            cachedColor20.modifiable = false;
        }
        return cachedColor20;
    }

    public static ColorHolder getCachedColor21() {
        if (cachedColor21 == null) {
            cachedColor21 = new ColorHolder(Color3.color21().Clone());
            cachedColor21.modifiable = false;
        }
        return cachedColor21;
    }

    public static ColorHolder getCachedColor22() {
        if (cachedColor22 == null) {
            cachedColor22 = new ColorHolder(Color3.color22().Clone());
            cachedColor22.modifiable = false;
        }
        return cachedColor22;
    }

    public static ColorHolder getCachedColor23() {
        if (cachedColor23 == null) {
            cachedColor23 = new ColorHolder(Color3.color23().Clone());
            cachedColor23.modifiable = false;
        }
        return cachedColor23;
    }

    public static ColorHolder getCachedColor24() {
        if (cachedColor24 == null) {
            cachedColor24 = new ColorHolder(Color3.color24().Clone());
            cachedColor24.modifiable = false;
        }
        return cachedColor24;
    }

    public static ColorHolder getCachedColor25() {
        if (cachedColor25 == null) {
            cachedColor25 = new ColorHolder(Color3.color25().Clone());
            cachedColor25.modifiable = false;
        }
        return cachedColor25;
    }

    public static ColorHolder getCachedColor26() {
        if (cachedColor26 == null) {
            cachedColor26 = new ColorHolder(Color3.color26().Clone());
            cachedColor26.modifiable = false;
        }
        return cachedColor26;
    }

    public static ColorHolder getCachedColor27() {
        if (cachedColor27 == null) {
            // After a normal return this getter never yields null. Either the field was already
            // set, or it has just been assigned a freshly constructed holder, and a constructor
            // call never produces null.
            cachedColor27 = new ColorHolder(Color3.color27().Clone());
            cachedColor27.modifiable = false;
        }
        return cachedColor27;
    }

    public static ColorHolder getCachedColor28() {
        if (cachedColor28 == null) {
            cachedColor28 = new ColorHolder(Color3.color28().Clone());
            cachedColor28.modifiable = false;
        }
        return cachedColor28;
    }

    public static ColorHolder getCachedColor29() {
        if (cachedColor29 == null) {
            cachedColor29 = new ColorHolder(Color3.color29().Clone());
            cachedColor29.modifiable = false;
        }
        return cachedColor29;
    }

    public static ColorHolder getCachedColor30() {
        if (cachedColor30 == null) {
            cachedColor30 = new ColorHolder(Color3.color30().Clone());
            cachedColor30.modifiable = false;
        }
        return cachedColor30;
    }

    public static ColorHolder getCachedColor31() {
        if (cachedColor31 == null) {
            cachedColor31 = new ColorHolder(Color3.color31().Clone());
            cachedColor31.modifiable = false;
        }
        return cachedColor31;
    }

    public static ColorHolder getCachedColor32() {
        if (cachedColor32 == null) {
            cachedColor32 = new ColorHolder(Color3.color32().Clone());
            cachedColor32.modifiable = false;
        }
        return cachedColor32;
    }

    public static ColorHolder getCachedColor33() {
        if (cachedColor33 == null) {
            cachedColor33 = new ColorHolder(Color3.color33().Clone());
            cachedColor33.modifiable = false;
        }
        return cachedColor33;
    }

    public static ColorHolder getCachedColor34() {
        if (cachedColor34 == null) {
            cachedColor34 = new ColorHolder(Color3.color34().Clone());
            cachedColor34.modifiable = false;
        }
        return cachedColor34;
    }

    public static ColorHolder getCachedColor35() {
        if (cachedColor35 == null) {
            cachedColor35 = new ColorHolder(Color3.color35().Clone());
            cachedColor35.modifiable = false;
        }
        return cachedColor35;
    }

    public static ColorHolder getCachedColor36() {
        if (cachedColor36 == null) {
            cachedColor36 = new ColorHolder(Color3.color36().Clone());
            cachedColor36.modifiable = false;
        }
        return cachedColor36;
    }

    public static ColorHolder getCachedColor37() {
        if (cachedColor37 == null) {
            cachedColor37 = new ColorHolder(Color3.color37().Clone());
            cachedColor37.modifiable = false;
        }
        return cachedColor37;
    }

    public static ColorHolder getCachedColor38() {
        if (cachedColor38 == null) {
            cachedColor38 = new ColorHolder(Color3.color38().Clone());
            // The flag lives on the holder object, not on the color inside it. This class sets it
            // exactly once per slot, here, on the instance it is about to share.
            cachedColor38.modifiable = false;
        }
        return cachedColor38;
    }

    public static ColorHolder getCachedColor39() {
        if (cachedColor39 == null) {
            cachedColor39 = new ColorHolder(Color3.color39().Clone());
            cachedColor39.modifiable = false;
        }
        return cachedColor39;
    }

    public static ColorHolder getCachedColor40() {
        if (cachedColor40 == null) {
            cachedColor40 = new ColorHolder(Color3.color40().Clone());
            cachedColor40.modifiable = false;
        }
        return cachedColor40;
    }

    public static ColorHolder getCachedColor41() {
        if (cachedColor41 == null) {
            cachedColor41 = new ColorHolder(Color3.color41().Clone());
            cachedColor41.modifiable = false;
        }
        return cachedColor41;
    }

    public static ColorHolder getCachedColor42() {
        if (cachedColor42 == null) {
            cachedColor42 = new ColorHolder(Color3.color42().Clone());
            cachedColor42.modifiable = false;
        }
        return cachedColor42;
    }

    public static ColorHolder getCachedColor43() {
        if (cachedColor43 == null) {
            cachedColor43 = new ColorHolder(Color3.color43().Clone());
            cachedColor43.modifiable = false;
        }
        return cachedColor43;
    }

    public static ColorHolder getCachedColor44() {
        if (cachedColor44 == null) {
            cachedColor44 = new ColorHolder(Color3.color44().Clone());
            cachedColor44.modifiable = false;
        }
        return cachedColor44;
    }

    public static ColorHolder getCachedColor45() {
        if (cachedColor45 == null) {
            cachedColor45 = new ColorHolder(Color3.color45().Clone());
            cachedColor45.modifiable = false;
        }
        return cachedColor45;
    }

    public static ColorHolder getCachedColor46() {
        if (cachedColor46 == null) {
            cachedColor46 = new ColorHolder(Color3.color46().Clone());
            cachedColor46.modifiable = false;
        }
        return cachedColor46;
    }

    public static ColorHolder getCachedColor47() {
        if (cachedColor47 == null) {
            cachedColor47 = new ColorHolder(Color3.color47().Clone());
            cachedColor47.modifiable = false;
        }
        return cachedColor47;
    }

    public static ColorHolder getCachedColor48() {
        if (cachedColor48 == null) {
            cachedColor48 = new ColorHolder(Color3.color48().Clone());
            cachedColor48.modifiable = false;
        }
        return cachedColor48;
    }

    public static ColorHolder getCachedColor49() {
        if (cachedColor49 == null) {
            cachedColor49 = new ColorHolder(Color3.color49().Clone());
            cachedColor49.modifiable = false;
        }
        return cachedColor49;
    }

    public static ColorHolder getCachedColor50() {
        if (cachedColor50 == null) {
            // Each call that reaches this line creates a new ColorHolder. Because of the null test
            // above, that happens on the first call, or again only when an earlier attempt threw
            // before the field was assigned.
            cachedColor50 = new ColorHolder(Color3.color50().Clone());
            cachedColor50.modifiable = false;
        }
        return cachedColor50;
    }

    public static ColorHolder getCachedColor51() {
        if (cachedColor51 == null) {
            cachedColor51 = new ColorHolder(Color3.color51().Clone());
            cachedColor51.modifiable = false;
        }
        // Every user of getCachedColor51() receives this same object. Code that wants an altered
        // color should build its own holder rather than change this one.
        return cachedColor51;
    }

    public static ColorHolder getCachedColor52() {
        if (cachedColor52 == null) {
            cachedColor52 = new ColorHolder(Color3.color52().Clone());
            cachedColor52.modifiable = false;
        }
        return cachedColor52;
    }

    public static ColorHolder getCachedColor53() {
        if (cachedColor53 == null) {
            cachedColor53 = new ColorHolder(Color3.color53().Clone());
            cachedColor53.modifiable = false;
        }
        return cachedColor53;
    }

    public static ColorHolder getCachedColor54() {
        if (cachedColor54 == null) {
            cachedColor54 = new ColorHolder(Color3.color54().Clone());
            cachedColor54.modifiable = false;
        }
        return cachedColor54;
    }

    public static ColorHolder getCachedColor55() {
        if (cachedColor55 == null) {
            cachedColor55 = new ColorHolder(Color3.color55().Clone());
            cachedColor55.modifiable = false;
        }
        return cachedColor55;
    }

    public static ColorHolder getCachedColor56() {
        if (cachedColor56 == null) {
            cachedColor56 = new ColorHolder(Color3.color56().Clone());
            cachedColor56.modifiable = false;
        }
        return cachedColor56;
    }

    public static ColorHolder getCachedColor57() {
        if (cachedColor57 == null) {
            cachedColor57 = new ColorHolder(Color3.color57().Clone());
            cachedColor57.modifiable = false;
        }
        return cachedColor57;
    }

    public static ColorHolder getCachedColor58() {
        if (cachedColor58 == null) {
            cachedColor58 = new ColorHolder(Color3.color58().Clone());
            cachedColor58.modifiable = false;
        }
        return cachedColor58;
    }

    public static ColorHolder getCachedColor59() {
        if (cachedColor59 == null) {
            cachedColor59 = new ColorHolder(Color3.color59().Clone());
            cachedColor59.modifiable = false;
        }
        return cachedColor59;
    }

    public static ColorHolder getCachedColor60() {
        if (cachedColor60 == null) {
            cachedColor60 = new ColorHolder(Color3.color60().Clone());
            cachedColor60.modifiable = false;
        }
        return cachedColor60;
    }

    public static ColorHolder getCachedColor61() {
        if (cachedColor61 == null) {
            cachedColor61 = new ColorHolder(Color3.color61().Clone());
            cachedColor61.modifiable = false;
        }
        return cachedColor61;
    }

    public static ColorHolder getCachedColor62() {
        if (cachedColor62 == null) {
            cachedColor62 = new ColorHolder(Color3.color62().Clone());
            cachedColor62.modifiable = false;
        }
        return cachedColor62;
    }

    public static ColorHolder getCachedColor63() {
        if (cachedColor63 == null) {
            cachedColor63 = new ColorHolder(Color3.color63().Clone());
            cachedColor63.modifiable = false;
        }
        return cachedColor63;
    }

    public static ColorHolder getCachedColor64() {
        // Color3.color64() also feeds getCachedRpc64() near the end of the class. The holder
        // cached in this slot and the pen cached there are separate objects, built by separate
        // calls to the Color3 accessor.
        if (cachedColor64 == null) {
            cachedColor64 = new ColorHolder(Color3.color64().Clone());
            cachedColor64.modifiable = false;
        }
        return cachedColor64;
    }

    public static ColorHolder getCachedColor65() {
        if (cachedColor65 == null) {
            cachedColor65 = new ColorHolder(Color3.color65().Clone());
            cachedColor65.modifiable = false;
        }
        return cachedColor65;
    }

    public static ColorHolder getCachedColor66() {
        if (cachedColor66 == null) {
            cachedColor66 = new ColorHolder(Color3.color66().Clone());
            cachedColor66.modifiable = false;
        }
        return cachedColor66;
    }

    public static ColorHolder getCachedColor67() {
        if (cachedColor67 == null) {
            cachedColor67 = new ColorHolder(Color3.color67().Clone());
            cachedColor67.modifiable = false;
        }
        return cachedColor67;
    }

    public static ColorHolder getCachedColor68() {
        if (cachedColor68 == null) {
            cachedColor68 = new ColorHolder(Color3.color68().Clone());
            cachedColor68.modifiable = false;
        }
        return cachedColor68;
    }

    public static ColorHolder getCachedColor69() {
        if (cachedColor69 == null) {
            cachedColor69 = new ColorHolder(Color3.color69().Clone());
            cachedColor69.modifiable = false;
        }
        return cachedColor69;
    }

    public static ColorHolder getCachedColor70() {
        if (cachedColor70 == null) {
            // Asking for slot 70 never forces any other slot to be built, because getters do not
            // call one another. Slots may therefore be filled in any order, and one slot failing
            // to build leaves the others untouched.
            cachedColor70 = new ColorHolder(Color3.color70().Clone());
            cachedColor70.modifiable = false;
        }
        return cachedColor70;
    }

    public static ColorHolder getCachedColor71() {
        if (cachedColor71 == null) {
            cachedColor71 = new ColorHolder(Color3.color71().Clone());
            cachedColor71.modifiable = false;
        }
        return cachedColor71;
    }

    public static ColorHolder getCachedColor72() {
        if (cachedColor72 == null) {
            cachedColor72 = new ColorHolder(Color3.color72().Clone());
            cachedColor72.modifiable = false;
        }
        return cachedColor72;
    }

    public static ColorHolder getCachedColor73() {
        if (cachedColor73 == null) {
            cachedColor73 = new ColorHolder(Color3.color73().Clone());
            cachedColor73.modifiable = false;
        }
        return cachedColor73;
    }

    public static ColorHolder getCachedColor74() {
        if (cachedColor74 == null) {
            cachedColor74 = new ColorHolder(Color3.color74().Clone());
            cachedColor74.modifiable = false;
        }
        return cachedColor74;
    }

    public static ColorHolder getCachedColor75() {
        if (cachedColor75 == null) {
            cachedColor75 = new ColorHolder(Color3.color75().Clone());
            cachedColor75.modifiable = false;
        }
        return cachedColor75;
    }

    public static ColorHolder getCachedColor76() {
        if (cachedColor76 == null) {
            cachedColor76 = new ColorHolder(Color3.color76().Clone());
            cachedColor76.modifiable = false;
        }
        return cachedColor76;
    }

    public static ColorHolder getCachedColor77() {
        if (cachedColor77 == null) {
            cachedColor77 = new ColorHolder(Color3.color77().Clone());
            cachedColor77.modifiable = false;
        }
        return cachedColor77;
    }

    public static ColorHolder getCachedColor78() {
        if (cachedColor78 == null) {
            cachedColor78 = new ColorHolder(Color3.color78().Clone());
            cachedColor78.modifiable = false;
        }
        return cachedColor78;
    }

    public static ColorHolder getCachedColor79() {
        if (cachedColor79 == null) {
            cachedColor79 = new ColorHolder(Color3.color79().Clone());
            cachedColor79.modifiable = false;
        }
        return cachedColor79;
    }

    public static ColorHolder getCachedColor80() {
        if (cachedColor80 == null) {
            cachedColor80 = new ColorHolder(Color3.color80().Clone());
            cachedColor80.modifiable = false;
        }
        return cachedColor80;
    }

    public static ColorHolder getCachedColor81() {
        if (cachedColor81 == null) {
            cachedColor81 = new ColorHolder(Color3.color81().Clone());
            cachedColor81.modifiable = false;
        }
        return cachedColor81;
    }

    public static ColorHolder getCachedColor82() {
        if (cachedColor82 == null) {
            cachedColor82 = new ColorHolder(Color3.color82().Clone());
            cachedColor82.modifiable = false;
        }
        return cachedColor82;
    }

    public static ColorHolder getCachedColor83() {
        if (cachedColor83 == null) {
            // The value from Color3.color83() is used without any check before Clone() is called
            // on it. A null result there would raise a NullPointerException on this line and leave
            // cachedColor83 unset, so the next call would try again.
            cachedColor83 = new ColorHolder(Color3.color83().Clone());
            cachedColor83.modifiable = false;
        }
        return cachedColor83;
    }

    public static ColorHolder getCachedColor84() {
        if (cachedColor84 == null) {
            cachedColor84 = new ColorHolder(Color3.color84().Clone());
            cachedColor84.modifiable = false;
        }
        return cachedColor84;
    }

    public static ColorHolder getCachedColor85() {
        if (cachedColor85 == null) {
            cachedColor85 = new ColorHolder(Color3.color85().Clone());
            cachedColor85.modifiable = false;
        }
        return cachedColor85;
    }

    public static ColorHolder getCachedColor86() {
        if (cachedColor86 == null) {
            cachedColor86 = new ColorHolder(Color3.color86().Clone());
            cachedColor86.modifiable = false;
        }
        return cachedColor86;
    }

    public static ColorHolder getCachedColor87() {
        if (cachedColor87 == null) {
            cachedColor87 = new ColorHolder(Color3.color87().Clone());
            cachedColor87.modifiable = false;
        }
        return cachedColor87;
    }

    public static ColorHolder getCachedColor88() {
        if (cachedColor88 == null) {
            cachedColor88 = new ColorHolder(Color3.color88().Clone());
            cachedColor88.modifiable = false;
        }
        return cachedColor88;
    }

    public static ColorHolder getCachedColor89() {
        if (cachedColor89 == null) {
            cachedColor89 = new ColorHolder(Color3.color89().Clone());
            cachedColor89.modifiable = false;
        }
        return cachedColor89;
    }

    public static ColorHolder getCachedColor90() {
        if (cachedColor90 == null) {
            // Storing first and flagging second cannot leave this slot half built within one call.
            // By the time the flag is written, cachedColor90 is non-null, so that assignment
            // cannot throw.
            cachedColor90 = new ColorHolder(Color3.color90().Clone());
            cachedColor90.modifiable = false;
        }
        return cachedColor90;
    }

    public static ColorHolder getCachedColor91() {
        if (cachedColor91 == null) {
            cachedColor91 = new ColorHolder(Color3.color91().Clone());
            cachedColor91.modifiable = false;
        }
        return cachedColor91;
    }

    public static ColorHolder getCachedColor92() {
        if (cachedColor92 == null) {
            cachedColor92 = new ColorHolder(Color3.color92().Clone());
            cachedColor92.modifiable = false;
        }
        return cachedColor92;
    }

    public static ColorHolder getCachedColor93() {
        if (cachedColor93 == null) {
            cachedColor93 = new ColorHolder(Color3.color93().Clone());
            cachedColor93.modifiable = false;
        }
        return cachedColor93;
    }

    public static ColorHolder getCachedColor94() {
        if (cachedColor94 == null) {
            cachedColor94 = new ColorHolder(Color3.color94().Clone());
            cachedColor94.modifiable = false;
        }
        return cachedColor94;
    }

    public static ColorHolder getCachedColor95() {
        if (cachedColor95 == null) {
            cachedColor95 = new ColorHolder(Color3.color95().Clone());
            cachedColor95.modifiable = false;
        }
        return cachedColor95;
    }

    public static ColorHolder getCachedColor96() {
        if (cachedColor96 == null) {
            cachedColor96 = new ColorHolder(Color3.color96().Clone());
            cachedColor96.modifiable = false;
        }
        return cachedColor96;
    }

    public static ColorHolder getCachedColor97() {
        if (cachedColor97 == null) {
            cachedColor97 = new ColorHolder(Color3.color97().Clone());
            cachedColor97.modifiable = false;
        }
        return cachedColor97;
    }

    public static ColorHolder getCachedColor98() {
        if (cachedColor98 == null) {
            cachedColor98 = new ColorHolder(Color3.color98().Clone());
            cachedColor98.modifiable = false;
        }
        return cachedColor98;
    }

    public static ColorHolder getCachedColor99() {
        if (cachedColor99 == null) {
            cachedColor99 = new ColorHolder(Color3.color99().Clone());
            cachedColor99.modifiable = false;
        }
        return cachedColor99;
    }

    public static ColorHolder getCachedColor100() {
        if (cachedColor100 == null) {
            // The three-digit slots follow the same layout. The number exists only in the method
            // name and there is no lookup by index, so a caller picks the getter it wants when it
            // is written.
            cachedColor100 = new ColorHolder(Color3.color100().Clone());
            cachedColor100.modifiable = false;
        }
        return cachedColor100;
    }

    public static ColorHolder getCachedColor101() {
        if (cachedColor101 == null) {
            cachedColor101 = new ColorHolder(Color3.color101().Clone());
            cachedColor101.modifiable = false;
        }
        return cachedColor101;
    }

    public static ColorHolder getCachedColor102() {
        if (cachedColor102 == null) {
            cachedColor102 = new ColorHolder(Color3.color102().Clone());
            cachedColor102.modifiable = false;
        }
        return cachedColor102;
    }

    public static ColorHolder getCachedColor103() {
        if (cachedColor103 == null) {
            cachedColor103 = new ColorHolder(Color3.color103().Clone());
            cachedColor103.modifiable = false;
        }
        return cachedColor103;
    }

    public static ColorHolder getCachedColor104() {
        if (cachedColor104 == null) {
            cachedColor104 = new ColorHolder(Color3.color104().Clone());
            cachedColor104.modifiable = false;
        }
        return cachedColor104;
    }

    public static ColorHolder getCachedColor105() {
        if (cachedColor105 == null) {
            cachedColor105 = new ColorHolder(Color3.color105().Clone());
            cachedColor105.modifiable = false;
        }
        return cachedColor105;
    }

    public static ColorHolder getCachedColor106() {
        if (cachedColor106 == null) {
            cachedColor106 = new ColorHolder(Color3.color106().Clone());
            cachedColor106.modifiable = false;
        }
        return cachedColor106;
    }

    public static ColorHolder getCachedColor107() {
        if (cachedColor107 == null) {
            cachedColor107 = new ColorHolder(Color3.color107().Clone());
            cachedColor107.modifiable = false;
        }
        return cachedColor107;
    }

    public static ColorHolder getCachedColor108() {
        if (cachedColor108 == null) {
            cachedColor108 = new ColorHolder(Color3.color108().Clone());
            cachedColor108.modifiable = false;
        }
        return cachedColor108;
    }

    public static ColorHolder getCachedColor109() {
        if (cachedColor109 == null) {
            // Slot 109 is one of the three colors that also has a cached pen. This holder wraps
            // Clone() of Color3.color109(), while getCachedRpc109() converts the same accessor's
            // value with toPdfColor() instead.
            cachedColor109 = new ColorHolder(Color3.color109().Clone());
            cachedColor109.modifiable = false;
        }
        return cachedColor109;
    }

    public static ColorHolder getCachedColor110() {
        if (cachedColor110 == null) {
            cachedColor110 = new ColorHolder(Color3.color110().Clone());
            cachedColor110.modifiable = false;
        }
        return cachedColor110;
    }

    public static ColorHolder getCachedColor111() {
        if (cachedColor111 == null) {
            cachedColor111 = new ColorHolder(Color3.color111().Clone());
            cachedColor111.modifiable = false;
        }
        return cachedColor111;
    }

    public static ColorHolder getCachedColor112() {
        if (cachedColor112 == null) {
            cachedColor112 = new ColorHolder(Color3.color112().Clone());
            cachedColor112.modifiable = false;
        }
        return cachedColor112;
    }

    public static ColorHolder getCachedColor113() {
        if (cachedColor113 == null) {
            // As with 64 and 109, color 113 is cached twice in different forms: once as this
            // ColorHolder with modifiable cleared, and once as the StrokePen returned by
            // getCachedRpc113(). Neither form is built from the other.
            cachedColor113 = new ColorHolder(Color3.color113().Clone());
            cachedColor113.modifiable = false;
        }
        return cachedColor113;
    }

    public static ColorHolder getCachedColor114() {
        if (cachedColor114 == null) {
            cachedColor114 = new ColorHolder(Color3.color114().Clone());
            cachedColor114.modifiable = false;
        }
        return cachedColor114;
    }

    public static ColorHolder getCachedColor115() {
        if (cachedColor115 == null) {
            cachedColor115 = new ColorHolder(Color3.color115().Clone());
            cachedColor115.modifiable = false;
        }
        return cachedColor115;
    }

    public static ColorHolder getCachedColor116() {
        if (cachedColor116 == null) {
            cachedColor116 = new ColorHolder(Color3.color116().Clone());
            cachedColor116.modifiable = false;
        }
        return cachedColor116;
    }

    public static ColorHolder getCachedColor117() {
        if (cachedColor117 == null) {
            cachedColor117 = new ColorHolder(Color3.color117().Clone());
            cachedColor117.modifiable = false;
        }
        return cachedColor117;
    }

    public static ColorHolder getCachedColor118() {
        if (cachedColor118 == null) {
            cachedColor118 = new ColorHolder(Color3.color118().Clone());
            cachedColor118.modifiable = false;
        }
        return cachedColor118;
    }

    public static ColorHolder getCachedColor119() {
        if (cachedColor119 == null) {
            cachedColor119 = new ColorHolder(Color3.color119().Clone());
            cachedColor119.modifiable = false;
        }
        return cachedColor119;
    }

    public static ColorHolder getCachedColor120() {
        if (cachedColor120 == null) {
            cachedColor120 = new ColorHolder(Color3.color120().Clone());
            cachedColor120.modifiable = false;
        }
        return cachedColor120;
    }

    public static ColorHolder getCachedColor121() {
        if (cachedColor121 == null) {
            cachedColor121 = new ColorHolder(Color3.color121().Clone());
            cachedColor121.modifiable = false;
        }
        return cachedColor121;
    }

    public static ColorHolder getCachedColor122() {
        if (cachedColor122 == null) {
            cachedColor122 = new ColorHolder(Color3.color122().Clone());
            cachedColor122.modifiable = false;
        }
        return cachedColor122;
    }

    public static ColorHolder getCachedColor123() {
        if (cachedColor123 == null) {
            // Only the first caller of getCachedColor123() pays the build cost of
            // Color3.color123(), Clone() and the ColorHolder constructor. Timings of that first
            // call therefore differ from later calls, which do just the null test.
            cachedColor123 = new ColorHolder(Color3.color123().Clone());
            cachedColor123.modifiable = false;
        }
        return cachedColor123;
    }

    public static ColorHolder getCachedColor124() {
        if (cachedColor124 == null) {
            cachedColor124 = new ColorHolder(Color3.color124().Clone());
            cachedColor124.modifiable = false;
        }
        return cachedColor124;
    }

    public static ColorHolder getCachedColor125() {
        if (cachedColor125 == null) {
            cachedColor125 = new ColorHolder(Color3.color125().Clone());
            cachedColor125.modifiable = false;
        }
        return cachedColor125;
    }

    public static ColorHolder getCachedColor126() {
        if (cachedColor126 == null) {
            cachedColor126 = new ColorHolder(Color3.color126().Clone());
            cachedColor126.modifiable = false;
        }
        return cachedColor126;
    }

    public static ColorHolder getCachedColor127() {
        if (cachedColor127 == null) {
            cachedColor127 = new ColorHolder(Color3.color127().Clone());
            cachedColor127.modifiable = false;
        }
        return cachedColor127;
    }

    public static ColorHolder getCachedColor128() {
        if (cachedColor128 == null) {
            cachedColor128 = new ColorHolder(Color3.color128().Clone());
            cachedColor128.modifiable = false;
        }
        return cachedColor128;
    }

    public static ColorHolder getCachedColor129() {
        if (cachedColor129 == null) {
            cachedColor129 = new ColorHolder(Color3.color129().Clone());
            cachedColor129.modifiable = false;
        }
        return cachedColor129;
    }

    public static ColorHolder getCachedColor130() {
        if (cachedColor130 == null) {
            cachedColor130 = new ColorHolder(Color3.color130().Clone());
            cachedColor130.modifiable = false;
        }
        return cachedColor130;
    }

    public static ColorHolder getCachedColor131() {
        if (cachedColor131 == null) {
            cachedColor131 = new ColorHolder(Color3.color131().Clone());
            cachedColor131.modifiable = false;
        }
        return cachedColor131;
    }

    public static ColorHolder getCachedColor132() {
        if (cachedColor132 == null) {
            cachedColor132 = new ColorHolder(Color3.color132().Clone());
            cachedColor132.modifiable = false;
        }
        return cachedColor132;
    }

    public static ColorHolder getCachedColor133() {
        if (cachedColor133 == null) {
            cachedColor133 = new ColorHolder(Color3.color133().Clone());
            cachedColor133.modifiable = false;
        }
        return cachedColor133;
    }

    public static ColorHolder getCachedColor134() {
        if (cachedColor134 == null) {
            cachedColor134 = new ColorHolder(Color3.color134().Clone());
            cachedColor134.modifiable = false;
        }
        return cachedColor134;
    }

    public static ColorHolder getCachedColor135() {
        if (cachedColor135 == null) {
            cachedColor135 = new ColorHolder(Color3.color135().Clone());
            cachedColor135.modifiable = false;
        }
        return cachedColor135;
    }

    public static ColorHolder getCachedColor136() {
        if (cachedColor136 == null) {
            cachedColor136 = new ColorHolder(Color3.color136().Clone());
            cachedColor136.modifiable = false;
        }
        return cachedColor136;
    }

    public static ColorHolder getCachedColor137() {
        if (cachedColor137 == null) {
            cachedColor137 = new ColorHolder(Color3.color137().Clone());
            cachedColor137.modifiable = false;
        }
        return cachedColor137;
    }

    public static ColorHolder getCachedColor138() {
        if (cachedColor138 == null) {
            // Slot 138 behaves like every other slot. A successful first call fills the field for
            // good, and a failed one leaves it null for a retry.
            cachedColor138 = new ColorHolder(Color3.color138().Clone());
            cachedColor138.modifiable = false;
        }
        return cachedColor138;
    }

    public static ColorHolder getCachedColor139() {
        if (cachedColor139 == null) {
            cachedColor139 = new ColorHolder(Color3.color139().Clone());
            cachedColor139.modifiable = false;
        }
        return cachedColor139;
    }

    public static ColorHolder getCachedColor140() {
        if (cachedColor140 == null) {
            cachedColor140 = new ColorHolder(Color3.color140().Clone());
            cachedColor140.modifiable = false;
        }
        return cachedColor140;
    }

    public static ColorHolder getCachedColor141() {
        // Highest slot in this class; the color getters run from 1 to 141 with no gaps in the
        // numbering.
        if (cachedColor141 == null) {
            cachedColor141 = new ColorHolder(Color3.color141().Clone());
            cachedColor141.modifiable = false;
        }
        // Like the other 140 color getters, this one returns the same holder on every call after
        // the first successful one.
        return cachedColor141;
    }

    /**
     * Prevents instantiation
     */
    private RpcCache() {}

    /**
     * The pen slots follow the same lazy pattern as the color slots but hold StrokePen values.
     * Each stays null until its own getCachedRpcN() builds it, and each is written only by that
     * getter.
     */
    private static StrokePen cachedPen64;
    /**
     * Each pen slot is numbered after the Color3 accessor it is built from, here color109, not
     * after its position among the three pens.
     */
    private static StrokePen cachedPen109;
    private static StrokePen cachedPen113;

    /** The shared one-unit pen of Color3.color64(), built at the first call. */
    public static StrokePen getCachedRpc64() {
        // As in the color getters, the null field alone tells whether the pen exists. A build that
        // throws leaves it null, and the next call tries again.
        if (cachedPen64 == null) {
            // Unlike the color getters, there is no Clone() and no modifiable flag here. The
            // Color3 value is converted with toPdfColor() and passed to the Pen constructor.
            // Storing a Pen in a StrokePen field means Pen is a StrokePen type.
            cachedPen64 = new Pen(Color3.color64().toPdfColor());
        }
        // The stored pen is returned, so all callers share one Pen object. A caller needing
        // different pen settings should create its own pen rather than change this shared one.
        return cachedPen64;
    }

    /** The shared one-unit pen of Color3.color109(), built at the first call. */
    public static StrokePen getCachedRpc109() {
        // This slot is checked independently of cachedPen64 and cachedColor109. Building this pen
        // does not build the holder for the same color, and building that holder does not build
        // this pen.
        if (cachedPen109 == null) {
            // Color3.color109() is called afresh on the first build, even if getCachedColor109()
            // already fetched it. The pen never reads from the color holder slots.
            cachedPen109 = new Pen(Color3.color109().toPdfColor());
        }
        // The same sharing rule holds as for the other getters: every call after the first
        // successful one returns this exact object.
        return cachedPen109;
    }

    /** The shared one-unit pen of Color3.color113(), built at the first call. */
    public static StrokePen getCachedRpc113() {
        // This is the third and last pen slot. All three pen getters have this shape, so a change
        // to how pens are built must be repeated in each of them.
        if (cachedPen113 == null) {
            // If Color3.color113(), toPdfColor() or the Pen constructor throws, cachedPen113 is
            // left null and the exception passes to the caller, just as it does for the color
            // slots.
            cachedPen113 = new Pen(Color3.color113().toPdfColor());
        }
        // This getter never returns null after a normal return, because the field was either
        // already set or has just received a new Pen.
        return cachedPen113;
    }
}
