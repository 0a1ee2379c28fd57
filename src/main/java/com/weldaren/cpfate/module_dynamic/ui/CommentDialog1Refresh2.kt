/*
 * Reloads the activity's detail by its current piecesId after a reply delete.
 */
package com.weldaren.cpfate.module_dynamic.ui

internal class CommentDialog1Refresh2(private val activity: DynamicDetailActivity) : Function0<Unit> {

    override fun invoke() {
        activity.detailReq(activity.piecesId)
    }

}
