package app.di8

/** The bank card posting mapper of the giveout mappers; the bank task maps its card postings itself. */
class CardPostingMapper
