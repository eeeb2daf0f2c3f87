package androidx.lifecycle;

/** Makes view models. */
public interface x0_2 {
  <T extends v0_2> T b(Class<T> modelClass);

  <T extends v0_2> T j(Class<T> modelClass, e1.c_2 extras);
}
