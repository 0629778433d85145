package com.spire.pdf.packages;

/**
 * An image decoded from a codestream at several resolution levels and split into
 * tiles and code blocks: its size and origin, its components and their
 * subsampling, the levels and blocks of each component, and a position among the
 * tiles that moves.
 */
public interface CodestreamImageSource {

    SubbandNode getNode(int startIndex, int endIndex);

    int getWidth();

    int getLevelCount(int operandIndex);

    int getComponentWidth(int registerIndex);

    int getBlockOriginX(int blockIndex, int instructionIndex);

    int getSubsamplingY(int index);

    int getBitDepth(int operandIndex);

    int getComponentOriginY(int instrIndex);

    int getIndexCount();

    int getComponentHeight(int blockIndex);

    int getComponentOriginX(int startIndex);

    int getBlockHeight(int startIndex, int endIndex);

    int getBlockWidth(int blockIndex, int instructionIndex);

    int getLevelHeight(int blockIndex, int instructionIndex, int operandIndex);

    int getComponentCount();

    int getLevelWidth(int blockIndex, int instructionIndex, int operandIndex);

    int getBlockOriginY(int blockIndex, int instructionIndex);

    int getHeight();

    int getOriginX();

    int getSubsamplingX(int functionIndex);

    int getOriginY();

    void moveTo(int startIndex, int endIndex);

    Point5 getPosition(Point5 startPoint);

    Point5 getExtent(Point5 endPoint);

    void moveToNext();

    int getCurrentIndex();
}
