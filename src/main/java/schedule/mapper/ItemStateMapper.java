/*
 * Flags schedule items against a public map from keys to id lists. Callers fill the map, and
 * mapItems only reads it to set two booleans on copies of the items.
 */
package schedule.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import app.calendar2.ShiftItem;

public final class ItemStateMapper {

    /**
     * Keeps insertion order. Duplicate ids across lists are allowed and count once for the
     * membership check.
     */
    @NotNull
    public final LinkedHashMap<String, List<String>> stateByKey = new LinkedHashMap<>();

    // Copies each item with two flags: whether its id is a key of the map, and whether no stored list holds it.
    public final ArrayList<ShiftItem> mapItems(List arrayList) {
        // Flattens every stored list into one list. ArrayList.contains is linear, so each item
        // costs one scan of all stored ids.
        ArrayList arrayList2 = new ArrayList<>();
        LinkedHashMap linkedHashMap = this.stateByKey;
        for (List list : (Collection<List>) linkedHashMap.values()) {
            arrayList2.addAll((Collection) list);
        }
        // collectionSizeOrDefault returns the input's size for a Collection, so the output list is
        // presized to match.
        ArrayList arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        // Each element is cast to SelectedShiftItem, and any other type throws ClassCastException.
        for (ShiftItem.SelectedShiftItem selectedShiftItem : (List<ShiftItem.SelectedShiftItem>) arrayList) {
            // Example: with stateByKey {"a": ["b"]} and items a, b, c, the flags are a (true,
            // true), b (false, false) and c (false, true).
            arrayList3.add(selectedShiftItem.copy(selectedShiftItem.getId(), selectedShiftItem.getStartPoint(), selectedShiftItem.getTimeRange(), linkedHashMap.keySet().contains(selectedShiftItem.getId()), !arrayList2.contains(selectedShiftItem.getId())));
        }
        return arrayList3;
    }
}
