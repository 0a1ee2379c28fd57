/*
 * Wraps a no-argument block as a function object that simply runs it.
 */
package com.weldaren.cpfate.module_dynamic.helper

private class ButtonBlockAction(private val buttonBlock: () -> Unit) : ()-> Unit {
      override fun invoke() {
            buttonBlock.invoke()
    }
}
