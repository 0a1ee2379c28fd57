package com.weldaren.cpfate.module_personal.ui.page

/**
 * Both wrappers differ only in the refresh flag they pass on.
 */
internal fun PersonDetailsActivity.loadLifePiecesFromStart() {
  getLifePieces(
    isRefresh = true,
  )
}

internal fun PersonDetailsActivity.loadMoreLifePieces() {
  getLifePieces(
    isRefresh = false,
  )
}
