/*
 * Pairs each of three icon sizes with a pixel size from DimensionUtils.dpToPx and a name prefix;
 * Parser maps a name back to that pixel size by matching its prefix.
 */
package icon.size;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.DimensionUtils;

public enum IconSize {
    S(DimensionUtils.dpToPx(16), "ic_s_"),
    M(DimensionUtils.dpToPx(24), "ic_m_"),
    L(DimensionUtils.dpToPx(32), "ic_l_");
    
    @NotNull
    public static final Parser Companion = new Parser();
    @NotNull
    public final String prefix;
    public final int sizePx;

    IconSize(int sizePx, String prefix) {
        this.prefix = prefix;
        this.sizePx = sizePx;
    }

    public static final class Parser  {
        @Nullable
        public static Integer parse(@Nullable String s) {
            Integer integer = null;
            String trimmed = s != null ? StringsKt.trim((CharSequence) s).toString() : null;
            // Leading and trailing whitespace is trimmed first, then the prefixes are checked
            // case-sensitively in S, M, L order; " ic_m_home " yields M.sizePx, while null or a
            // name with no matching prefix yields null.
            if (trimmed != null && StringsKt.startsWith(trimmed, IconSize.S.prefix, false)) {
                integer = IconSize.S.sizePx;
            } else if (trimmed != null && StringsKt.startsWith(trimmed, IconSize.M.prefix, false)) {
                integer = IconSize.M.sizePx;
            } else if (trimmed != null && StringsKt.startsWith(trimmed, IconSize.L.prefix, false)) {
                integer = IconSize.L.sizePx;
            }
            return integer;
        }
    }
}
