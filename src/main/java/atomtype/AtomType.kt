package atomtype

/** The atoms' type, under the package that the button atom imports it from. */
typealias AtomType = atoms.AtomType
