/*
 * Builds, once at class load, a 175-slot table of PdfColor objects and offers lookups over it: by
 * number (getColor), by ARGB value (findColor) and from number to name (getColorName, nameOf). The
 * static initializer fills slots 1–26 and 168–174 either from literal ARGB values or from
 * SystemColorTable, chosen by UnitConverter.isRuntimeSupported(). It then copies a literal list of
 * 141 colors into slots 27–167. The public static colors array is the only shared state, and
 * getColors and getColor hand out its live contents, so any change made through them is seen by
 * every later lookup. The name switch is kept apart from the array and must be edited in step with
 * it.
 */
package com.spire.pdf.packages;

/**
 * Contains the rgb values of the known system and named colors, indexed by their color number.
 */
public final class ColorTable2
{
    /**
     * The fixed length gives indices 0–174. The initializer writes 1–174 and never touches slot 0,
     * so slot 0 keeps whatever newTypedArray placed there. The field is public and not final, so
     * other code can replace elements or the whole array. getColor, findColor and getColors all
     * read it through getColors() at call time, so such a replacement takes effect at once.
     */
    public static PdfColor[] colors = ArrayUtils4.newTypedArray(PdfColor.class, 175);
    
    /**
     * Runs a single time during class initialization, before any static method of this class can
     * return. The system group and the named group write disjoint slots, so their order does not
     * change the final table. An exception thrown anywhere in this block surfaces as
     * ExceptionInInitializerError, and every later use of the class then fails with
     * NoClassDefFoundError.
     */
    static
    {
        // system colors: fixed default values, or the values taken from the system color table
        if(UnitConverter.isRuntimeSupported())
        {
            // In this branch the channels are literal values. Each color is written with CloneTo
            // into the object already held at colors[1], rather than by replacing the array
            // element, so the slot must hold an instance before this line runs. On every line of
            // the table, the last argument equals the slot number it is written to. Keep the two
            // equal when adding or moving an entry.
            PdfColor.fromNamedFlagged(255, 212, 208, 200, Extension.decode(""), 1).CloneTo(colors[1]);
            PdfColor.fromNamedFlagged(255, 10, 36, 106, StringDecoder.decode(""), 2).CloneTo(colors[2]);
            PdfColor.fromNamedFlagged(255, 255, 255, 255, Extension.decode(""), 3).CloneTo(colors[3]);
            PdfColor.fromNamedFlagged(255, 128, 128, 128, StringDecoder.decode(""), 4).CloneTo(colors[4]);
            PdfColor.fromNamedFlagged(255, 212, 208, 200, Extension.decode(""), 5).CloneTo(colors[5]);
            PdfColor.fromNamedFlagged(255, 128, 128, 128, StringDecoder.decode(""), 6).CloneTo(colors[6]);
            PdfColor.fromNamedFlagged(255, 64, 64, 64, Extension.decode(""), 7).CloneTo(colors[7]);
            PdfColor.fromNamedFlagged(255, 212, 208, 200, StringDecoder.decode(""), 8).CloneTo(colors[8]);
            PdfColor.fromNamedFlagged(255, 255, 255, 255, Extension.decode(""), 9).CloneTo(colors[9]);
            PdfColor.fromNamedFlagged(255, 0, 0, 0, StringDecoder.decode(""), 10).CloneTo(colors[10]);
            PdfColor.fromNamedFlagged(255, 58, 110, 165, Extension.decode(""), 11).CloneTo(colors[11]);
            PdfColor.fromNamedFlagged(255, 128, 128, 128, StringDecoder.decode(""), 12).CloneTo(colors[12]);
            PdfColor.fromNamedFlagged(255, 10, 36, 106, "", 13).CloneTo(colors[13]);
            PdfColor.fromNamedFlagged(255, 255, 255, 255, Extension.decode(""), 14).CloneTo(colors[14]);
            PdfColor.fromNamedFlagged(255, 0, 0, 128, StringDecoder.decode(""), 15).CloneTo(colors[15]);
            PdfColor.fromNamedFlagged(255, 212, 208, 200, Extension.decode(""), 16).CloneTo(colors[16]);
            PdfColor.fromNamedFlagged(255, 128, 128, 128, StringDecoder.decode(""), 17).CloneTo(colors[17]);
            PdfColor.fromNamedFlagged(255, 212, 208, 200, Extension.decode(""), 18).CloneTo(colors[18]);
            PdfColor.fromNamedFlagged(255, 255, 255, 225, "", 19).CloneTo(colors[19]);
            PdfColor.fromNamedFlagged(255, 0, 0, 0, StringDecoder.decode(""), 20).CloneTo(colors[20]);
            PdfColor.fromNamedFlagged(255, 212, 208, 200, Extension.decode(""), 21).CloneTo(colors[21]);
            PdfColor.fromNamedFlagged(255, 0, 0, 0, StringDecoder.decode(""), 22).CloneTo(colors[22]);
            PdfColor.fromNamedFlagged(255, 212, 208, 200, Extension.decode(""), 23).CloneTo(colors[23]);
            PdfColor.fromNamedFlagged(255, 255, 255, 255, StringDecoder.decode(""), 24).CloneTo(colors[24]);
            PdfColor.fromNamedFlagged(255, 0, 0, 0, Extension.decode(""), 25).CloneTo(colors[25]);
            PdfColor.fromNamedFlagged(255, 0, 0, 0, StringDecoder.decode(""), 26).CloneTo(colors[26]);

            // These seven system slots come after the named range, which ends at 167. The system
            // colors therefore form two separate runs, 1–26 and 168–174. The else branch fills
            // exactly the same seven slots, so both branches leave the same set of indices
            // populated.
            PdfColor.fromNamedFlagged(255, 192, 192, 192, Extension.decode(""), 168).CloneTo(colors[168]);
            PdfColor.fromNamedFlagged(255, 255, 255, 255, StringDecoder.decode(""), 169).CloneTo(colors[169]);
            PdfColor.fromNamedFlagged(255, 128, 128, 128, Extension.decode(""), 170).CloneTo(colors[170]);
            PdfColor.fromNamedFlagged(255, 16, 132, 208, StringDecoder.decode(""), 171).CloneTo(colors[171]);
            PdfColor.fromNamedFlagged(255, 181, 181, 181, Extension.decode(""), 172).CloneTo(colors[172]);
            PdfColor.fromNamedFlagged(255, 192, 192, 192, StringDecoder.decode(""), 173).CloneTo(colors[173]);
            PdfColor.fromNamedFlagged(255, 0, 0, 0, Extension.decode(""), 174).CloneTo(colors[174]);
        }
        else
        {
            // Unlike the fixed branch, this one assigns a new object from createColor to each
            // slot, so the instance the slot held before is dropped. The channels are read from
            // SystemColorTable only here, at class load. This class never reads them again, so
            // later changes to that table do not reach these entries.
            colors[1] = createColor(SystemColorTable.activeBorder, StringDecoder.decode(""), 1);
            colors[2] = createColor(SystemColorTable.activeCaption, Extension.decode(""), 2);
            colors[3] = createColor(SystemColorTable.activeCaptionText, StringDecoder.decode(""), 3);
            colors[4] = createColor(SystemColorTable.appWorkspace, Extension.decode(""), 4);
            colors[5] = createColor(SystemColorTable.control, StringDecoder.decode(""), 5);
            colors[6] = createColor(SystemColorTable.controlDark, Extension.decode(""), 6);
            colors[7] = createColor(SystemColorTable.controlDarkDark, StringDecoder.decode(""), 7);
            colors[8] = createColor(SystemColorTable.controlLight, Extension.decode(""), 8);
            colors[9] = createColor(SystemColorTable.controlLightLight, StringDecoder.decode(""), 9);
            colors[10] = createColor(SystemColorTable.controlText, Extension.decode(""), 10);
            colors[11] = createColor(SystemColorTable.appWorkspace, StringDecoder.decode(""), 11);
            colors[12] = createColor(SystemColorTable.grayText, Extension.decode(""), 12);
            colors[13] = createColor(SystemColorTable.highlight, "", 13);
            colors[14] = createColor(SystemColorTable.highlightText, StringDecoder.decode(""), 14);
            colors[15] = createColor(SystemColorTable.hotTrack, Extension.decode(""), 15);
            colors[16] = createColor(SystemColorTable.inactiveBorder, StringDecoder.decode(""), 16);
            colors[17] = createColor(SystemColorTable.inactiveCaption, Extension.decode(""), 17);
            colors[18] = createColor(SystemColorTable.inactiveCaptionText, StringDecoder.decode(""), 18);
            colors[19] = createColor(SystemColorTable.info, "", 19);
            colors[20] = createColor(SystemColorTable.infoText, Extension.decode(""), 20);
            colors[21] = createColor(SystemColorTable.menu, StringDecoder.decode(""), 21);
            colors[22] = createColor(SystemColorTable.menuText, Extension.decode(""), 22);
            colors[23] = createColor(SystemColorTable.scrollBar, StringDecoder.decode(""), 23);
            colors[24] = createColor(SystemColorTable.window, Extension.decode(""), 24);
            colors[25] = createColor(SystemColorTable.windowFrame, StringDecoder.decode(""), 25);
            colors[26] = createColor(SystemColorTable.windowText, Extension.decode(""), 26);

            // Several late slots reuse the same source entry as early ones. Slots 168 and 5 both
            // read control, 170 and 6 read controlDark, and 173 and 174 both read menu, so those
            // pairs hold equal channels under different index arguments. In findColor the lower
            // index of such a pair is reached first.
            colors[168] = createColor(SystemColorTable.control, StringDecoder.decode(""), 168);
            colors[169] = createColor(SystemColorTable.controlLight, Extension.decode(""), 169);
            colors[170] = createColor(SystemColorTable.controlDark, StringDecoder.decode(""), 170);
            colors[171] = createColor(SystemColorTable.activeCaption, Extension.decode(""), 171);
            colors[172] = createColor(SystemColorTable.inactiveCaption, StringDecoder.decode(""), 172);
            colors[173] = createColor(SystemColorTable.menu, Extension.decode(""), 173);
            colors[174] = createColor(SystemColorTable.menu, StringDecoder.decode(""), 174);
        }
        // The 141 entries appear in slot order, and the copy below puts element k at slot 27 + k,
        // so the last entry lands in 167, just below the system run at 168. The index argument of
        // each entry equals 27 plus its position: the "Red" entry is at position 114 and carries
        // 141. Inserting an entry anywhere shifts every later one, and a 142nd entry would land on
        // slot 168. These use fromNamed rather than the flagged factory used for the system slots.
        // The first entry is the only one here with alpha 0.
        PdfColor[] namedColors = new PdfColor[]
        {
            PdfColor.fromNamed(0, 255, 255, 255, Extension.decode(""), 27),
            PdfColor.fromNamed(255, 240, 248, 255, StringDecoder.decode(""), 28),
            PdfColor.fromNamed(255, 250, 235, 215, Extension.decode(""), 29),
            PdfColor.fromNamed(255, 0, 255, 255, StringDecoder.decode(""), 30),
            PdfColor.fromNamed(255, 127, 255, 212, Extension.decode(""), 31),
            PdfColor.fromNamed(255, 240, 255, 255, StringDecoder.decode(""), 32),
            PdfColor.fromNamed(255, 245, 245, 220, Extension.decode(""), 33),
            PdfColor.fromNamed(255, 255, 228, 196, StringDecoder.decode(""), 34),
            PdfColor.fromNamed(255, 0, 0, 0, Extension.decode(""), 35),
            PdfColor.fromNamed(255, 255, 235, 205, StringDecoder.decode(""), 36),
            PdfColor.fromNamed(255, 0, 0, 255, "", 37),
            PdfColor.fromNamed(255, 138, 43, 226, Extension.decode(""), 38),
            PdfColor.fromNamed(255, 165, 42, 42, StringDecoder.decode(""), 39),
            PdfColor.fromNamed(255, 222, 184, 135, Extension.decode(""), 40),
            PdfColor.fromNamed(255, 95, 158, 160, StringDecoder.decode(""), 41),
            PdfColor.fromNamed(255, 127, 255, 0, Extension.decode(""), 42),
            PdfColor.fromNamed(255, 210, 105, 30, StringDecoder.decode(""), 43),
            PdfColor.fromNamed(255, 255, 127, 80, Extension.decode(""), 44),
            PdfColor.fromNamed(255, 100, 149, 237, StringDecoder.decode(""), 45),
            PdfColor.fromNamed(255, 255, 248, 220, Extension.decode(""), 46),
            PdfColor.fromNamed(255, 220, 20, 60, StringDecoder.decode(""), 47),
            PdfColor.fromNamed(255, 0, 255, 255, Extension.decode(""), 48),
            PdfColor.fromNamed(255, 0, 0, 139, StringDecoder.decode(""), 49),
            PdfColor.fromNamed(255, 0, 139, 139, Extension.decode(""), 50),
            PdfColor.fromNamed(255, 184, 134, 11, StringDecoder.decode(""), 51),
            PdfColor.fromNamed(255, 169, 169, 169, Extension.decode(""), 52),
            PdfColor.fromNamed(255, 0, 100, 0, StringDecoder.decode(""), 53),
            PdfColor.fromNamed(255, 189, 183, 107, Extension.decode(""), 54),
            PdfColor.fromNamed(255, 139, 0, 139, StringDecoder.decode(""), 55),
            PdfColor.fromNamed(255, 85, 107, 47, Extension.decode(""), 56),
            PdfColor.fromNamed(255, 255, 140, 0, StringDecoder.decode(""), 57),
            PdfColor.fromNamed(255, 153, 50, 204, Extension.decode(""), 58),
            PdfColor.fromNamed(255, 139, 0, 0, StringDecoder.decode(""), 59),
            PdfColor.fromNamed(255, 233, 150, 122, Extension.decode(""), 60),
            PdfColor.fromNamed(255, 143, 188, 139, StringDecoder.decode(""), 61),
            PdfColor.fromNamed(255, 72, 61, 139, Extension.decode(""), 62),
            PdfColor.fromNamed(255, 47, 79, 79, StringDecoder.decode(""), 63),
            PdfColor.fromNamed(255, 0, 206, 209, Extension.decode(""), 64),
            PdfColor.fromNamed(255, 148, 0, 211, StringDecoder.decode(""), 65),
            PdfColor.fromNamed(255, 255, 20, 147, Extension.decode(""), 66),
            PdfColor.fromNamed(255, 0, 191, 255, StringDecoder.decode(""), 67),
            PdfColor.fromNamed(255, 105, 105, 105, Extension.decode(""), 68),
            PdfColor.fromNamed(255, 30, 144, 255, StringDecoder.decode(""), 69),
            PdfColor.fromNamed(255, 178, 34, 34, Extension.decode(""), 70),
            PdfColor.fromNamed(255, 255, 250, 240, StringDecoder.decode(""), 71),
            PdfColor.fromNamed(255, 34, 139, 34, Extension.decode(""), 72),
            PdfColor.fromNamed(255, 255, 0, 255, StringDecoder.decode(""), 73),
            PdfColor.fromNamed(255, 220, 220, 220, Extension.decode(""), 74),
            PdfColor.fromNamed(255, 248, 248, 255, StringDecoder.decode(""), 75),
            PdfColor.fromNamed(255, 255, 215, 0, Extension.decode(""), 76),
            PdfColor.fromNamed(255, 218, 165, 32, StringDecoder.decode(""), 77),
            PdfColor.fromNamed(255, 128, 128, 128, Extension.decode(""), 78),
            PdfColor.fromNamed(255, 0, 128, 0, "", 79),
            PdfColor.fromNamed(255, 173, 255, 47, StringDecoder.decode(""), 80),
            PdfColor.fromNamed(255, 240, 255, 240, Extension.decode(""), 81),
            PdfColor.fromNamed(255, 255, 105, 180, StringDecoder.decode(""), 82),
            PdfColor.fromNamed(255, 205, 92, 92, Extension.decode(""), 83),
            PdfColor.fromNamed(255, 75, 0, 130, StringDecoder.decode(""), 84),
            PdfColor.fromNamed(255, 255, 255, 240, Extension.decode(""), 85),
            PdfColor.fromNamed(255, 240, 230, 140, StringDecoder.decode(""), 86),
            PdfColor.fromNamed(255, 230, 230, 250, Extension.decode(""), 87),
            PdfColor.fromNamed(255, 255, 240, 245, StringDecoder.decode(""), 88),
            PdfColor.fromNamed(255, 124, 252, 0, Extension.decode(""), 89),
            PdfColor.fromNamed(255, 255, 250, 205, StringDecoder.decode(""), 90),
            PdfColor.fromNamed(255, 173, 216, 230, Extension.decode(""), 91),
            PdfColor.fromNamed(255, 240, 128, 128, StringDecoder.decode(""), 92),
            PdfColor.fromNamed(255, 224, 255, 255, Extension.decode(""), 93),
            PdfColor.fromNamed(255, 250, 250, 210, StringDecoder.decode(""), 94),
            PdfColor.fromNamed(255, 211, 211, 211, Extension.decode(""), 95),
            PdfColor.fromNamed(255, 144, 238, 144, StringDecoder.decode(""), 96),
            PdfColor.fromNamed(255, 255, 182, 193, Extension.decode(""), 97),
            PdfColor.fromNamed(255, 255, 160, 122, StringDecoder.decode(""), 98),
            PdfColor.fromNamed(255, 32, 178, 170, Extension.decode(""), 99),
            PdfColor.fromNamed(255, 135, 206, 250, StringDecoder.decode(""), 100),
            PdfColor.fromNamed(255, 119, 136, 153, Extension.decode(""), 101),
            PdfColor.fromNamed(255, 176, 196, 222, StringDecoder.decode(""), 102),
            PdfColor.fromNamed(255, 255, 255, 224, Extension.decode(""), 103),
            PdfColor.fromNamed(255, 0, 255, 0, StringDecoder.decode(""), 104),
            PdfColor.fromNamed(255, 50, 205, 50, Extension.decode(""), 105),
            PdfColor.fromNamed(255, 250, 240, 230, StringDecoder.decode(""), 106),
            PdfColor.fromNamed(255, 255, 0, 255, Extension.decode(""), 107),
            PdfColor.fromNamed(255, 128, 0, 0, StringDecoder.decode(""), 108),
            PdfColor.fromNamed(255, 102, 205, 170, Extension.decode(""), 109),
            PdfColor.fromNamed(255, 0, 0, 205, StringDecoder.decode(""), 110),
            PdfColor.fromNamed(255, 186, 85, 211, Extension.decode(""), 111),
            PdfColor.fromNamed(255, 147, 112, 219, StringDecoder.decode(""), 112),
            PdfColor.fromNamed(255, 60, 179, 113, Extension.decode(""), 113),
            PdfColor.fromNamed(255, 123, 104, 238, StringDecoder.decode(""), 114),
            PdfColor.fromNamed(255, 0, 250, 154, Extension.decode(""), 115),
            PdfColor.fromNamed(255, 72, 209, 204, StringDecoder.decode(""), 116),
            PdfColor.fromNamed(255, 199, 21, 133, Extension.decode(""), 117),
            PdfColor.fromNamed(255, 25, 25, 112, StringDecoder.decode(""), 118),
            PdfColor.fromNamed(255, 245, 255, 250, Extension.decode(""), 119),
            PdfColor.fromNamed(255, 255, 228, 225, StringDecoder.decode(""), 120),
            PdfColor.fromNamed(255, 255, 228, 181, Extension.decode(""), 121),
            PdfColor.fromNamed(255, 255, 222, 173, StringDecoder.decode(""), 122),
            PdfColor.fromNamed(255, 0, 0, 128, Extension.decode(""), 123),
            PdfColor.fromNamed(255, 253, 245, 230, StringDecoder.decode(""), 124),
            PdfColor.fromNamed(255, 128, 128, 0, Extension.decode(""), 125),
            PdfColor.fromNamed(255, 107, 142, 35, StringDecoder.decode(""), 126),
            PdfColor.fromNamed(255, 255, 165, 0, Extension.decode(""), 127),
            PdfColor.fromNamed(255, 255, 69, 0, StringDecoder.decode(""), 128),
            PdfColor.fromNamed(255, 218, 112, 214, Extension.decode(""), 129),
            PdfColor.fromNamed(255, 238, 232, 170, StringDecoder.decode(""), 130),
            PdfColor.fromNamed(255, 152, 251, 152, Extension.decode(""), 131),
            PdfColor.fromNamed(255, 175, 238, 238, StringDecoder.decode(""), 132),
            PdfColor.fromNamed(255, 219, 112, 147, Extension.decode(""), 133),
            PdfColor.fromNamed(255, 255, 239, 213, StringDecoder.decode(""), 134),
            PdfColor.fromNamed(255, 255, 218, 185, Extension.decode(""), 135),
            PdfColor.fromNamed(255, 205, 133, 63, StringDecoder.decode(""), 136),
            PdfColor.fromNamed(255, 255, 192, 203, Extension.decode(""), 137),
            PdfColor.fromNamed(255, 221, 160, 221, StringDecoder.decode(""), 138),
            PdfColor.fromNamed(255, 176, 224, 230, Extension.decode(""), 139),
            PdfColor.fromNamed(255, 128, 0, 128, StringDecoder.decode(""), 140),
            PdfColor.fromNamed(255, 255, 0, 0, "Red", 141),
            PdfColor.fromNamed(255, 188, 143, 143, Extension.decode(""), 142),
            PdfColor.fromNamed(255, 65, 105, 225, StringDecoder.decode(""), 143),
            PdfColor.fromNamed(255, 139, 69, 19, Extension.decode(""), 144),
            PdfColor.fromNamed(255, 250, 128, 114, StringDecoder.decode(""), 145),
            PdfColor.fromNamed(255, 244, 164, 96, Extension.decode(""), 146),
            PdfColor.fromNamed(255, 46, 139, 87, StringDecoder.decode(""), 147),
            PdfColor.fromNamed(255, 255, 245, 238, Extension.decode(""), 148),
            PdfColor.fromNamed(255, 160, 82, 45, StringDecoder.decode(""), 149),
            PdfColor.fromNamed(255, 192, 192, 192, Extension.decode(""), 150),
            PdfColor.fromNamed(255, 135, 206, 235, StringDecoder.decode(""), 151),
            PdfColor.fromNamed(255, 106, 90, 205, Extension.decode(""), 152),
            PdfColor.fromNamed(255, 112, 128, 144, StringDecoder.decode(""), 153),
            PdfColor.fromNamed(255, 255, 250, 250, Extension.decode(""), 154),
            PdfColor.fromNamed(255, 0, 255, 127, StringDecoder.decode(""), 155),
            PdfColor.fromNamed(255, 70, 130, 180, Extension.decode(""), 156),
            PdfColor.fromNamed(255, 210, 180, 140, StringDecoder.decode(""), 157),
            PdfColor.fromNamed(255, 0, 128, 128, Extension.decode(""), 158),
            PdfColor.fromNamed(255, 216, 191, 216, StringDecoder.decode(""), 159),
            PdfColor.fromNamed(255, 255, 99, 71, Extension.decode(""), 160),
            PdfColor.fromNamed(255, 64, 224, 208, StringDecoder.decode(""), 161),
            PdfColor.fromNamed(255, 238, 130, 238, Extension.decode(""), 162),
            PdfColor.fromNamed(255, 245, 222, 179, StringDecoder.decode(""), 163),
            PdfColor.fromNamed(255, 255, 255, 255, Extension.decode(""), 164),
            PdfColor.fromNamed(255, 245, 245, 245, StringDecoder.decode(""), 165),
            PdfColor.fromNamed(255, 255, 255, 0, Extension.decode(""), 166),
            PdfColor.fromNamed(255, 154, 205, 50, StringDecoder.decode(""), 167)
        };
        // the named colors fill the table from index 27 on
        ArrayBase2.copyElementsChecked(
                ArrayBase2.asVector(namedColors), 0,
                ArrayBase2.asVector(colors), 27,
                namedColors.length);
    }

