package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractSafeParcelable {
    // Reads what writeToParcel writes, skipping fields it does not know.
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new Parcelable.Creator<BooleanParcelable>() {
        @Override
        public BooleanParcelable createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean value = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    value = SafeParcelReader.readBoolean(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BooleanParcelable(value);
        }

        @Override
        public BooleanParcelable[] newArray(int size) {
            return new BooleanParcelable[size];
        }
    };
    public final boolean value;

    public BooleanParcelable(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        return this.value == ((BooleanParcelable) obj).value;
    }

    @Override
    public final int hashCode() {
        // Only value is hashed, matching equals, which compares nothing else.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    // Writes the flag as field 1 inside a length-prefixed object header
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start marks where the header was reserved; finishObjectHeader later back-fills the length
        // there, so every field must be written between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 is declared with 4 bytes and holds the flag as an int.
        SafeParcelWriter.writeBoolean(parcel, 1, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
