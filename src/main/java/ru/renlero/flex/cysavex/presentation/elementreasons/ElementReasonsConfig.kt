/*
 * Bottom sheet that hosts ElementReasonsFragment. Its header title comes from the type of the
 * extra carried in the navigation payload. The sheet cannot be dismissed by cancelling, and its
 * close button and constraint-layout flag follow the backEnabled and closeEnabled fields, which
 * are fixed to true.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons

import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph

internal class ElementReasonsConfig :
    FragmentContentBottomSheet(
        ElementReasonsFragment::class
    ) {

    /**
     * The payload is read through requirePayload on every access, so the fragment arguments must
     * already be set whenever headerTitleRes is read.
     */
    private val payload: CysaVexNavGraph.CysaVexScreen.CysaVexArgs
        get() = requirePayload()

    override val headerTitleRes: Int
        get() = payload.extra.type.titleId

    override val usesConstraintLayout: Boolean
        get() = closeEnabled

    override val cancelable: Boolean
        get() = false

    override val shouldShowCloseButton get() = backEnabled
    val backEnabled = true
    val closeEnabled = true
}
