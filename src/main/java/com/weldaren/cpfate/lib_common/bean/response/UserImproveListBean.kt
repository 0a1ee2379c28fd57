/*
 * Holds five deserialized lists of label/value dictionary entries and offers lookups over them.
 * The sex getters filter the hobby and expectation lists by sex code. The convert2 methods
 * translate between an entry's label and its value within one list, in either direction, and
 * return an empty string when nothing matches.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class UserImproveListBean(
    var profession: List<InnerData> = emptyList(),
    var income: List<InnerData> = emptyList(),
    var dailyHobbies: List<InnerData> = emptyList(),
    var expected: List<InnerData> = emptyList(),
    var socialIntercourse: List<InnerData> = emptyList()
) {

    /**
     * Returns hobbies whose sex code is 0. An entry with any code other than 0 or 1 appears in
     * neither this list nor the sex-1 list.
     */
    fun getMaleHobbies(): List<InnerData> = dailyHobbies.filter { it.sex == 0 }

    fun getFemaleHobbies(): List<InnerData> = dailyHobbies.filter { it.sex == 1 }

    fun getMaleExpected(): List<InnerData> = expected.filter { it.sex == 0 }

    fun getFemaleExpected(): List<InnerData> = expected.filter { it.sex == 1 }

    /**
     * Takes the first matching entry, so with duplicate labels the earliest wins: entries (A,1)
     * then (A,2) give "1" for A. An unknown label gives "", which cannot be told apart from an
     * entry whose value is empty.
     */
    fun convert2ProfessionValue(dictLabel: String): String =
        profession.firstOrNull { it.dictLabel == dictLabel }?.dictValue ?: ""

    fun convert2IncomeValue(dictLabel: String): String =
        income.firstOrNull { it.dictLabel == dictLabel }?.dictValue ?: ""

    fun convert2HobbyValue(dictLabel: String): String =
        dailyHobbies.firstOrNull { it.dictLabel == dictLabel }?.dictValue ?: ""

    fun convert2ExpectValue(dictLabel: String): String =
        expected.firstOrNull { it.dictLabel == dictLabel }?.dictValue ?: ""

    fun convert2SocialValue(dictLabel: String): String =
        socialIntercourse.firstOrNull { it.dictLabel == dictLabel }?.dictValue ?: ""

    /**
     * Reverses the value lookup. A label→value→label round trip gives back the original label only
     * when values are unique within the list.
     */
    fun convert2ProfessionLabel(dictValue: String): String =
        profession.firstOrNull { it.dictValue == dictValue }?.dictLabel ?: ""

    fun convert2IncomeLabel(dictValue: String): String =
        income.firstOrNull { it.dictValue == dictValue }?.dictLabel ?: ""

    fun convert2HobbyLabel(dictValue: String): String =
        dailyHobbies.firstOrNull { it.dictValue == dictValue }?.dictLabel ?: ""

    fun convert2ExpectLabel(dictValue: String): String =
        expected.firstOrNull { it.dictValue == dictValue }?.dictLabel ?: ""

    fun convert2SocialLabel(dictValue: String): String =
        socialIntercourse.firstOrNull { it.dictValue == dictValue }?.dictLabel ?: ""

    /**
     * Every field has a default, so a missing JSON key yields "" or sex 0, which puts the entry in
     * the sex-0 filters.
     */
    @Serializable
    data class InnerData(
        var dictLabel: String = "",
        var dictValue: String = "",
        var sex: Int = 0
    )
}
