package com.weldaren.cpfate.lib_core.http

/**
 * Both hosts end with "/", as Retrofit requires of a base URL.
 */
object HostApi {

  //test host
  const val TEST_HOST = "http://203.0.113.10:9090/"

  //online host
  const val GET_ONLINE_HOST = "https://api.host.example/apiv1/"

}
