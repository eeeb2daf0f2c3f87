package player;

public final class PlayerCore {
  // The flags a new player core starts with: none.
  public static final int INIT_FLAG = 0;
}
