// Stand-in for the vendor SDK's task base: what a task throws is logged, not thrown on.
package com.vivo.unionsdk.utils;

public abstract class SafetyTask implements Runnable {
    public abstract void doTask();

    @Override
    public void run() {
        try {
            doTask();
        } catch (Throwable t) {
            LOG.e("SafetyTask", "task failed: " + t);
        }
    }
}
