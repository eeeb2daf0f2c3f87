package subtitles;

import app.media.MediaDispatcher;

public final class CueMerger {
  // By start time, an unset one as 0 (the default kind of apply).
  public static final collections.ValueOrder ORDERING =
      new collections.ValueOrder(new MediaDispatcher(12));
}
