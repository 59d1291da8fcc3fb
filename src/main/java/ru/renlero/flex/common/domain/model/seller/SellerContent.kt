/*
 * Groups a seller task's cargo items under one content Type, and getDefault gives empty CONTAINER
 * content.
 */
package ru.renlero.flex.common.domain.model.seller

data class SellerContent(
    val type: Type,
    val cargo: List<SellerCargo>
) {
    companion object {
        fun getDefault(
            cargo: List<SellerCargo> = emptyList(),
            type: Type = Type.CONTAINER
        ): SellerContent {
            return SellerContent(
                type = type,
                cargo = cargo
            )
        }
    }
    /**
     * COMPOSITE exists only here, not in SellerCargo.Type.
     */
    enum class Type {
        CONTAINER, POSTING, COMPOSITE
    }
}
