/*
 * Mutable box for one ScheduleServerPrx; the no-argument constructor leaves value null.
 */
package com.tortanix.crawler;

public final class ScheduleServerPrxHolder {
    public ScheduleServerPrxHolder() {
    }

    public ScheduleServerPrxHolder(ScheduleServerPrx value) {
        this.value = value;
    }

    public ScheduleServerPrx value;
}
