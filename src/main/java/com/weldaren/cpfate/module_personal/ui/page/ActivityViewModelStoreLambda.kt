/*
 * Lazily yields the host activity's ViewModelStore, so fragments share activity-scoped ViewModels.
 */
package com.weldaren.cpfate.module_personal.ui.page

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if detached.
        return fragment.requireActivity().viewModelStore
    }
}
