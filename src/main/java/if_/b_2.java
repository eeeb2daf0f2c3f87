package if_;

public abstract class b_2 {
  public abstract Object j();

  public abstract b_2 O(String message, ne.l_2 check);
}
