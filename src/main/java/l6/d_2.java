package l6;

public interface d_2 {
  void onConnected();
}
