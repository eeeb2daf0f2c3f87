package p8;

/** A stored installation entry. */
public final class InstallationEntry {
  public final String fid;
  public final RegistrationStatus status;
  public final String refreshToken;
  public final String authToken;
  /**
   * Epoch milliseconds, so compare it with System.currentTimeMillis, as Clock kind 0 reads, not
   * with elapsed realtime.
   */
  public final long expiresAtMillis;

  /** FID, status, refresh token, auth token and the auth token's expiry (epoch ms). */
  public InstallationEntry(final String fid, final RegistrationStatus status,
      final String refreshToken, final String authToken, final long expiresAtMillis) {
    this.fid = fid;
    this.status = status;
    this.refreshToken = refreshToken;
    this.authToken = authToken;
    this.expiresAtMillis = expiresAtMillis;
  }
}
