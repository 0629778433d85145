/*
 * A parser for a Type 1 font program that runs two child parsers, one for a definition block and
 * one for a program block, and keeps what they report. When a child notifies, its definitions are
 * appended to the collection and its program data replaces the stored bytes; reset clears both
 * before the base reset. Its matching overrides accept without consuming input: an alternative
 * always matches as empty, and a position matches only when it is the last one of the pattern.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.type1.internals.parsing.objects.DefinitionCollection;

public class Type1FontProgram extends SourcedParser {
    private DefinitionCollection definitions;
    private byte[] programBytes;

    public Type1FontProgram(BufferConfig bufferConfig) {
        super(bufferConfig, null);
        DefinitionBlockParser definitionParser = new DefinitionBlockParser(bufferConfig, this, true, true);
        ProgramBlockParser programParser = new ProgramBlockParser(bufferConfig, this);
        // Children are registered in this order, definitions first and then program, and the
        // alternatives and patterns lists start empty. definitions stays null until reset or
        // setDefinitions runs, so onNotify relies on one of them running first.
        super.setChildren(new SourcedParser[]{definitionParser, programParser});
        this.alternatives = new byte[0][];
        this.patterns = new byte[0][];
    }

    public void setDefinitions(DefinitionCollection definitionCollection) {
        this.definitions = definitionCollection;
    }

    @Override // com.spire.pdf.packages.SourcedParser
    public void reset() {
        setDefinitions(new DefinitionCollection());
        setProgramBytes(null);
        super.reset();
    }

    public void setProgramBytes(byte[] bArr) {
        this.programBytes = bArr;
    }

    @Override // com.spire.pdf.packages.SourcedParser
    public boolean matchAlternative(int i, byte[][] bArr, int[] iArr) {
        // Results go out through one-element arrays: the position stays at i, and the match is an
        // empty array.
        iArr[0] = i;
        bArr[0] = new byte[0];
        return true;
    }

    @Override // com.spire.pdf.packages.SourcedParser
    public byte[] matchAt(int i, int[] iArr) {
        // A value of -1 in iArr[0] together with a null return means no match. With a pattern of
        // length 3, only i equal to 2 matches.
        iArr[0] = -1;
        byte[] bArr = null;
        // Only the last pattern position yields an (empty) match.
        if (i == this.pattern.length - 1) {
            iArr[0] = i;
            bArr = new byte[0];
        }
        return bArr;
    }

    @Override // com.spire.pdf.packages.SourcedParser
    public void incrementDepth(int i) {
        super.incrementDepth(i);
    }

    @Override // com.spire.pdf.packages.SourcedParser
    public void onNotify(Object obj) {
        // tryCast gives null when obj is not of that type, so each branch runs only for its own
        // kind of child. addRange appends, so definitions from repeated notifications add up,
        // while program bytes are replaced each time.
        DefinitionBlockParser definitionParser = TypeUtil.tryCast(obj, DefinitionBlockParser.class);
        if (definitionParser != null) {
            getDefinitions().addRange(definitionParser.getParsedDefinitions());
        }
        ProgramBlockParser programParser = TypeUtil.tryCast(obj, ProgramBlockParser.class);
        if (programParser != null) {
            setProgramBytes(programParser.getProgramData());
        }
        // The base notification runs only after the results have been stored.
        super.onNotify(obj);
    }

    public DefinitionCollection getDefinitions() {
        return this.definitions;
    }

    public void parseOperands() {
        byte[][] bArr = new byte[1][];
        int[] iArr = {0};
        // With this class's matchAlternative, the test always succeeds with position 0, so
        // matchFrom is called from 0.
        if (matchAlternative(0, bArr, iArr)) {
            byte[] b = bArr[0];
            int i = iArr[0];
            int[] iArr2 = {0};
            super.matchFrom(i, iArr2);
            int i2 = iArr2[0];
        }
    }

    public byte[] getProgramBytes() {
        return this.programBytes;
    }
}
