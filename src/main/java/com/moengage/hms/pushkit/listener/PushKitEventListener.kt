/*
 * Declares an open, empty listener type that callers can subclass.
 */
package com.moengage.hms.pushkit.listener

open class PushKitEventListener
