/*
 * Runs a fixed sequence of checks on one Context when started; the constructor stores it together
 * with a NetworkStatusReceiver. First it may send the push service component an intent with the
 * network status changed action. Then it refreshes a static value in gt and may replay an intent
 * held by aq. When bc.b(context) holds, it re-issues each of six operations whose recorded state
 * reads "syncing".
 */
package com.xiaomi.push.service.receivers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.ag;
import com.xiaomi.mipush.sdk.aq;
import com.xiaomi.mipush.sdk.av;
import com.xiaomi.mipush.sdk.b;
import com.xiaomi.mipush.sdk.d;
import com.xiaomi.push.bc;
import com.xiaomi.push.gt;
import com.xiaomi.push.service.be;

import java.util.concurrent.BlockingQueue;

public class a implements Runnable {
    public final NetworkStatusReceiver a;
    public final Context a_4;

    public a(NetworkStatusReceiver networkStatusReceiver, Context context) {
        this.a = networkStatusReceiver;
        this.a_4 = context;
    }

    @Override
    public void run() {
        Context context = this.a_4;
        BlockingQueue<Runnable> taskQueue = NetworkStatusReceiver.a;
        // The intent is sent only when aq.a(context).a() is false, b.a_4(context).c() is true and
        // e() is false. Any exception while building or sending it is logged, and the later steps
        // still run.
        if (!aq.a(context).a() && com.xiaomi.mipush.sdk.b.a_4(context).c() && !com.xiaomi.mipush.sdk.b.a_4(context).e()) {
            try {
                Intent statusIntent = new Intent();
                statusIntent.setComponent(new ComponentName(context, "com.xiaomi.push.service.XMPushService"));
                statusIntent.setAction("com.xiaomi.push.network_status_changed");
                // The shared be instance is created on first use and reused by later runs.
                if (be.a == null) {
                    be.a = new be(context);
                }
                be.a.a_5(statusIntent);
            } catch (Exception e) {
                com.xiaomi.channel.commonutils.logger.b.a(e);
            }
        }
        // Recomputed from the context on every run, replacing the value left by any earlier run.
        gt.a_4 = gt.b(context);
        if (bc.b(context) && aq.a(context).b()) {
            aq pushManager = aq.a(context);
            // A held intent is passed to c once and then cleared, so a later run does not replay
            // it.
            Intent pendingIntent = pushManager.a_9;
            if (pendingIntent != null) {
                pushManager.c(pendingIntent);
                pushManager.a_9 = null;
            }
        }
        if (bc.b(context)) {
            // Each of the six states is checked on its own, so one run can act on several. For
            // example, DISABLE_PUSH in "syncing" calls a(true, null), and ENABLE_PUSH calls
            // a(false, null).
            if ("syncing".equals(ag.a(context).a(av.DISABLE_PUSH))) {
                Context sdkContext = MiPushClient.sContext;
                aq.a(context).a(true, null);
            }
            if ("syncing".equals(ag.a(context).a(av.ENABLE_PUSH))) {
                Context sdkContext = MiPushClient.sContext;
                aq.a(context).a(false, null);
            }
            // The four token types share one call shape, each paired with its matching d constant,
            // such as UPLOAD_FCM_TOKEN with ASSEMBLE_PUSH_FCM.
            av huaweiTokenType = av.UPLOAD_HUAWEI_TOKEN;
            if ("syncing".equals(ag.a(context).a(huaweiTokenType))) {
                Context sdkContext = MiPushClient.sContext;
                aq.a(context).a(null, huaweiTokenType, d.ASSEMBLE_PUSH_HUAWEI);
            }
            av fcmTokenType = av.UPLOAD_FCM_TOKEN;
            if ("syncing".equals(ag.a(context).a(fcmTokenType))) {
                Context sdkContext = MiPushClient.sContext;
                aq.a(context).a(null, fcmTokenType, d.ASSEMBLE_PUSH_FCM);
            }
            av cosTokenType = av.UPLOAD_COS_TOKEN;
            if ("syncing".equals(ag.a(context).a(cosTokenType))) {
                Context sdkContext = MiPushClient.sContext;
                aq.a(context).a(null, cosTokenType, d.ASSEMBLE_PUSH_COS);
            }
            av ftosTokenType = av.UPLOAD_FTOS_TOKEN;
            if ("syncing".equals(ag.a(context).a(ftosTokenType))) {
                Context sdkContext = MiPushClient.sContext;
                aq.a(context).a(null, ftosTokenType, d.ASSEMBLE_PUSH_FTOS);
            }
            SystemClock.elapsedRealtime();
            SystemClock.elapsedRealtime();
        }
    }
}
