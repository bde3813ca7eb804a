/*
 * Runnable that, when the flow preference enables device match, broadcasts a status locally, then
 * on TaskExecutor asks RiskClient for the flow transaction config and runs a BatchTask each time
 * it delivers items. The batchIndex counter is shared with BatchTask, which reads it through its
 * owner reference as the index of the batch being sent. The constructor builds the preferences,
 * client, dispatcher and logger from the given Context.
 */
package in.pelravex.mobileriskmanager.devicematch;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.pelravex.common.pref.AccountPref;
import in.pelravex.common.pref.FlowDataPref;
import in.pelravex.common.pref.SyncPref;
import in.pelravex.logger.Logger;
import in.pelravex.mobileriskmanager.client.RiskClient;
import in.pelravex.mobileriskmanager.split.batch.BatchDispatcher;
import in.pelravex.mobileriskmanager.task.TaskExecutor;

/**
 * This class defined to sync Device Match Data in batches
 */
public final class DeviceMatchData implements Runnable {

  /**
   * Read by BatchTask before the increment, so the first chunk goes out with index 0 and the
   * second with 1.
   */
  public int batchIndex = 0;
  public int pendingCount = 0;
  public static final String logTag = DeviceMatchData.class.getSimpleName();
  public final Context context;
  public final AccountPref accountPref;
  public final FlowDataPref flowPref;
  public final SyncPref syncPref;
  public final RiskClient riskClient;
  public final BatchDispatcher batchDispatcher;
  public final Logger logger;

  /**
   * @param context Context
   */
  public DeviceMatchData(Context context) {
    this.context = context;
    accountPref = new AccountPref(context);
    flowPref = new FlowDataPref(context);
    syncPref = new SyncPref(context);
    riskClient = new RiskClient(context);
    batchDispatcher = new BatchDispatcher(context);
    logger = Logger.getLogger(logTag, 17);
  }

  @Override
  public void run() {
    logger.info("Sync Device Match Data");
      if (flowPref.isFlowDeviceMatch()) {
        // broadcast the device match status to local listeners
        Intent intent = new Intent("intent-action-status-broadcast");
        intent.putExtra("bundle-extra-payload-device-match", 2);
        LocalBroadcastManager.getInstance(batchDispatcher.context).sendBroadcast(intent);
        TaskExecutor.execute(() -> riskClient.getFlowTransactionConfig(
            (items, retryLimit) -> {
              // BatchTask.run is invoked directly rather than scheduled, so batchIndex is
              // incremented only after it returns.
              new BatchTask(this, items, retryLimit).run();
              batchIndex++;
            }));
      }
  }
}
