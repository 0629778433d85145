/*
 * Resolves a PDF color space object, given as a name, an array or a reference to either, into a
 * PdfColorSpace. parse first takes the ColorSpace entry from dict, or else from resources. It maps
 * device names straight to shared instances through forName and resolves other names through that
 * entry. It then dispatches on the first name of an array and calls itself for base spaces. The
 * plain class covers the device kinds, reporting their component counts and converting their
 * values to three components.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataColumn;

public class PdfColorSpace implements DeviceColorSpace {

    public static final String DEVICE_RGB_NAME = "DeviceRGB";
    public static final String DEVICE_CMYK_NAME = "DeviceCMYK";
    public static final String PATTERN_NAME = "Pattern";
    public static final String DEVICE_GRAY_NAME = "DeviceGray";

    /**
     * Shared instances returned by forName; CMYK uses the DeviceCmykSpace subclass rather than a
     * kind value.
     */
    private static PdfColorSpace RGB_INSTANCE = new PdfColorSpace(ColorSpaceType.RGB);
    private static PdfColorSpace CMYK_INSTANCE = new DeviceCmykSpace();
    private static PdfColorSpace GRAY_INSTANCE = new PdfColorSpace(ColorSpaceType.GRAY);


    /**
     * forName relies on this order: DeviceGray is index 0, DeviceRGB 1, DeviceCMYK 2 and Pattern
     * 3, so reordering these names changes what forName returns.
     */
    private static final KeywordTable DEVICE_SPACE_NAMES = new KeywordTable("DeviceGray", "DeviceRGB", "DeviceCMYK", "Pattern");

    /**
     * Left null by the no-argument constructor; a switch on a null enum throws
     * NullPointerException, so getComponentCount and toRgb need it set.
     */
    public ColorSpaceType kind;

    public PdfColorSpace() {
    }

    public PdfColorSpace(ColorSpaceType kind) {
        this.kind = kind;
    }

    public static  PdfColorSpace parse(PdfObject3 obj, PdfDictionary5 dict, ResourceDictionary3 resources, ResourceDictionary3 parentResources) {
        PdfColorSpace output = null;

        // The ColorSpace entry of dict takes precedence, and the entry in resources is used only
        // when dict has none.
        PdfObject3 colorSpace = null;
        if (dict != null) {
            colorSpace = dict.get("ColorSpace");
        }
        if (colorSpace == null && resources != null) {
            colorSpace = (PdfObject3) resources.get("ColorSpace");
        }

        if (obj instanceof PdfName) {
            String theName = TypeUtil.cast(obj, PdfName.class).getValue();
            if (theName.equals("DeviceGray") || theName.equals("")) {
                return PdfColorSpace.forName(DEVICE_GRAY_NAME);
            } else if (theName.equals("DeviceRGB") || theName.equals("RGB")) {
                return PdfColorSpace.forName(DEVICE_RGB_NAME);
            } else if (theName.equals("DeviceCMYK") || theName.equals("")) {
                return PdfColorSpace.forName(DEVICE_CMYK_NAME);
            } else if (theName.equals("Pattern")) {
                return PdfColorSpace.forName(PATTERN_NAME);
            } else {
                // A non-device name is resolved only when a ColorSpace entry was found. If the
                // entry is an array, or a reference to one, that array replaces obj; otherwise the
                // name is looked up in the entry through ConformanceChecks.resolveSpace. With no
                // entry, obj stays the name and reaches the checks below.
                if (colorSpace != null) {

                    if (colorSpace instanceof PdfReference2 && TypeUtil.cast(colorSpace, PdfReference2.class).getTarget() instanceof PdfArray2) {
                        obj = TypeUtil.cast(TypeUtil.cast(colorSpace, PdfReference2.class).getTarget(), PdfArray2.class);
                    } else if (colorSpace instanceof PdfArray2) {
                        obj = TypeUtil.cast(colorSpace, PdfArray2.class);
                    } else {
                        boolean isFound = false;
                        if (parentResources != null && parentResources.containsKey("ColorSpace")) {
                            PdfDictionary5 colorList = TypeUtil.cast(resources.get("ColorSpace"), PdfDictionary5.class);
                            if (colorList != null && colorList.containsKey(theName)) {
                                isFound = true;
                                obj = ConformanceChecks.resolveSpace(TypeUtil.cast(resources.get("ColorSpace"), PdfObject3.class), theName);
                            }
                        }
                        if (!isFound) {
                            obj = ConformanceChecks.resolveSpace(colorSpace, theName);
                        }
                    }
                }
            }



        }

        // A null obj skips everything and parse returns null.
        if (obj != null) {

            if (obj instanceof PdfReference2) {
                obj = TypeUtil.cast(obj, PdfReference2.class).getTarget();
            }

            PdfArray2 array = null;
            // A reference that pointed at another reference is followed one level further here.
            if (obj instanceof PdfReference2)
                array = TypeUtil.cast(TypeUtil.cast(obj, PdfReference2.class).getTarget(), PdfArray2.class);
            else
                array = TypeUtil.cast(obj, PdfArray2.class);

            String baseColorspaceName = "";
            // In array form, item 0 names the family and decides the branch below.
            if (array != null)
                baseColorspaceName = TypeUtil.cast(array.getItem(0), PdfName.class).getValue();
            else {

                // Without an array, a name object that maps to a device space returns its shared
                // instance here; any other name reaches the dispatch below with array still null.
                if (obj instanceof PdfName) {
                    baseColorspaceName = TypeUtil.cast(obj, PdfName.class).getValue();
                }

                if (baseColorspaceName.equals("DeviceGray") || baseColorspaceName.equals("")) {
                    return PdfColorSpace.forName(DEVICE_GRAY_NAME);
                } else if (baseColorspaceName.equals("DeviceRGB") || baseColorspaceName.equals("RGB")) {
                    return PdfColorSpace.forName(DEVICE_RGB_NAME);
                } else if (baseColorspaceName.equals("DeviceCMYK") || baseColorspaceName.equals("")) {
                    return PdfColorSpace.forName(DEVICE_CMYK_NAME);
                }
            }

            if (baseColorspaceName.equals("DeviceRGB")) {
                output = PdfColorSpace.forName(DEVICE_RGB_NAME);
            } else if (baseColorspaceName.equals("")) {
                output = new CalGrayColorSpace(array.getItem(1));
            } else if (baseColorspaceName.equals("")) {
                output = new CalRgbColorSpace3(array.getItem(1));
            } else if (baseColorspaceName.equals("")) {
                output = new LabColorSpace(array.getItem(1));
            } else if (baseColorspaceName.equals("ICCBased")) {
                // The component count read from the profile dictionary picks a device space: 1
                // gives gray, 3 RGB and 4 CMYK, and any other count leaves output null.
                int numberOfComponents = TypeUtil.cast(TypeUtil.cast(array.getItem(1) instanceof PdfReference2 ? TypeUtil.cast(array.getItem(1), PdfReference2.class).getTarget() : array.getItem(1), PdfDictionary5.class).get("")
                        ,PdfNumber2.class).getIntValue();
                switch (numberOfComponents) {
                    case 1:
                        output = PdfColorSpace.forName(DEVICE_GRAY_NAME);
                        break;
                    case 3:
                        output = PdfColorSpace.forName(DEVICE_RGB_NAME);
                        break;
                    case 4:
                        output = PdfColorSpace.forName(DEVICE_CMYK_NAME);
                        break;
                }
            } else if (baseColorspaceName.equals(EncodedStrings.decode("")) || baseColorspaceName.equals(DataColumn.decrypt(""))) {
                // In this form, item 2 is parsed recursively as the base space with the same
                // dictionaries, and item 3 is built into the function that FilteredWrapper
                // applies.
                PdfColorSpace baseColorSpace = parse(array.getItem(2), dict, resources, parentResources);

                PdfFunction f = PdfFunction.create(array.getItem(3));
                output = new FilteredWrapper(baseColorSpace, f);
            } else if (baseColorspaceName.equals("Indexed") || baseColorspaceName.equals("")) {
                // Indexed layout: item 1 is the base space, item 2 the maximum index and item 3
                // the lookup data.
                PdfColorSpace baseColorSpace = parse(array.getItem(1), dict, resources, parentResources);

                int maxValue =TypeUtil.cast(array.getItem(2), PdfNumber2.class).getIntValue();

                PdfStream lookupStream = null;

                //To handle reference type color space.
                if(array.getItem(3) instanceof PdfReference2)
                    lookupStream = TypeUtil.cast(TypeUtil.cast(array.getItem(3),PdfReference2.class).getTarget(), PdfStream.class);
                else if(array.getItem(3) instanceof PdfStream)
                    lookupStream = TypeUtil.cast(array.getItem(3), PdfStream.class);

                // With no stream lookup, the base space itself is the result, unless the string
                // check below replaces it.
                output = lookupStream != null ?new IndexedColorSpace(baseColorSpace, maxValue, lookupStream) :baseColorSpace;
                // A lookup given as a string, direct or through a reference, is turned into its
                // bytes and overrides the stream branch.
                PdfObject3 lookup = array.getItem(3) instanceof PdfReference2 ? TypeUtil.cast(array.getItem(3), PdfReference2.class).getTarget() : array.getItem(3);
                if (lookup instanceof PdfString)
                    output = new IndexedColorSpace(baseColorSpace, maxValue, TypeUtil.cast(lookup, PdfString.class).getBytes());
            } else if (baseColorspaceName.equals("Pattern")) {
                // A one-item Pattern array goes to forName, which returns null for Pattern; a
                // longer array yields the space parsed from item 1.
                if (array.size() == 1)
                    output = PdfColorSpace.forName(PATTERN_NAME);
                else
                    output = parse(array.getItem(1), dict, resources, parentResources);
            }else
                throw new PdfException2(EncodedStrings.decode("") + baseColorspaceName + DataColumn.decrypt("") + array.getItem(1));

        }

        // Null here means no object to resolve, an ICC component count other than 1, 3 or 4, or a
        // bare Pattern.
        return output;
    }

    /**
     * Returns the shared gray, RGB or CMYK instance and null for Pattern. Any other name throws
     * IllegalArgumentException with the name appended to the message.
     */
    public static PdfColorSpace forName(String name) {
        //RGB, CMYK, and Grey are singletons.
        switch(DEVICE_SPACE_NAMES.indexOf(name)){
            case 0:
                return GRAY_INSTANCE;
            case 1:
                return RGB_INSTANCE;
            case 2:
                return CMYK_INSTANCE;
            case 3:
                return null;
            default:
                throw new IllegalArgumentException(DataColumn.decrypt("") +name);
        }
    }

    /**
     * Parses a color space object without resource dictionaries.
     * @param object the PdfObject to parse.
     * @param dict the dictionary whose ColorSpace entry is used to resolve names.
     * @return the new ColorSpace object.
     */

    public static PdfColorSpace parseSimple(PdfObject3 object, PdfDictionary5 dict) {
        // Without resource dictionaries, only the ColorSpace entry of dict can resolve a
        // non-device name.
        return parse(object, dict, null, null);
    }

    /**
     * Gets the major kind of this ColorSpace.
     *
     * @return the kind
     */
    @Override
    public ColorSpaceType getKind() {
        return kind;
    }

    /**
     * Gets the number of color components in the color space.
     *
     * @return number of components.
     */
    @Override
    public int getComponentCount() {
        // RGB has 3 components and GRAY 1; any other kind reaches no case here and reports 0.
        int numComps = 0;
        switch (getKind()) {
            case RGB:
                numComps = 3;
                break;
            case GRAY:
                numComps = 1;
                break;

        }
        return numComps;
    }

    /**
     * Converts a color value to three components; RGB input comes back in reverse order.
     *
     * @param value the color value to convert
     * @return the converted color value
     */
    @Override
    public float[] toRgb(float[] value) {
        // An RGB value such as {0.1, 0.2, 0.3} comes back as {0.3, 0.2, 0.1}, and needs at least
        // three entries. A gray {0.5} becomes {0.5, 0.5, 0.5}. Other kinds give three zeros.
        float r = 0, g = 0, b = 0;
        switch (getKind()) {
            case RGB:
                r = value[0];
                g = value[1];
                b = value[2];
                break;
            case GRAY:
                r = g = b = value[0];
                break;

        }
        return new float[]{b, g, r};
    }
}
