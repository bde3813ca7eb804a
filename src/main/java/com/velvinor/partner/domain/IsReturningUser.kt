/*
 * Singleton UserType that marks a returning user; it has no state, so one instance serves every
 * use.
 */
package com.velvinor.partner.domain

object IsReturningUser : UserType
