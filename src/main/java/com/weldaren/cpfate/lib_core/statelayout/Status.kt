/*
 * Names four states for the statelayout package: loading, empty, error and content.
 */
package com.weldaren.cpfate.lib_core.statelayout

enum class Status {
    LOADING,
    EMPTY,
    ERROR,
    CONTENT
}
