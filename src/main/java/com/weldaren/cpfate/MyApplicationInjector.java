/*
 * Injection entry point for MyApplication, called from Hilt_MyApplication.
 */
package com.weldaren.cpfate;

public  interface MyApplicationInjector {
   void injectMyApplication(MyApplication myApplication) ;
}
