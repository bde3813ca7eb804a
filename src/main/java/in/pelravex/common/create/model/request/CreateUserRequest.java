package in.pelravex.common.create.model.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Model class managing request for Token Generation API
 */
@Keep
public final class CreateUserRequest {

    @SerializedName("key")
    private String apiKey;
    @SerializedName("customer_id")
    private String customerId;
    /**
     * Sent as "android_id" even though the field is called userHash.
     */
    @SerializedName("android_id")
    private String userHash;
    @SerializedName("brand")
    private String brand;
    @SerializedName("mobile_model")
    private String mobileModel;
    @SerializedName("salt")
    private String salt;
    /**
     * The permission flags are boxed Booleans, so an unset flag stays null. Gson by default omits
     * null fields rather than sending false, so the server gets no key at all for it.
     */
    @SerializedName("calls_permission")
    private Boolean callsPermission;
    @SerializedName("sms_permission")
    private Boolean smsPermission;
    @SerializedName("location_permission")
    private Boolean locationPermission;
    @SerializedName("accounts_permission")
    private Boolean accountsPermission;
    @SerializedName("storage_permission")
    private Boolean storagePermission;
    @SerializedName("contacts_permission")
    private Boolean contactsPermission;
    @SerializedName("calendar_permission")
    private Boolean calendarPermission;
    @SerializedName("usage_permission")
    private Boolean usagePermission;
    @SerializedName("phone_state_permission")
    private Boolean phoneStatePermission;
    /**
     * This key must keep its exact camelCase spelling; it is the only key here that is not
     * snake_case.
     */
    @SerializedName("sdkVersionName")
    private String sdkVersionName;

    public Boolean getAccountsPermission() {
        return accountsPermission;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBrand() {
        return brand;
    }

    public Boolean getCalendarPermission() {
        return calendarPermission;
    }

    public Boolean getCallsPermission() {
        return callsPermission;
    }

    public Boolean getContactsPermission() {
        return contactsPermission;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Boolean getLocationPermission() {
        return locationPermission;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public Boolean getPhoneStatePermission() {
        return phoneStatePermission;
    }

    public String getSalt() {
        return salt;
    }

    public String getSdkVersionName() {
        return sdkVersionName;
    }

    public Boolean getSmsPermission() {
        return smsPermission;
    }

    public Boolean getStoragePermission() {
        return storagePermission;
    }

    public Boolean getUsagePermission() {
        return usagePermission;
    }

    public String getUserHash() {
        return userHash;
    }

    public void setAccountsPermission(Boolean accountsPermission) {
        this.accountsPermission = accountsPermission;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCalendarPermission(Boolean calendarPermission) {
        this.calendarPermission = calendarPermission;
    }

    public void setCallsPermission(Boolean callsPermission) {
        this.callsPermission = callsPermission;
    }

    public void setContactsPermission(Boolean contactsPermission) {
        this.contactsPermission = contactsPermission;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setLocationPermission(Boolean locationPermission) {
        this.locationPermission = locationPermission;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public void setPhoneStatePermission(Boolean phoneStatePermission) {
        this.phoneStatePermission = phoneStatePermission;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSdkVersionName(String sdkVersionName) {
        this.sdkVersionName = sdkVersionName;
    }

    public void setSmsPermission(Boolean smsPermission) {
        this.smsPermission = smsPermission;
    }

    public void setStoragePermission(Boolean storagePermission) {
        this.storagePermission = storagePermission;
    }

    public void setUsagePermission(Boolean usagePermission) {
        this.usagePermission = usagePermission;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }
}
