package f1;

public final class b_2 extends androidx.lifecycle.v0_2 {
}
