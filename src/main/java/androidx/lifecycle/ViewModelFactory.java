package androidx.lifecycle;

/** Makes view models. */
public interface ViewModelFactory {
  <T extends ViewModel> T create(Class<T> modelClass);

  <T extends ViewModel> T create(Class<T> modelClass, e1.CreationExtras extras);
}
