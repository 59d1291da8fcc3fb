package dialogs

/** The shown sheet dialog, as the cross-app modal's buttons see it. */
typealias Dialog2 = dialogcontent.Dialog
