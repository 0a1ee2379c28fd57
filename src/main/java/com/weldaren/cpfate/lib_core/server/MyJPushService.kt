/*
 * Subclasses JCommonService without adding members, so it behaves exactly like its parent service.
 */
package com.weldaren.cpfate.lib_core.server

import cn.jpush.android.service.JCommonService

class MyJPushService : JCommonService()
