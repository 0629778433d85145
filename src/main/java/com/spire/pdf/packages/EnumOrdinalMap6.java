/*
 * Builds a lookup table that turns each listed Krb constant into a small positive number, indexed
 * by the constant's ordinal. The static block writes one entry per listed constant and numbers
 * them 1 through 293 in the order they appear here, so a constant's number comes from its place in
 * this list and not from where Krb declares it. Each write sits in its own try block that swallows
 * NoSuchFieldError. That leaves the slot at 0 when the named constant cannot be resolved in the
 * Krb class actually loaded. All writes finish during class initialization, before any other code
 * can read the array.
 */
package com.spire.pdf.packages;

/**
 * Maps the ordinals of the Krb constants to their switch case labels.
 */
public class EnumOrdinalMap6 {
    /**
     * Holds one int per Krb constant. Sizing it from Krb.values().length makes every ordinal,
     * which runs from 0 to that length minus 1, a valid index, so no write below can go out of
     * bounds. New int arrays start zero-filled and no label below is 0, so reading 0 means the
     * constant got no label. A reader looks up table[k.ordinal()]; a null k throws
     * NullPointerException from ordinal() before the array is touched. This initializer runs
     * before the static block, since static initializers execute in textual order, so the block
     * always finds the array allocated.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$Krb = new int[Krb.values().length];

    static {
        // The JVM runs this static block once, under its class-initialization lock, when the class
        // is first initialized, for example on the first read of the table field. A thread that
        // reads the table after that sees every write made here, so lookups need no locking of
        // their own. Krb is already initialized by this point, because the field initializer above
        // called Krb.values().
        try {
            // Writes label 1 into the slot of ₭__6. The ordinal is taken from the constant at run
            // time, so the label follows the name rather than a position set in advance. Traced:
            // if Krb declared ₭__6 fifth, its ordinal would be 4 and slot 4 would receive 1. If
            // Krb were reordered to declare it first, slot 0 would receive 1 instead, and a lookup
            // of Krb.₭__6 would still return 1 either way.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₭__6.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each entry has its own try block rather than one try around all of them. Under a single
        // try, one unresolvable constant near the top, such as ₭__6, would abort the rest of the
        // block and leave every later slot at 0. With one try per entry, only that constant's own
        // slot is lost and the remaining 292 writes still run.
        try {
            // If the field reference to ___149 cannot be resolved, NoSuchFieldError is raised
            // before ordinal() is called, so no slot is written. The empty catch records nothing,
            // so the only trace of a skipped entry is that its label, here 2, appears in no slot
            // of the table.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___149.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Labels rise by one per entry in listing order, so ___265 gets 3 whatever its ordinal
            // is, and a name's label equals its one-based position in this list. The digits inside
            // names do not predict labels: ___265 gets 3, ___5 further down gets 69, and ___2, the
            // last entry, gets 293.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___265.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Every Krb constant has its own ordinal, so two different names always land in two
            // different slots and cannot overwrite each other. If one name were written twice, the
            // later write would win and the earlier label would never be read back.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_29.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Only NoSuchFieldError is caught. Any other error thrown during initialization,
            // including one from Krb's own initialization, escapes. The JVM then marks this class
            // as failed, and later attempts to use it throw NoClassDefFoundError instead of
            // rerunning the block.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_21.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︴︴.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___174.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___267.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // ordinal() gives each constant's zero-based declaration index in Krb, which is also
            // its index in the array Krb.values() returns. Slot i of this table therefore
            // describes values()[i], and _︠︴ gets 9 in whichever slot that is.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︠︴.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︴__5.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︠__4.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱬ︴.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___268.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︴__6.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___163.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___269.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // Background gets 17 because 16 entries precede it. Inserting a new entry anywhere
            // above this point would raise Background to 18 and every later label by one, so any
            // code that compares against these numbers has to change along with the list.
            // Appending at the end leaves all existing labels as they are.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Background.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___166.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₯__7.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____36.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___159.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱴ︴.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱷ︴.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_18.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱬ__4.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___270.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___271.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︠__6.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___272.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___273.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___182.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            // Border gets 32. When all entries resolve and no name repeats, the labels 1 through
            // 293 each occupy exactly one slot, and the other Krb.values().length minus 293 slots
            // keep 0. For a Krb with 300 constants, that would leave 7 slots at 0.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Border.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Ⱬ__5.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₲__4.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱷ__4.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___168.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            // The table's length depends only on how many constants Krb declares, not on how many
            // entries are listed here. A Krb with 250 constants would get a table of 250 slots,
            // and every entry naming a constant it lacks would be skipped by its catch.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___198.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₮︴.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___103.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_12.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_9.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_15.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___114.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₯__2.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___117.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₭__2.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_16.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___116.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___135.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___130.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___125.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_7.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱴ__2.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_10.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___126.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_8.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_13.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            // Ⱬ_, Ⱬ__5, Ⱬ__2, Ⱬ︳, Ⱬ__ and Ⱬ are six separate constants and so six separate slots.
            // Ⱬ_ takes 58 here, Ⱬ__5 took 33 above, and Ⱬ__2, Ⱬ︳, Ⱬ__ and Ⱬ take 112, 207, 238 and
            // 245 below. The table keys on the constant, so similar spellings have no effect on
            // lookup.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Ⱬ_.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___132.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___96.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___106.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︠__3.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︳︴.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_13.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_12.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⅎ__3.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___97.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︳.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___5.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___6.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___123.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︳__2.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︴__2.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___102.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱷ__3.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₯︳.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_11.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___107.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Ⱶ_.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___109.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₮__5.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            // Columns gets 82. A lookup is one ordinal() call and one array read, so finding this
            // 82 costs the same as finding label 1 or 293; nothing searches through the listed
            // names at run time.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Columns.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___122.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___137.ordinal()] = 84;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___104.ordinal()] = 85;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___101.ordinal()] = 86;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Ⱶ__2.ordinal()] = 87;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_14.ordinal()] = 88;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___98.ordinal()] = 89;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___112.ordinal()] = 90;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___124.ordinal()] = 91;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₮__3.ordinal()] = 92;
        } catch (NoSuchFieldError e) {}
        try {
            // Direction gets 93: the ten entries between Columns and here take 83 through 92, so
            // 82 plus 10 plus 1 gives 93. The difference between any two labels is the number of
            // entries from one to the other.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Direction.ordinal()] = 93;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_16.ordinal()] = 94;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₮__2.ordinal()] = 95;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︴__3.ordinal()] = 96;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___108.ordinal()] = 97;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⅎ__2.ordinal()] = 98;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___128.ordinal()] = 99;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ℓ︴.ordinal()] = 100;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___134.ordinal()] = 101;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___139.ordinal()] = 102;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___99.ordinal()] = 103;
        } catch (NoSuchFieldError e) {}
        try {
            // Fit gets 104, eleven entries after Direction at 93. Because labels depend only on
            // order in this list, moving Fit's entry elsewhere would change its label even if Krb
            // itself stayed the same.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Fit.ordinal()] = 104;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___121.ordinal()] = 105;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___118.ordinal()] = 106;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₮︳.ordinal()] = 107;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₲__3.ordinal()] = 108;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___133.ordinal()] = 109;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___115.ordinal()] = 110;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_14.ordinal()] = 111;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Ⱬ__2.ordinal()] = 112;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___105.ordinal()] = 113;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_17.ordinal()] = 114;
        } catch (NoSuchFieldError e) {}
        try {
            // Font gets 115. The table maps ordinal to label only, with no reverse index. Turning
            // 115 back into Font means scanning this list, or the array, for the slot that holds
            // 115.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Font.ordinal()] = 115;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___131.ordinal()] = 116;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___110.ordinal()] = 117;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___136.ordinal()] = 118;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱬ__2.ordinal()] = 119;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___127.ordinal()] = 120;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⅎ__4.ordinal()] = 121;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.__︴.ordinal()] = 122;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___100.ordinal()] = 123;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___119.ordinal()] = 124;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___138.ordinal()] = 125;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___120.ordinal()] = 126;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_17.ordinal()] = 127;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_18.ordinal()] = 128;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₮__4.ordinal()] = 129;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱬ__3.ordinal()] = 130;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ℓ︳.ordinal()] = 131;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___77.ordinal()] = 132;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____32.ordinal()] = 133;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_6.ordinal()] = 134;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___64.ordinal()] = 135;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___93.ordinal()] = 136;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_5.ordinal()] = 137;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___90.ordinal()] = 138;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___69.ordinal()] = 139;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱷ__2.ordinal()] = 140;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___62.ordinal()] = 141;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___84.ordinal()] = 142;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___75.ordinal()] = 143;
        } catch (NoSuchFieldError e) {}
        try {
            // Height gets 144. No code in this class writes to the table after this block, so a
            // lookup of Height keeps returning 144 for the life of the class unless code elsewhere
            // assigns into the array.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Height.ordinal()] = 144;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︠__2.ordinal()] = 145;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⅎ︳.ordinal()] = 146;
        } catch (NoSuchFieldError e) {}
        try {
            // The table is one static array shared by every caller that sees this class. Each
            // class loader that loads this class gets its own copy, which it builds by running
            // this block once.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︳_.ordinal()] = 147;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₯︴.ordinal()] = 148;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___94.ordinal()] = 149;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_8.ordinal()] = 150;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₲︴.ordinal()] = 151;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⅎ︴.ordinal()] = 152;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___60.ordinal()] = 153;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___79.ordinal()] = 154;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___65.ordinal()] = 155;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₭_.ordinal()] = 156;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₲__2.ordinal()] = 157;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴.ordinal()] = 158;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_7.ordinal()] = 159;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_5.ordinal()] = 160;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___73.ordinal()] = 161;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___85.ordinal()] = 162;
        } catch (NoSuchFieldError e) {}
        try {
            // ₯_ gets 163. A constant that Krb declares but this list never names also reads as 0,
            // just like a constant whose entry the catch skipped; the table alone cannot tell
            // those two cases apart.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₯_.ordinal()] = 163;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___83.ordinal()] = 164;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_6.ordinal()] = 165;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___89.ordinal()] = 166;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___92.ordinal()] = 167;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___67.ordinal()] = 168;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₭︳.ordinal()] = 169;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___78.ordinal()] = 170;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___63.ordinal()] = 171;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_2.ordinal()] = 172;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___82.ordinal()] = 173;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___86.ordinal()] = 174;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_9.ordinal()] = 175;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___71.ordinal()] = 176;
        } catch (NoSuchFieldError e) {}
        try {
            // ₲_ gets 177. Its look-alikes get ₲__4 34, ₲__3 108, ₲︴ 151, ₲__2 157, ₲__ 239 and ₲
            // 283. Code that needs to tell them apart compares the looked-up label against these
            // numbers rather than the names.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₲_.ordinal()] = 177;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___72.ordinal()] = 178;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_3.ordinal()] = 179;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︴_.ordinal()] = 180;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___91.ordinal()] = 181;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︠_.ordinal()] = 182;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___95.ordinal()] = 183;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Ⱶ︴.ordinal()] = 184;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____31.ordinal()] = 185;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱬ_.ordinal()] = 186;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ℓ_.ordinal()] = 187;
        } catch (NoSuchFieldError e) {}
        try {
            // Order gets 188. The label comes from this write, not from the ordinal of Krb.Order:
            // if Krb declared Order at ordinal 10, slot 10 would hold 188 and a lookup of Order
            // would return 188.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Order.ordinal()] = 188;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___66.ordinal()] = 189;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___74.ordinal()] = 190;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___76.ordinal()] = 191;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___80.ordinal()] = 192;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⅎ_.ordinal()] = 193;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___81.ordinal()] = 194;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___68.ordinal()] = 195;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___70.ordinal()] = 196;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___58.ordinal()] = 197;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___61.ordinal()] = 198;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︴_4.ordinal()] = 199;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___59.ordinal()] = 200;
        } catch (NoSuchFieldError e) {}
        try {
            // ⱷ_ gets 201. The ⱷ names are spread across the list, and each takes its own
            // position: ⱷ︴ 23, ⱷ__4 35, ⱷ__3 75, ⱷ__2 140, ⱷ_ 201, ⱷ︳ 219, ⱷ 243 and ⱷ__ 246.
            // Names that look alike therefore do not get neighbouring numbers.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱷ_.ordinal()] = 201;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___88.ordinal()] = 202;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︳︳.ordinal()] = 203;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____30.ordinal()] = 204;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_3.ordinal()] = 205;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_10.ordinal()] = 206;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Ⱬ︳.ordinal()] = 207;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____29.ordinal()] = 208;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_4.ordinal()] = 209;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_11.ordinal()] = 210;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____28.ordinal()] = 211;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.__︳.ordinal()] = 212;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____15.ordinal()] = 213;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱴ︳.ordinal()] = 214;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳_2.ordinal()] = 215;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____16.ordinal()] = 216;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____9.ordinal()] = 217;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︴︳.ordinal()] = 218;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱷ︳.ordinal()] = 219;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱬ︳.ordinal()] = 220;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Ⱶ︳.ordinal()] = 221;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____27.ordinal()] = 222;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︳.ordinal()] = 223;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____10.ordinal()] = 224;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____8.ordinal()] = 225;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____11.ordinal()] = 226;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ℓ__.ordinal()] = 227;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⅎ__.ordinal()] = 228;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____6.ordinal()] = 229;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____17.ordinal()] = 230;
        } catch (NoSuchFieldError e) {}
        try {
            // Size gets 231, and 62 entries still follow it. Each of those would move up by one if
            // an entry were inserted before this point, while Size and everything above it would
            // keep its label.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Size.ordinal()] = 231;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____19.ordinal()] = 232;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____20.ordinal()] = 233;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____13.ordinal()] = 234;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____7.ordinal()] = 235;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____21.ordinal()] = 236;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱴ__.ordinal()] = 237;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Ⱬ__.ordinal()] = 238;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₲__.ordinal()] = 239;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︠__.ordinal()] = 240;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____22.ordinal()] = 241;
        } catch (NoSuchFieldError e) {}
        try {
            // Target gets 242. Removing an entry above this point would lower Target to 241 and
            // leave label 293 unused, since the last entry would then get 292.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Target.ordinal()] = 242;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱷ.ordinal()] = 243;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱴ.ordinal()] = 244;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Ⱬ.ordinal()] = 245;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⱷ__.ordinal()] = 246;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____23.ordinal()] = 247;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₮__.ordinal()] = 248;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____24.ordinal()] = 249;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____14.ordinal()] = 250;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Ⱶ__.ordinal()] = 251;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____25.ordinal()] = 252;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____12.ordinal()] = 253;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____26.ordinal()] = 254;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____5.ordinal()] = 255;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₯__.ordinal()] = 256;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₭__.ordinal()] = 257;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___18.ordinal()] = 258;
        } catch (NoSuchFieldError e) {}
        try {
            // ℓ gets 259. Single-character names such as ℓ, ₮, ₯, ⅎ, ₭ and ₲ are separate
            // constants from their suffixed forms; ℓ_ got 187 and ₭__6 got 1.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ℓ.ordinal()] = 259;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____3.ordinal()] = 260;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____4.ordinal()] = 261;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₮.ordinal()] = 262;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___23.ordinal()] = 263;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___17.ordinal()] = 264;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︴__.ordinal()] = 265;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___26.ordinal()] = 266;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︳__.ordinal()] = 267;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb._︠.ordinal()] = 268;
        } catch (NoSuchFieldError e) {}
        try {
            // Top gets 269, and 24 entries follow it, which is how the list ends at 293.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Top.ordinal()] = 269;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___19.ordinal()] = 270;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₯.ordinal()] = 271;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___16.ordinal()] = 272;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___21.ordinal()] = 273;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.ⅎ.ordinal()] = 274;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___22.ordinal()] = 275;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___24.ordinal()] = 276;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___20.ordinal()] = 277;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____2.ordinal()] = 278;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___25.ordinal()] = 279;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₭.ordinal()] = 280;
        } catch (NoSuchFieldError e) {}
        try {
            // ___ and ____ differ only in their count of underscores and are two distinct
            // constants: ___ gets 281 here and ____ gets 282 next. The same holds for ___2 and
            // ____2, which get 293 and 278.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___.ordinal()] = 281;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.____.ordinal()] = 282;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.₲.ordinal()] = 283;
        } catch (NoSuchFieldError e) {}
        try {
            // Volume gets 284. If Volume were missing from the loaded Krb, only this slot would
            // stay 0, and Width below would still get 287. The labels are written as constants in
            // the code and are not counted from the entries that succeed.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Volume.ordinal()] = 284;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___28.ordinal()] = 285;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.︴.ordinal()] = 286;
        } catch (NoSuchFieldError e) {}
        try {
            // Width gets 287. A lookup as table[Krb.Width.ordinal()] returns 287 whenever Width
            // resolved during initialization, and 0 otherwise.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.Width.ordinal()] = 287;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___10.ordinal()] = 288;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___12.ordinal()] = 289;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___9.ordinal()] = 290;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___11.ordinal()] = 291;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___7.ordinal()] = 292;
        } catch (NoSuchFieldError e) {}
        try {
            // ___2 is the last entry and gets 293, the highest label in the table. Any value read
            // from the table is therefore either 0 or between 1 and 293, so code that branches on
            // the result never sees a larger number from this class.
            $SwitchMap$com$spire$pdf$packages$Krb[Krb.___2.ordinal()] = 293;
        } catch (NoSuchFieldError e) {}
    }
}
