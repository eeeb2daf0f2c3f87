package n2;

/** Where an extractor puts what it finds. */
public interface q_2 {
  void a(y_2 seekMap);

  void d();

  e0_2 m(int id, int type);
}