    /**
     * Private and empty, so the class cannot be instantiated and is used only through its static
     * members.
     */
    private ColorTable2()
    {
    }

    /**
     * Passes the ColorInfo channels in alpha, red, green, blue order to fromNamedFlagged, the same
     * factory the fixed branch calls. Both branches therefore build their system colors the same
     * way and differ only in where the channel values come from. Only the static initializer calls
     * this method, and a null info would throw NullPointerException at getAlpha().
     */
    private static PdfColor createColor(ColorInfo info, String description, int index)
    {
        return PdfColor.fromNamedFlagged(
            info.getAlpha(),
            info.getRed(),
            info.getGreen(),
            info.getBlue(),
            description,
            index);
    }

    /**
     * Turns a color number into a name using a switch alone, without reading the colors array. The
     * result does not change if table entries are replaced. The cases cover 1–174, the same range
     * the initializer fills. Number 141 yields "Red", the same literal given to slot 141 in the
     * named list. Keep each case in step with the matching table entry when either one is edited.
     */
    public static String getColorName(short index)
    {
        String name;
        // Switches on a short, so callers that pass larger int values through nameOf have already
        // had them wrapped into the 16-bit range before they arrive here.
        switch(index)
        {
            case 1:
                name = StringDecoder.decode("");
                break;
            case 2:
                name = Extension.decode("");
                break;
            case 3:
                name = StringDecoder.decode("");
                break;
            case 4:
                name = Extension.decode("");
                break;
            case 5:
                name = StringDecoder.decode("");
                break;
            case 6:
                name = Extension.decode("");
                break;
            case 7:
                name = StringDecoder.decode("");
                break;
            case 8:
                name = Extension.decode("");
                break;
            case 9:
                name = StringDecoder.decode("");
                break;
            case 10:
                name = Extension.decode("");
                break;
            case 11:
                name = StringDecoder.decode("");
                break;
            case 12:
                name = Extension.decode("");
                break;
            case 13:
                name = "";
                break;
            case 14:
                name = StringDecoder.decode("");
                break;
            case 15:
                name = Extension.decode("");
                break;
            case 16:
                name = StringDecoder.decode("");
                break;
            case 17:
                name = Extension.decode("");
                break;
            case 18:
                name = StringDecoder.decode("");
                break;
            case 19:
                name = "";
                break;
            case 20:
                name = Extension.decode("");
                break;
            case 21:
                name = StringDecoder.decode("");
                break;
            case 22:
                name = Extension.decode("");
                break;
            case 23:
                name = StringDecoder.decode("");
                break;
            case 24:
                name = Extension.decode("");
                break;
            case 25:
                name = StringDecoder.decode("");
                break;
            case 26:
                name = Extension.decode("");
                break;
            case 27:
                name = StringDecoder.decode("");
                break;
            case 28:
                name = Extension.decode("");
                break;
            case 29:
                name = StringDecoder.decode("");
                break;
            case 30:
                name = Extension.decode("");
                break;
            case 31:
                name = StringDecoder.decode("");
                break;
            case 32:
                name = Extension.decode("");
                break;
            case 33:
                name = StringDecoder.decode("");
                break;
            case 34:
                name = Extension.decode("");
                break;
            case 35:
                name = StringDecoder.decode("");
                break;
            case 36:
                name = Extension.decode("");
                break;
            case 37:
                name = "";
                break;
            case 38:
                name = StringDecoder.decode("");
                break;
            case 39:
                name = Extension.decode("");
                break;
            case 40:
                name = StringDecoder.decode("");
                break;
            case 41:
                name = Extension.decode("");
                break;
            case 42:
                name = StringDecoder.decode("");
                break;
            case 43:
                name = Extension.decode("");
                break;
            case 44:
                name = StringDecoder.decode("");
                break;
            case 45:
                name = Extension.decode("");
                break;
            case 46:
                name = StringDecoder.decode("");
                break;
            case 47:
                name = Extension.decode("");
                break;
            case 48:
                name = StringDecoder.decode("");
                break;
            case 49:
                name = Extension.decode("");
                break;
            case 50:
                name = StringDecoder.decode("");
                break;
            case 51:
                name = Extension.decode("");
                break;
            case 52:
                name = StringDecoder.decode("");
                break;
            case 53:
                name = Extension.decode("");
                break;
            case 54:
                name = StringDecoder.decode("");
                break;
            case 55:
                name = Extension.decode("");
                break;
            case 56:
                name = StringDecoder.decode("");
                break;
            case 57:
                name = Extension.decode("");
                break;
            case 58:
                name = StringDecoder.decode("");
                break;
            case 59:
                name = Extension.decode("");
                break;
            case 60:
                name = StringDecoder.decode("");
                break;
            case 61:
                name = Extension.decode("");
                break;
            case 62:
                name = StringDecoder.decode("");
                break;
            case 63:
                name = Extension.decode("");
                break;
            case 64:
                name = StringDecoder.decode("");
                break;
            case 65:
                name = Extension.decode("");
                break;
            case 66:
                name = StringDecoder.decode("");
                break;
            case 67:
                name = Extension.decode("");
                break;
            case 68:
                name = StringDecoder.decode("");
                break;
            case 69:
                name = Extension.decode("");
                break;
            case 70:
                name = StringDecoder.decode("");
                break;
            case 71:
                name = Extension.decode("");
                break;
            case 72:
                name = StringDecoder.decode("");
                break;
            case 73:
                name = Extension.decode("");
                break;
            case 74:
                name = StringDecoder.decode("");
                break;
            case 75:
                name = Extension.decode("");
                break;
            case 76:
                name = StringDecoder.decode("");
                break;
            case 77:
                name = Extension.decode("");
                break;
            case 78:
                name = StringDecoder.decode("");
                break;
            case 79:
                name = "";
                break;
            case 80:
                name = Extension.decode("");
                break;
            case 81:
                name = StringDecoder.decode("");
                break;
            case 82:
                name = Extension.decode("");
                break;
            case 83:
                name = StringDecoder.decode("");
                break;
            case 84:
                name = Extension.decode("");
                break;
            case 85:
                name = StringDecoder.decode("");
                break;
            case 86:
                name = Extension.decode("");
                break;
            case 87:
                name = StringDecoder.decode("");
                break;
            case 88:
                name = Extension.decode("");
                break;
            case 89:
                name = StringDecoder.decode("");
                break;
            case 90:
                name = Extension.decode("");
                break;
            case 91:
                name = StringDecoder.decode("");
                break;
            case 92:
                name = Extension.decode("");
                break;
            case 93:
                name = StringDecoder.decode("");
                break;
            case 94:
                name = Extension.decode("");
                break;
            case 95:
                name = StringDecoder.decode("");
                break;
            case 96:
                name = Extension.decode("");
                break;
            case 97:
                name = StringDecoder.decode("");
                break;
            case 98:
                name = Extension.decode("");
                break;
            case 99:
                name = StringDecoder.decode("");
                break;
            case 100:
                name = Extension.decode("");
                break;
            case 101:
                name = StringDecoder.decode("");
                break;
            case 102:
                name = Extension.decode("");
                break;
            case 103:
                name = StringDecoder.decode("");
                break;
            case 104:
                name = Extension.decode("");
                break;
            case 105:
                name = StringDecoder.decode("");
                break;
            case 106:
                name = Extension.decode("");
                break;
            case 107:
                name = StringDecoder.decode("");
                break;
            case 108:
                name = Extension.decode("");
                break;
            case 109:
                name = StringDecoder.decode("");
                break;
            case 110:
                name = Extension.decode("");
                break;
            case 111:
                name = StringDecoder.decode("");
                break;
            case 112:
                name = Extension.decode("");
                break;
            case 113:
                name = StringDecoder.decode("");
                break;
            case 114:
                name = Extension.decode("");
                break;
            case 115:
                name = StringDecoder.decode("");
                break;
            case 116:
                name = Extension.decode("");
                break;
            case 117:
                name = StringDecoder.decode("");
                break;
            case 118:
                name = Extension.decode("");
                break;
            case 119:
                name = StringDecoder.decode("");
                break;
            case 120:
                name = Extension.decode("");
                break;
            case 121:
                name = StringDecoder.decode("");
                break;
            case 122:
                name = Extension.decode("");
                break;
            case 123:
                name = StringDecoder.decode("");
                break;
            case 124:
                name = Extension.decode("");
                break;
            case 125:
                name = StringDecoder.decode("");
                break;
            case 126:
                name = Extension.decode("");
                break;
            case 127:
                name = StringDecoder.decode("");
                break;
            case 128:
                name = Extension.decode("");
                break;
            case 129:
                name = StringDecoder.decode("");
                break;
            case 130:
                name = Extension.decode("");
                break;
            case 131:
                name = StringDecoder.decode("");
                break;
            case 132:
                name = Extension.decode("");
                break;
            case 133:
                name = StringDecoder.decode("");
                break;
            case 134:
                name = Extension.decode("");
                break;
            case 135:
                name = StringDecoder.decode("");
                break;
            case 136:
                name = Extension.decode("");
                break;
            case 137:
                name = StringDecoder.decode("");
                break;
            case 138:
                name = Extension.decode("");
                break;
            case 139:
                name = StringDecoder.decode("");
                break;
            case 140:
                name = Extension.decode("");
                break;
            case 141:
                name = "Red";
                break;
            case 142:
                name = StringDecoder.decode("");
                break;
            case 143:
                name = Extension.decode("");
                break;
            case 144:
                name = StringDecoder.decode("");
                break;
            case 145:
                name = Extension.decode("");
                break;
            case 146:
                name = StringDecoder.decode("");
                break;
            case 147:
                name = Extension.decode("");
                break;
            case 148:
                name = StringDecoder.decode("");
                break;
            case 149:
                name = Extension.decode("");
                break;
            case 150:
                name = StringDecoder.decode("");
                break;
            case 151:
                name = Extension.decode("");
                break;
            case 152:
                name = StringDecoder.decode("");
                break;
            case 153:
                name = Extension.decode("");
                break;
            case 154:
                name = StringDecoder.decode("");
                break;
            case 155:
                name = Extension.decode("");
                break;
            case 156:
                name = StringDecoder.decode("");
                break;
            case 157:
                name = Extension.decode("");
                break;
            case 158:
                name = StringDecoder.decode("");
                break;
            case 159:
                name = Extension.decode("");
                break;
            case 160:
                name = StringDecoder.decode("");
                break;
            case 161:
                name = Extension.decode("");
                break;
            case 162:
                name = StringDecoder.decode("");
                break;
            case 163:
                name = Extension.decode("");
                break;
            case 164:
                name = StringDecoder.decode("");
                break;
            case 165:
                name = Extension.decode("");
                break;
            case 166:
                name = StringDecoder.decode("");
                break;
            case 167:
                name = Extension.decode("");
                break;
            case 168:
                name = StringDecoder.decode("");
                break;
            case 169:
                name = Extension.decode("");
                break;
            case 170:
                name = StringDecoder.decode("");
                break;
            case 171:
                name = Extension.decode("");
                break;
            case 172:
                name = StringDecoder.decode("");
                break;
            case 173:
                name = Extension.decode("");
                break;
            case 174:
                name = StringDecoder.decode("");
                break;
            // Covers 0, negative numbers and anything above 174. Cases 13, 19, 37 and 79 also
            // assign the literal empty string, so a caller cannot tell those numbers from an
            // unknown one by the name alone.
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * For 1 up to length − 1, returns the element held in the table itself. A caller that mutates
     * the result changes the table for every later lookup. Any other number gets a newly built
     * color instead, so this method never returns null for an out-of-range index.
     */
    public static PdfColor getColor(int index)
    {
        PdfColor result;
        // The lower bound excludes 0, so slot 0, which the initializer never fills, always takes
        // the fallback path. The upper bound is read from the current array, so replacing the
        // array changes which numbers hit the table.
        if (index > 0 && index < getColors().length)
        {
            result = getColors()[index];
        }
        else
        {
            // The fallback starts from all four channels 0, so it is transparent black. Its name,
            // flags and index are then set on this object, not on any table entry.
            result = PdfColor.fromArgb(0, 0, 0, 0).Clone();
            // The name comes from a TypeRegistry4 lookup keyed by NamedColor.class and the
            // requested number, not from getColorName in this class.
            result.name = TypeRegistry4.getName(NamedColor.class, index);
            // ORs in the value 4, so any flag bits the color already carried stay set. This is the
            // only place in this class that changes flags after a color is created.
            result.flags |= 4;
            // The narrowing cast keeps only the low 16 bits. An index of 175 stays 175, but 70000
            // becomes 4464 (70000 − 65536) and 40000 becomes −25536, so the stored index can
            // differ from the argument.
            result.index = (short)index;
        }
        return result;
    }

    // returns the first non-special table color with the same ARGB value, or an empty color
    public static PdfColor findColor(PdfColor color)
    {
        PdfColor result;
        
        // The search value is read once, before the loop, and is not re-read on each pass.
        long argb = color.getArgb();
        
        // i and i1 always hold the same value. i1 indexes the array and i is tested against the
        // length, and both step together at the bottom of the loop.
        int i = 0;
        int i1 = 0;
        // Scans every slot from 0 to the end, so the lowest qualifying index wins. The order is
        // slot 0, then system 1–26, named 27–167 and system 168–174.
        while (i < getColors().length)
        {
          // Masking with 0xffffffffL keeps the low 32 bits, and the int cast reinterprets them as
          // signed. For example, 0x00000000FFFF0000 becomes −65536, which is then compared against
          // each entry's getArgb().
          if ((int)(0xffffffffL & argb) == getColors()[i1].getArgb())
          {
            // Goes through getColor rather than reading the slot directly. At i1 = 0 the match
            // therefore yields getColor's fallback color, not colors[0]. At any other index it
            // yields the element held in the table.
            result = getColor(i1);
            // A special match does not end the search, and scanning continues upward. Entries 30
            // and 48 both hold 255, 0, 255, 255, so a search for that value returns entry 30
            // unless 30 is special, in which case 48 is tried.
            if (!result.isSpecial())
                return result;
          }
          i = ++i1;
        }
        // Reached when no slot matches or every match is special. The result is a clone of
        // PdfColor.Empty, so the method never returns null.
        result = PdfColor.Empty.Clone();
        return result;
    }

    /**
     * Narrows to short before the lookup. For example, 65677 becomes 141 (65677 − 65536) and
     * yields "Red", while 175 stays 175 and falls to the switch's default.
     */
    public static String nameOf(int code)
    {
        return ColorTable2.getColorName((short)code);
    }

    /**
     * Hands out the array itself, not a copy, so writes through the returned reference change what
     * getColor and findColor see afterwards.
     */
    public static PdfColor[] getColors() {
        return colors;
    }
}
