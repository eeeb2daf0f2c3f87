package k6;

public final class f_2 {
  public static final f_2 b = new f_2();
}
