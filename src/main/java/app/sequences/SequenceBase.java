/*
 * Adds nothing to PriceFormatter; subclasses inherit its members through it.
 */
package app.sequences;

import formatting.PriceFormatter;

public class SequenceBase extends PriceFormatter {

}
