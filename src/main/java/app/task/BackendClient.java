/*
 * Turns installations server replies into new installation entries. register and token each send
 * the entry's FID to the server, turn a 200 reply into a REGISTERED entry, turn one known failure
 * code into an error or reset entry, and throw InstallationsException for any other code.
 */
package app.task;

import backend.InstallationsServer;
import p8.InstallationEntry;
import p8.RegistrationStatus;

public final class BackendClient {
  private final InstallationsServer server;

  public BackendClient(final InstallationsServer server) {
    this.server = server;
  }

  public InstallationEntry register(final InstallationEntry entry) throws InstallationsException {
    final var reply = server.register(entry.fid);
    return switch (reply.code()) {
      case 200 -> registered(entry.fid, reply.refreshToken(), reply);
      // A 400 keeps the FID but marks it REGISTER_ERROR with both tokens dropped and expiry 0.
      case 400 -> new InstallationEntry(entry.fid, RegistrationStatus.REGISTER_ERROR, null, null,
          0);
      default -> throw new InstallationsException();
    };
  }

  public InstallationEntry token(final InstallationEntry entry) throws InstallationsException {
    final var reply = server.token(entry.fid, entry.refreshToken);
    return switch (reply.code()) {
      // The token reply's own refresh token is not used here; the entry's existing refresh token
      // is kept.
      case 200 -> registered(entry.fid, entry.refreshToken, reply);
      // The server doesn't know the FID: the entry is reset so that a new FID is made.
      case 401 -> new InstallationEntry(null, RegistrationStatus.NOT_GENERATED, null, null, 0);
      default -> throw new InstallationsException();
    };
  }

  private static InstallationEntry registered(final String fid, final String refreshToken,
      final InstallationsServer.Reply reply) {
    // expiresIn is in seconds: a reply of 3600 gives an expiry 3,600,000 ms after the current
    // time.
    return new InstallationEntry(fid, RegistrationStatus.REGISTERED, refreshToken, reply.token(),
        System.currentTimeMillis() + reply.expiresIn() * 1000);
  }
}
