package y5;

public interface b_2 {
  Object h();
}
