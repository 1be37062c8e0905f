package app.ui.widget;

/**
 * Font resource ids.
 */
public final class FontIds {
    /**
     * This is a compile-time constant, so callers inline its value. Changing it here only takes
     * effect in callers once they are recompiled.
     */
    public static final int robotomedium = 2131296257;
}
