package app.mapping2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.common.data.dbmodel.QuantityDb;

public final class QuantityMapper {
    // Missing counts are treated as zero; null is returned when both are zero.
    @Nullable
    public static Integer totalQuantity(@NotNull QuantityDb data) {
        Integer num = data.getPostingsQuantity();
        int quantity = num == null ? 0 : num.intValue();
        Integer num2 = data.getTareBoxQuantity();
        int getTareBoxQuantity = num2 == null ? 0 : num2.intValue();
        // For example, 3 postings and null tare boxes give 3. Counts of 5 and -5 sum to 0 but
        // still return 0, not null. The int addition wraps past Integer.MAX_VALUE.
        return quantity == 0 && getTareBoxQuantity == 0 ? null : Integer.valueOf(quantity + getTareBoxQuantity);
    }
}
