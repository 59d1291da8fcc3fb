package mapper

/** The reasons interactor's reason type mapper; the interactor holds it and maps the types itself. */
class ReasonTypeMapper
