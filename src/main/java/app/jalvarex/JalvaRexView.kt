package app.jalvarex

import ru.renlero.flex.base.presentation.mvp.BaseContractView

/**
 * Adds no members; JalvaRexFragment implements it as the view for JalvaRexPresenter.
 */
interface JalvaRexView : BaseContractView
