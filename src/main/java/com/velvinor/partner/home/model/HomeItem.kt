/*
 * The common type of every home-screen row, which ties each model to the shared diff callback's
 * same-item and same-content checks.
 */
package com.velvinor.partner.home.model

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

interface HomeItem : SimpleDiffCallback.DiffComparable<HomeItem>
