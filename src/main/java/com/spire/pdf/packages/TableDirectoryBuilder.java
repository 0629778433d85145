/*
 * Collects a TrueType font's parsed tables (head, name, maxp, glyf, loca, cmap and others),
 * together with a PDF font's embedded font streams, descriptor metrics and character set. Most
 * table setters also append an entry to tableNames, so that list follows which setters ran, in
 * call order. setCvt appends only when its entry is absent. setFpgm, setFontName, setOffsetTable,
 * setCharSet and the font file setters append nothing. Instances come only from create or copy.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class TableDirectoryBuilder {
    private TrueTypeHeaderTable head;
    private NameTable6 name;
    private MaxpTable maxp;
    private FontGlyphCache glyf;
    private LocaTable loca;
    private CmapTable3 cmap;
    private HheaTable hhea;
    private HorizontalMetricsTable horizontalMetrics;
    private PostTable post;
    private KernTable kern;
    private HmtxTable hmtx;
    private VmtxTable vmtx;
    private Os2MetricsTable os2;
    private PrepTable prep;
    private CvtTable cvt;
    private LazyResource fpgm;
    /**
     * Public and mutable. Because each setter appends on every call, setting the same table twice
     * lists it twice, except for cvt.
     */
    public ArrayList tableNames = new ArrayList();
    private String fontName;
    private SfntOffsetTable offsetTable;
    // An embedded font program's three parts, the metrics its descriptor gives and its character set.
    private CompressedStream fontFile1;
    private CompressedStream fontFile2;
    private CompressedStream3 fontFile3;
    /**
     * Final and made together with the builder, so getMetrics and getProperties always return the
     * same objects for the caller to fill.
     */
    private final PageAttributes metrics = new PageAttributes();
    private String charSet;
    private final TypefaceProperties properties = new TypefaceProperties();

    /**
     * Private, so builders come only from create or copy.
     */
    private TableDirectoryBuilder() {
    }

    public static TableDirectoryBuilder create() {
        return new TableDirectoryBuilder();
    }

    public static TableDirectoryBuilder copy(TableDirectoryBuilder builder) {
        // fontName, offsetTable, the font file streams and charSet are not copied, and the copy
        // gets its own new metrics and properties objects.
        TableDirectoryBuilder newBuilder = new TableDirectoryBuilder();
        newBuilder.head = builder.head;
        newBuilder.name = builder.name;
        newBuilder.maxp = builder.maxp;
        // glyf and loca are the only tables wrapped in new objects; the copy holds every other
        // table by the same reference. The entries that setGlyf and setLoca append land in the new
        // builder's own list, which is replaced just below.
        newBuilder.setGlyf(new TrueTypeGlyphSubset(builder.getGlyf()));
        newBuilder.setLoca(new CumulativeIndex(builder.getLoca()));
        newBuilder.cmap = builder.cmap;
        newBuilder.hhea = builder.hhea;
        newBuilder.horizontalMetrics = builder.horizontalMetrics;
        newBuilder.post = builder.post;
        newBuilder.kern = builder.kern;
        newBuilder.hmtx = builder.hmtx;
        newBuilder.vmtx = builder.vmtx;
        newBuilder.os2 = builder.os2;
        newBuilder.prep = builder.prep;
        newBuilder.cvt = builder.cvt;
        newBuilder.fpgm = builder.fpgm;
        // From here on, the copy and the source share a single tableNames list, so a setter called
        // on either changes both.
        newBuilder.tableNames = builder.tableNames;
        return newBuilder;
    }

    public void setOs2(Os2MetricsTable os2) {
        this.os2 = os2;
        msArrayList.add(this.tableNames, "");
    }

    public MaxpTable getMaxp() {
        return this.maxp;
    }

    public PostTable getPost() {
        return this.post;
    }

    public void setPrep(PrepTable prep) {
        this.prep = prep;
        msArrayList.add(this.tableNames, "prep");
    }

    public KernTable getKern() {
        return this.kern;
    }

    public void setHmtx(HmtxTable hmtx) {
        this.hmtx = hmtx;
        msArrayList.add(this.tableNames, "");
    }

    public SfntOffsetTable getOffsetTable() {
        return this.offsetTable;
    }

    public PrepTable getPrep() {
        return this.prep;
    }

    public HheaTable getHhea() {
        return this.hhea;
    }

    public VmtxTable getVmtx() {
        return this.vmtx;
    }

    public void setCmap(CmapTable3 cmap) {
        this.cmap = cmap;
        msArrayList.add(this.tableNames, "cmap");
    }

    public void setPost(PostTable post) {
        this.post = post;
        msArrayList.add(this.tableNames, "post");
    }

    public void setKern(KernTable kern) {
        this.kern = kern;
        msArrayList.add(this.tableNames, "kern");
    }

    public NameTable6 getName() {
        return this.name;
    }

    /** The location table (loca), under the name a subset's glyph set asks for it by. */
    public LocaTable getLocationTable() {
        return getLoca();
    }

    public LocaTable getLoca() {
        return this.loca;
    }

    public FontGlyphCache getGlyf() {
        return this.glyf;
    }

    public void setName(NameTable6 name) {
        this.name = name;
        msArrayList.add(this.tableNames, "name");
    }

    public void setMaxp(MaxpTable maxp) {
        this.maxp = maxp;
        msArrayList.add(this.tableNames, "maxp");
    }

    public CmapTable3 getCmap() {
        return this.cmap;
    }

    public void setHhea(HheaTable hhea) {
        this.hhea = hhea;
        msArrayList.add(this.tableNames, "hhea");
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public HorizontalMetricsTable getHorizontalMetrics() {
        return this.horizontalMetrics;
    }

    public void setCvt(CvtTable cvt) {
        this.cvt = cvt;
        // Unlike the other setters, this appends only if the list does not already contain the
        // entry.
        if (!this.tableNames.contains("")) {
            msArrayList.add(this.tableNames, "");
        }

    }

    public TrueTypeHeaderTable getHead() {
        return this.head;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setVmtx(VmtxTable vmtx) {
        this.vmtx = vmtx;
        msArrayList.add(this.tableNames, "");
    }

    public CvtTable getCvt() {
        return this.cvt;
    }

    public HmtxTable getHmtx() {
        return this.hmtx;
    }

    /**
     * Appends each time it is called, including when copy calls it.
     */
    public void setLoca(LocaTable loca) {
        this.loca = loca;
        msArrayList.add(this.tableNames, "loca");
    }

    public void setOffsetTable(SfntOffsetTable offsetTable) {
        this.offsetTable = offsetTable;
    }

    public Os2MetricsTable getOs2() {
        return this.os2;
    }

    public void setHorizontalMetrics(HorizontalMetricsTable horizontalMetrics) {
        this.horizontalMetrics = horizontalMetrics;
        msArrayList.add(this.tableNames, "");
    }

    public void setHead(TrueTypeHeaderTable head) {
        this.head = head;
        msArrayList.add(this.tableNames, "head");
    }

    /**
     * Appends each time it is called, including when copy calls it.
     */
    public void setGlyf(FontGlyphCache glyf) {
        this.glyf = glyf;
        msArrayList.add(this.tableNames, "");
    }

    /** The "fpgm" table: the font program the font's instructions run first. */
    public LazyResource getFpgm() {
        return this.fpgm;
    }

    public void setFpgm(LazyResource fpgm) {
        this.fpgm = fpgm;
    }

    public CompressedStream getFontFile1() {
        return this.fontFile1;
    }

    public void setFontFile1(CompressedStream fontFile1) {
        this.fontFile1 = fontFile1;
    }

    public CompressedStream getFontFile2() {
        return this.fontFile2;
    }

    public void setFontFile2(CompressedStream fontFile2) {
        this.fontFile2 = fontFile2;
    }

    /** The embedded TrueType font program (FontFile2), whose length the font's stream gives. */
    public CompressedStream getLengthSource() {
        return this.fontFile2;
    }

    public CompressedStream3 getFontFile3() {
        return this.fontFile3;
    }

    public void setFontFile3(CompressedStream3 fontFile3) {
        this.fontFile3 = fontFile3;
    }

    /** The metrics of the font program (ascent, descent, cap height, italic angle, stem width). */
    public PageAttributes getMetrics() {
        return this.metrics;
    }

    public String getCharSet() {
        return this.charSet;
    }

    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }

    public TypefaceProperties getProperties() {
        return this.properties;
    }
}
