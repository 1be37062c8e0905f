package c.c.b.b.h.a;

import c.c.b.b.a.n.j;

/**
 * Stand-in for the ads SDK's wrapper of a native ad listener (minified c.c.b.b.h.a.m3).
 */
public class m3 {
    public final j.b a;

    public m3(j.b listener) {
        a = listener;
    }
}
