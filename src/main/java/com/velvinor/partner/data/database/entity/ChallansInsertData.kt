/*
 * Carries challan rows together with their package rows so both lists can be written in one step.
 */
package com.velvinor.partner.data.database.entity

data class ChallansInsertData(
    val challans: List<ChallanEntity>,
    val challanPackages: List<ChallanPackageEntity>,
)
