package com.weldaren.cpfate.testing

import backend.BackendServer

/** The backend stand-in, started once for the test run on a free port; the app is pointed at it. */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer().start().also { System.setProperty("cpfate.host", it.baseUrl) }
    }
}
