package in.pelravex.mobileriskmanager.devicedata;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import in.pelravex.common.pref.AccountPref;
import in.pelravex.common.pref.FlowDataPref;
import in.pelravex.common.pref.SyncPref;
import in.pelravex.common.utils.CommonUtil;
import in.pelravex.logger.Logger;
import in.pelravex.mobileriskmanager.battery.BatteryData;
import in.pelravex.mobileriskmanager.common.network.ApiHelper;
import in.pelravex.mobileriskmanager.database.dao.BatteryDaoImpl;
import in.pelravex.mobileriskmanager.data.entity.BatteryEntity;
import in.pelravex.mobileriskmanager.database.db.RiskManagerDatabase;
import in.pelravex.mobileriskmanager.devicedata.model.request.DeviceInfo;
import in.pelravex.mobileriskmanager.devicedata.utils.StorageSizeUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.TimeZone;

/**
 * Collects one device snapshot and sends it with the stored battery rows. run() blocks on the
 * advertising-id lookup and the database read, so it must run off the main thread.
 */
public final class DeviceData implements Runnable {

    public static final String LOG_TAG = DeviceData.class.getSimpleName();
    public final Context context;
    public final AccountPref accountPref;
    public final SyncPref syncPref;
    public final FlowDataPref flowDataPref;
    public final Logger logger;
    public final BatteryData batteryData;

    public DeviceData(Context context) {
        this.context = context;
        accountPref = new AccountPref(context);
        syncPref = new SyncPref(context);
        flowDataPref = new FlowDataPref(context);
        logger = Logger.getLogger(LOG_TAG);
        batteryData = new BatteryData(context);
    }

