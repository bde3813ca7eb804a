/*
 * Singleton UserType that marks a new user; it has no state, so one instance serves every use.
 */
package com.velvinor.partner.domain

object IsNewUser : UserType
