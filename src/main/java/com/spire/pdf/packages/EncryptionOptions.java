package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * Holds the permission level and the user and owner keys read from opcode records.
 */
public class EncryptionOptions implements AnnotationSource {
    /**
     * Permission level.
     */
    private PermissionLevel permissions;

    /**
     * Content of the user key.
     */
    private Key3 userId;

    /**
     * Content of the owner key.
     */
    private Key3 ownerId;


    /**
     * Constructor
     */
    public EncryptionOptions() {
        permissions = PermissionLevel.NONE;
    }

    /**
     * Since this class does not have children, the method returns an empty array.
     *
     * @return Attribute2 array
     */
    @Override
    public Attribute2[] getNodes() {
        return new Attribute2[0]; // no children.
    }

    public boolean parseRecord(TaggedValue opc) {
        boolean handled = true;

        OpcodeKind opcodeType = OpcodeKind.fromCode(opc.getHeader().getValue());

        switch (opcodeType) {
            case PERMISSIONS:
                // Parse permissions.
                switch (BigEndianReader.bytesToIntAt(opc.getContent(), 0)) {
                    case 0:
                        permissions = PermissionLevel.Default;
                        break;

                    case 1:
                        permissions = PermissionLevel.PRINT_ONLY;
                        break;

                    case 2:
                        permissions = PermissionLevel.MODIFY;
                        break;

                    case 3:
                        permissions = PermissionLevel.ALL_ACCESS;
                        break;

                    default:
                        break;
                }
                break;

            case USER_ID:
                // Parse the userKey.
                userId = new Key3(BigEndianReader.bytesToIntAt(opc.getContent(), 0));
                break;

            case OWNER_ID:
                // Parse the ownerKey.
                ownerId = new Key3(BigEndianReader.bytesToIntAt(opc.getContent(), 0));
                break;

            default:
                handled = false;
                break;
        }

        return handled;
    }

    @Override
    public Annotation3[] getAttributes() {
        ArrayList<Annotation3> attribs = new ArrayList<Annotation3>();

        msArrayList.add(attribs, new Annotation3("", permissions));
        msArrayList.add(attribs, new Annotation3(NamedRangeBase.decodeXorString(""), userId));
        msArrayList.add(attribs, new Annotation3(XorStringCodec2.decodeString(""), ownerId));

        return (Annotation3[]) msArrayList.toArray(attribs, Annotation3.class);
    }

    /** Writes the attributes that are set onto the element. */
    public void write(BlockElement element, Options3 options) {
        Annotation3[] attributes = getAttributes();
        for (int i = 0; i < attributes.length; i++) {
            if (attributes[i].getValue() != null) {
                element.addAttribute(new XslFoElement(attributes[i].getName(), attributes[i].getValue().toString()));
            }
        }
    }
}
