/*
 * Keeps the labels a user has picked, in the order they were picked, and converts between those
 * labels and server strings through UserImproveListBean. isHobby decides whether the hobby or the
 * expect converters are used. setSelectList refills the list from a delimited string, and add and
 * remove edit it. checkListLegal drops entries missing from the given list, and getSelectedIds
 * joins the converted values with commas.
 */
package com.weldaren.cpfate.lib_common.utils

import com.weldaren.cpfate.lib_common.bean.response.UserImproveListBean
import com.weldaren.cpfate.lib_common.extend.getListBySplitStr

class HobbyOrExpectHelper(/*true:hobby,false:expect*/private val isHobby: Boolean) {
    //选中的label list
    private val selectList by lazy { arrayListOf<String>() }

    fun isSelect(element: String): Boolean = selectList.contains(element)

    fun add(element: String) {
        // No duplicate check is made, so adding a label twice stores it twice, and remove then
        // deletes only one copy.
        selectList.add(element)
    }

    fun remove(element: String) {
        selectList.remove(element)
    }

    /**
     * Returns true while too few labels are picked: with 2 selected and the default minCount of 3,
     * 2 < 3 gives true.
     */
    fun check(minCount: Int = 3): Boolean {
        return selectList.size < minCount
    }

    //转换成可以给服务器的字符串
    fun getSelectedIds(userImproveListBean: UserImproveListBean?): String {
        return selectList.map {
            // A null bean or an unconverted value gives an empty string, which the filter below
            // drops.
            if (isHobby) userImproveListBean?.convert2HobbyValue(it) ?: "" else userImproveListBean?.convert2ExpectValue(it) ?: ""
        }.filter {
            it.isNotEmpty()
        }.joinToString(",")
    }

    fun labels(userImproveListBean: UserImproveListBean?, remoteValues: String, delimiter: String = " · "): String {
        if (remoteValues.isNullOrEmpty()) {
            return remoteValues
        }
        return remoteValues.getListBySplitStr().map {
            if (isHobby) userImproveListBean?.convert2HobbyLabel(it) ?: "" else userImproveListBean?.convert2ExpectLabel(it) ?: ""
        }.filter {
            it.isNotEmpty()
        }.joinToString(delimiter)
    }

    fun setSelectList(labels: String, delimiter: String = " · ") {
        selectList.clear()
        selectList.addAll(labels.getListBySplitStr(delimiter))
    }

    fun checkListLegal(allRemoteData: List<String>) {
        selectList.removeAll { !allRemoteData.contains(it) }
    }
}
