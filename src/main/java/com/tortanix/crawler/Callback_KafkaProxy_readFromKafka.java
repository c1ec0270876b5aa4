/*
 * Completion handler for an asynchronous readFromKafka call. __completed fetches the string result
 * through end_readFromKafka and hands it to response; a local failure goes to exception instead,
 * and response is then skipped.
 */
package com.tortanix.crawler;

/**
 * Callback class for the asynchronous interface.
 **/
public abstract class Callback_KafkaProxy_readFromKafka extends Ice.TwowayCallback
{
    abstract public void response(String ret);

    final public void __completed(Ice.AsyncResult __result)
    {
        KafkaProxyPrx __proxy = (KafkaProxyPrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_readFromKafka(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
