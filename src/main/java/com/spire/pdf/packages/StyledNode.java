/*
 * Node that writes a flag short, a BitPackedState and, for secondary nodes, a primary StateNode.
 * It reads the same shape back, choosing an ExtendedState or a BasicState as it reads.
 */
package com.spire.pdf.packages;

public class StyledNode extends PdfNodeEncoder {
    private BitPackedState state;      // 节点状态
    private boolean secondary;         // 是否二级节点
    private StateNode primary;         // 附加状态

    public boolean isSecondary() { return secondary; }
    public void setState(BitPackedState newState) { state = newState; }
    public void setSecondary(boolean secondary) { this.secondary = secondary; }
    public StateNode getPrimary() { return primary; }

    // 比较两节点状态的标志是否相同
    public boolean sameStateAs(StyledNode other) {
        // Both nodes need a state set, or this throws NullPointerException.
        return getState().isPendingFlag() == other.getState().isPendingFlag();
    }

    public void setPrimary(StateNode primary) {
        this.primary = primary;
    }

    // 序列化
    @Override
    public void doAccept(PdfDataWriter writer) {
        // Bit 0 is set only for non-secondary nodes, and those write no primary.
        int flags = 0;
        if (!isSecondary()) {
            flags |= 1;  // 一级节点标志位
        }
        try {
            BinaryUtils.writeShort(writer, flags);
        } catch (Exception e) { 
            e.printStackTrace();
        }
        getState().accept(writer);  // 写入状态
        // 写入辅助节点
        if (isSecondary()) {
            getPrimary().accept(writer);
        }
    }

    // 反序列化
    @Override
    public void doEncode(InputReader reader) {
        int flags = 0;
        try {
            flags = BinaryUtils.readUnsignedShort(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setState(new BitPackedState());
        getState().encode(reader);  // 恢复状态
        
        // the Prm, which ends every piece descriptor whatever bit 0 (fNoParaLast) of its flags says
        setSecondary(true);
        setPrimary(new ExtendedState());
        // 尝试读取扩展状态
        try {
            // If tryRead throws, the ExtendedState is kept and is still asked to encode.
            if (!((ExtendedState) getPrimary()).tryRead(reader)) {
                setPrimary(new BasicState());  // 回退基础状态
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getPrimary().encode(reader);
    }

    public BitPackedState getState() {
        return state;
    }
}
