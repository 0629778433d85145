package com.spire.pdf.packages;

/**
 * Reads and names the orientation keywords of a CSS page's size as the numbers of
 * {@link PageSizeOrientation}. Tokens 364 and 365 are taken as portrait and landscape in the order
 * CSS lists them; the code does not fix which is which.
 */
public class PageSizeOrientationConverter extends BaseConverter<Integer> {
    private final static String[] names = {"auto", "portrait", "landscape"};
    private final static KeywordTable orientationNames = new KeywordTable(names);

    @Override
    public boolean readValue(Token3 source, Integer[] out) {
        switch (source.getType()) {
            case 97:
                out[0] = PageSizeOrientation.AUTO;
                return true;
            case 364:
                out[0] = PageSizeOrientation.PORTRAIT;
                return true;
            case 365:
                out[0] = PageSizeOrientation.LANDSCAPE;
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean parseValue(String source, Integer[] out) {
        int index = orientationNames.indexOf(source.toLowerCase());
        if (index < 0) {
            return false;
        }
        out[0] = index;
        return true;
    }

    @Override
    public String formatValue(Integer value) {
        return names[value];
    }
}
