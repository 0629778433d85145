/*
 * Converts between WindowTarget values and their keywords in three ways: from a token id, to text,
 * and from a name matched case-insensitively against TARGET_NAMES. Results are written to
 * target[0], so callers pass a one-element array.
 */
package com.spire.pdf.packages;

public class WindowTargetCodec extends BaseConverter<WindowTarget>{
    /**
     * The order of names here must match the case indexes 0 to 4 in fromName.
     */
    private static final KeywordTable TARGET_NAMES = new KeywordTable("current","root","parent","new","modal");
    @Override
    public boolean fromToken(Token3 keyword, WindowTarget[] target) {
        boolean ret = true;
        switch (keyword.getId())
        {
            case 380:
                target[0] = WindowTarget.Current;
                break;
            case 381:
                target[0] = WindowTarget.Root;
                break;
            case 543:
                target[0] = WindowTarget.Parent;
                break;
            case 544:
                target[0] = WindowTarget.New;
                break;
            case 545:
                target[0] = WindowTarget.Modal;
                break;
            // An unknown id still writes Current but returns false, which lets callers tell a
            // fallback apart from a real match.
            default:
                target[0] = WindowTarget.Current;
                ret = false;
                break;
        }
        return ret;
    }

    @Override
    public String toText(WindowTarget value) {
        String keyword;
        // Produces the same lowercase names as TARGET_NAMES, so fromName can read back what this
        // method writes.
        switch (value)
        {
            case Current:
                keyword = "current";
                break;
            case Root:
                keyword = "root";
                break;
            case Parent:
                keyword = "parent";
                break;
            case New:
                keyword = "new";
                break;
            case Modal:
                keyword = "modal";
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return keyword;
    }

    @Override
    public boolean fromName(String text, WindowTarget[] target) {
        // Lowercasing uses the default locale, and a null text fails at toLowerCase. Unlike
        // fromToken, an unknown name throws instead of returning false.
        switch (TARGET_NAMES.indexOf(text.toLowerCase()))
        {
            case 0:
                target[0] = WindowTarget.Current;
                break;
            case 1:
                target[0] = WindowTarget.Root;
                break;
            case 2:
                target[0] = WindowTarget.Parent;
                break;
            case 3:
                target[0] = WindowTarget.New;
                break;
            case 4:
                target[0] = WindowTarget.Modal;
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return true;
    }
}
