/*
 * Subclasses JPushMessageReceiver without overriding anything, so the inherited receiver behaviour
 * is used unchanged.
 */
package com.weldaren.cpfate.lib_core.receiver

import cn.jpush.android.service.JPushMessageReceiver

class MyJpushReceiver : JPushMessageReceiver()
