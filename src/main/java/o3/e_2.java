package o3;

public final class e_2 implements i3.l_2 {
}
