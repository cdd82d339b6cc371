/*
 * Immutable value holder for one colour scheme: fourteen int colours plus the accentOutlined flag,
 * all set once by the constructor. equals compares exactly these fifteen fields. hashCode and
 * toString also include constant colour values that are the same for every instance, so two
 * palettes that are equal always produce the same hash.
 */
package app.design;

import hashing.HashCombiner;

import text.StringBuilderHelper;

public final class Palette {
    public final int accent;
    public final boolean accentOutlined;
    public final int background;
    public final int ink;
    public final int inkSoft;
    public final int onAccent;
    public final int onPrimary;
    public final int onPrimarySoft;
    public final int onSelect;
    public final int outline;
    public final int primary;
    public final int primaryRaised;
    public final int select;
    public final int tint;
    public final int tintStrong;

    /**
     * Parameters arrive in a different order from the field declarations, and all but one are int,
     * so swapped arguments compile without error; callers must follow this parameter list.
     */
    public Palette(int primary, int onPrimary, int onPrimarySoft, int primaryRaised, int accent, int onAccent, boolean accentOutlined, int background, int tint, int tintStrong, int outline, int ink, int inkSoft, int select, int onSelect) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.onPrimarySoft = onPrimarySoft;
        this.primaryRaised = primaryRaised;
        this.accent = accent;
        this.onAccent = onAccent;
        this.accentOutlined = accentOutlined;
        this.background = background;
        this.tint = tint;
        this.tintStrong = tintStrong;
        this.outline = outline;
        this.ink = ink;
        this.inkSoft = inkSoft;
        this.select = select;
        this.onSelect = onSelect;
    }

    /**
     * Checks fields in constructor order and returns at the first mismatch; a null or non-Palette
     * argument gives false, and the same instance gives true without any checks.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Palette) {
                Palette palette = (Palette) obj;
                if (this.primary != palette.primary) {
                    return false;
                }
                if (this.onPrimary != palette.onPrimary) {
                    return false;
                }
                if (this.onPrimarySoft != palette.onPrimarySoft) {
                    return false;
                }
                if (this.primaryRaised != palette.primaryRaised) {
                    return false;
                }
                if (this.accent != palette.accent) {
                    return false;
                }
                if (this.onAccent != palette.onAccent) {
                    return false;
                }
                if (this.accentOutlined != palette.accentOutlined) {
                    return false;
                }
                if (this.background != palette.background) {
                    return false;
                }
                if (this.tint != palette.tint) {
                    return false;
                }
                if (this.tintStrong != palette.tintStrong) {
                    return false;
                }
                if (this.outline != palette.outline) {
                    return false;
                }
                if (this.ink != palette.ink) {
                    return false;
                }
                if (this.inkSoft != palette.inkSoft) {
                    return false;
                }
                if (this.select != palette.select) {
                    return false;
                }
                return this.onSelect == palette.onSelect;
            }
            return false;
        }
        return true;
    }

    /**
     * Nests one HashCombiner.combine call per slot, passing 31 each time, innermost first. It
     * starts from primary's hash times 31 and takes the fields in constructor order. The constant
     * -1 is inserted after background, and the run -14975157, -1, -5036514, -267544 follows
     * onSelect. Integer.hashCode(-3119) is added outside the nesting. accentOutlined enters
     * through StringBuilderHelper.hashBoolean rather than combine. A new field needs a slot here
     * as well as a check in equals.
     */
    public final int hashCode() {
        // the constant slots are the fixed colours (surface, success, onSuccess, danger, dangerTint, warningTint)
        return Integer.hashCode(-3119) + HashCombiner.combine(-267544, HashCombiner.combine(-5036514, HashCombiner.combine(-1, HashCombiner.combine(-14975157, HashCombiner.combine(this.onSelect, HashCombiner.combine(this.select, HashCombiner.combine(this.inkSoft, HashCombiner.combine(this.ink, HashCombiner.combine(this.outline, HashCombiner.combine(this.tintStrong, HashCombiner.combine(this.tint, HashCombiner.combine(-1, HashCombiner.combine(this.background, StringBuilderHelper.hashBoolean(HashCombiner.combine(this.onAccent, HashCombiner.combine(this.accent, HashCombiner.combine(this.primaryRaised, HashCombiner.combine(this.onPrimarySoft, HashCombiner.combine(this.onPrimary, Integer.hashCode(this.primary) * 31, 31), 31), 31), 31), 31), 31, this.accentOutlined), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Lists fields in constructor order and also prints the constants: surface=-1 between
     * background and tint, and success, onSuccess, danger, dangerTint and warningTint after
     * onSelect, matching the slots used in hashCode.
     */
    public final String toString() {
        return StringBuilderHelper.appendAndBuild(StringBuilderHelper.newBuilder("Palette(primary=", this.primary, this.onPrimary, ", onPrimary=", ", onPrimarySoft=").append(this.onPrimarySoft)
                .append(", primaryRaised=").append(this.primaryRaised).append(", accent=").append(this.accent).append(", onAccent=").append(this.onAccent)
                .append(", accentOutlined=").append(this.accentOutlined).append(", background=").append(this.background).append(", surface=-1, tint=")
                .append(this.tint).append(", tintStrong=").append(this.tintStrong).append(", outline=").append(this.outline).append(", ink=").append(this.ink)
                .append(", inkSoft=").append(this.inkSoft).append(", select=").append(this.select).append(", onSelect="), this.onSelect,
                ", success=-14975157, onSuccess=-1, danger=-5036514, dangerTint=-267544, warningTint=-3119)");
    }
}
