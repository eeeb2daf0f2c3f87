package q3;

public final class i_2 implements i3.l_2 {
}
