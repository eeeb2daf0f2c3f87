package p8;

/** A stored installation entry. */
public final class a_2 {
  public final String a;
  public final c_2 b;
  public final String c;
  public final String d;
  public final long e;

  /** FID, status, refresh token, auth token and the auth token's expiry (epoch ms). */
  public a_2(final String a, final c_2 b, final String c, final String d,
      final long e) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }
}
