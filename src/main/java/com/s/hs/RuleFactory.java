/*
 * Maps a format's letters, case-insensitively, to one format rule wrapped in a new CompositeRule,
 * so callers can chain further rules onto it with add.
 */
package com.s.hs;

public class RuleFactory {

    public static CompositeRule ruleFor(String format) {
        String formatName  = ConstraintParser.formatName(format);
        final CompositeRule composite = new CompositeRule();
        // Example: "AN1-20" yields "an" and an AlphanumericRule for lengths 1 to 20; unknown
        // letters throw, and a bad length part throws while the rule is being built.
        return switch (formatName.toLowerCase()) {
            case "n" -> composite.add(new NumericRule(format));
            case "a" -> composite.add(new AlphabeticRule(format));
            case "an" -> composite.add(new AlphanumericRule(format));
            case "ans" -> composite.add(new AlphanumericSpecialRule(format));
            case "cn" -> composite.add(new CompressedNumericRule(format));
            case "b" -> composite.add(new LengthRule(format));
            default -> throw new IllegalArgumentException("Incorrect format");
        };
    }
}
