/*
 * Enumerates module names, each constant carrying a String value that getValue returns and that
 * equals the constant's own name.
 */
package in.pelravex.lending.core.models;

import androidx.annotation.Keep;

@Keep
public enum ModuleNames {
  EMPTY("EMPTY"),
  BASIC_INFO("BASIC_INFO"),
  PRELOAN("PRELOAN"),
  CURRENT_ADDRESS("CURRENT_ADDRESS"),
  BUSINESS_ADDRESS("BUSINESS_ADDRESS"),
  PERSONAL_INFO("PERSONAL_INFO"),
  PAN_INFO("PAN_INFO"),
  BUSINESS_INFO("BUSINESS_INFO"),
  GST("GST"),
  WAIT("WAIT"),
  BUREAU_CONSENT("BUREAU_CONSENT"),
  LOAN_LIST("LOAN_LIST"),
  FRESH("FRESH"),
  LOAN_FORM("LOAN_FORM"),
  KYC("KYC"),
  WEBVIEW("WEBVIEW"),
  REJECTED("REJECTED"),
  /**
   * BANKCONNECT and BANK_CONNECT are separate constants with different values, so a string match
   * must use the exact spelling.
   */
  BANKCONNECT("BANKCONNECT"),
  PENNYDROP("PENNYDROP"),
  LOAN_OFFER("LOAN_OFFER"),
  ESIGN("ESIGN"),
  ENACH("ENACH"),
  ADDITIONAL_DOCUMENT("ADDITIONAL_DOCUMENT"),
  COMPLETE("COMPLETE"),
  DISBURSAL("DISBURSAL"),
  REPAYMENT("REPAYMENT"),
  CREDITLINE("CREDITLINE"),
  INCOME_VERIFY("INCOME_VERIFY"),
  DISBURSED("DISBURSED"),
  OVERDRAFT("OVERDRAFT"),
  OFFER("OFFER"),
  ELIGIBILITY("ELIGIBILITY"),
  SUCCESS("SUCCESS"),
  COMPLETED("COMPLETED"),
  BANK_CONNECT("BANK_CONNECT"),
  BANK_DETAILS("BANK_DETAILS"),
  MANDATE("MANDATE"),
  DASHBOARD("DASHBOARD"),
  LOAN_REJECTED("LOAN_REJECTED"),
  /**
   * Constants from here on are mixed case and keep that case in their values, so Gst and GST are
   * distinct constants whose values differ only in case.
   */
  Onboarding("Onboarding"),
  Gst("Gst"),
  Payment("Payment"),
  Bank("Bank"),
  CreditLine("CreditLine");

  /**
   * Set once in the constructor; every constant passes its own name, so this always equals name().
   */
  private final String value;

  /**
   * ModuleNames constructor
   */
  ModuleNames(String value) {
    this.value = value;
  }

  /**
   * Get the ModuleNames values
   *
   * @return ModuleNames value
   */
  public final String getValue() {
    return value;
  }

}
