/*
 * A cursor over a Parcel region that finds and writes fields in a size-prefixed layout. Reading
 * walks headers from position up to endOffset in seekToField, keeping the last id seen in
 * currentFieldId; writing goes through startField, which back-patches the open field's size once
 * the next field begins. createChild opens a nested cursor at the parcel's current data position
 * that shares the same three caches with its parent.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

// The members of androidx.versionedparcelable.VersionedParcelParcel that this app has (that class is package-private); the
// base class VersionedParcel would need all its abstract reads and writes, so the caches it held stand here.
public final class ParcelVersionedParcel {
    public final ArrayMap readCache;
    public final ArrayMap writeCache;
    public final ArrayMap parcelableCache;
    public final SparseIntArray offsetsByField = new SparseIntArray();
    public int pendingFieldKey = -1;
    public int currentFieldId = -1;
    public final Parcel parcel;
    public final int startOffset;
    public final int endOffset;
    public int position;
    public final String indent;

    public ParcelVersionedParcel(Parcel parcel) {
        // The root view spans from the parcel's current data position to its data size, with an
        // empty indent and three fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    public ParcelVersionedParcel(Parcel parcel, int startOffset, int endOffset, String indent, ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelableCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelableCache = parcelableCache;
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.position = startOffset;
        this.indent = indent;
    }

    public final ParcelVersionedParcel createChild() {
        Parcel p = this.parcel;
        int dataPosition = p.dataPosition();
        int position = this.position;
        // A child of a parent that has not advanced reuses the parent's end; otherwise the
        // parent's position becomes the child's end. Example: parent start 0, end 200, position 80
        // gives a child ending at 80.
        int childEnd = position == this.startOffset ? this.endOffset : position;
        String childIndent = this.indent + "  ";
        ArrayMap readCache = this.readCache;
        ArrayMap writeCache = this.writeCache;
        ArrayMap parcelableCache = this.parcelableCache;
        ParcelVersionedParcel child;
        child = new ParcelVersionedParcel(p, dataPosition, childEnd, childIndent, readCache, writeCache, parcelableCache);
        return child;
    }

    // Each field is stored as its size, its id and its payload.
    public final boolean seekToField(int fieldId) {
        while (true) {
            int currentPosition = this.position;
            int end = this.endOffset;
            boolean found = false;
            // At or past the end no further header is read, so the answer depends only on the
            // field last seen.
            if (currentPosition >= end) {
                return this.currentFieldId == fieldId ? true : found;
            }
            int currentField = this.currentFieldId;
            if (currentField == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, so the scan stops once the current id sorts
            // after the wanted one; current 2 against wanted 10 gives "2" > "10" and returns false
            // without reading further.
            if (String.valueOf(currentField).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            int positionValue = this.position;
            int size;
            Parcel p = this.parcel;
            p.setDataPosition(positionValue);
            // A header is a size int then an id int, and the size counts from the header start, so
            // adding it to position lands on the next header.
            size = p.readInt();
            this.currentFieldId = p.readInt();
            this.position += size;
        }
    }

    // Patches the size of the previous field, then writes the header of the new one.
    public final void startField(int fieldId) {
        int previousKey = this.pendingFieldKey;
        SparseIntArray offsets = this.offsetsByField;
        Parcel p = this.parcel;
        // A negative key means no field is open yet (the initial -1), so nothing is patched before
        // the first field.
        if (previousKey >= 0) {
            int previousOffset = offsets.get(previousKey);
            int currentPos = p.dataPosition();
            p.setDataPosition(previousOffset);
            // The size is the distance from the open field's header to the current write position;
            // a header at 40 with the position at 72 records 32, and writing then resumes at 72.
            p.writeInt(currentPos - previousOffset);
            p.setDataPosition(currentPos);
        }
        this.pendingFieldKey = fieldId;
        // The header offset is kept by field id, and 0 is a placeholder size that only a later
        // startField call replaces.
        offsets.put(fieldId, p.dataPosition());
        p.writeInt(0);
        p.writeInt(fieldId);
    }
}
