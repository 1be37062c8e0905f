package c.c.b.b.h.a;

/**
 * Stand-in for the ads SDK's mediation adapter creator (minified c.c.b.b.h.a.i9); the plain ad
 * loader mediates nothing.
 */
public class i9 {
}
