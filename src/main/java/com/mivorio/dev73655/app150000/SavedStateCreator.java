package com.mivorio.dev73655.app150000;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a parcel and sizes arrays of it.
 */
final class SavedStateCreator implements Parcelable.Creator {
    SavedStateCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        return new SlidingPanel.SavedState(parcel);
    }

    public final Object[] newArray(int i) {
        return new SlidingPanel.SavedState[i];
    }
}
