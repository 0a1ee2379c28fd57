/*
 * Parses fields out of display strings: date parts from "yyyy-MM-dd" text that may end with a
 * full-width bracketed constellation, body measurements from " · "-separated text, and comma
 * lists. The "2" date variants cut the text at the first "（" and then call the plain date parsers.
 * The measurement getters pick one part by index and pass it through trimUnit to drop the unit.
 * When the delimiter is missing, the getters return -1 or an empty string instead of a value.
 */
package com.weldaren.cpfate.lib_common.extend

/**
 * 从"yyyy-MM-dd"格式中获取年
 * */
fun String.getYearBySplitDateStr(delimiter: String = DELIMITER_LINE): Int {
    // Returns -1 only when the delimiter is absent, and the first part is converted with no
    // fallback.
    return if (this.contains(delimiter)) this.split(delimiter)[0].toInt() else -1
}

/**
 * 从"yyyy-MM-dd"格式中获取月
 * */
fun String.getMonthBySplitDateStr(delimiter: String = DELIMITER_LINE): Int {
    return if (this.contains(delimiter)) {
        try {
            // For "2024-03-15" the parts are "2024", "03" and "15", so "03" loses its leading zero
            // and gives 3; a missing part or non-numeric text lands in the catch and gives -1.
            val month = this.split(delimiter)[1]
            if (month.startsWith("0") && month.length > 1) month.substring(1).toInt() else month.toInt()
        } catch (e: Exception) {
            -1
        }
    } else -1
}

/**
 * 从"yyyy-MM-dd"格式中获取日
 * */
fun String.getDayBySplitDateStr(delimiter: String = DELIMITER_LINE): Int {
    return if (this.contains(delimiter)) {
        try {
            val day = this.split(delimiter)[2]
            if (day.startsWith("0") && day.length > 1) day.substring(1).toInt() else day.toInt()
        } catch (e: Exception) {
            -1
        }
    } else -1
}

/**
 * 从"yyyy-MM-dd（星座）"格式中获取年，如果包含了星座
 * */
fun String.getYearBySplitDateStr2(): Int {
    val str =
        if (this.contains("（")) this.substring(0, this.indexOf("（")) else this
    return str.getYearBySplitDateStr()
}


/**
 * 从"yyyy-MM-dd（星座）"格式中获取月，如果包含了星座
 * */
fun String.getMonthBySplitDateStr2(): Int {
    val str =
        if (this.contains("（")) this.substring(0, this.indexOf("（")) else this
    return str.getMonthBySplitDateStr()
}

/**
 * 从"yyyy-MM-dd（星座）"格式中获取日，如果包含了星座
 * */
fun String.getDayBySplitDateStr2(): Int {
    val str =
        if (this.contains("（")) this.substring(0, this.indexOf("（")) else this
    return str.getDayBySplitDateStr()
}

/**
 * 从"yyyy-MM-dd（星座）"格式中获取星座，如果包含了星座
 * */
fun String.getConstellationBySplitDateStr(): String {
    var result = this
    // Both brackets must be present, otherwise the whole input comes back unchanged.
    if (this.contains("（") && this.contains("）")) {
        result =
            this.substring(this.indexOf("（") + 1, this.indexOf("）"))
    }
    return result
}

/**
 * 以"cm"或"kg",结尾的全去掉，只留数字
 * */
fun String.trimUnit(_unit: String = UNIT_CM): String {
    // Removes the unit as given plus its lower- and upper-case forms, so "170CM" becomes "170".
    return this.replace(_unit, "").replace(_unit.lowercase(), "").replace(_unit.uppercase(), "")
        .trim()
}

/**
 * 以·切割字符串，获取身高
 * */
fun String.getHeightBySplitStr(delimiter: String = DELIMITER_MIDDLE_DOT): String {
    // "170cm · 55kg" splits into "170cm" and "55kg", which gives height "170" and weight "55".
    return if (this.contains(delimiter)) this.split(delimiter)[0].trimUnit() else ""
}

/**
 * 以·切割字符串，获取体重
 * */
fun String.getWeightBySplitStr(delimiter: String = DELIMITER_MIDDLE_DOT): String {
    return if (this.contains(delimiter)) this.split(delimiter)[1].trimUnit(UNIT_KG) else ""
}

/**
 * 以·切割字符串,获取胸围
 * */
fun String.getBustBySplitStr(delimiter: String = DELIMITER_MIDDLE_DOT): String {
    return if (this.contains(delimiter)) this.split(delimiter)[0].trimUnit() else ""
}

/**
 * 以·切割字符串,获取腰围
 * */
fun String.getWaistBySplitStr(delimiter: String = DELIMITER_MIDDLE_DOT): String {
    return if (this.contains(delimiter)) this.split(delimiter)[1].trimUnit() else ""
}

/**
 * 以·切割字符串,获取臀围
 * */
fun String.getHipBySplitStr(delimiter: String = DELIMITER_MIDDLE_DOT): String {
    // Hip reads the third part, so the text must hold three " · "-separated parts.
    return if (this.contains(delimiter)) this.split(delimiter)[2].trimUnit() else ""
}

/**
 * 以,切割字符串
 * */
fun String.getListBySplitStr(delimiter: String = DELIMITER_COMMA): List<String> {
    return if (this.contains(delimiter)) this.split(delimiter).toList() else listOf(this)
}

const val DELIMITER_LINE = "-"
const val DELIMITER_COMMA = ","
/**
 * The spaces belong to the delimiter, so text joined by a bare "·" is not split.
 */
const val DELIMITER_MIDDLE_DOT = " · "
const val UNIT_KG = "kg"
const val UNIT_CM = "cm"