    @Override
    public void run() {
        logger.info("Sync Device Data");
        // Nothing is collected or sent unless the flow-device flag is set.
        if (!flowDataPref.isFlowDevice()) {
            return;
        }
        DeviceInfo model = new DeviceInfo();
        int sdk = Build.VERSION.SDK_INT;
        model.setSupportedAbis(Arrays.toString(Build.SUPPORTED_ABIS));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        } else {
            logger.rareError("Activity Manager is null");
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (windowManager.getDefaultDisplay() != null) {
                // Real metrics cover the whole display, including system bars. If
                // getDefaultDisplay returns null, width and height stay unset.
                windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
                model.setWidthPixels(displayMetrics.widthPixels);
                model.setHeightPixels(displayMetrics.heightPixels);
            }
        } else {
            logger.rareError("Window Manager is null");
            // The fallback resource metrics may be smaller than the real display size.
            model.setWidthPixels(context.getResources().getDisplayMetrics().widthPixels);
            model.setHeightPixels(context.getResources().getDisplayMetrics().heightPixels);
        }
        // Bytes are converted to MiB, e.g. 3,221,225,472 / 1,048,576 = 3072. If the
        // ActivityManager was null, memoryInfo keeps its zero defaults and both values are 0.
        long availableMemory = memoryInfo.availMem / 1048576L;
        long totalMemory = memoryInfo.totalMem / 1048576L;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && hasPhoneStatePermission()) {
            // IMEI, SIM serial and subscriber id are read only below Android 10. On newer versions
            // these fields stay unset.
            if (sdk < Build.VERSION_CODES.Q) {
                String simId = telephonyManager.getSimSerialNumber();
                String imei = telephonyManager.getDeviceId();
                String subscriberId = telephonyManager.getSubscriberId();
                model.setSimId(simId);
                model.setImei(imei);
                model.setSubscriberId(subscriberId);
            }
            String networkType;
            // Only the listed types are mapped. Every other type, including 5G NR and unknown,
            // becomes "Not Found".
            switch (telephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkType = "2g";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    networkType = "3g";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType = "4g";
                    break;
                default:
                    networkType = "Not Found";
            }
            model.setNetworkType(networkType);
        } else {
            // This branch also runs when READ_PHONE_STATE is not granted. Network type then stays
            // unset.
            logger.rareError("Telephony Manager is null");
        }
        // From API 22, SIM fields come from SubscriptionManager. Without the permission nothing is
        // filled in, and there is no fallback.
        if (sdk >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (hasPhoneStatePermission()) {
                SubscriptionManager subMan = SubscriptionManager.from(context);
                List<SubscriptionInfo> subsInfoList = subMan.getActiveSubscriptionInfoList();
                if (subsInfoList != null) {
                    // Only the first two active subscriptions are kept. Entry 0 fills the
                    // unsuffixed fields, entry 1 fills the "2" fields, and the rest are ignored.
                    for (int i = 0; i < subsInfoList.size(); i++) {
                        SubscriptionInfo subscriptionInfo = subsInfoList.get(i);
                        CharSequence simCarrierName = subscriptionInfo.getCarrierName();
                        String sDataRoaming;
                        if (i == 0) {
                            model.setsIndex(subscriptionInfo.getSimSlotIndex());
                            switch (subscriptionInfo.getDataRoaming()) {
                                case SubscriptionManager.DATA_ROAMING_ENABLE:
                                    sDataRoaming = "data roaming is enabled";
                                    break;
                                case SubscriptionManager.DATA_ROAMING_DISABLE:
                                    sDataRoaming = "data roaming is disabled";
                                    break;
                                default:
                                    sDataRoaming = "ata roaming unknown";
                            }
                            model.setsDataRoaming(sDataRoaming);
                            model.setsNumber(maskPhoneNumber(subscriptionInfo.getNumber()));
                            if (simCarrierName != null) {
                                model.setsCarrierName(simCarrierName.toString());
                            }
                            model.setsCountryIso(subscriptionInfo.getCountryIso());
                        } else if (i == 1) {
                            model.setsIndex2(subscriptionInfo.getSimSlotIndex());
                            switch (subscriptionInfo.getDataRoaming()) {
                                case SubscriptionManager.DATA_ROAMING_ENABLE:
                                    sDataRoaming = "data roaming is enabled";
                                    break;
                                case SubscriptionManager.DATA_ROAMING_DISABLE:
                                    sDataRoaming = "data roaming is disabled";
                                    break;
                                default:
                                    sDataRoaming = "ata roaming unknown";
                            }
                            model.setsDataRoaming2(sDataRoaming);
                            model.setsNumber2(maskPhoneNumber(subscriptionInfo.getNumber()));
                            if (simCarrierName != null) {
                                model.setsCarrierName2(simCarrierName.toString());
                            }
                            model.setsCountryIso2(subscriptionInfo.getCountryIso());
                        }
                    }
                } else {
                    logger.warn("Active Subscription Info List is null");
                }
            }
        } else {
            // Below API 22, only first-SIM number, carrier and country come from TelephonyManager.
            // Slot index and roaming stay unset.
            if (telephonyManager != null) {
                model.setsNumber(maskPhoneNumber(telephonyManager.getLine1Number()));
                model.setsCarrierName(telephonyManager.getSimOperatorName());
                model.setsCountryIso(telephonyManager.getSimCountryIso());
            }
        }
        int sdkVersion = sdk;
        // -1 means the setting is absent. The value is sent as a string further down.
        int pinNetwork = Settings.Global.getInt(context.getContentResolver(), "network_preference", -1);
        int bootCount;
        // BOOT_COUNT exists only from API 24. Below that, bootCount stays unset.
        if (sdkVersion >= Build.VERSION_CODES.N) {
            bootCount = Settings.Global.getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, -1);
            model.setBootCount(bootCount);
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            model.setSsId(wifiInfo.getSSID());
            model.setLinkSpeed(wifiInfo.getLinkSpeed());
        } else {
            logger.rareError("Wifi Manager is null");
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                model.setStateName(networkInfo.getState().name());
                model.setExtraInfo(networkInfo.getExtraInfo());
                model.setReason(networkInfo.getReason());
                model.setTypeName(networkInfo.getTypeName());
                model.setSubTypeName(networkInfo.getSubtypeName());
            }
        } else {
            logger.rareError("Connectivity Manager is null");
        }
        String rand = String.valueOf(System.currentTimeMillis());
        // The current time in millis is part of the hash input, so every run produces a new id
        // even on an unchanged device. The same md5 is stored as both id and hash, and
        // SyncCallback logs it as the batch id.
        String hex = accountPref.getUsername() + availableMemory + Build.FINGERPRINT + sdk + rand;
        String md5 = CommonUtil.getMd5Hash(hex);
        model.setId(md5);
        model.setUsername(accountPref.getUsername());
        model.setUserHash(accountPref.getUserHash());
        model.setSyncId(syncPref.getSyncId());
        model.setSyncMechanism(syncPref.getSyncMechanism());
        model.setHash(md5);
        model.setManufacturer(Build.MANUFACTURER);
        model.setFingerprint(Build.FINGERPRINT);
        model.setBrand(Build.BRAND);
        model.setDevice(Build.DEVICE);
        model.setModel(Build.MODEL);
        String serial;
        // getSerial needs READ_PHONE_STATE on Android 8–9. Below 8 Build.SERIAL is read instead.
        // On Android 10+, or 8–9 without the permission, serial stays unset.
        if (sdk >= Build.VERSION_CODES.O && sdk < Build.VERSION_CODES.Q && hasPhoneStatePermission()) {
            serial = Build.getSerial();
            model.setSerial(serial);
        } else if (sdk < Build.VERSION_CODES.O) {
            serial = Build.SERIAL;
            model.setSerial(serial);
        }
        model.setSdk(sdk);
        model.setAndroidId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        model.setRamAvailable(availableMemory);
        model.setRamTotal(totalMemory);
        File file = Environment.getDataDirectory();
        // -1 marks "unknown", but integer division turns it into 0 MiB. For example, 5,000,000
        // free blocks × 4096 bytes = 20,480,000,000 bytes, which is 19,531 MiB.
        long availableInternal = -1L;
        if (file.exists()) {
            StatFs statFs = StorageSizeUtils.getStatFs(file.getAbsolutePath());
            if (statFs != null) {
                long availableBlocks = statFs.getAvailableBlocksLong();
                long blockSize = statFs.getBlockSizeLong();
                availableInternal = availableBlocks * blockSize;
            }
        }
        model.setAvailableInternalSize(availableInternal / 1048576L);
        file = Environment.getDataDirectory();
        long totalInternal = -1L;
        if (file.exists()) {
            StatFs statFs = StorageSizeUtils.getStatFs(file.getAbsolutePath());
            if (statFs != null) {
                long totalBlocks = statFs.getBlockCountLong();
                long blockSize = statFs.getBlockSizeLong();
                totalInternal = totalBlocks * blockSize;
            }
        }
        model.setTotalInternalSize(totalInternal / 1048576L);
        String state = Environment.getExternalStorageState();
        long availableExternal = -1L;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStorageDirectory();
            if (file.exists()) {
                StatFs statFs = StorageSizeUtils.getStatFs(file.getAbsolutePath());
                if (statFs != null) {
                    long availableBlocks = statFs.getAvailableBlocksLong();
                    long blockSize = statFs.getBlockSizeLong();
                    availableExternal = availableBlocks * blockSize;
                }
            }
        }
        model.setAvailableExternalSize(availableExternal / 1048576L);
        String external = Environment.getExternalStorageState();
        long totalExternal = -1L;
        if (external.equals(Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStorageDirectory();
            if (file.exists()) {
                try {
                    // Unlike the other three sizes, this builds StatFs directly. An
                    // IllegalArgumentException leaves the value at -1, which is reported as 0 MiB.
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    long totalBlocks = statFs.getBlockCountLong();
                    long blockSize = statFs.getBlockSizeLong();
                    totalExternal = totalBlocks * blockSize;
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        model.setTotalExternalSize(totalExternal / 1048576L);
        Locale currentLocale = Locale.getDefault();
        String currentDisplayLanguage = null;
        try {
            // getISO3Language and getISO3Country throw MissingResourceException when the locale
            // has no three-letter code. The field is then sent as null.
            currentDisplayLanguage = currentLocale.getISO3Language();
        } catch (MissingResourceException e) {
            logger.error("Missing Resource Exception Cause", String.valueOf(e.getCause()));
            logger.error("Missing Resource Exception Message", e.getMessage());
        }
        model.setDisplayLanguage(currentDisplayLanguage);
        Locale localeCountry = Locale.getDefault();
        String country = null;
        try {
            country = localeCountry.getISO3Country();
        } catch (MissingResourceException e) {
            logger.error("Missing Resource Exception Cause", String.valueOf(e.getCause()));
            logger.error("Missing Resource Exception Message", e.getMessage());
        }
        model.setDisplayCountry(country);
        String timeZone = TimeZone.getDefault().getID();
        model.setTimeZoneName(timeZone);
        String preferredNetwork = String.valueOf(pinNetwork);
        model.setPreferredNetworkMode(preferredNetwork);
        long osLastUpdatedAt = Build.TIME;
        model.setOsLastUpdatedAt(osLastUpdatedAt);
        long elapsedTime = SystemClock.elapsedRealtime();
        model.setElapsedTime(elapsedTime);
        boolean realTime = syncPref.isRealTime();
        model.setRealTime(realTime);
        // The SDK version name is fixed here and sent with every snapshot.
        model.setSdkVersionName("2.11.2");
        model.setMcc(context.getResources().getConfiguration().mcc);
        model.setMnc(context.getResources().getConfiguration().mnc);
        model.setHasPermanentMenuKey(ViewConfiguration.get(context).hasPermanentMenuKey());
        AdvertisingIdClient.Info info = null;
        try {
            // IOException and Play-services-unavailable or -repairable are caught here. In each case
            // info stays null, and the advertising fields are left unset.
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException e) {
            logger.warn("Advertising Id IO Exception Cause", String.valueOf(e.getCause()));
            logger.error("Advertising Id IO Exception Message", e.getMessage());
        } catch (GooglePlayServicesNotAvailableException e) {
            logger.warn("Advertising Id Play Services Not Available Exception Cause", String.valueOf(e.getCause()));
            logger.warn("Advertising Id Play Services Not Available Exception Message", e.getMessage());
        } catch (GooglePlayServicesRepairableException e) {
            logger.warn("Advertising Id Play Services Repairable Exception Cause", String.valueOf(e.getCause()));
            logger.warn("Advertising Id Play Services Repairable Exception Message", e.getMessage());
        }
        if (info != null) {
            model.setAdvertisingId(info.getId());
            model.setLimitAdTracking(info.isLimitAdTrackingEnabled());
        } else {
            logger.warn("Advertising Id is null");
        }

        // Load up to 500 stored battery records
        BatteryDaoImpl batteryDao = (BatteryDaoImpl) RiskManagerDatabase.getInstance(batteryData.helper.context).batteryDao();
        // This query runs by hand against the battery table. Each aliased column must exist there,
        // or getColumnIndexOrThrow throws. The query has no ORDER BY, so SQL does not define which
        // 500 rows come back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `battery`.`hash` AS `hash`, `battery`.`battery_level` AS `battery_level`, `battery`.`battery_health` AS `battery_health`, `battery`.`is_present` AS `is_present`, `battery`.`max_scale` AS `max_scale`, `battery`.`compute_charge_time_remaining` AS `compute_charge_time_remaining`, `battery`.`is_battery_low` AS `is_battery_low`, `battery`.`plugged` AS `plugged`, `battery`.`status` AS `status`, `battery`.`temperature` AS `temperature`, `battery`.`voltage` AS `voltage`, `battery`.`is_charging` AS `is_charging`, `battery`.`type` AS `type`, `battery`.`time` AS `time` from battery LIMIT ?",
                1);
        query.bindLong(1, 500);
        // Room asserts that this blocking read is not made inside a suspending transaction.
        batteryDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(batteryDao.database, query, false, null);
        ArrayList<BatteryEntity> list;
        try {
            int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
            int batteryLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "battery_level");
            int batteryHealthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "battery_health");
            int isPresentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_present");
            int maxScaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_scale");
            int chargeTimeRemainingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "compute_charge_time_remaining");
            int isBatteryLowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_battery_low");
            int pluggedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plugged");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int temperatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "temperature");
            int voltageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voltage");
            int isChargingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_charging");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            // Capacity is sized to the row count, leaving no room for the live reading added after
            // the loop.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String hash = cursor.getString(hashIndex);
                // Nullable columns become null rather than 0. The boolean columns are stored as
                // integers, and any nonzero value reads as true.
                Integer batteryLevel = cursor.isNull(batteryLevelIndex) ? null
                        : Integer.valueOf(cursor.getInt(batteryLevelIndex));
                String batteryHealth = cursor.getString(batteryHealthIndex);
                Integer isPresentValue = cursor.isNull(isPresentIndex) ? null
                        : Integer.valueOf(cursor.getInt(isPresentIndex));
                Boolean isPresent = isPresentValue == null ? null : Boolean.valueOf(isPresentValue != 0);
                Integer maxScale = cursor.isNull(maxScaleIndex) ? null
                        : Integer.valueOf(cursor.getInt(maxScaleIndex));
                Long chargeTimeRemaining = cursor.isNull(chargeTimeRemainingIndex) ? null
                        : Long.valueOf(cursor.getLong(chargeTimeRemainingIndex));
                Integer isBatteryLowValue = cursor.isNull(isBatteryLowIndex) ? null
                        : Integer.valueOf(cursor.getInt(isBatteryLowIndex));
                Boolean isBatteryLow = isBatteryLowValue == null ? null : Boolean.valueOf(isBatteryLowValue != 0);
                String plugged = cursor.getString(pluggedIndex);
                String status = cursor.getString(statusIndex);
                Integer temperature = cursor.isNull(temperatureIndex) ? null
                        : Integer.valueOf(cursor.getInt(temperatureIndex));
                Integer voltage = cursor.isNull(voltageIndex) ? null
                        : Integer.valueOf(cursor.getInt(voltageIndex));
                Integer isChargingValue = cursor.isNull(isChargingIndex) ? null
                        : Integer.valueOf(cursor.getInt(isChargingIndex));
                Boolean isCharging = isChargingValue == null ? null : Boolean.valueOf(isChargingValue != 0);
                String type = cursor.getString(typeIndex);
                // time is read as a primitive, so a NULL in that column comes back as 0.
                long time = cursor.getLong(timeIndex);
                list.add(new BatteryEntity(hash, batteryLevel, batteryHealth, isPresent, maxScale, chargeTimeRemaining,
                        isBatteryLow, plugged, status, temperature, voltage, isCharging, type, time));
            }
        } finally {
            // The cursor is closed and the pooled query released in finally, so both are freed
            // even when a column lookup throws.
            cursor.close();
            query.release();
        }
        // The live reading is appended after the stored rows, so it is always last, and the list
        // can hold up to 501 entries.
        list.add(batteryData.collectBatteryInfo());
        model.setBatteryDataArray(list);

        // The model is sent together with a callback. Only success clears the stored metadata.
        ApiHelper.getInstance().sendDeviceInfo(model, "Device Data", new SyncCallback(this, model));
    }

    /**
     * Guards every READ_PHONE_STATE-dependent call above it.
     */
    public final boolean hasPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    // Replaces every digit except the last six with '*'
    public final String maskPhoneNumber(String phoneNumber) {
        // Non-digits are kept, and numbers with six digits or fewer are returned unchanged. For
        // example, "12345678" becomes "**345678". Null input returns null.
        return phoneNumber == null ? null : phoneNumber.replaceAll("\\d(?=(?:\\D*\\d){6})", "*");
    }
}
