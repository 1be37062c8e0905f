package app.color.text.util;

import java.util.Arrays;
import java.util.List;

/**
 * Text colours that read well on a white row, picked by a title's hash.
 */
public class ColorPalette {
    public static final ColorPalette DEFAULT = new ColorPalette();

    public final List<Integer> colors = Arrays.asList(
            0xFFC62828, 0xFF6A1B9A, 0xFF1565C0, 0xFF2E7D32, 0xFFEF6C00, 0xFF00838F);
}
