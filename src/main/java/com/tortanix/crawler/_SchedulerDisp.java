/*
 * Receives remote Scheduler requests on the server: __dispatch finds the operation name in the
 * sorted __all table and calls the matching static ___op helper. That helper unmarshals the string
 * arguments, calls the servant's Current-taking method and writes the string result to the reply
 * stream. The __ids table backs ice_isA, ice_ids and ice_id, and the local overloads forward to
 * the servant with a null Current. Servants extend this class and implement the seven
 * Current-taking operations, while the stream-based __write and __read add an empty slice tagged
 * with this type id before the base class.
 */
package com.tortanix.crawler;

/**
 * Server-side skeleton for Scheduler. A servant subclasses this and implements the operations
 * that take an Ice.Current; __dispatch unmarshals each request and routes it by operation name.
 */
public abstract class _SchedulerDisp extends Ice.ObjectImpl implements Scheduler
{
    public _SchedulerDisp()
    {
    }

    /**
     * Sorted: "::Ice::Object" precedes this interface's id because 'I' sorts before 'c'.
     * ice_isA's binary search and ice_id's use of index 1 both depend on this order.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::com::bfd::crawler::Scheduler"
    };

    /**
     * True only when s exactly matches an entry in __ids, so "::Ice::Object" and the Scheduler id
     * give true and any other interface's id gives false.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the static array itself rather than a copy.
     */
    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /**
     * Index 1 holds this interface's id, the most derived type, while index 0 holds the base
     * ::Ice::Object id.
     */
    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Local overloads pass a null Current, so servant code called in-process must tolerate a
     * null Current. They are final, so a servant overrides only the Current-taking forms.
     */
    public final String addTask(String taskdata)
    {
        return addTask(taskdata, null);
    }

    public final String addTasks(String tasklist)
    {
        return addTasks(tasklist, null);
    }

    public final String queryTask(String queryCondition)
    {
        return queryTask(queryCondition, null);
    }

    public final String removeTask(String taskKey)
    {
        return removeTask(taskKey, null);
    }

    public final String modifyTask(String taskKey, String taskData)
    {
        return modifyTask(taskKey, taskData, null);
    }

    public final String queryTaskQueryParameters(String key)
    {
        return queryTaskQueryParameters(key, null);
    }

    public final String loadTask(String cid, String taskKey)
    {
        return loadTask(cid, taskKey, null);
    }

    /**
     * Each ___op reads the in-parameters in the order the client writes them, calls the servant
     * with the request's Current, then writes the result (nothing for a void operation).
     */
    public static Ice.DispatchStatus ___addTask(Scheduler __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Checks the request's operation mode against Normal, the mode every Scheduler operation
        // is dispatched with here, before any argument is read.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        // The arguments sit inside an encapsulation that is opened here and closed after the
        // string is read, so the whole in-parameter block is consumed before the servant runs.
        __is.startReadEncaps();
        String taskdata;
        taskdata = __is.readString();
        __is.endReadEncaps();
        // The reply stream is fetched before the call, but the result is written only after the
        // servant returns normally, so a servant exception means this method writes nothing.
        IceInternal.BasicStream __os = __inS.os();
        String __ret = __obj.addTask(taskdata, __current);
        __os.writeString(__ret);
        // DispatchOK tells the caller the reply holds a normal result rather than a user
        // exception.
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus ___addTasks(Scheduler __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String tasklist;
        tasklist = __is.readString();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        String __ret = __obj.addTasks(tasklist, __current);
        __os.writeString(__ret);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus ___queryTask(Scheduler __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String queryCondition;
        queryCondition = __is.readString();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        String __ret = __obj.queryTask(queryCondition, __current);
        __os.writeString(__ret);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus ___removeTask(Scheduler __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String taskKey;
        taskKey = __is.readString();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        String __ret = __obj.removeTask(taskKey, __current);
        __os.writeString(__ret);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus ___modifyTask(Scheduler __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String taskKey;
        // The two strings are read in declaration order, taskKey and then taskData; both are
        // strings, so swapping the reads would silently hand each value to the other parameter.
        taskKey = __is.readString();
        String taskData;
        taskData = __is.readString();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        String __ret = __obj.modifyTask(taskKey, taskData, __current);
        __os.writeString(__ret);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus ___queryTaskQueryParameters(Scheduler __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String key;
        key = __is.readString();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        String __ret = __obj.queryTaskQueryParameters(key, __current);
        __os.writeString(__ret);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus ___loadTask(Scheduler __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String cid;
        // cid is read first and taskKey second, the order in which loadTask declares them.
        cid = __is.readString();
        String taskKey;
        taskKey = __is.readString();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        String __ret = __obj.loadTask(cid, taskKey, __current);
        __os.writeString(__ret);
        return Ice.DispatchStatus.DispatchOK;
    }

    /**
     * Must stay in strict ascending String.compareTo order for the binary search in __dispatch,
     * and each name's index must equal its case label.
     */
    private final static String[] __all =
    {
        "addTask",
        "addTasks",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "loadTask",
        "modifyTask",
        "queryTask",
        "queryTaskQueryParameters",
        "removeTask"
    };

    public Ice.DispatchStatus __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // Maps the operation name to its table index, for example "loadTask" to 6 and
        // "queryTaskQueryParameters" to 9; an unknown name such as "listTasks" gives a negative
        // insertion point.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // Names not in the table, including names that differ only in letter case, reach the
            // client as a missing operation and never reach servant code.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Each case number is the name's position in __all, so adding an operation means inserting
        // its name in sorted order and renumbering every later case.
        switch(pos)
        {
            case 0:
            {
                return ___addTask(this, in, __current);
            }
            case 1:
            {
                return ___addTasks(this, in, __current);
            }
            case 2:
            {
                // The four ice_* entries route to static helpers not declared in this class, which
                // come from the base class.
                return ___ice_id(this, in, __current);
            }
            case 3:
            {
                return ___ice_ids(this, in, __current);
            }
            case 4:
            {
                return ___ice_isA(this, in, __current);
            }
            case 5:
            {
                return ___ice_ping(this, in, __current);
            }
            case 6:
            {
                return ___loadTask(this, in, __current);
            }
            case 7:
            {
                return ___modifyTask(this, in, __current);
            }
            case 8:
            {
                return ___queryTask(this, in, __current);
            }
            case 9:
            {
                return ___queryTaskQueryParameters(this, in, __current);
            }
            case 10:
            {
                return ___removeTask(this, in, __current);
            }
        }

        // Every index the search can return has a case, so execution gets here only if __all and
        // the switch disagree; the assert reports that when assertions are enabled, and the throw
        // still reports the operation as missing.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * No data members: the type id is followed by an empty slice and then the base class.
     */
    @Override
    public void __write(IceInternal.BasicStream __os)
    {
        // ice_staticId is static, so a servant subclass still writes the Scheduler id here, ahead
        // of the empty slice.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    @Override
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // A false __rid means the caller has already consumed the type id, so it must not be read
        // again; the base class is always told that its own id is still on the stream.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Only the BasicStream path is supported; the Ice.OutputStream and Ice.InputStream forms
     * always throw MarshalException.
     */
    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type com::bfd::crawler::Scheduler was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type com::bfd::crawler::Scheduler was not generated with stream support";
        throw ex;
    }
}
