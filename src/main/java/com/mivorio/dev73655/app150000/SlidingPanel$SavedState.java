package com.mivorio.dev73655.app150000;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * The parcel holds the base state followed by one int. The reading constructor and writeToParcel
 * must keep that order.
 */
class SlidingPanel$SavedState
  extends View.BaseSavedState
{
  public static final Parcelable.Creator CREATOR = new SavedStateCreator();
  int savedValue;

  SlidingPanel$SavedState(Parcel paramParcel)
  {
    super(paramParcel);
    this.savedValue = paramParcel.readInt();
  }

  SlidingPanel$SavedState(Parcelable paramParcelable)
  {
    super(paramParcelable);
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    super.writeToParcel(paramParcel, paramInt);
    paramParcel.writeInt(this.savedValue);
  }
}
