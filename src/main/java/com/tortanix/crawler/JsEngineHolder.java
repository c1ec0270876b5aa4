/*
 * Holds a JsEngine reference that can be filled in later through patch, which accepts null or a
 * JsEngine and rejects any other object.
 */
package com.tortanix.crawler;

public final class JsEngineHolder extends Ice.ObjectHolderBase<JsEngine>
{
    public
    JsEngineHolder()
    {
    }

    public
    JsEngineHolder(JsEngine value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null is accepted so an absent reference clears the slot; any other type goes to throwUOE
        // with the expected type id.
        if(v == null || v instanceof JsEngine)
        {
            value = (JsEngine)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _JsEngineDisp.ice_staticId();
    }
}
