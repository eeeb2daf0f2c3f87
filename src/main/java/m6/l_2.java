package m6;

import android.os.Parcel;

// One timed call: its method key, wall-clock start and duration in milliseconds.
public record l_2(int methodKey, long startMillis, long durationMillis) {
  public void writeTo(final Parcel parcel) {
    parcel.writeInt(methodKey);
    parcel.writeLong(startMillis);
    parcel.writeLong(durationMillis);
  }

  public static l_2 readFrom(final Parcel parcel) {
    return new l_2(parcel.readInt(), parcel.readLong(), parcel.readLong());
  }
}
