package if_;

public abstract class b_2 {
  // The client telemetry feature, and the features that the telemetry client offers.
  public static final j6.c_2 k = new j6.c_2("client_telemetry", 1);
  public static final j6.c_2[] l = {k};

  public abstract Object j();

  public abstract b_2 O(String message, ne.l_2 check);
}
