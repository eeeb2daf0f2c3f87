package androidx.lifecycle;

public final class r0_2 extends v0_2 {
}
