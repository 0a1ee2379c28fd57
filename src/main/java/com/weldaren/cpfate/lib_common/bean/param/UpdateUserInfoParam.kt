/*
 * Open class with no members or annotations, so subclasses supply any fields.
 */
package com.weldaren.cpfate.lib_common.bean.param

open class UpdateUserInfoParam {
}
