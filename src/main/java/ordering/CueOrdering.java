package ordering;

import app.media.MediaDispatcher;
import collections.RankOrder;
import collections.ValueOrder;

public final class CueOrdering {
  // By start time (kind 7), then the longer (kind 8) first.
  public static final RankOrder DEFAULT = new RankOrder(
      new ValueOrder(new MediaDispatcher(7)),
      new ValueOrder(new MediaDispatcher(8)).reversed());
}
