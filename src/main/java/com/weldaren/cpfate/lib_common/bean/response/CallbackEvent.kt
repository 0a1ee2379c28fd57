/*
 * Event for LiveEventBus carrying an integer type code and a JSON string payload.
 */
package com.weldaren.cpfate.lib_common.bean.response

import com.jeremyliao.liveeventbus.core.LiveEvent
import kotlinx.serialization.Serializable

@Serializable
data class CallbackEvent(
        var type: Int = 0,
        var jsonStr: String = ""
) : LiveEvent
