package in.pelravex.mobileriskmanager.devicematch;

import in.pelravex.mobileriskmanager.split.batch.BatchData;

import java.util.List;
import java.util.UUID;

/** This class defined to send one chunk of Device Match Data as a batch */
public class BatchTask implements Runnable {
  public final List items;
  public final DeviceMatchData owner;
  public final int retryLimit;

  /** Constructor with owner instance, the List chunk and the retry limit */
  public BatchTask(DeviceMatchData owner, List items, int retryLimit) {
    this.owner = owner;
    this.items = items;
    this.retryLimit = retryLimit;
  }

  @Override
  public void run() {
    // Start and end times are read back to back, so they are equal or a millisecond apart. Every
    // batch gets a new random UUID.
    new BatchData<>(owner.context, owner.syncPref , owner.accountPref, owner.riskClient,
           items, retryLimit, owner.batchIndex, System.currentTimeMillis(),
            System.currentTimeMillis(), UUID.randomUUID().toString(),
        17, "Device Match").execute();
  }
}
