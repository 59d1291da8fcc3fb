/*
 * Converts seller cargo domain objects into SellerCargoGroup.CargoItem view items, one per input,
 * in input order.
 */
package app.mapping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.renlero.flex.common.domain.model.seller.SellerCargo;

import app.task.state.SellerCargoGroup;

public final class SellerCargoMapper {

    public ArrayList<SellerCargoGroup.CargoItem> toCargoItems(List<SellerCargo> list, boolean flag) {
        Iterable iterable = list;
        // Presizes the list to the input's size when it is a Collection, otherwise to 10. An empty
        // list gives an empty result, and a null list fails.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            SellerCargo sellerCargo = (SellerCargo) it.next();
            // The numeric id becomes text through String.valueOf; the other ids are read from the
            // cargo, its type and its state.
            arrayList.add(new SellerCargoGroup.CargoItem(String.valueOf(sellerCargo.getId()), sellerCargo.getIconIdByStateAndType(), sellerCargo.getType().getCopyInfoId(), sellerCargo.getState().getTextId(), sellerCargo.getState().getColorId()));
        }
        return arrayList;
    }
}
