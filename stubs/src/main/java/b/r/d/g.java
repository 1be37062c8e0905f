package b.r.d;

/**
 * Stand-in for RecyclerView's DefaultItemAnimator (minified b.r.d.g); the stand-in list animates
 * nothing.
 */
public class g {
}
