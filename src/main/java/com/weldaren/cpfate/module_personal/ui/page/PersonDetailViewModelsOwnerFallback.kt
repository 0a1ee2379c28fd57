/*
 * Always returns the same fragment given at construction, acting as a () -> Fragment producer.
 */
package com.weldaren.cpfate.module_personal.ui.page

import androidx.fragment.app.Fragment

class PersonDetailViewModelsOwnerFallback(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
