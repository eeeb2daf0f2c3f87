package m6;

public final class d_2 {}
