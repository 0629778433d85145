package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The volume property of a style node (CSS 2 aural style sheets, 19.2): a level keyword (silent,
 * x-soft, soft, medium, loud, x-loud) or a number, kept under the volume kind; medium by default.
 */
public class VolumeEntry extends SegmentContainer<TaggedValue2> {
    private VolumeEntry() {
    }

    public VolumeEntry(TaggedValue2 value) {
        super(ListKind.Volume, value);
    }

    public VolumeEntry(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.Volume, token, tokens);
    }

    public static VolumeEntry createDefault() {
        return new VolumeEntry(TaggedValue2.createDefault());
    }

    @Override
    public SegmentContainer<TaggedValue2> createEmpty() {
        return new VolumeEntry();
    }

    @Override
    public TaggedValue2 buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getSource(), tokens);
        validator.validate();
        setTrailingMark(validator.hasTrailingMark());
        Token3 token = validator.getFirst();

        VolumeLevel[] level = new VolumeLevel[1];
        if (ServiceLocator.<VolumeLevel>getHandler(TypeUtil.typeOf(VolumeLevel.class)).tryParseToken(token, level)) {
            return new TaggedValue2(token, level[0]);
        }
        SizedFont[] number = new SizedFont[1];
        if (!new LengthParser(true).tryParse(token, number)) {
            try {
                throw new ChainException(token);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        return new TaggedValue2(token, number[0]);
    }
}
