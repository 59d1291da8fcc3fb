/*
 * Adds the posting and tare box counts of a QuantityDb into one optional total.
 */
package app.mapping2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.common.data.dbmodel.QuantityDb;

public final class QuantityMapper {
    // Missing counts are treated as zero; null is returned when both are zero.
    @Nullable
    public static Integer totalQuantity(@NotNull QuantityDb data) {
        // Example: 3 postings with a null tare box count give 3 + 0 = 3, while both counts null or
        // both 0 give null rather than 0.
        Integer postingsQuantity = data.getPostingsQuantity();
        int postings = postingsQuantity == null ? 0 : postingsQuantity.intValue();
        Integer tareBoxQuantity = data.getTareBoxQuantity();
        int tareBoxes = tareBoxQuantity == null ? 0 : tareBoxQuantity.intValue();
        return postings == 0 && tareBoxes == 0 ? null : Integer.valueOf(postings + tareBoxes);
    }
}
