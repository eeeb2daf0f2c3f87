package k6;

public final class d_2 {
  public final String name;
  public final ClientBuilder builder;
  public final c_2 key;

  public d_2(final String name, final ClientBuilder builder, final c_2 key) {
    this.name = name;
    this.builder = builder;
    this.key = key;
  }
}
