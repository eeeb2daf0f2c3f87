package if_;

import j6.Feature;

public abstract class b_2 {
  // The client telemetry feature, and the features that the telemetry client offers.
  public static final Feature k = new Feature("client_telemetry", 1);
  public static final Feature[] l = {k};

  public abstract Object j();

  public abstract b_2 O(String message, ne.l_2 check);
}
