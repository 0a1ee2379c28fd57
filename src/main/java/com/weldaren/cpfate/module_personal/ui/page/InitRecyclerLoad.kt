package com.weldaren.cpfate.module_personal.ui.page

/**
 * Both wrappers differ only in the isLoadMore flag they pass on.
 */
internal fun PersonDetailsActivity.loadLifePiecesFromStart() {
  loadLifePieces(
    isLoadMore = false,
  )
}

internal fun PersonDetailsActivity.loadMoreLifePieces() {
  loadLifePieces(
    isLoadMore = true,
  )
}
