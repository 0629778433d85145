/*
 * Maps value types to converters that parse and format them. initHandlers fills a static Hashtable
 * on first use. getHandler records the requested type in the static currentKey and looks it up.
 * getService and nameOf take no type argument and reuse currentKey, so getHandler must be called
 * for the wanted type first. decodeString is a standalone character XOR routine, and decode
 * returns its argument.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * Registry of string converters for value types.
 */
public final class ServiceLocator
{
	/**
	 * Stays null until the first initHandlers call; after that it is the same table for the life
	 * of the class.
	 */
	private static Hashtable<RuntimeType2, BaseConverter> handlers;

	/**
	 * name is the text handed to the converter to parse; it plays no part in choosing the
	 * converter.
	 */
	public static <T> T getService(String name)
	{
		// Uses whichever type the last getHandler call stored. Before any such call currentKey is
		// null, and a null Hashtable key throws NullPointerException.
		BaseConverter<T> converter = getHandler(currentKey);
		// an array of the value type itself, as the converters' typed overrides take it
		T[] result = (T[]) java.lang.reflect.Array.newInstance(currentKey.getJavaClass(), 1);
		// tryParse is expected to fill slot 0. If it leaves the slot untouched, the fresh array's
		// null is returned.
		converter.tryParse(name, result);
		return result[0];
	}

	public static <T> String nameOf(T value)
	{
		// The converter is chosen by currentKey alone; the runtime class of value is never
		// consulted.
		BaseConverter<T> converter = getHandler(currentKey);
		return converter.format(value);
	}

	/**
	 * A single static slot shared by every caller; each getHandler call overwrites it.
	 */
	private static RuntimeType2 currentKey;

	public static <T> BaseConverter<T> getHandler(RuntimeType2 desiredType)
	{
		// The type is stored before the lookup, even when no converter is registered for it.
		currentKey = desiredType;
		// A type with no entry yields null from Hashtable.get, and the unchecked cast passes that
		// null through.
		return (BaseConverter<T>)initHandlers().get(desiredType);
	}

	public static String decodeString(Object htmlstr)
	{
		// A non-String argument fails this cast with ClassCastException. An empty string skips the
		// loop and returns an empty string.
		String xmlstr = (String)htmlstr;
		char[] xmlch = new char[xmlstr.length()];
		// Walks from the last index down, two characters per pass. For length 3: index 2 is XORed
		// with 5, index 1 with 71, index 0 with 5, and then the loop ends.
		for (int i = xmlstr.length() - 1; i >= 0; i--)
		{
			xmlch[i] = (char)(xmlstr.charAt(i) ^ 5);
			i--;
			// Stops when an odd length has consumed index 0 on the 5-step, so the 71-step does not
			// read index -1.
			if (i < 0)
			{
				break;
			}
			xmlch[i] = (char)(xmlstr.charAt(i) ^ 71);
		}
		return new String(xmlch);
	}

