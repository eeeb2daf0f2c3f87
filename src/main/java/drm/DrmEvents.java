package drm;

/** Listens to the key events of a DRM session. */
public interface DrmEvents {
  /**
   * Called when the session's keys are removed.
   */
  void onKeysRemoved();

  void onKeysRestored();

  void onKeysLoaded();
}
