package if_;

import j6.Feature;
import kotlin.jvm.functions.Function1;

public abstract class CheckedValue {
  // The client telemetry feature, and the features that the telemetry client offers.
  public static final Feature CLIENT_TELEMETRY = new Feature("client_telemetry", 1);
  public static final Feature[] CLIENT_TELEMETRY_FEATURES = {CLIENT_TELEMETRY};

  public abstract Object result();

  /**
   * Returns a CheckedValue, so require calls can be chained before result().
   */
  public abstract CheckedValue require(String message, Function1 check);
}
