package com.weldaren.cpfate.module_personal.ui.page

/**
 * Closing the chat dialog finishes the whole person details screen.
 */
internal class ChatDialogCloseAction(
  private val activity: PersonDetailsActivity,
) : () -> Unit {
  override fun invoke() {
    activity.finish()
  }
}
