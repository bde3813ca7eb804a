/*
 * Carries the single URL field read from a client session reply.
 */
package `in`.pelravex.lending.hybrid.network

import com.google.gson.annotations.SerializedName

data class ClientSessionResponse(
  @SerializedName("url")
  val url: String
)
