package ne;

public interface l_2 {
  Object invoke(Object value);
}
