package com.velvinor.lib_ui.utils

/** This many dp in whole pixels, as [getDp] gives them. */
val Int.dp: Int
    get() = getDp()
