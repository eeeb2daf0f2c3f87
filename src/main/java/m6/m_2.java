package m6;

public final class m_2 {
  public final String a;

  public m_2(final String apiKey) {
    a = apiKey;
  }
}
