package in.pelravex.common.create.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Model class managing flow_data which is part of Create user API response
 */
@Keep
public final class FlowData {

    @SerializedName("flow_sms")
    private boolean flowSms;
    /**
     * The key "flow_call_logs" maps to flowCall and isFlowCall, so the field and key names differ
     * here.
     */
    @SerializedName("flow_call_logs")
    private boolean flowCall;
    @SerializedName("flow_contacts")
    private boolean flowContacts;
    @SerializedName("flow_calendar")
    private boolean flowCalendar;
    @SerializedName("flow_device")
    private boolean flowDevice;
    @SerializedName("flow_app_usage")
    private boolean flowAppUsage;
    @SerializedName("flow_download")
    private boolean flowDownload;
    @SerializedName("flow_logs")
    private boolean flowLogs;
    @SerializedName("flow_accounts")
    private boolean flowAccounts;
    /**
     * The key "flow_app_list" maps to flowAppsList, with a plural name on the Java side only.
     */
    @SerializedName("flow_app_list")
    private boolean flowAppsList;
    @SerializedName("flow_location")
    private boolean flowLocation;
    @SerializedName("flow_permissions")
    private boolean flowPermissions;
    @SerializedName("flow_audio")
    private boolean flowAudio;
    @SerializedName("flow_video")
    private boolean flowVideo;
    @SerializedName("flow_image")
    private boolean flowImage;
    @SerializedName("flow_device_match")
    private boolean flowDeviceMatch;
    @SerializedName("flow_network_usage")
    private boolean flowNetworkUsage;

    public boolean isFlowAccounts() {
        return flowAccounts;
    }

    public boolean isFlowAppUsage() {
        return flowAppUsage;
    }

    public boolean isFlowAppsList() {
        return flowAppsList;
    }

    public boolean isFlowAudio() {
        return flowAudio;
    }

    public boolean isFlowCalendar() {
        return flowCalendar;
    }

    public boolean isFlowCall() {
        return flowCall;
    }

    public boolean isFlowContacts() {
        return flowContacts;
    }

    public boolean isFlowDevice() {
        return flowDevice;
    }

    public boolean isFlowDeviceMatch() {
        return flowDeviceMatch;
    }

    public boolean isFlowDownload() {
        return flowDownload;
    }

    public boolean isFlowImage() {
        return flowImage;
    }

    public boolean isFlowLocation() {
        return flowLocation;
    }

    public boolean isFlowLogs() {
        return flowLogs;
    }

    public boolean isFlowNetworkUsage() {
        return flowNetworkUsage;
    }

    public boolean isFlowPermissions() {
        return flowPermissions;
    }

    public boolean isFlowSms() {
        return flowSms;
    }

    public boolean isFlowVideo() {
        return flowVideo;
    }

    public void setFlowAccounts(boolean flowAccounts) {
        this.flowAccounts = flowAccounts;
    }

    public void setFlowAppUsage(boolean flowAppUsage) {
        this.flowAppUsage = flowAppUsage;
    }

    public void setFlowAppsList(boolean flowAppsList) {
        this.flowAppsList = flowAppsList;
    }

    public void setFlowAudio(boolean flowAudio) {
        this.flowAudio = flowAudio;
    }

    public void setFlowCalendar(boolean flowCalendar) {
        this.flowCalendar = flowCalendar;
    }

    public void setFlowCall(boolean flowCall) {
        this.flowCall = flowCall;
    }

    public void setFlowContacts(boolean flowContacts) {
        this.flowContacts = flowContacts;
    }

    public void setFlowDevice(boolean flowDevice) {
        this.flowDevice = flowDevice;
    }

    public void setFlowDeviceMatch(boolean flowDeviceMatch) {
        this.flowDeviceMatch = flowDeviceMatch;
    }

    public void setFlowDownload(boolean flowDownload) {
        this.flowDownload = flowDownload;
    }

    public void setFlowImage(boolean flowImage) {
        this.flowImage = flowImage;
    }

    public void setFlowLocation(boolean flowLocation) {
        this.flowLocation = flowLocation;
    }

    public void setFlowLogs(boolean flowLogs) {
        this.flowLogs = flowLogs;
    }

    public void setFlowNetworkUsage(boolean flowNetworkUsage) {
        this.flowNetworkUsage = flowNetworkUsage;
    }

    public void setFlowPermissions(boolean flowPermissions) {
        this.flowPermissions = flowPermissions;
    }

    public void setFlowSms(boolean flowSms) {
        this.flowSms = flowSms;
    }

    public void setFlowVideo(boolean flowVideo) {
        this.flowVideo = flowVideo;
    }
}
