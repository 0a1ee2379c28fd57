package com.weldaren.cpfate.testing

import backend.BackendServer

/** The backend stand-in, started once for the test run on a free port; the app is pointed at it. */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer().start().also { System.setProperty("cpfate.host", it.baseUrl) }
    }

    /** A number of [prefix] and random digits that the stand-in doesn't hold yet; each helper has a prefix of its own. */
    fun freshPhone(prefix: String): String {
        var phone: String
        do phone = prefix + (prefix.length until 11).joinToString("") { "${(0..9).random()}" } while (server.userJson(phone) != null)
        return phone
    }
}
