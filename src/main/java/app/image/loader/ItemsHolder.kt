package app.image.loader

/** The image loader's state holder: the component keeps one for the loads it serves. */
class ItemsHolder
