package n3;

public final class a_2 implements i3.l_2 {
}
