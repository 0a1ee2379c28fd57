/*
 * Serializable value pairing an account with a mute flag; the defaults are an empty account and
 * false.
 */
package com.weldaren.cpfate.lib_common.entity

import java.io.Serializable

data class MessageMuteEventBusEntity(val account: String = "", val isMute: Boolean = false) : Serializable
