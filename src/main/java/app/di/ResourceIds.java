/*
 * Fixed groups of attribute resource ids held as int arrays, one array each for the theme, layout,
 * color, size and style sets.
 */
package app.di;

public abstract class ResourceIds {

    /**
     * themeAttrs holds fourteen ids; the arrays after it hold two, three, one and five.
     */
    public static final int[] themeAttrs = {
       2130903302, 2130903306, 2130903307, 2130903311, 2130903312,
       2130903313, 2130903316, 2130903340, 2130903355, 2130903417,
       2130903596, 2130904289, 2130904344, 2130904345
    };

    public static final int[] layoutAttrs = {2130903661, 2130903668};

    public static final int[] colorAttrs = {2130903412, 2130903416, 2130904241};

    public static final int[] sizeAttrs = {2130904171};

    public static final int[] styleAttrs = {2130903466, 2130903467, 2130903473, 2130904389, 2130904390};
}
