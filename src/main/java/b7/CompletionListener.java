package b7;

public interface CompletionListener {
  void onComplete(o_2 task);
}
