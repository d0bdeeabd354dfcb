// Stand-in for AppsFlyer's ad-revenue API (AFAdRevenueData, MediationNetwork, AppsFlyerLib.logAdRevenue), which only SDK
// versions that no registry here serves have (the served 6.13.0 lacks it). Ad revenue is not rebuilt: the call is accepted
// and dropped.
package com.appsflyer

/** Revenue of one displayed ad, as the ad network reported it. */
class AFAdRevenueData(
    val monetizationNetwork: String,
    val mediationNetwork: MediationNetwork,
    val currencyIso4217Code: String,
    val revenue: Double
)

/** The mediation platform that served the ad. */
enum class MediationNetwork { APPLOVIN_MAX }

/**
 * Empty here; AppsFlyer's own sends the revenue event.
 */
@Suppress("UNUSED_PARAMETER")
fun AppsFlyerLib.logAdRevenue(adRevenueData: AFAdRevenueData, additionalParameters: Map<String, Any>) {
}
