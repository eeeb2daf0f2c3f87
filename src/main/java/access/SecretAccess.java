package access;

// The token that code passes to read secret key bytes.
public final class SecretAccess {
  /**
   * The only instance: the private constructor stops any other being made.
   */
  public static final SecretAccess INSTANCE = new SecretAccess();

  private SecretAccess() {
  }
}
