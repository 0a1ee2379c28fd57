/*
 * Returns the host activity's default view-model factory; requireActivity throws if the fragment
 * is not attached yet.
 */
package com.weldaren.cpfate.module_personal.ui.page

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PersonDetailActivityFactory(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
