/*
 * Block-user screen states: Idle until set up, then Loaded holding its UI model.
 */
package app.blockuser

sealed class BlockUserState {

    object Idle : BlockUserState()

    class Loaded(val model: BlockUserUiModel) : BlockUserState()

}
