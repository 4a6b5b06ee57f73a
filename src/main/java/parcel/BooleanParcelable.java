package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.ticket.ReferralUi;

import creators.ParcelCreator;

import parcelable.AbstractParcelable;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelCreator(7);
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
        // start marks where the header was reserved; writeParcelLength later back-fills the length
        // there, so every field must be written between these two calls.
        int start = ReferralUi.writeHeaderPlaceholder(parcel, 20293);
        // Field 1 is declared with 4 bytes, the size of the single int written next.
        ReferralUi.writePackedInts(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        ReferralUi.writeParcelLength(parcel, start);
    }
}
