/*
 * Declares what an expiring object exposes: status, schedule, active state, an expire action, an
 * expired check and the expiry time.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public interface Expirable {
    public WorkerPool2 getStatus();
    public ValueHolder6 getSchedule();
    public boolean isActive();
    public void expire();
    public boolean isExpired();
    public DateTime getExpiry();
}
