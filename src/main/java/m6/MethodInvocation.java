package m6;

import android.os.Parcel;

// One timed call: its method key, wall-clock start and duration in milliseconds.
public record MethodInvocation(int methodKey, long startMillis, long durationMillis) {
  public void writeTo(final Parcel parcel) {
    parcel.writeInt(methodKey);
    parcel.writeLong(startMillis);
    parcel.writeLong(durationMillis);
  }

  public static MethodInvocation readFrom(final Parcel parcel) {
    // Reads in the order writeTo writes, int then two longs; change both together.
    return new MethodInvocation(parcel.readInt(), parcel.readLong(), parcel.readLong());
  }
}
