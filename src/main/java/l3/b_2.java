package l3;

public final class b_2 implements i3.l_2 {
}
