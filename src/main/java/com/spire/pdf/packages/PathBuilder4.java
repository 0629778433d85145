/*
 * Assembles chains of colour conversions from a FunctionBlender's operands. buildPath walks the
 * operands plus optional source and destination objects and groups each run of consecutive
 * ByteProvider entries into one IccTransform, keeping other objects between them. It records in
 * depth the largest channel count plus one, which getDepth reads. buildSegment builds one
 * IccTransform from a profile list and caches the last one it made.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

public class PathBuilder4 {
    public final FunctionBlender source;
    private int depth;
    private IccTransform cachedSegment;

    private PathBuilder4(FunctionBlender function) {
        source = function;
    }

    public PathBuilder4(FunctionBlender function, PathBuilderAccess access) {
        this(function);
    }

    public static int getDepth(PathBuilder4 o) {
        return o.depth;
    }

    public IccTransform buildSegment(ByteProvider srcProfile, ByteProvider dstProfile, ByteProvider[] remainingProfiles){
        // The cache hit compares only the first and last profiles, by reference; the middle
        // entries of remainingProfiles are not checked.
        if (cachedSegment != null
                && (srcProfile == cachedSegment.getFirstProfile())
                && (dstProfile == cachedSegment.getLastProfile())){
            return cachedSegment;
        }

        int profileCount = remainingProfiles.length;
        // A profile is added at an end only if it is non-null and not already that end; remaining
        // [A,B] with src A and dst C becomes [A,B,C], and an empty list with src S and dst D
        // becomes [S,D].
        boolean newFirst = ((profileCount == 0) || ((remainingProfiles[0] != srcProfile))) && (srcProfile != null);
        boolean newLast = ((profileCount == 0) || ((remainingProfiles[profileCount - 1] != dstProfile))) && (dstProfile != null);

        int totalProfiles = profileCount + (newFirst ? 1 : 0) + (newLast ? 1 : 0);

        if (totalProfiles != profileCount){
            ByteProvider[] temp = new ByteProvider[totalProfiles];
            int index = 0;

            if (newFirst){
                temp[index++] = srcProfile;
            }

            for (ByteProvider remainingProfile : remainingProfiles) {
                temp[index++] = remainingProfile;
            }

            if (newLast){
                temp[index] = dstProfile;
            }

            remainingProfiles = temp;
        }

        IccTransform iccTransform = new IccTransform(remainingProfiles);

        cachedSegment = iccTransform;

        return iccTransform;
    }

    public Object[] buildPath(Object srcObj, Object dstObj){
        ArrayList<Object> segment = new ArrayList<Object>(10),
                finalPath = new ArrayList<Object>(10);

        int count = source.operands.length;
        boolean addSegment = false;

        // Marker profile placed at the start of each run of profiles and at its end when a
        // non-profile closes it.
        ByteProvider INVALID_SEGMENT_MARKER = ByteProvider.ofType(1001);

        // Source and destination objects identical to the first or last operand are not added a
        // second time.
        Object srcObjStop = count > 0 ? source.operands[0] : null,
                dstObjStop = count > 0 ? source.operands[count -1] : null;

        if (srcObj != srcObjStop && srcObj != null){
            if (srcObj instanceof ByteProvider){
                addSegment = true;
                segment.add((ByteProvider) srcObj);
            }

            else {
                segment.add(INVALID_SEGMENT_MARKER);
                finalPath.add(srcObj);
            }
        }

        else{
            segment.add(INVALID_SEGMENT_MARKER);
        }

        // While addSegment is true a run is open; the first non-profile operand after a run closes
        // it with a marker and is added only after the run's transform.
        for (int i = 0; i < count; i++){
            if (source.operands[i] instanceof ByteProvider){
                addSegment = true;
                segment.add((ByteProvider) source.operands[i]);
            }

            else if (addSegment) {
                addSegment = false;
                segment.add(INVALID_SEGMENT_MARKER);

                Object srcObject = segment.get(0);
                int index = 1;

                // remove adjacent identical entries
                while (index < segment.size()){
                    if (srcObject == segment.get(index)){
                        index--;
                        segment.remove(index);
                    }

                    srcObject = segment.get(index);
                    index++;
                }

                // The run's transform goes into the path before the operand that closed it, and
                // the segment then restarts with a fresh marker.
                if (segment.size() > 1){
                    finalPath.add(new IccTransform(segment.toArray(new ByteProvider[0])));
                    finalPath.add(source.operands[i]);
                }
                segment.clear();
                segment.add(INVALID_SEGMENT_MARKER);
            }

            else {
                finalPath.add(source.operands[i]);
            }
        }

        // A destination profile extends the open run; a destination that is not a profile closes
        // an open run with a marker, or is appended directly when no run is open.
        if (dstObj != dstObjStop){
            if (dstObj != null){
                if (dstObj instanceof ByteProvider){
                    addSegment = true;
                    segment.add((ByteProvider) dstObj);
                }

                else if (addSegment){
                    segment.add(INVALID_SEGMENT_MARKER);
                }

                else {
                    finalPath.add(dstObj);
                }
            }
        }

        // An open run becomes a transform here, and a destination that is not a profile then
        // follows it.
        if (addSegment){
            finalPath.add(new IccTransform(segment.toArray(new ByteProvider[0])));

            if (dstObj != null && !(dstObj instanceof ByteProvider)){
                finalPath.add(dstObj);
            }
        }

        Object[] temp = finalPath.toArray();
        // depth becomes the largest value, plus one, of any transform's input or output channel
        // count or any other item's component count; a transform with 3 inputs and 4 outputs gives
        // 5. Every item that is not a transform must be a PixelArrayFactory or the cast fails.
        depth = 0;

        for (Object item : temp){
            if (item instanceof IccTransform) {
                IccTransform iccTransform = (IccTransform) item;

                depth = (depth > iccTransform.getInputChannels()
                        + 1) ? depth : iccTransform.getInputChannels() + 1;
                depth = (depth > iccTransform.getOutputChannels()
                        + 1) ? depth : iccTransform.getOutputChannels() + 1;
            } else {
                PixelArrayFactory pixelArray = (PixelArrayFactory) item;
                depth = (depth > pixelArray.getComponentCount()
                        + 1) ? depth : pixelArray.getComponentCount() + 1;
            }
        }

        return temp;
    }
}
