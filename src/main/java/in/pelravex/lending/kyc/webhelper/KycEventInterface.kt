package `in`.pelravex.lending.kyc.webhelper

/**
 * What the e-KYC page's bridge (KycWebAppInterface) is handed: the screen that shows the page,
 * which it tells when the page is done.
 */
interface KycEventInterface
