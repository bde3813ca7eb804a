/*
 * Declares an empty open class, which other classes may subclass.
 */
package com.moengage.mi.listener

open class MiPushEventListener
