/*
 * Holds seven styleable attribute resource ids as one public array whose order is fixed in source.
 */
package app.ui.readmore;

/**
 * Styleable attribute resource ids.
 */
public final class AttributeIds {

    public static final int[] ATTRIBUTE_IDS =
        {
            2130903231,
            2130903794,
            2130903966,
            2130903967,
            2130903968,
            2130903969,
            2130903970
        };
}
