// Stand-in for the installations backend server, which the app reaches over the network:
// it registers well-formed FIDs and issues generated auth tokens for the FIDs it registered.
package backend;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class InstallationsServer {
  /** An HTTP status and, on 200, the tokens; the auth token lasts expiresIn seconds. */
  public record Reply(int code, String refreshToken, String token,
      long expiresIn) {}

  private static final Pattern FID = Pattern.compile("[A-Za-z0-9_-]{22}");
  private static final long LIFETIME_S = 7 * 24 * 3600;
  private final Map<String, String> refreshTokens = new HashMap<>();
  private final SecureRandom random = new SecureRandom();

  public synchronized Reply register(final String fid) {
    if (!FID.matcher(fid).matches()) {
      return new Reply(400, null, null, 0);
    }
    final var refreshToken = generate();
    refreshTokens.put(fid, refreshToken);
    return new Reply(200, refreshToken, generate(), LIFETIME_S);
  }

  public synchronized Reply token(final String fid,
      final String refreshToken) {
    if (refreshToken == null || !refreshToken.equals(refreshTokens.get(fid))) {
      return new Reply(401, null, null, 0);
    }
    return new Reply(200, refreshToken, generate(), LIFETIME_S);
  }

  private String generate() {
    final var bytes = new byte[24];
    random.nextBytes(bytes);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }
}
