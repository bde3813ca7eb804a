package in.pelravex.mobileriskmanager.devicedata;

import in.pelravex.common.network.BaseResponseCallback;
import in.pelravex.mobileriskmanager.datastore.RiskDataStore;
import in.pelravex.mobileriskmanager.devicedata.model.request.DeviceInfo;
import in.pelravex.mobileriskmanager.executor.ThreadPools;

/**
 * Logs the snapshot hash as the batch id. Error and failure only log and defer to the base
 * callback.
 */
public class SyncCallback extends BaseResponseCallback {

    public final DeviceInfo deviceInfo;
    public final DeviceData owner;

    public SyncCallback(DeviceData owner, DeviceInfo deviceInfo) {
        this.owner = owner;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onError() {
        owner.logger.error("Batch Id", deviceInfo.getHash());
        super.onError();
    }

    @Override
    public void onFail() {
        owner.logger.error("Batch Id", deviceInfo.getHash());
        super.onFail();
    }

    @Override
    public void onSuccess() {
        owner.logger.debug("Batch Id", deviceInfo.getHash());
        RiskDataStore dataStore = owner.batteryData.helper;
        // Stored metadata is cleared on the thread pool, and only after a successful send.
        ThreadPools.execute(dataStore.new ClearMetaTask());
    }
}