	private static Hashtable<RuntimeType2, BaseConverter> initHandlers()
	{
		// Built on the first call only. Every later lookup for a type returns the same converter
		// instance created here.
		if (handlers == null)
		{
			handlers = new Hashtable<RuntimeType2, BaseConverter>();
			// The key type alone decides the lookup. Converter class names do not always echo
			// their key; for example, ShapeKind maps to BorderStyleConverter.
			handlers.put(TypeUtil.typeOf(TableLayoutKind.class), new TableLayoutConverter());
			handlers.put(TypeUtil.typeOf(HorizontalAlignment.class), new HorizontalAlignmentConverter());
			handlers.put(TypeUtil.typeOf(MarkerKind.class), new MarkerKindConverter());
			handlers.put(TypeUtil.typeOf(AlignmentKind.class), new AlignmentConverter());
			handlers.put(TypeUtil.typeOf(SegmentKind.class), new SegmentKindConverter());
			handlers.put(TypeUtil.typeOf(ShapeKind.class), new BorderStyleConverter());
			handlers.put(TypeUtil.typeOf(CaptionSideKind.class), new CaptionSideConverter());
			handlers.put(TypeUtil.typeOf(EmptyCellsKind.class), new EmptyCellsConverter());
			handlers.put(TypeUtil.typeOf(DirectionKind.class), new DirectionConverter());
			handlers.put(TypeUtil.typeOf(VisibilityMode.class), new VisibilityConverter());
			handlers.put(TypeUtil.typeOf(BorderCollapseKind.class), new BorderCollapseConverter());
			handlers.put(TypeUtil.typeOf(FontStyleKind.class), new FontStyleConverter());
			handlers.put(TypeUtil.typeOf(ScopeValue.class), new ScopeValueMapper());
			handlers.put(TypeUtil.typeOf(Overflow.class), new OverflowConverter());
			handlers.put(TypeUtil.typeOf(FloatKind.class), new FloatConverter());
			handlers.put(TypeUtil.typeOf(ValueConstants.class), new ValueConstantsConverter());
			handlers.put(TypeUtil.typeOf(ClearKind.class), new ClearConverter());
			handlers.put(TypeUtil.typeOf(TextTransformKind.class), new TextTransformConverter());
			handlers.put(TypeUtil.typeOf(UnicodeBidiKind.class), new UnicodeBidiConverter());
			// VisibilityState and VisibilityMode are separate keys with separate converter
			// classes, so a lookup for one never reaches the other's converter.
			handlers.put(TypeUtil.typeOf(VisibilityState.class), new VisibilityConverter2());
			handlers.put(TypeUtil.typeOf(ColorSpaces.class), new FieldTypeConverter());
			handlers.put(TypeUtil.typeOf(BackgroundRepeat.class), new BackgroundRepeatConverter());
			handlers.put(TypeUtil.typeOf(CursorType.class), new CursorStyleMapper());
			handlers.put(TypeUtil.typeOf(DisplayType.class), new CssDisplayConverter());
			handlers.put(TypeUtil.typeOf(Comparison.class), new ComparisonConverter());
			handlers.put(TypeUtil.typeOf(PrefixValue.class), new PrefixValueConverter());
			handlers.put(TypeUtil.typeOf(FontVariant.class), new FontVariantConverter());
			handlers.put(TypeUtil.typeOf(RenderMode.class), new FontWeightConverter());
			handlers.put(TypeUtil.typeOf(SystemFontKind.class), new SystemFontKindCodec());
			handlers.put(TypeUtil.typeOf(ListStyleType.class), new ListStyleTypeConverter());
			handlers.put(TypeUtil.typeOf(TextDecoration.class), new TextDecorationConverter());
			handlers.put(TypeUtil.typeOf(CssKeyword.class), new CssKeywordConverter());
			handlers.put(TypeUtil.typeOf(ListStylePositionKind.class), new ListStylePositionConverter());
			handlers.put(TypeUtil.typeOf(TextOverflowKind.class), new TextOverflowConverter());
			handlers.put(TypeUtil.typeOf(WhiteSpaceValue.class), new WhiteSpaceConverter());
			handlers.put(TypeUtil.typeOf(NamedValue.class), new MediaTypeConverter());
			handlers.put(TypeUtil.typeOf(LevelType.class), new LevelEnumConverter());
			handlers.put(TypeUtil.typeOf(PriorityValue.class), new PriorityValueConverter());
			handlers.put(TypeUtil.typeOf(WrapMode.class), new WrapModeParser());
			handlers.put(TypeUtil.typeOf(PixelFormatKind.class), new OnceAlwaysConverter());
			handlers.put(TypeUtil.typeOf(ObjectItem.class), new ModeConverter());
			handlers.put(TypeUtil.typeOf(EncodingMode.class), new EncodingModeConverter());
			handlers.put(TypeUtil.typeOf(SpellingMode.class), new SpellingModeConverter());
			handlers.put(TypeUtil.typeOf(ResizeKind.class), new ResizeConverter());
			handlers.put(TypeUtil.typeOf(VolumeLevel.class), new VolumeLevelConverter());
			handlers.put(TypeUtil.typeOf(PointerEventsKind.class), new PointerEventsConverter());
			handlers.put(TypeUtil.typeOf(ShapeKind2.class), new BorderStyleConverter2());
			handlers.put(TypeUtil.typeOf(NodeValueType.class), new NodeValueTypeConverter());
			handlers.put(TypeUtil.typeOf(LineStyle.class), new LineStyleConverter());
			handlers.put(TypeUtil.typeOf(ViewMode.class), new ViewModeConverter());
			handlers.put(TypeUtil.typeOf(UserSelectKind.class), new UserSelectConverter());
			handlers.put(TypeUtil.typeOf(ArrowStyle.class), new ArrowStyleConverter());
			handlers.put(TypeUtil.typeOf(PageBreakMode.class), new PageBreakConverter());
			handlers.put(TypeUtil.typeOf(ObjectFitKind.class), new ObjectFitConverter());
			handlers.put(TypeUtil.typeOf(ParseMode.class), new OverflowWrapConverter());
			handlers.put(TypeUtil.typeOf(ImageRenderingKind.class), new ImageRenderingConverter());
			handlers.put(TypeUtil.typeOf(BlendModeKind.class), new BlendModeConverter());
			handlers.put(TypeUtil.typeOf(EmptyCollectionItem.class), new EmptyCollectionItemConverter());
			handlers.put(TypeUtil.typeOf(ItemType.class), new TextJustifyConverter());
			handlers.put(TypeUtil.typeOf(WhitespaceKind.class), new WhitespaceConverter());
			handlers.put(TypeUtil.typeOf(TextAlignment.class), new TextAlignmentConverter());
			handlers.put(TypeUtil.typeOf(ModeType.class), new ModeTypeConverter());
			handlers.put(TypeUtil.typeOf(WritingMode.class), new WritingModeConverter());
			handlers.put(TypeUtil.typeOf(GlyphOrientation.class), new GlyphOrientationConverter());
			handlers.put(TypeUtil.typeOf(CharacterSet.class), new CharacterSetHandler());
			handlers.put(TypeUtil.typeOf(IsolationKind.class), new IsolationConverter());
			handlers.put(TypeUtil.typeOf(ColumnFillKind.class), new ColumnFillConverter());
			handlers.put(TypeUtil.typeOf(ColumnSpanKind.class), new ColumnSpanConverter());
			handlers.put(TypeUtil.typeOf(ViewModeOption.class), new ViewModeCodec());
			handlers.put(TypeUtil.typeOf(BreakInsideKind.class), new BreakInsideConverter());
			handlers.put(TypeUtil.typeOf(BreakBeforeKind.class), new BreakBeforeConverter());
			handlers.put(TypeUtil.typeOf(Direction.class), new DirectionOption());
			handlers.put(TypeUtil.typeOf(AzimuthKeyword.class), new AzimuthOption());
			handlers.put(TypeUtil.typeOf(BreakAfterKind.class), new BreakAfterConverter());
			handlers.put(TypeUtil.typeOf(TransitionMode.class), new TransitionStyleConverter());
			handlers.put(TypeUtil.typeOf(RepeatStyle.class), new RepeatStyleConverter());
			handlers.put(TypeUtil.typeOf(HyphensKind.class), new HyphensConverter());
			handlers.put(TypeUtil.typeOf(LineBreakKind.class), new LineBreakConverter());
			handlers.put(TypeUtil.typeOf(WordBreakKind.class), new WordBreakConverter());
			handlers.put(TypeUtil.typeOf(TextAlignLastKind.class), new TextAlignLastConverter());
			handlers.put(TypeUtil.typeOf(TypeHandle.class), new EnumValueConverter());
			handlers.put(TypeUtil.typeOf(FontKerningKind.class), new FontKerningConverter());
			handlers.put(TypeUtil.typeOf(FontSynthesisKind.class), new FontSynthesisConverter());
			handlers.put(TypeUtil.typeOf(VisibilityOption.class), new VisibilityHandler());
			handlers.put(TypeUtil.typeOf(TextRenderingKind.class), new TextRenderingConverter());
			handlers.put(TypeUtil.typeOf(MarkerType.class), new TransformStyleConverter());
			handlers.put(TypeUtil.typeOf(BoxSizing.class), new BoxSizingConverter());
			handlers.put(TypeUtil.typeOf(ShapeRenderingKind.class), new ShapeRenderingConverter());
			handlers.put(TypeUtil.typeOf(FlexWrap.class), new FlexWrapCodec());
			handlers.put(TypeUtil.typeOf(FlexDirection.class), new FlexDirectionCodec());
			handlers.put(TypeUtil.typeOf(IntegerKeyword.class), new IntegerKeywordConverter());
			handlers.put(TypeUtil.typeOf(JustifyContent.class), new JustifyContentHandler());
			handlers.put(TypeUtil.typeOf(StrokeLinecapKind.class), new StrokeLinecapConverter());
			handlers.put(TypeUtil.typeOf(StrokeLinejoinKind.class), new StrokeLinejoinConverter());
			handlers.put(TypeUtil.typeOf(AspectRatioMode.class), new AspectRatioMapper());
			handlers.put(TypeUtil.typeOf(FillRuleKind.class), new FillRuleConverter());
			handlers.put(TypeUtil.typeOf(TextAlign.class), new TextAlignConverter());
			handlers.put(TypeUtil.typeOf(EncodingMode2.class), new PositionConverter());
			handlers.put(TypeUtil.typeOf(Placement.class), new PlacementConverter());
			handlers.put(TypeUtil.typeOf(ClipRuleKind.class), new ClipRuleConverter());
			handlers.put(TypeUtil.typeOf(PageScope.class), new EnumConverter());
			handlers.put(TypeUtil.typeOf(TextAnchorKind.class), new TextAnchorConverter());
			handlers.put(TypeUtil.typeOf(AlignmentBaseline.class), new AlignmentBaselineConverter());
			handlers.put(TypeUtil.typeOf(PdfPageLayout.class), new HeightValueConverter());
			handlers.put(TypeUtil.typeOf(PdfImageSettings.class), new PdfImageSettingsConverter());
			handlers.put(TypeUtil.typeOf(ContentMode.class), new ShiftsConverter());
			handlers.put(TypeUtil.typeOf(PdfArrayObject.class), new PdfArrayObjectConverter());
			handlers.put(TypeUtil.typeOf(VectorEffectKind.class), new VectorEffectConverter());
			handlers.put(TypeUtil.typeOf(DominantBaseline.class), new DominantBaselineConverter());
			handlers.put(TypeUtil.typeOf(ColorRenderingKind.class), new ColorRenderingConverter());
			handlers.put(TypeUtil.typeOf(BackfaceVisibilityKind.class), new BackfaceVisibilityConverter());
			handlers.put(TypeUtil.typeOf(PageOrientationKind.class), new PageOrientationConverter());
			handlers.put(TypeUtil.typeOf(TextDirectionKind.class), new TextDirectionKindConverter());
			handlers.put(TypeUtil.typeOf(BaselineAlignment.class), new TextBaselineConverter());
			handlers.put(TypeUtil.typeOf(FontStretch.class), new FontStretchConverter());
			handlers.put(TypeUtil.typeOf(FontVariantCapsKind.class), new FontVariantCapsConverter());
			handlers.put(TypeUtil.typeOf(PageMarginBox.class), new PageMarginBoxConverter());
			handlers.put(TypeUtil.typeOf(FontVariantNumericKind.class), new FontVariantNumericConverter());
			handlers.put(TypeUtil.typeOf(FontVariantPositionKind.class), new FontVariantPositionConverter());
			handlers.put(TypeUtil.typeOf(TextUnderlinePositionKind.class), new TextUnderlinePositionConverter());
			handlers.put(TypeUtil.typeOf(ScrollBehaviorKind.class), new ScrollBehaviorConverter());
			handlers.put(TypeUtil.typeOf(OverscrollKind.class), new OverscrollConverter());
			handlers.put(TypeUtil.typeOf(PaperSize.class), new PaperSizeConverter());
			handlers.put(TypeUtil.typeOf(PageSizeOrientation.class), new PageSizeOrientationConverter());
			handlers.put(TypeUtil.typeOf(TouchActionKind.class), new TouchActionConverter());
			handlers.put(TypeUtil.typeOf(CaretShapeKind.class), new CaretShapeConverter());
			handlers.put(TypeUtil.typeOf(WordWrap.class), new WordWrapOptionHandler());
			handlers.put(TypeUtil.typeOf(ListItem.class), new PageBreakConverter2());
			handlers.put(TypeUtil.typeOf(ContainKind.class), new ContainConverter());
			handlers.put(TypeUtil.typeOf(AutoSize.class), new AutoSizeValueParser());
			handlers.put(TypeUtil.typeOf(ZOrder.class), new ZOrderConverter());
			handlers.put(TypeUtil.typeOf(PaddingMode2.class), new PaddingMode2Converter());
			handlers.put(TypeUtil.typeOf(WindowTarget.class), new WindowTargetCodec());
			handlers.put(TypeUtil.typeOf(ContentVisibilityKind.class), new ContentVisibilityConverter());
			// Insertion order carries no meaning in a Hashtable. A later put with a key already
			// present would replace the earlier converter.
			handlers.put(TypeUtil.typeOf(PrintColorAdjustKind.class), new PrintColorAdjustConverter());
		}
		return handlers;
	}

	// The library's hidden strings stay hidden: these lookups return their argument as it is.
	public static String decode(String text) {
		// Whatever string comes in, null included, goes back out unchanged.
		return text;
	}
}
