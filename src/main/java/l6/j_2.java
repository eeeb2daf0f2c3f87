package l6;

public interface j_2 {
  void onConnectionFailed(Exception failure);
}
