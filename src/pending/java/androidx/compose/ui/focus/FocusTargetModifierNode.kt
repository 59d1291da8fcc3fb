package androidx.compose.ui.focus

import i2.h_2
import j2.g1_2
import j2.s0_2
import p1.f_2
import s1.e_2
import s1.m_2
import s1.n_2
import s1.o_2
import s1.w_2

/**
 * A modifier node that can hold focus.
 */
class FocusTargetModifierNode : f_2.c_2(), g1_2, h_2 {

    /**
     * New nodes start Inactive; J returns an ActiveParent node to Inactive after M.
     */
    var s: w_2 = w_2.Inactive

    /**
     * Active or Captured nodes ask the owner to clear focus via k(true); an ActiveParent first
     * passes the ancestors' nodes on.
     */
    override fun J() {
        when (s) {
            w_2.Active, w_2.Captured -> j2.f(this).focusOwner.k(true)
            w_2.ActiveParent -> {
                M()
                s = w_2.Inactive
            }
            w_2.Inactive -> M()
        }
    }

    override fun o() {
        // The old state is kept so s1.b runs only when L changed it.
        val previouslyFocusedState = s
        L()

        if (previouslyFocusedState != s) {
            s1.b(this)
        }
    }

    /**
     * Clears focus when the collected properties no longer allow this node to be focused.
     */
    fun L() {
        // Only a node holding focus is checked; other states return unchanged.
        if (s == w_2.Active || s == w_2.Captured) {
            // Assigned inside the j2.a block; reading it before that block runs throws.
            lateinit var focusProperties: m_2
            j2.a(this) {
                focusProperties = K()
            }
            if (!focusProperties.b()) {
                j2.f(this).focusOwner.k(true)
            }
        }
    }

    /**
     * Passes the matching nodes of the ancestors to the focus owner.
     */
    fun M() {
        val selfNode = a
        // Throws IllegalStateException unless the node's r flag is set.
        check(selfNode.r)
        var node: f_2.c_2? = selfNode.d
        var layoutNode = j2.e(this)
        // Walks up the ancestors' nodes, one layout node at a time.
        while (layoutNode != null) {
            // A layout node is skipped when its c mask has none of the 0x1400 bits.
            if ((layoutNode.I.e.c and 0x1400) != 0) {
                while (node != null) {
                    val kindSet = node.b
                    // Unlike in K, a node with 0x400 is passed over without ending the walk.
                    if ((kindSet and 0x1400) != 0 && (kindSet and 0x400) == 0) {
                        check(node is e_2)
                        j2.f(this).focusOwner.h(node)
                    }
                    node = node.d
                }
            }
            layoutNode = layoutNode.z()
            // Null once the root is passed, which ends both loops.
            node = layoutNode?.I?.d
        }
    }

    /**
     * Collects the properties applied by the ancestors' property nodes.
     */
    fun K(): n_2 {
        val properties = n_2()
        val selfNode = a
        check(selfNode.r)
        var node: f_2.c_2? = selfNode.d
        var layoutNode = j2.e(this)
        // Walks up the ancestors' nodes, one layout node at a time.
        while (layoutNode != null) {
            if ((layoutNode.I.e.c and 0xc00) != 0) {
                while (node != null) {
                    val kindSet = node.b
                    if ((kindSet and 0xc00) != 0) {
                        // The first node with 0x400 ends the walk, keeping only properties from
                        // nearer ancestors.
                        if ((kindSet and 0x400) != 0) {
                            return properties
                        }
                        check(node is o_2)
                        node.p(properties)
                    }
                    node = node.d
                }
            }
            layoutNode = layoutNode.z()
            node = layoutNode?.I?.d
        }

        return properties
    }

    /**
     * A singleton element that creates and updates [FocusTargetModifierNode]
     * instances.
     */
    object FocusTargetModifierElement : s0_2<FocusTargetModifierNode>() {
        override fun a(): FocusTargetModifierNode = FocusTargetModifierNode()
        /**
         * Update returns the node unchanged, since the element carries no state.
         */
        override fun g(node: FocusTargetModifierNode): FocusTargetModifierNode = node
        /**
         * Identity equality with a fixed hash makes every use of the element compare equal.
         */
        override fun equals(other: Any?): Boolean = other === this
        override fun hashCode(): Int = 1739042953
    }
}
