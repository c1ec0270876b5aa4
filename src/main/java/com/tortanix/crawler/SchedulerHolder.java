package com.tortanix.crawler;

/**
 * Holds a Scheduler servant reference. patch accepts null or any Scheduler; any other object is
 * rejected through IceInternal.Ex.throwUOE, using the type id from _SchedulerDisp.
 */
public final class SchedulerHolder extends Ice.ObjectHolderBase<Scheduler>
{
    public SchedulerHolder()
    {
    }

    public SchedulerHolder(Scheduler value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof Scheduler)
        {
            value = (Scheduler)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String type()
    {
        return _SchedulerDisp.ice_staticId();
    }
}
