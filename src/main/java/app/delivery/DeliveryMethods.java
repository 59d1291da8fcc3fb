/*
 * Holds a mutable list of delivery methods, starting with pedestrian then auto, both unchecked and
 * without error, and rewrites it when a method is chosen or checked. selectMethod checks one entry
 * and clears both flags on the others, while resetPickupFlags marks every entry as an error when
 * none is checked. Both methods replace the list's contents rather than the list object, so anyone
 * holding the methods reference sees the change.
 */
package app.delivery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.delivery2.DeliveryMethodItem;
import app.delivery2.TransportType;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DeliveryMethods {
    @NotNull
    public final List<DeliveryMethodItem> methods = CollectionsKt.mutableListOf(new DeliveryMethodItem[] { new DeliveryMethodItem(TransportType.PEDESTRIAN, false, false), new DeliveryMethodItem(TransportType.AUTO, false, false) });

    /**
     * Example: index 1 on the initial list gives pedestrian unchecked and without error, and auto
     * checked with its earlier error flag kept.
     */
    @NotNull
    public final List<DeliveryMethodItem> selectMethod(int newMethodIndex) {
        List<DeliveryMethodItem> list = this.methods;
        // getOrNull yields null for a negative or out-of-range index, which leads to the
        // IllegalStateException below rather than an index error.
        DeliveryMethodItem deliveryMethodItem = CollectionsKt.getOrNull(list, newMethodIndex);
        if (deliveryMethodItem != null) {
            // The chosen item keeps its own error flag; only the other items get both flags
            // cleared.
            deliveryMethodItem = deliveryMethodItem.copy(deliveryMethodItem.getType(), true, deliveryMethodItem.isError());
            Iterable<DeliveryMethodItem> iterable = list;
            Collection<DeliveryMethodItem> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator<DeliveryMethodItem> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                DeliveryMethodItem item = iterator.next();
                collection.add(item.copy(item.getType(), false, false));
            }
            List<DeliveryMethodItem> mutableList = CollectionsKt.toMutableList(collection);
            // Overwrites the cleared copy at the chosen index with the checked item built above.
            mutableList.set(newMethodIndex, deliveryMethodItem);
            // Clear then addAll keeps the same list object that the final methods field points to.
            list.clear();
            list.addAll((Collection) mutableList);
            // Returns a separate copy, so later changes to methods do not show up in it.
            return CollectionsKt.toList((Iterable) list);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DeliveryMethodItem не должен быть null ");
        stringBuilder.append(newMethodIndex);
        throw new IllegalStateException(stringBuilder.toString().toString());
    }

    /**
     * Returns true and leaves the list untouched when at least one entry is checked; otherwise
     * returns false after marking every entry as an error. An empty list counts as none checked
     * and stays empty.
     */
    public final boolean resetPickupFlags() {
        boolean hasPickup = false;
        List<DeliveryMethodItem> list = this.methods;
        Iterable<DeliveryMethodItem> iterable = list;
        // For an empty collection the scan is skipped and hasPickup stays false.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<DeliveryMethodItem> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isChecked()) {
                    hasPickup = true;
                    break;
                }
            }
        }
        if (!hasPickup) {
            ArrayList<DeliveryMethodItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator<DeliveryMethodItem> iterator2 = iterable.iterator();
            while (iterator2.hasNext()) {
                DeliveryMethodItem item = iterator2.next();
                // Keeps each item's checked flag and sets its error flag to true.
                arrayList.add(item.copy(item.getType(), item.isChecked(), true));
            }
            list.clear();
            list.addAll(arrayList);
        }
        return hasPickup;
    }
}
