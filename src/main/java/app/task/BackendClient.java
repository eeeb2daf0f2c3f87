package app.task;

import backend.InstallationsServer;

public final class BackendClient {
  private final InstallationsServer server;

  public BackendClient(final InstallationsServer server) {
    this.server = server;
  }

  public p8.a_2 register(final p8.a_2 entry) throws e_2 {
    final var reply = server.register(entry.a);
    return switch (reply.code()) {
      case 200 -> registered(entry.a, reply.refreshToken(), reply);
      case 400 -> new p8.a_2(entry.a, p8.c_2.REGISTER_ERROR, null, null, 0);
      default -> throw new e_2();
    };
  }

  public p8.a_2 token(final p8.a_2 entry) throws e_2 {
    final var reply = server.token(entry.a, entry.c);
    return switch (reply.code()) {
      case 200 -> registered(entry.a, entry.c, reply);
      // The server doesn't know the FID: the entry is reset so that a new FID is made.
      case 401 -> new p8.a_2(null, p8.c_2.NOT_GENERATED, null, null, 0);
      default -> throw new e_2();
    };
  }

  private static p8.a_2 registered(final String fid, final String refreshToken,
      final InstallationsServer.Reply reply) {
    return new p8.a_2(fid, p8.c_2.REGISTERED, refreshToken, reply.token(),
        System.currentTimeMillis() + reply.expiresIn() * 1000);
  }
}
