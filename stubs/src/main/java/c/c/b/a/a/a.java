package c.c.b.a.a;

/**
 * Stand-in for the native templates' NativeTemplateStyle (minified c.c.b.a.a.a): the default
 * style, which the plain TemplateView stand-in draws the same as any.
 */
public class a {
}
