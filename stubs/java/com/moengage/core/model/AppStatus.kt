// Stand-in for MoEngage's com.moengage.core.model.AppStatus (MoEngage SDK, no served package).
package com.moengage.core.model

enum class AppStatus { INSTALL, UPDATE }
