package n2;

/** Where an extractor puts what it finds. */
public interface ExtractorOutput {
  void seekMap(SeekMap seekMap);

  void endTracks();

  /**
   * Returns the output that receives track id's samples.
   */
  TrackOutput track(int id, int type);
}
