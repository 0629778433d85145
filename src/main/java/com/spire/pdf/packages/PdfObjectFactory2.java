/*
 * Reads text, page layout and image settings from the resolver's entries, each under its own
 * ListKind key. Because Java evaluates arguments first, every getter builds its factory default
 * before the lookup, even when the entry exists. It then unwraps three getValue levels of the
 * entry and converts the result.
 */
package com.spire.pdf.packages;

public class PdfObjectFactory2
    extends ObjectResolverBase
{

    public PdfObjectFactory2(PropertyNode state)
    {
        super(state);
    }

    public ContentMode getTextSettings()
    {
        return (ContentMode.fromObject(getEntryOrDefault(ListKind.TEXT_SETTINGS, TextSettingsFactory.createDefault()).getValue().getValue().getValue()));
    }

    public PdfPageLayout getPageLayout()
    {
        return (PdfPageLayout.fromValue(getEntryOrDefault(ListKind.PAGE_LAYOUT, OperatorGroup.createDefault()).getValue().getValue().getValue()));
    }

    public PdfImageSettings getImageSettings()
    {
        return (PdfImageSettings.fromObject(getEntryOrDefault(ListKind.IMAGE_SETTINGS, ImageSettingsFactory.createDefault()).getValue().getValue().getValue()));
    }

}
