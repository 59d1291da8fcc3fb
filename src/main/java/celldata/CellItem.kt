package celldata

import atoms.AtomType
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.cell.CommonCellSettings

/** Base of the cell atoms: the settings every cell shares ([common]), whose analytics and test data are the atom's. */
abstract class CellItem(type: AtomType, open val common: CommonCellSettings?) :
    AtomDTO(type, null, common?.trackingInfo, common?.testInfo) {

    fun cellSettings(): CommonCellSettings? = common
}
