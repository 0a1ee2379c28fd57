/*
 * Holds one gallery entry; PictureGalleryAdapter treats fileType 2 as video.
 */
package com.weldaren.cpfate.lib_common.adapter

data class PictureGalleryEntity (
    val path: String,
    val id: String,
    val fileType: Int
)
