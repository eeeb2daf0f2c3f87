package l6;

public record o0_2(s0_2 call, int generation, k6.g_2 client) {}
